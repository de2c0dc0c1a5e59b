/*
 * Builds the same booking form as an alert dialog and sends it as an email, using a single
 * argument, "millis", for the initial date and time. onCreateDialog inflates the shared layout,
 * calls initViews to fill the fields and attach the pickers, then calls initBtns to wire Cancel
 * and Book. Dates and times are formatted in the Europe/Kiev zone, and a zero argument falls back
 * to a time two hours after opening. Book checks that the four text fields are non-empty, then
 * puts a subject and the text from buildTextMsg into an ACTION_SEND chooser.
 */
package ua.com.jalvalix.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import ua.com.jalvalix.R;
import ua.com.jalvalix.objects.ObjProfile;

public class DialogBookingTemp extends DialogFragment{

    private EditText etName, etPhone, etDate, etTime;
    private Spinner spinTable;

    /**
     * Only the milliseconds are stored, and passing 0 selects the default in initViews. No table
     * position is passed, so the spinner keeps its layout default.
     */
    public static DialogBookingTemp newInstance(long date){
        DialogBookingTemp dialogBook = new DialogBookingTemp();
        Bundle args = new Bundle();
        args.putLong("millis", date);
        dialogBook.setArguments(args);
        return dialogBook;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstance){
        AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dlg_booking, null);

        initViews(rootView);
        initBtns(rootView);

