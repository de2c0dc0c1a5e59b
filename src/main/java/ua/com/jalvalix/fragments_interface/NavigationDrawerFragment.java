/*
 * Builds the drawer as a plain ListView of the nd_titles strings and turns each tap into a call on
 * the host activity's NavigationDrawerCallbacks with the tapped position. The host must call setUp
 * once its layout exists. Until then mDrawerLayout and mDrawerToggle are null, so taps skip
 * closing the drawer, isDrawerOpen answers false and the toggle is not wired. The section position
 * lives in a static field shared by every instance. Only setmCurrentSelectedPosition changes it; a
 * tap never does.
 */
package ua.com.jalvalix.fragments_interface;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ua.com.jalvalix.R;
import ua.com.jalvalix.adapters.LvAdapterNd;
import ua.com.jalvalix.vars.VarFragm;

/**
 * The drawer with the nine sections, in VarFragm's order 0..8. A tap closes the drawer and hands
 * the position to the hosting activity, which must implement NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment {
    /**
     * Static, like MainActivity.curFragment, so a recreated activity shows the same section.
     */
    private static int mCurrentSelectedPosition = VarFragm.FRAGMENT_MAIN;
    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes attaching to a host that does not implement NavigationDrawerCallbacks
        // fail at once with ClassCastException. It must run before onCreate, which already reports
        // a position.
        mCallbacks = (NavigationDrawerCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Reports the kept position to the host when the fragment is created; setUp has not run
        // yet, so only the callback fires.
        selectItem(mCurrentSelectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView drawerListView = new ListView(getContext());
        drawerListView.setBackgroundColor(Color.WHITE);
        drawerListView.setAdapter(new LvAdapterNd(getContext(),
                getResources().getStringArray(R.array.nd_titles)));
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is passed through unchanged, so the order of nd_titles has to
                // match VarFragm's section numbers.
                selectItem(position);
            }
        });
        return drawerListView;
    }

    /**
     * Called by the activity once its layout holds the drawer. Opening or closing the drawer
     * rebuilds the options menu, where the activity sets the title.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // closeDrawer and isDrawerOpen act on this view, so fragmentId must name the drawer's own
        // container inside drawerLayout.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().supportInvalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Brings the toggle's indicator in line with whether the drawer is already open.
        mDrawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void setmCurrentSelectedPosition(int position) {
        // Writes the static field, so the new value holds for every instance and for the next
        // onCreate; AppHost resets it this way before each test.
        mCurrentSelectedPosition = position;
    }

    private void selectItem(int position) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the home button first. This needs setUp to have run, because
        // mDrawerToggle is assigned only there.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
