/*
 * Fills list rows with a hookah's name and its price to two decimals, reusing row views through a
 * ViewHolder kept in each row's tag.
 */
package ua.com.jalvalix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.objects.ObjHookah;

public class LvAdapterHookah extends ArrayAdapter<ObjHookah> {
    private ObjHookah[] data;
    private Context context;

    public LvAdapterHookah(Context context, ObjHookah[] data) {
        super(context, R.layout.itm_lv_hookah, data);
        this.data = data;
        this.context = context;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        // Only when no recycled row is offered is one inflated and its two text views looked up;
        // otherwise the holder from the tag is reused.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.itm_lv_hookah, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) itemView.findViewById(R.id.ilvhkh_name);
            holder.tvPrice = (TextView) itemView.findViewById(R.id.ilvhkh_price);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // Both fields are set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.tvName.setText(data[position].getName());
        // Formatted with the default locale: 120.5 shows as "120.50" where the decimal mark is a
        // dot.
        holder.tvPrice.setText(String.format("%.2f", data[position].getPrice()));

        return itemView;
    }

    public class ViewHolder {
        TextView tvName;
        TextView tvPrice;
    }
}
