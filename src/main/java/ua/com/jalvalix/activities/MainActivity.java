/*
 * Hosts the navigation drawer and hands fragment switching to AppFragmentManager. The drawer
 * fragment reports the chosen position to onNavigationDrawerItemSelected, and a new manager turns
 * it into a fragment change. Back uses the same manager to return to the main fragment before it
 * lets the activity close. The title kept in mTitle reaches the action bar through
 * restoreActionBar, which runs when the options menu is created while the drawer is closed.
 */
package ua.com.jalvalix.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import ua.com.jalvalix.R;
import ua.com.jalvalix.fragments_interface.NavigationDrawerFragment;
import ua.com.jalvalix.helpers.AppFragmentManager;
import ua.com.jalvalix.vars.VarFragm;

public class MainActivity extends AppCompatActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks {
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private CharSequence mTitle;
    /**
     * Static, so one value is shared by every instance and outlives activity recreation; it is
     * written through setCurFragment.
     */
    private static int curFragment = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up after setContentView, which inflates it from the layout; earlier the lookup
        // would find nothing.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        mTitle = getTitle();
        // setUp receives the drawer container id and the DrawerLayout from the same layout.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));
        Log.d("Rotate", "Rotate");
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        new AppFragmentManager(this).startAnotherFragment(position);
    }

    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setBackgroundDrawable (new ColorDrawable(
                ContextCompat.getColor(this, R.color.action_bar)));
        actionBar.setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With the drawer open, the main menu is not inflated and the action bar is left unchanged
        // here. Otherwise the menu is inflated and the bar's title and colour are restored.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            getMenuInflater().inflate(R.menu.main, menu);
            restoreActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only stores the title. It reaches the action bar at the next restoreActionBar, that is, when
     * the options menu is next created with the drawer closed.
     */
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }


    public void setCurFragment(int curFragment) {
        MainActivity.curFragment = curFragment;
    }

    @Override
    public void onBackPressed() {
        AppFragmentManager appFM = new AppFragmentManager(this);
        // Back leaves the activity only from the main fragment. From any other fragment it calls
        // startAnotherFragment(VarFragm.FRAGMENT_MAIN) instead.
        if (!appFM.isActiveMainFragment()) {
            appFM.startAnotherFragment(VarFragm.FRAGMENT_MAIN);
        } else {
            super.onBackPressed();
        }
    }

}
