/*
 * Covers the sales and calendar sections and the connector that reads the calendar rows. On the
 * sales side it checks the grid, its landscape row and the picture dialog. On the calendar side it
 * checks the coming events, their expanding description and their Reserve button.
 */
package ua.com.jalvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import ua.com.jalvalix.db.EventsDbConnector;
import ua.com.jalvalix.dialogs.DialogEvent;
import ua.com.jalvalix.objects.ObjCalendarEvent;

public class EventsTest extends AppHost {

    @Test
    public void salesGridShowsEventPicturesAndOneLargeOnTap() throws Exception {
        start();
        drawer(6);
        RecyclerView sales = (RecyclerView) shown(R.id.fsls_rv);
        // In portrait the sales are a two-column grid.
        assertEquals(2, ((GridLayoutManager) sales.getLayoutManager()).getSpanCount());
        assertEquals(2, sales.getChildCount());
        click(sales.getChildAt(0).findViewById(R.id.item_rv_event_iv_pict));
        // A tap on a picture shows a DialogEvent under the tag pictshow.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("pictshow") instanceof DialogEvent);
        ImageView picture = (ImageView) dialog("pictshow").findViewById(R.id.dl_event_image);
        // the shipped sale_happy.jpg, not the 48 px placeholder
        assertEquals(200, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    @Config(qualifiers = "land")
    public void salesInLandscapeAreOneRow() throws Exception {
        start();
        drawer(6);
        RecyclerView.LayoutManager layout = ((RecyclerView) shown(R.id.fsls_rv)).getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so this check is needed before the cast
        // to tell a single row from a grid.
        assertFalse(layout instanceof GridLayoutManager);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) layout).getOrientation());
    }

    @Test
    public void calendarShowsComingEventsAndReservesAtTheirTime() throws Exception {
        start();
        drawer(7);
        RecyclerView events = (RecyclerView) shown(R.id.fclndr_rv);
        // Only two events count as coming, because ended rows are left out, as the last test
        // checks against the connector directly.
        assertEquals(2, events.getAdapter().getItemCount());
        View event = events.getChildAt(0);
        assertEquals("Pool tournament", text(event, R.id.irvclndr_tv_name));
        // The start is shown as day.month followed by 24-hour time.
        assertEquals("20.12 20:00", text(event, R.id.irvclndr_tv_datetime));
        assertTapShows(event, R.id.irvclndr_ll_mainbtn, R.id.irvclndr_ll_vsbl,
                R.id.irvclndr_tv_descript_full, "Open pool tournament, entry with a booking only");

        // Reserve opens the booking dialog with the event's own date and time already set.
        click(event.findViewById(R.id.irvclndr_btn_reserve));
        View form = dialog("bookdialog");
        assertEquals("20.12", text(form, R.id.dl_bkng_et_date));
        assertEquals("20:00", text(form, R.id.dl_bkng_et_time));
    }

    @Test
    public void calendarDataLeavesOutEndedEventsAndGivesMillis() throws Exception {
        start();
        EventsDbConnector connector = new EventsDbConnector(main);
        ObjCalendarEvent[] events = connector.getCalendarEvent();
        connector.sdbClose();
        assertEquals(2, events.length);
        assertEquals("Pool tournament", events[0].getName());
        // The start comes back as a single epoch-millisecond long, the same value BookingTest
        // passes to DialogBooking.
        assertEquals(3817476000000L, events[0].getDateMillis());
        assertEquals("FIFA cup", events[1].getName());
    }
}
