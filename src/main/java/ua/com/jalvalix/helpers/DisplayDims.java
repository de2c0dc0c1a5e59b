/*
 * Works out pixel sizes for event images and dialogs from the current display, the theme's action
 * bar and the status bar. In portrait the width is fixed first and the height follows from an A4
 * ratio. In landscape it is the other way round. Each size helper reads the default display's
 * metrics again, so results follow the current orientation.
 */
package ua.com.jalvalix.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayDims {
    private Context context;

    public DisplayDims(Context context) {
        this.context = context;
    }

    public boolean isOrientationPortrait(){
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    // width, height
    public int[] getCardDimsForEventRv(){
        int[] arrRes;
        // Portrait: two cards across, e.g. a width of 1080 gives 540 wide and 540 * 14142 / 10000
        // = 763 high.
        if (isOrientationPortrait()){
            int w = getDisplayWidth()>>1;
            arrRes = new int[]{ w, getImageHeightA4(w) };
        } else {
            // Landscape: the card fills the height left after the action bar, the status bar and
            // an 8 dp margin, and its width follows the A4 ratio.
            int h = getDisplayHeight() - getHeightActionBar() - getStatusBarHeight() - getIntFromDp(8);
            arrRes = new int[]{ getImageWidthA4(h), h };
        }
        return arrRes;
    }

    public int[] getDimsForEventPortDialog(){
        int[] arrRes;
        if (isOrientationPortrait()){
            // The dialog width is 90% of the display in portrait, so 1080 gives 972 wide and 1374
            // high.
            int w = getWidthDialog();
            arrRes = new int[]{ w, getImageHeightA4(w)};
        } else {
            int h = getHeightDialog();
            arrRes = new int[]{ getImageWidthA4(h), h };
        }
        return arrRes;
    }

    public int getHeight16x9ofScreen(){
        // Integer math truncates, e.g. 1080 * 9 / 16 = 607.
        return (getDisplayWidth())*9/16;
    }

    private int getWidthDialog(){
        // Landscape takes two thirds of the width, e.g. 1920 << 1 = 3840, / 3 = 1280.
        return isOrientationPortrait()? getDisplayWidth()*9/10 : (getDisplayWidth()<<1)/3;
    }

    private int getHeightDialog(){
        return getDisplayHeight()*9/10;
    }

    private int getImageHeightA4(int width){
        // A4 aspect ratio: height / width =~ 1.4142
        return (width * 14142 / 10000);
    }

    private int getImageWidthA4(int height){
        // Inverse of the A4 height rule, e.g. a height of 1000 gives 10000000 / 14142 = 707.
        return (height * 10000 / 14142);
    }

    private int getDisplayWidth(){
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private int getDisplayHeight(){
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private int getHeightActionBar(){
        TypedValue typedValue = new TypedValue();
        int heightActionBar = 0;
        // resolveAttribute returns false when the theme has no actionBarSize, and the height then
        // stays 0.
        if (context.getTheme().
                resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            heightActionBar = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return heightActionBar;
    }

    private int getStatusBarHeight(){
        int height = 0;
        // getIdentifier returns 0 when the platform has no such dimen, so the height is 0 in that
        // case.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0){
            height = context.getResources().getDimensionPixelSize(resId);
        }
        return height;
    }

    private int getIntFromDp(int dpValue){
        Resources r = context.getResources();
        // The cast truncates the float, e.g. 8 dp at density 3.0 gives 24 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
    }
}
