package ua.com.jalvalix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ua.com.jalvalix.activities.MainActivity;
import ua.com.jalvalix.fragments_interface.NavigationDrawerFragment;
import ua.com.jalvalix.vars.VarFragm;

/**
 * Starts the app the way the launcher does and drives it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    protected Activity intro;
    protected MainActivity main;

    @Before
    public void newProcess() {
        // A new process starts with the drawer's kept position at the main screen.
        new NavigationDrawerFragment().setmCurrentSelectedPosition(VarFragm.FRAGMENT_MAIN);
    }

    @After
    public void closeActivities() {
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.close();
        }
    }

    /** Launches the manifest's launcher activity and returns the activity that the intro opens. */
    protected MainActivity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        intro = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        for (int i = 0; next == null && i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
            next = shadowOf(intro).getNextStartedActivity();
        }
        main = (MainActivity) launch(next);
        idle();
        return main;
    }

    protected Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Lets background tasks, posted work, layout and animations (drawn frame by frame) finish. */
    protected void idle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(30);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (main != null) {
                main.getWindow().getDecorView().draw(new Canvas());
            }
        }
    }

    protected void click(View view) throws InterruptedException {
        view.performClick();
        idle();
    }

    /** Checks that the part hiddenId of the row is hidden, then shown with the text after a tap. */
    protected void assertTapShows(View row, int tapId, int hiddenId, int textId, String text)
            throws InterruptedException {
        View hidden = row.findViewById(hiddenId);
        assertEquals(View.GONE, hidden.getVisibility());
        click(row.findViewById(tapId));
        assertEquals(View.VISIBLE, hidden.getVisibility());
        assertEquals(text, text(row, textId));
    }

    /** Opens the drawer and taps its row at the given position. */
    protected void drawer(int position) throws InterruptedException {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        idle();
        ListView rows = drawerRows();
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        idle();
    }

    protected ListView drawerRows() {
        return (ListView) main.findViewById(R.id.navigation_drawer);
    }

    protected Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected String title() {
        return main.getSupportActionBar().getTitle().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected View shown(int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    /** The row that the list shows at the given position. */
    protected static View row(ListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The view of the dialog fragment shown under the given tag. */
    protected View dialog(String tag) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().getWindow().getDecorView();
    }

    protected Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }
}
