/*
 * Feeds a RecyclerView of event cards from an ObjEvent array. Each bound card is resized to
 * dimensions computed by DisplayDims. Its image is then cleared and loaded from the event picture
 * directory by the picture name, and a tap on the image opens a DialogEvent for that same picture.
 * The Context given to the constructor is used for sizing, image loading and the dialog, and must
 * be a FragmentActivity because the click handler casts it.
 */
package ua.com.jalvalix.adapters;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.dialogs.DialogEvent;
import ua.com.jalvalix.helpers.DisplayDims;
import ua.com.jalvalix.helpersfile.BitmapHelper;
import ua.com.jalvalix.objects.ObjEvent;
import ua.com.jalvalix.vars.VarFile;

/* RecyclerView adapter for event pictures; a click shows the picture in a dialog */
public class RvAdapterEvent extends RecyclerView.Adapter<RvAdapterEvent.ViewHolder> {
    /**
     * Row data indexed by adapter position; getItemCount is its length.
     */
    private ObjEvent[] data;
    private Context context;

    public RvAdapterEvent(ObjEvent[] data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_rv_event, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Recomputed on every bind. dims[0] is used as the card width and dims[1] as its height.
        int[] dims = new DisplayDims(context).getCardDimsForEventRv();
        holder.cv.setLayoutParams(new AbsListView.LayoutParams(dims[0], dims[1]));

        // Clears any bitmap left over from the row this recycled view showed before the cache
        // lookup runs.
        holder.ivPict.setImageBitmap(null);
        new BitmapHelper(context).setBitmapFromCache(holder.ivPict, data[position].getPict(), VarFile.DIR_PICT_EVENT);

        holder.ivPict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment = DialogEvent.newInstance(data[position].getPict());
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not a FragmentActivity; "pictshow" is the fragment tag.
                dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),
                        "pictshow");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cv;
        private ImageView ivPict;

        public ViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.item_rv_event_cv);
            ivPict = (ImageView) itemView.findViewById(R.id.item_rv_event_iv_pict);
        }
    }
}
