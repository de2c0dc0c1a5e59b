/*
 * Binds calendar events to RecyclerView rows that show a name, a short and a full description, a
 * formatted date, a picture and a collapsible block. Tapping the main area toggles that block. Its
 * state lives only in the view, and every bind resets it to GONE, so a row that scrolls away and
 * is bound again comes back collapsed. The reserve button passes the event's time in milliseconds
 * to MailSender.bookingTable, and getDateTime turns the same value into the shown text.
 */
package ua.com.jalvalix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import ua.com.jalvalix.R;
import ua.com.jalvalix.helpersaddit.MailSender;
import ua.com.jalvalix.objects.ObjCalendarEvent;

public class RvAdapterCalendarEvent extends RecyclerView.Adapter<RvAdapterCalendarEvent.ViewHolder> {
    private ObjCalendarEvent[] data;
    private Context context;

    public RvAdapterCalendarEvent(ObjCalendarEvent[] data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Rows are inflated from itm_rv_calendarevent with the parent's context. The holder looks up
     * its child views once here, and onBindViewHolder only sets values.
     */
    @Override
    public RvAdapterCalendarEvent.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itm_rv_calendarevent, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(data[position].getName());
        holder.tvDescript.setText(data[position].getDescript());
        holder.tvDescriptFull.setText(data[position].getDescriptFull());
        holder.tvDateTime.setText(getDateTime(data[position].getDateMillis()));
        // Reset on every bind because holders are reused; without it a recycled holder left open
        // would stay open for a new event.
        holder.llVsbl.setVisibility(View.GONE);

        // The picture is resolved at run time as a mipmap resource of this package, by the name
        // from getPict.
        holder.ivPict.setImageResource(context.getResources().getIdentifier(
                data[position].getPict(), "mipmap", context.getPackageName()));

        // Both listeners are set anew on each bind so they refer to the current holder and
        // position.
        holder.llMainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llVsbl.setVisibility(holder.llVsbl.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
            }
        });

        holder.btnReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same millisecond value that is shown as the date is handed to the booking
                // call.
                new MailSender(context)
                        .bookingTable(data[position].getDateMillis());
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per array element.
        return data.length;
    }

    /**
     * Looks up every child view once, when the row is created, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDescript;
        private TextView tvDescriptFull;
        private TextView tvDateTime;
        private LinearLayout llMainBtn;
        private LinearLayout llVsbl;
        private ImageView ivPict;
        private Button btnReserve;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.irvclndr_tv_name);
            tvDateTime = (TextView) itemView.findViewById(R.id.irvclndr_tv_datetime);
            tvDescript = (TextView) itemView.findViewById(R.id.irvclndr_tv_descript);
            tvDescriptFull = (TextView) itemView.findViewById(R.id.irvclndr_tv_descript_full);
            llMainBtn = (LinearLayout) itemView.findViewById(R.id.irvclndr_ll_mainbtn);
            llVsbl = (LinearLayout) itemView.findViewById(R.id.irvclndr_ll_vsbl);
            btnReserve = (Button) itemView.findViewById(R.id.irvclndr_btn_reserve);
            ivPict = (ImageView) itemView.findViewById(R.id.irvclndr_iv_pict);
       }

    }

    /**
     * Formats an epoch-millisecond time as day.month hour:minute in the Europe/Kiev zone, for
     * example "05.03 19:30", so the text does not depend on the device's zone. No year is shown.
     * The Calendar only turns the millisecond value into a Date for the formatter.
     */
    private String getDateTime(long datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(datetime);
        return formatter.format(calendar.getTime());
    }

}
