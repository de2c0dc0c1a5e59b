/*
 * Binds an array of ObjEntertain to list rows showing a title, a price, an icon, a description and
 * a reserve button. The description opens and closes on a tap on the title. Its state is stored
 * per position in the static FragmentBilliard.visibility array, which must be at least as long as
 * data, so recycled rows show the right state. Row views are reused through a ViewHolder kept in
 * each row's tag.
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
import ua.com.jalvalix.fragments_screen.FragmentBilliard;
import ua.com.jalvalix.helpersaddit.MailSender;
import ua.com.jalvalix.objects.ObjEntertain;

public class LvAdapterBilliard extends ArrayAdapter<ObjEntertain> {
    private ObjEntertain[] data;
    private Context context;
    public LvAdapterBilliard(Context context, ObjEntertain[] data) {
        super(context, R.layout.itm_lv_billiard, data);
        this.data = data;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation and view lookups happen only for a new row; a recycled row takes its holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itm_lv_billiard, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.ilvblrd_tv_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.ilvblrd_tv_price);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.ilvblrd_tv_descript);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ilvblrd_iv_icon);
            holder.btnReserve = (Button) convertView.findViewById(R.id.ilvblrd_btn_reserve);
            holder.llDescript = (LinearLayout) convertView.findViewById(R.id.ilvblrd_ll_descript);
            holder.llTitle = (LinearLayout) convertView.findViewById(R.id.ilvblrd_ll_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reapplied on each bind because a recycled row still carries the state of its previous
        // position.
        initDesriptionVisibility(position, holder.llDescript);
        // Replaced on each bind so that the listener captures the current position. A stored GONE
        // becomes VISIBLE and any other value becomes GONE, and then the row is refreshed.
        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBilliard.visibility[position] = FragmentBilliard.visibility[position] == View.GONE ?
                        View.VISIBLE : View.GONE;
                initDesriptionVisibility(position, holder.llDescript);
            }
        });
        holder.tvTitle.setText(data[position].getTitle());
        // %.2f uses the default locale: 45.5 shows as "45.50" with a dot or "45,50" with a comma,
        // and a zero price shows "0.00".
        holder.tvPrice.setText(String.format("%.2f", data[position].getPrice()));
        holder.tvDescription.setText(data[position].getDescription());
        // The mipmap resource is found by the name from getPict within this package.
        holder.ivIcon.setImageResource(context.getResources().getIdentifier(
                data[position].getPict(), "mipmap", context.getPackageName()));

        // The booking call takes no row data, so every row's button makes the same bookingTable
        // call.
        holder.btnReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MailSender(context).bookingTable();
            }
        });
        return convertView;
    }

    /**
     * Sets the layout's visibility from the stored state for position, which must lie inside
     * FragmentBilliard.visibility.
     */
    public void initDesriptionVisibility(int position, LinearLayout ll) {
        ll.setVisibility(FragmentBilliard.visibility[position]);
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
