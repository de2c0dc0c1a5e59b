/*
 * Shows a hookah price list that the user can expand and collapse by tapping a header. Each time
 * the list is shown, getData queries the menu database for the price type; hiding the list drops
 * its adapter. The shown or hidden state lives in a static flag, so it is shared by all instances
 * and kept when the view is rebuilt.
 */
package ua.com.jalvalix.fragments_screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.adapters.LvAdapterHookah;
import ua.com.jalvalix.db.MenuDbConnector;
import ua.com.jalvalix.objects.ObjHookah;
import ua.com.jalvalix.vars.VarMsg;

public class FragmentHookah extends Fragment
{
    private View rootView;
    /**
     * Starts true, so the list is shown the first time the screen opens.
     */
    private static boolean isVisiblePrice = true;

    public static FragmentHookah newInstance()
    {
        return new FragmentHookah();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        rootView = inflater.inflate(R.layout.fragment_hookah, null);
        // The price list's hookah type is passed through to getHookahData. The list starts in
        // whatever state the static flag holds.
        initLv(isVisiblePrice, (ListView) rootView.findViewById(R.id.fhkh_lv_price), VarMsg.HOOKAH_PRICE);

        rootView.findViewById(R.id.fhkh_ll_price).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap flips the flag and then rebuilds or clears the list, so every reopening
                // queries the database again.
                isVisiblePrice = !isVisiblePrice;
                initLv(isVisiblePrice, (ListView) rootView.findViewById(R.id.fhkh_lv_price), VarMsg.HOOKAH_PRICE);
            }
        });
        return rootView;
    }

    private void initLv(boolean visibility, ListView lv, int typeHookah)
    {
        if(visibility)
        {
            lv.setAdapter(new LvAdapterHookah(getContext(), getData(typeHookah)));
            lv.setVisibility(View.VISIBLE);
        }
        else
        {
            lv.setVisibility(View.GONE);
            // Clearing the adapter while the list is hidden drops the rows, and the next show
            // builds a new adapter from fresh data.
            lv.setAdapter(null);
        }

    }

    private ObjHookah[] getData(int typeHookah)
    {
        MenuDbConnector menuDbConnector = new MenuDbConnector(getContext());
        ObjHookah[] data = menuDbConnector.getHookahData(typeHookah);
        menuDbConnector.sdbClose();
        return data;
    }

}
