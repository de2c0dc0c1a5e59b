/*
 * Shows calendar events from the events database in a vertical RecyclerView. onCreateView inflates
 * the layout and calls initRv, which sets a linear layout manager and a spacing decoration and
 * then builds the adapter from getData. getData opens a connector, reads the events and closes it,
 * so the query runs synchronously while the view is being created.
 */
package ua.com.jalvalix.fragments_screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.jalvalix.R;
import ua.com.jalvalix.adapters.RvAdapterCalendarEvent;
import ua.com.jalvalix.db.EventsDbConnector;
import ua.com.jalvalix.helpers.VerticalSpaceItemDecoration;
import ua.com.jalvalix.objects.ObjCalendarEvent;

public class FragmentCalendar extends Fragment
{
    private View rootView;

    public static FragmentCalendar newInstance()
    {
        return new FragmentCalendar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        rootView = inflater.inflate(R.layout.fragment_calendar, null);
        initRv();
        return rootView;
    }

    private void initRv()
    {
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.fclndr_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // onCreateView inflates a new RecyclerView each time, so this decoration is added once to
        // each new list and does not pile up.
        rv.addItemDecoration(new VerticalSpaceItemDecoration(2));
        rv.setAdapter(new RvAdapterCalendarEvent(getData(), getContext()));
    }

    private ObjCalendarEvent[] getData()
    {
        EventsDbConnector eventsDbConnector = new EventsDbConnector(getContext());
        // The connector is closed right after the read; from then on the adapter holds only the
        // returned array.
        ObjCalendarEvent[] data = eventsDbConnector.getCalendarEvent();
        eventsDbConnector.sdbClose();
        return data;
    }

}
