/*
 * Covers starting the app and moving around it. The intro prepares data and hands over to the main
 * activity. The tests also cover the intro when started twice, rotated or left early, every drawer
 * section with its title, and the main screen's three tiles with back navigation. Most tests go
 * through start() and then compare screen() and title(). The rotation test drives ActIntro
 * directly with Robolectric controllers and counts started activities after advancing the main
 * looper.
 */
package ua.com.jalvalix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import ua.com.jalvalix.activities.ActIntro;
import ua.com.jalvalix.activities.MainActivity;
import ua.com.jalvalix.fragments_screen.FragmentMain;
import ua.com.jalvalix.vars.VarFragm;

public class StartAndNavigationTest extends AppHost {

    @Test
    public void startPreparesTheDataAndOpensTheMainScreen() throws Exception {
        start();
        // When start() returns, the intro's bar must be at 100 and the intro must be finishing.
        assertEquals(100, ((ProgressBar) intro.findViewById(R.id.intro_pb_intro)).getProgress());
        assertTrue(intro.isFinishing());
        for (String db : new String[]{"menu.db", "services.db", "events.db"}) {
            // File.length() gives 0 for a missing file, so this fails both when a database was
            // never created and when it is empty.
            assertTrue(db, main.getDatabasePath(db).length() > 0);
        }
        assertTrue(new File(main.getDir("pict_events", Context.MODE_PRIVATE), "sale_happy.jpg").isFile());
        assertTrue(screen() instanceof FragmentMain);
        assertEquals("Game Buster", title());
    }

    @Test
    public void introShownAgainInTheSameProcessOpensTheMainScreenAgain() throws Exception {
        MainActivity first = start();
        // A second start() must give a new MainActivity instance and still land on FragmentMain.
        assertNotSame(first, start());
        assertTrue(screen() instanceof FragmentMain);
    }

    /** How many screens were opened once the intros' three seconds are up. */
    private static int opened() throws InterruptedException {
        // Each of the 50 passes sleeps 20 ms of real time and advances the main looper by 200 ms.
        // The looper therefore moves 10 s ahead, well past the three seconds, while about 1 s of
        // wall time passes.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        int opened = 0;
        // Each getNextStartedActivity call removes one entry, so the queue is drained and a later
        // call to opened() counts only newer starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            opened++;
        }
        return opened;
    }

    @Test
    public void introRotatedOrLeftBeforeItsTimeOpensTheMainScreenOnceOrNot() throws Exception {
        ActivityController<ActIntro> rotated = Robolectric.buildActivity(ActIntro.class).setup();
        // The old and the recreated intro together must start exactly one activity.
        rotated.recreate();
        assertEquals(1, opened());
        ActivityController<ActIntro> left = Robolectric.buildActivity(ActIntro.class).setup();
        // An intro finished and destroyed before its time is up must start nothing.
        left.get().finish();
        left.pause().stop().destroy();
        assertEquals(0, opened());
    }

    @Test
    public void drawerShowsEachSectionWithItsTitle() throws Exception {
        start();
        String[] titles = {"Kitchen", "Bar", "Hookah", "Billiards", "Game bar", "Arcade", "Sales",
                "Events", "Contacts"};
        ListView rows = drawerRows();
        assertEquals(titles.length, rows.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            assertEquals(titles[i], text(rows.getAdapter().getView(i, null, rows), R.id.itm_nd_lv_tv_title));
            drawer(i);
            // VarFragm must return the same fragment object for a code even from a new VarFragm,
            // and that object must be the one shown.
            assertSame(new VarFragm().getFragmentByCode(i), screen());
            assertEquals(titles[i], title());
        }
    }

    @Test
    public void tilesOpenSalesEventsAndMenuAndBackReturnsToMain() throws Exception {
        start();
        int[] tiles = {R.id.fmfrst_iv_pict, R.id.fmscnd_iv_pict, R.id.fmthrd_iv_pict};
        // Tiles and codes pair up by index: the first tile opens sales, the second the calendar
        // and the third the full menu.
        int[] codes = {VarFragm.FRAGMENT_SALES, VarFragm.FRAGMENT_CALENDAR, VarFragm.FRAGMENT_MENUALL};
        for (int i = 0; i < tiles.length; i++) {
            click(shown(tiles[i]));
            assertSame(new VarFragm().getFragmentByCode(codes[i]), screen());
            main.onBackPressed();
            idle();
            assertTrue(screen() instanceof FragmentMain);
        }
        // A back press on the main screen itself must finish the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
