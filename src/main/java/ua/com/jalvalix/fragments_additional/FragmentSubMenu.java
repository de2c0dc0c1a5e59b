/*
 * Shows a list screen whose ListView is filled with three fixed strings, each drawn as one text
 * row by the platform's simple one-line item layout. It reads no data source and keeps no state.
 */
package ua.com.jalvalix.fragments_additional;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ua.com.jalvalix.R;

public class FragmentSubMenu extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        View rootView = inflater.inflate(R.layout.fm_submenu, null);
        ListView lv = (ListView) rootView.findViewById(R.id.lv_submenu);
        lv.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new String[] {"sss", "dddd", "aaaa"}));
        return rootView;
    }

}
