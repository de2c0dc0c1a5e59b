/*
 * Builds a booking form inside an alert dialog and turns it into an email request. newInstance
 * stores a spinner position and a time in milliseconds as arguments. onCreateDialog inflates the
 * layout, then initViews fills the fields from those arguments and from ObjProfile's static
 * values, and initBtns wires the buttons. Tapping the date or time field opens a picker whose
 * result is written back as text. On Book, all four text fields must be non-empty; buildTextMsg
 * then assembles the field texts, the spinner item and the profile data into the body of an
 * ACTION_SEND intent.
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

public class DialogBooking extends DialogFragment{

    private EditText etName, etPhone, etDate, etTime;
    private Spinner spinTable;

    /**
     * The spinner position goes under "table" and the milliseconds under "date". initViews reads
     * both keys back through getArguments, so the fragment has to be created here rather than with
     * the bare constructor.
     */
    public static DialogBooking newInstance(int spinPos, long date){
        DialogBooking dialogBook = new DialogBooking();
        Bundle args = new Bundle();
        args.putInt("table", spinPos);
        args.putLong("date", date);
        dialogBook.setArguments(args);
        return dialogBook;
    }

    /**
     * Calls initData when dataInitiated is false, so it has run before initViews reads
     * ObjProfile.name and phoneNumber.
     */
    public DialogBooking(){
        if(!ObjProfile.dataInitiated)
            new ObjProfile().initData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstance){
        AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
        // The inflated tree must exist before initViews and initBtns run, because both look up all
        // their views inside it.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dlg_booking, null);

        initViews(rootView);
        initBtns(rootView);

        adb.setView(rootView);
        return adb.create();
    }

    private void initViews(View v){
        // This calendar uses the device's default zone and current time. The pickers therefore
        // open on today and now, not on the date passed in the arguments.
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat formatDate = new SimpleDateFormat("dd.MM");
        // Both formatters use GMT, so the argument millis are shown as GMT wall-clock values. For
        // example, an instant of 0 ms shows as "01.01" and "00:00" whatever the device zone.
        formatDate.setTimeZone(TimeZone.getTimeZone("GMT"));
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
                // The calendar uses the formatter's zone, so setting and formatting read the same
                // clock. set() replaces the day but keeps the current time of day. monthOfYear is
                // zero-based, so month 2 and day 5 show "05.03".
                Calendar newDate = Calendar.getInstance(formatDate.getTimeZone());
                newDate.set(year, monthOfYear, dayOfMonth);
                etDate.setText(formatDate.format(newDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        final SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
        formatTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        final TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener(){
            @Override
            public void onTimeSet(TimePicker view, int hours, int minutes){
                // Only hour and minute are changed, on a GMT calendar formatted in GMT, so picking
                // 9 and 5 shows "09:05" in any device zone.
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

        // The formatters render both the day and the clock time from these same millis.
        Date date = new Date(getArguments().getLong("date"));
        etDate.setText(formatDate.format(date));
        etTime.setText(formatTime.format(date));

        etName.setText(ObjProfile.name);
        etPhone.setText(ObjProfile.phoneNumber);
        // The focus listener catches the first tap, which gives the field focus without producing
        // a click. The click listener covers later taps while the field is already focused. Both
        // open the same picker instance.
        etDate.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus){
                if(hasFocus)
                    datePickerDialog.show();
            }
        });
        etDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                datePickerDialog.show();
            }
        });

        etTime.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus){
                if(hasFocus)
                    timePickerDialog.show();
            }
        });

        etTime.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                timePickerDialog.show();
            }
        });

        spinTable = (Spinner)v.findViewById(R.id.dl_bkng_spin_table);
        // Preselects the position passed to newInstance.
        spinTable.setSelection(getArguments().getInt("table"));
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
                // isDateSet requires the name, phone, date and time text to be non-empty before
                // anything is sent.
                if(isDateSet()){
                    Intent sendMsg = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    // EXTRA_EMAIL takes a String array even for a single recipient.
                    sendMsg.setType("message/rfc822");
                    sendMsg.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources().getString(R.string.cntct_email) });
                    sendMsg.putExtra(Intent.EXTRA_TEXT, buildTextMsg());

                    try{
                        startActivity(Intent.createChooser(sendMsg, "Send mail..."));
                    } catch(ActivityNotFoundException ex){
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.err_sndmsg_cantfind_mailclient),
                                Toast.LENGTH_SHORT).show();
                    }
                    // This toast follows every send attempt, including one that already showed the
                    // error toast above.
                    Toast.makeText(getContext(), "BOOK", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Fill the empty fields", Toast.LENGTH_SHORT).show();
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
        // TextUtils.isEmpty is true only for null or zero length, so a field holding just spaces
        // counts as filled.
        return !TextUtils.isEmpty(et.getText().toString());
    }

    private String buildTextMsg(){
        // The card number comes from the profile, not from the form. A value of 0 leaves out the
        // final card line.
        long card = ObjProfile.cardNum;
        String table = spinTable.getSelectedItem().toString();
        String date = etDate .getText().toString();
        String time = etTime .getText().toString();
        String name = etName .getText().toString();
        String surName = ObjProfile.surname;
        String phone = etPhone .getText().toString();

        Context context = getContext();
        String text = "";

        // The greeting follows the device's current hour, not the booked time. Hour 5 gives the
        // night text, 10 the morning text, 17 the day text, and 18 or later the evening text.
        // Every hour from 0 to 23 matches exactly one branch.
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
        // After the greeting and a newline, one line holds the booking text, table, date, time,
        // name and surname, ending in a period. The phone follows on its own line.
        text += context.getString(R.string.msg_book) + " ";
        text += table + " ";
        text += context.getString(R.string.msg_ondatetime) + " "
                + date + " "
                + time + " ";
        text += context.getString(R.string.msg_book_name) + " "
                + name + " "
                + surName + ".\n";
        text += context.getString(R.string.msg_book_phone) + " "
                + phone + ".\n";
        if(card != 0)
            text += context.getString(R.string.msg_book_card) + " "
                    + card;
        return text;
    }
}
