/*
 * Shows the table-booking dialog on the activity's support fragment manager, with an optional time
 * in milliseconds. The context must be a FragmentActivity.
 */
package ua.com.jalvalix.helpersaddit;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import ua.com.jalvalix.dialogs.DialogBookingTemp;

public class MailSender {
    private Context context;

    public MailSender(Context context) {
        this.context = context;
    }

    public void bookingTable(){
        // 0 is passed as the time when the caller gives none.
        bookingTable(0);
    }

    public void bookingTable(long millis){
        DialogFragment dialogFragment = DialogBookingTemp.newInstance(millis);
        // The dialog is shown under the tag "bookdialog".
        dialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "bookdialog");
    }
}
