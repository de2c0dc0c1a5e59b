/*
 * Binds an array of ObjEntertain to list rows with a title, an optional price, an icon, a
 * description and a reserve button. Tapping the title toggles the description. Its state lives per
 * position in the static FragmentGamebar.visibility array, not in the view, so it survives
 * recycling, and that array needs at least as many entries as data. getView inflates
 * itm_lv_gamebar itself and reuses row views through a ViewHolder kept in each row's tag.
 */
package ua.com.jalvalix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.fragments_screen.FragmentGamebar;
import ua.com.jalvalix.helpersaddit.MailSender;
import ua.com.jalvalix.objects.ObjEntertain;

public class LvAdapterGamebar extends ArrayAdapter<ObjEntertain> {
    private ObjEntertain[] data;
    private Context context;
    public LvAdapterGamebar(Context context, ObjEntertain[] data) {
        super(context, R.layout.itm_lv_billiard, data);
        this.data = data;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a row with no recycled view is inflated and has its child views looked up;
        // otherwise the holder comes from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itm_lv_gamebar, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.ilvgmbr_tv_title);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.ilvgmbr_tv_descript);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.ilvgmbr_tv_price);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ilvgmbr_iv_icon);
            holder.btnReserve = (Button) convertView.findViewById(R.id.ilvgmbr_btn_reserve);
            holder.llDescript = (LinearLayout) convertView.findViewById(R.id.ilvgmbr_ll_descript);
            holder.llTitle = (LinearLayout) convertView.findViewById(R.id.ilvgmbr_ll_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Applied on every bind, since a reused row shows the state of whatever position it held
        // before.
        initDesriptionVisibility(position, holder.llDescript);
        // A fresh listener per bind captures this position. GONE turns to VISIBLE, any other
        // stored value turns to GONE, and the row updates immediately.
        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentGamebar.visibility[position] = FragmentGamebar.visibility[position] == View.GONE ?
                        View.VISIBLE : View.GONE;
                initDesriptionVisibility(position, holder.llDescript);
            }
        });
        holder.tvTitle.setText(data[position].getTitle());
        // Price is formatted only when non-zero, e.g. 45.0 → "45.00" in a locale using a dot. A
        // zero price clears the field, which a recycled row may have filled.
        if (data[position].getPrice() != 0) {
            holder.tvPrice.setText(String.format("%.2f", data[position].getPrice()));
        } else {
            holder.tvPrice.setText("");
        }
        holder.tvDescription.setText(data[position].getDescription());
        // The icon is looked up by the name from getPict as a mipmap resource of this package.
        holder.ivIcon.setImageResource(context.getResources().getIdentifier(
                data[position].getPict(), "mipmap", context.getPackageName()));

        // bookingTable is called without row data, so each row's button makes the same request.
        holder.btnReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MailSender(context).bookingTable();
            }
        });
        return convertView;
    }

    public void initDesriptionVisibility(int position, LinearLayout ll) {
        ll.setVisibility(FragmentGamebar.visibility[position]);
    }

    public class ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvDescription;
        LinearLayout llDescript;
        LinearLayout llTitle;
        ImageView ivIcon;
        Button btnReserve;
    }
}