        adb.setView(rootView);
        return adb.create();
    }

    private void initViews(View v){
        // The pickers open on the device's current date and time in its default zone, independent
        // of the argument and of the Kiev formatting.
        final Calendar calendar = Calendar.getInstance();

        final SimpleDateFormat formatDate = new SimpleDateFormat("dd.MM");
        // Formatting in Europe/Kiev makes the fields show that zone's wall-clock day and time on
        // any device. Both picker callbacks use this same zone.
        formatDate.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
                // set() replaces year, month and day but keeps the current Kiev time of day.
                // monthOfYear is zero-based, so month 11 and day 31 show "31.12".
                Calendar newDate = Calendar.getInstance(formatDate.getTimeZone());
                newDate.set(year, monthOfYear, dayOfMonth);
                etDate.setText(formatDate.format(newDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        final SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
        formatTime.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));

        final TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener(){
            @Override
            public void onTimeSet(TimePicker view, int hours, int minutes){
                // Setting hour and minute on a calendar in the formatter's own zone makes the text
                // match the picked values; for example, 18 and 0 show "18:00".
                Calendar newTime = Calendar.getInstance(formatTime.getTimeZone());
                newTime.set(Calendar.HOUR_OF_DAY, hours);
                newTime.set(Calendar.MINUTE, minutes);
                etTime.setText(formatTime.format(newTime.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        etName = (EditText)v.findViewById(R.id.dl_bkng_et_name);
        etPhone = (EditText)v.findViewById(R.id.dl_bkng_et_phone);
        etDate = (EditText)v.findViewById(R.id.dl_bkng_et_date);
        etTime = (EditText)v.findViewById(R.id.dl_bkng_et_time);

        Date date;
        // Any non-zero value, negative included, is used as given; only exactly 0 takes the
        // default branch.
        if(getArguments().getLong("millis") != 0)
            date = new Date(getArguments().getLong("millis"));
        else {
            // no time given: default to two hours from now
            Calendar defCalendar = Calendar.getInstance();
            // Adding to the current time can roll over the date. A dialog opened at 23:00 Kiev
            // time shows 01:00 and the next day's date, because both fields come from the same
            // millis.
            date = new Date(defCalendar.getTimeInMillis() + 7200000L);
        }

        etDate.setText(formatDate.format(date));
        etTime.setText(formatTime.format(date));

        etName.setText(ObjProfile.name);
        etPhone.setText(ObjProfile.phoneNumber);

        // The focus listener handles the first tap, which only gives focus. The click listener
        // handles later taps on the already focused field. Both open the same picker.
        etDate.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus){
                if(hasFocus)
                    datePickerDialog.show();
            }
        });
        etDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                datePickerDialog.show();
            }
        });

        etTime.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus){
                if(hasFocus)
                    timePickerDialog.show();
            }
        });

        etTime.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                timePickerDialog.show();
            }
        });

        // The spinner is only looked up here. Its selection stays at the layout's starting item
        // until the user changes it, and buildTextMsg reads it from there.
        spinTable = (Spinner)v.findViewById(R.id.dl_bkng_spin_table);
    }

    private void initBtns(View v){
        Button btnCancel = (Button)v.findViewById(R.id.dl_bkng_btn_cancel);
        Button btnBook = (Button)v.findViewById(R.id.dl_bkng_btn_book);

        btnCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
            }
        });

        btnBook.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // isDateSet requires the name, phone, date and time text to be non-empty;
                // otherwise the fill-empty error toast is shown and nothing is sent.
                if(isDateSet()){
                    Intent sendMsg = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to email-capable apps.
                    // EXTRA_EMAIL takes a String array even for one recipient.
                    sendMsg.setType("message/rfc822");
                    sendMsg.putExtra(Intent.EXTRA_EMAIL,  new String[] { getResources().getString(R.string.cntct_email) } );
                    // The subject comes from a string resource, so it follows the app's
                    // localisation rather than any form field.
                    sendMsg.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.msg_subj));
                    sendMsg.putExtra(Intent.EXTRA_TEXT, buildTextMsg());

                    try{
                        startActivity(Intent.createChooser(sendMsg, "Send mail..."));
                    } catch(ActivityNotFoundException ex){
                        // If startActivity throws ActivityNotFoundException, the user sees a toast
                        // instead.
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.err_sndmsg_cantfind_mailclient),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(),
                            getResources().getString(R.string.err_sndmsg_fill_empty),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean isDateSet(){
        // Because && short-circuits, checking stops at the first empty field in the order name,
        // phone, date, time.
        return checkEditTextIsNotEmpty(etName)
                && checkEditTextIsNotEmpty(etPhone)
                && checkEditTextIsNotEmpty(etDate)
                && checkEditTextIsNotEmpty(etTime);
    }

    private boolean checkEditTextIsNotEmpty(EditText et){
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
        // passes.
        return !TextUtils.isEmpty(et.getText().toString());
    }

    private String buildTextMsg(){
        // The card comes from the profile, not the form. A value of 0 means the card line is
        // omitted at the end.
        long card = ObjProfile.cardNum;
        String table = spinTable.getSelectedItem().toString(),
                date, time, name, phone, text = "";
        date = etDate .getText().toString();
        time = etTime .getText().toString();
        name = etName .getText().toString();
        phone = etPhone .getText().toString();

        Context context = getContext();

        // The greeting uses the device's current hour: below 6 gives night, 6 to 10 morning, 11 to
        // 17 day, and 18 or more evening. For example, hour 11 selects the day text.
        int timeHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(timeHour < 6)
            text += context.getString(R.string.msg_hello_nght);
        else if(timeHour >= 6 && timeHour < 11)
            text += context.getString(R.string.msg_hello_mrn);
        else if(timeHour >= 11 && timeHour < 18)
            text += context.getString(R.string.msg_hello_day);
        else if(timeHour >= 18)
            text += context.getString(R.string.msg_hello_evn);

        text += "\n";
        // The body is the greeting, a newline, then the booking text with table, date, time and
        // name ending in a period, then the phone line. Unlike the name field, no surname is
        // added.
        text += context.getString(R.string.msg_book) + " ";
        text += table + " ";
        text += context.getString(R.string.msg_ondatetime) + " "
                + date + " "
                + time + " ";
        text += context.getString(R.string.msg_book_name) + " "
                + name + ".\n";
        text += context.getString(R.string.msg_book_phone) + " "
                + phone + ".\n";
        if(card != 0)
            text += context.getString(R.string.msg_book_card) + " "
                    + card;
        return text;
    }
}
