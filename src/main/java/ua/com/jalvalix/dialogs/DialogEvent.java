/*
 * Shows one event picture in an alert dialog. newInstance stores the picture name. onCreateDialog
 * sizes the ImageView from DisplayDims, loads the bitmap from the event picture folder through
 * BitmapHelper, and adjusts the dialog style when the screen is not in portrait.
 */
package ua.com.jalvalix.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.helpers.DisplayDims;
import ua.com.jalvalix.helpersfile.BitmapHelper;
import ua.com.jalvalix.vars.VarFile;

public class DialogEvent extends DialogFragment{

    private static final String ARGS_KEY = "pict";

    public static DialogEvent newInstance(String pict){
        DialogEvent dlE = new DialogEvent();
        Bundle args = new Bundle();
        args.putString(ARGS_KEY, pict);
        dlE.setArguments(args);
        return dlE;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance){
        AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
        View v = getActivity().getLayoutInflater().inflate(R.layout.dlg_eventfull, null);

        ImageView iv = (ImageView)v.findViewById(R.id.dl_event_image);
        int[] dims = new DisplayDims(getContext()).getDimsForEventPortDialog();
        // The portrait-dialog size array is used in every orientation, with dims[0] as the width
        // and dims[1] as the height.
        iv.setLayoutParams(new FrameLayout.LayoutParams(dims[0], dims[1]));

        BitmapHelper bH = new BitmapHelper(getContext());
        // The name stored by newInstance selects which cached file under VarFile.DIR_PICT_EVENT is
        // shown.
        bH.setBitmapFromCache(iv, getArguments().getString(ARGS_KEY), VarFile.DIR_PICT_EVENT);

        adb.setView(v);
        // Outside portrait, the AlertDialogNoMinDims style is applied with force set to true to
        // the builder's theme before create() is called.
        if(this.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            adb.getContext().getTheme().applyStyle(R.style.AlertDialogNoMinDims, true);

        return adb.create();
    }
}
