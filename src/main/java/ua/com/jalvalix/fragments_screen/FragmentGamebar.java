/*
 * Builds a screen that lists game bar entries from the services database. onCreateView inflates
 * the layout and calls initLv, which feeds the rows from getData into the game bar list adapter.
 * getData uses a connector that it closes straight after the read, then makes sure the shared
 * per-row visibility array exists before the adapter is created.
 */
package ua.com.jalvalix.fragments_screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.adapters.LvAdapterGamebar;
import ua.com.jalvalix.db.ServicesDbConnector;
import ua.com.jalvalix.objects.ObjEntertain;

public class FragmentGamebar extends Fragment
{
    /**
     * One entry per row, seeded with View.GONE; being static, it outlives each fragment instance
     * and its view.
     */
    public static int[] visibility = null;
    private View rootView;

    public static FragmentGamebar newInstance()
    {
        return new FragmentGamebar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        rootView = inflater.inflate(R.layout.fragment_gamebar, null);
        initLv();
        return rootView;
    }

    private void initLv()
    {
        ListView lv = (ListView) rootView.findViewById(R.id.fgmbr_lv);
        lv.setAdapter(new LvAdapterGamebar(getContext(), getData()));
    }

    private ObjEntertain[] getData()
    {
        ServicesDbConnector servicesDbConnector = new ServicesDbConnector(getContext());
        ObjEntertain[] data = servicesDbConnector.getGamebar();
        servicesDbConnector.sdbClose();
        initVisibility(data.length);
        return data;
    }

    private void initVisibility(int length)
    {
        // The null check means the array is built once, from the first row count seen; later loads
        // leave it untouched.
        if(visibility == null)
        {
            visibility = new int[length];
            for(int i = 0; i < length; i++)
                visibility[i] = View.GONE;
        }
    }
}
