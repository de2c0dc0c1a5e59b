/*
 * Builds the home screen from three tiles, each a title and a picture that opens another screen
 * when tapped: sales, the event calendar and the full menu. onCreateView inflates the layout and
 * then sets up the three frames in turn. Navigation is handed to AppFragmentManager, which gets a
 * new instance and the target constant on every click.
 */
package ua.com.jalvalix.fragments_screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.helpers.AppFragmentManager;
import ua.com.jalvalix.vars.VarFragm;

public class FragmentMain extends Fragment
{
    /**
     * Package-private, set in onCreateView and read by the three init methods, so those methods
     * must run after inflation.
     */
    View rootView;

    public static FragmentMain newInstance()
    {
        return new FragmentMain();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        rootView = inflater.inflate(R.layout.fragment_main, null);
        initFirstFrame();
        initSecondFrame();
        initThirdFrame();
        return rootView;
    }

    /**
     * The title text is set from a string resource here rather than in the layout, and the picture
     * becomes the tap target for the sales screen.
     */
    private void initFirstFrame()
    {
        ((TextView)rootView.findViewById(R.id.fmfrst_tv_title)).setText(getResources().getString(R.string.main_sales));
        ImageView ivPict = (ImageView) rootView.findViewById(R.id.fmfrst_iv_pict);
        ivPict.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // getContext() is read at click time, not when the listener is built.
                new AppFragmentManager(getContext()).startAnotherFragment(VarFragm.FRAGMENT_SALES);
            }
        });
    }

    private void initSecondFrame()
    {
        ((TextView) rootView.findViewById(R.id.fmscnd_tv_title)).setText(getResources().getString(R.string.main_events));
        // Same pattern as the first frame, but this picture leads to the calendar screen.
        ImageView ivPict = (ImageView) rootView.findViewById(R.id.fmscnd_iv_pict);
        ivPict.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new AppFragmentManager(getContext()).startAnotherFragment(VarFragm.FRAGMENT_CALENDAR);
            }
        });
    }

    private void initThirdFrame()
    {
        ((TextView)rootView.findViewById(R.id.fmthrd_tv_title)).setText(getResources().getString(R.string.main_menu));
        // The third picture opens the full menu through FRAGMENT_MENUALL, which is not the
        // food-only or bar form.
        ImageView ivPict = (ImageView) rootView.findViewById(R.id.fmthrd_iv_pict);
        ivPict.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new AppFragmentManager(getContext()).startAnotherFragment(VarFragm.FRAGMENT_MENUALL);
            }
        });
    }

}
