/*
 * Swaps the fragment shown in the activity's container view by a numeric code, and keeps the
 * activity's title and current-fragment record in step with it. It can also report whether the
 * fragment now in the container is the main one, by comparing the simple class name. The stored
 * context is cast to MainActivity and FragmentActivity, so it must be that activity.
 */
package ua.com.jalvalix.helpers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import ua.com.jalvalix.R;
import ua.com.jalvalix.activities.MainActivity;
import ua.com.jalvalix.fragments_interface.NavigationDrawerFragment;
import ua.com.jalvalix.vars.VarFragm;

public class AppFragmentManager {
    private Context context;

    public AppFragmentManager(Context context) {
        this.context = context;
    }

    public void startAnotherFragment(int fragmCode){
        // The cast throws ClassCastException if the context is not a MainActivity, before any
        // transaction is started.
        MainActivity mainActivity = (MainActivity) context;
        // The transaction replaces whatever is in the container, so only one of these fragments is
        // shown at a time. commit() schedules the change, so the new fragment is not yet in place
        // when the next lines run.
        getCurFragmentManager().beginTransaction().replace(R.id.container, getFragmentByCode(fragmCode)).commit();
        new NavigationDrawerFragment().setmCurrentSelectedPosition(fragmCode);
        mainActivity.setmTitle(getFragmentTitle(fragmCode));
        mainActivity.setCurFragment(fragmCode);
    }

    public boolean isActiveMainFragment(){
        // If no fragment is in the container, findFragmentById returns null and the lookup below
        // throws before this comparison.
        return getActiveFragmentClassName().equals(VarFragm.FRAGMENT_MAIN_NAME);
    }

    private String getActiveFragmentClassName(){
        // Class.toString gives "class " plus the full name; splitting on dots keeps the last
        // segment, e.g. "class a.b.Foo" gives "Foo". A nested class keeps its "Outer$Inner" form.
        String s = getCurFragmentManager().findFragmentById(R.id.container).getClass().toString();
        String[] sspl = s.split("\\.");
        return sspl[sspl.length - 1];
    }

    private FragmentManager getCurFragmentManager(){
        return ((FragmentActivity)context).getSupportFragmentManager();
    }

    private Fragment getFragmentByCode(int fragmCode){
        // A new VarFragm is made on each call, so each switch gets a fresh fragment instance.
        return new VarFragm().getFragmentByCode(fragmCode);
    }

    private String getFragmentTitle(int fragmCode){
        String title;
        // Any code not listed here, including the main fragment's code, falls to the default and
        // gets the main title.
        switch (fragmCode){
            case VarFragm.FRAGMENT_FOOD: title = context.getString(R.string.str_ttl_food);
                break;
            case VarFragm.FRAGMENT_DRINK: title = context.getString(R.string.str_ttl_drink);
                break;
            case VarFragm.FRAGMENT_HOOKAH: title = context.getString(R.string.str_ttl_hookah);
                break;
            case VarFragm.FRAGMENT_BILLIARD: title = context.getString(R.string.str_ttl_billiard);
                break;
            case VarFragm.FRAGMENT_GAMEBAR: title = context.getString(R.string.str_ttl_gamebar);
                break;
            case VarFragm.FRAGMENT_ARCADE: title = context.getString(R.string.str_ttl_childgame);
                break;
            case VarFragm.FRAGMENT_SALES: title = context.getString(R.string.str_ttl_sales);
                break;
            case VarFragm.FRAGMENT_CALENDAR: title = context.getString(R.string.str_ttl_calendar);
                break;
            case VarFragm.FRAGMENT_CONTACTS: title = context.getString(R.string.str_ttl_contacts);
                break;
            case VarFragm.FRAGMENT_MENUALL: title = context.getString(R.string.str_ttl_menu);
                break;
            default: title = context.getString(R.string.str_ttl_main);
        }
        return title;
    }
}
