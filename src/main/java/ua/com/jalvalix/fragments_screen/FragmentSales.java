/*
 * Shows events from the events database in a RecyclerView whose layout depends on screen
 * orientation. initRv picks the layout manager and then builds the adapter from getData. getData
 * opens a connector, reads the events array and closes the connector before the adapter receives
 * the array.
 */
package ua.com.jalvalix.fragments_screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.jalvalix.R;
import ua.com.jalvalix.adapters.RvAdapterEvent;
import ua.com.jalvalix.db.EventsDbConnector;
import ua.com.jalvalix.helpers.DisplayDims;
import ua.com.jalvalix.objects.ObjEvent;

public class FragmentSales extends Fragment
{
    private View rootView;

    public static FragmentSales newInstance()
    {
        return new FragmentSales();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        rootView = inflater.inflate(R.layout.fragment_sales, null);
        initRv();
        return rootView;
    }

    private void initRv()
    {
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.fsls_rv);
        // Portrait gives a two-column grid, and landscape gives a single row that scrolls
        // sideways. For example, six events fill three grid rows in portrait but one row of six in
        // landscape.
        rv.setLayoutManager(new DisplayDims(getContext()).isOrientationPortrait() ?
                new GridLayoutManager(getContext(), 2) :
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        rv.setAdapter(new RvAdapterEvent(getData(), getContext()));
    }

    private ObjEvent[] getData()
    {
        EventsDbConnector eventsDbConnector = new EventsDbConnector(getContext());
        ObjEvent[] data = eventsDbConnector.getEventsArray();
        eventsDbConnector.sdbClose();
        return data;
    }
}
