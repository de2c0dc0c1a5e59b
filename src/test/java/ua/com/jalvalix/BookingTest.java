/*
 * Drives the table-booking dialog, both when it is opened from a billiard table's Reserve button
 * and when it is created directly through DialogBooking.newInstance. The tests check the default
 * date and time, and picking a date and time while the default time zone changes. They also check
 * the toast that stops an incomplete form, and the e-mail chooser that a complete form starts,
 * with the name, phone, table and time in its text.
 */
package ua.com.jalvalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import ua.com.jalvalix.dialogs.DialogBooking;
import ua.com.jalvalix.vars.VarMsg;

public class BookingTest extends AppHost {

    /** Opens the booking form from the first billiard table's Reserve. */
    private View openForm() throws Exception {
        start();
        // Drawer position 3 is the section whose list is fblrd_lv. The Reserve button in its first
        // row shows the dialog under the tag bookdialog.
        drawer(3);
        click(row((ListView) shown(R.id.fblrd_lv), 0).findViewById(R.id.ilvblrd_btn_reserve));
        return dialog("bookdialog");
    }

    private static void fill(View form, String name, String phone) {
        ((EditText) form.findViewById(R.id.dl_bkng_et_name)).setText(name);
        ((EditText) form.findViewById(R.id.dl_bkng_et_phone)).setText(phone);
    }

    /** Picks 15.06 and 21:30 with the phone in the zones furthest each side of Kyiv and GMT. */
    private void assertPickedDateAndTimeAreShown(View form) throws Exception {
        TimeZone home = TimeZone.getDefault();
        try {
            // The default zone is switched before each pick, so the shown day has to come out the
            // same whichever zone the phone is in.
            for (String zone : new String[]{"Pacific/Pago_Pago", "Pacific/Kiritimati"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                click(form.findViewById(R.id.dl_bkng_et_date));
                DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
                date.updateDate(2030, Calendar.JUNE, 15);
                click(date.getButton(DialogInterface.BUTTON_POSITIVE));
                assertEquals(zone, "15.06", text(form, R.id.dl_bkng_et_date));
            }
            click(form.findViewById(R.id.dl_bkng_et_time));
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(21, 30);
            click(time.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("21:30", text(form, R.id.dl_bkng_et_time));
        } finally {
            // Restores the JVM's zone so that later tests run in the zone they started with.
            TimeZone.setDefault(home);
        }
    }

    /** The e-mail inside the chooser that the app started. */
    private Intent sentMail() {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The app wraps the mail in a chooser, so the SEND intent sits in the chooser's
        // EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"booking@gamebuster.com.ua"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        return mail;
    }

    @Test
    public void bookingSendsTheMailOnlyWhenEveryFieldIsFilled() throws Exception {
        View form = openForm();
        // date and time start two hours ahead, in Kyiv time
        SimpleDateFormat kyiv = new SimpleDateFormat("dd.MM HH:mm");
        kyiv.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));
        // later is read after the form filled itself in, so it can only be ahead of the form's
        // clock, never behind it.
        long later = System.currentTimeMillis() + 7200000L;
        String shown = text(form, R.id.dl_bkng_et_date) + " " + text(form, R.id.dl_bkng_et_time);
        // The second option allows for the minute rolling over between the two readings. A form
        // filled at 19:59:59 and read here at 20:00:01 differs by exactly one minute.
        assertTrue(shown, shown.equals(kyiv.format(new Date(later)))
                || shown.equals(kyiv.format(new Date(later - 60000L))));
        assertPickedDateAndTimeAreShown(form);

        click(form.findViewById(R.id.dl_bkng_btn_book));
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        // No started activity shows that the empty form sent nothing.
        assertNull(started());

        fill(form, "Ivan", "+380501112233");
        ((Spinner) form.findViewById(R.id.dl_bkng_spin_table)).setSelection(VarMsg.BOOKING_CONSOLE);
        click(form.findViewById(R.id.dl_bkng_btn_book));
        Intent mail = sentMail();
        assertEquals("Table booking", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        for (String part : new String[]{"Ivan", "+380501112233", "console",
                text(form, R.id.dl_bkng_et_date), text(form, R.id.dl_bkng_et_time)}) {
            assertTrue(part, text.contains(part));
        }
    }

    @Test
    public void cancelClosesTheForm() throws Exception {
        openForm();
        click(dialog("bookdialog").findViewById(R.id.dl_bkng_btn_cancel));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("bookdialog"));
    }

    @Test
    public void olderFormPreselectsTheTableAndDate() throws Exception {
        start();
        // Passes a table constant and a start in milliseconds, the same value EventsTest reads as
        // the first calendar event's start, so the form opens with both already chosen.
        DialogBooking.newInstance(VarMsg.BOOKING_GAME, 3817476000000L)
                .show(main.getSupportFragmentManager(), "old");
        idle();
        View form = dialog("old");
        assertEquals("20.12", text(form, R.id.dl_bkng_et_date));
        assertEquals("18:00", text(form, R.id.dl_bkng_et_time));
        // The same picker steps must still replace the preselected date and time.
        assertPickedDateAndTimeAreShown(form);
        fill(form, "Olena", "+380671234567");
        click(form.findViewById(R.id.dl_bkng_btn_book));
        String text = sentMail().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("game table") && text.contains("Olena"));
    }
}
