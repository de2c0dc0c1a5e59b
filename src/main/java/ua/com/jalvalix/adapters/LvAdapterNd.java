/*
 * Fills the navigation drawer list. Each row shows the title at its position in data and the icon
 * at the same index of the fixed datapict table. Titles must be given in the same order as the
 * icons, since nothing else links a title to its picture. Row views are reused through a
 * ViewHolder kept in each row's tag.
 */
package ua.com.jalvalix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ua.com.jalvalix.R;

public class LvAdapterNd extends ArrayAdapter<String> {
    private String[] data;
    private Context context;

    /**
     * Index i is the icon for the title at index i, so reordering one array without the other
     * mismatches the rows. The table holds nine icons.
     */
    private static int[] datapict = new int[]{
            R.mipmap.nd_food,
            R.mipmap.nd_drink,
            R.mipmap.nd_hookah,
            R.mipmap.nd_billiard,
            R.mipmap.nd_play,
            R.mipmap.nd_arcade,
            R.mipmap.nd_sale,
            R.mipmap.nd_calendar,
            R.mipmap.nd_contact,
    };
    public LvAdapterNd(Context context, String[] data) {
        super(context, R.layout.itm_nd_lv, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and has its views looked up only when none is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itm_nd_lv, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.itm_nd_lv_tv_title);
            holder.ivPict = (ImageView) convertView.findViewById(R.id.itm_nd_lv_iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(data[position]);
        // Position 2 gets nd_hookah. A data array longer than nine entries would make position 9
        // throw ArrayIndexOutOfBoundsException here.
        holder.ivPict.setImageResource(datapict[position]);

        return convertView;
    }

    public class ViewHolder {
        private TextView tvTitle;
        private ImageView ivPict;
    }
}
