/*
 * Binds an array of ObjEntertain to list rows that show a title, an icon and a description, which
 * expands and collapses when the title is tapped. Each row's shown or hidden state is kept in the
 * static FragmentArcade.visibility array at the row's position, not in the view. That state
 * therefore survives view recycling, and the array must hold at least as many entries as data. Row
 * views are reused through a ViewHolder stored in each row's tag.
 */
package ua.com.jalvalix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.fragments_screen.FragmentArcade;
import ua.com.jalvalix.objects.ObjEntertain;

public class LvAdapterArcade extends ArrayAdapter<ObjEntertain> {
    private ObjEntertain[] data;
    private Context context;
    public LvAdapterArcade(Context context, ObjEntertain[] data) {
        super(context, R.layout.itm_lv_arcade, data);
        this.data = data;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new row is inflated and has its child views looked up; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itm_lv_arcade, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.ilvarcd_tv_title);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.ilvarcd_tv_descript);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ilvarcd_iv_icon);
            holder.llDescript = (LinearLayout) convertView.findViewById(R.id.ilvarcd_ll_descript);
            holder.llTitle = (LinearLayout) convertView.findViewById(R.id.ilvarcd_ll_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Applied on every bind, since a recycled row still shows the state of the position it
        // held before.
        initDesriptionVisibility(position, holder.llDescript);
        // A new listener replaces the old one on each bind so that it captures this position. GONE
        // flips to VISIBLE, any other stored value flips to GONE, and the row is updated at once.
        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentArcade.visibility[position] = FragmentArcade.visibility[position] == View.GONE ?
                        View.VISIBLE : View.GONE;
                initDesriptionVisibility(position, holder.llDescript);
            }
        });
        holder.tvTitle.setText(data[position].getTitle());
        // The icon name from getPict is resolved at run time as a mipmap resource of this package.
        holder.ivIcon.setImageResource(context.getResources().getIdentifier(
                data[position].getPict(), "mipmap", context.getPackageName()));
        holder.tvDescription.setText(data[position].getDescription());
        return convertView;
    }

    /**
     * Copies the stored state for position onto the given layout; position must lie inside the
     * visibility array.
     */
    public void initDesriptionVisibility(int position, LinearLayout ll) {
        ll.setVisibility(FragmentArcade.visibility[position]);
    }

    public class ViewHolder {
        TextView tvTitle;
        TextView tvDescription;
        LinearLayout llDescript;
        LinearLayout llTitle;
        ImageView ivIcon;
    }
}
