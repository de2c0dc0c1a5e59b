/*
 * Shows a splash screen with a progress bar, prepares local data, and then opens MainActivity.
 * Progress advances in three steps through finishIntro. initData takes two of them synchronously
 * inside onCreate, after copying databases or files as the stored flags require. The showIntro
 * task takes the last one after waiting about three seconds on its own thread. That third step
 * sets the bar to 100, starts MainActivity and finishes this activity, and onDestroy cancels the
 * task so a destroyed intro does not take it.
 */
package ua.com.jalvalix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import ua.com.jalvalix.R;
import ua.com.jalvalix.db.EventsDbConnector;
import ua.com.jalvalix.db.MenuDbConnector;
import ua.com.jalvalix.db.ServicesDbConnector;
import ua.com.jalvalix.helpersfile.FileHelper;
import ua.com.jalvalix.objects_live.ObjLvMenu;
import ua.com.jalvalix.prefs.AppPrefs;
import ua.com.jalvalix.vars.VarPrefs;

public class ActIntro extends Activity {
    /**
     * Created in onCreate before initData, which reads and writes the first-start and
     * latest-database flags through it.
     */
    private AppPrefs appPrefs;
    /**
     * Kept per instance, so an intro recreated by rotation counts only its own calls. It is reset
     * to 0 when it reaches COUNT_PROGRESS_MAX.
     */
    private int countProgress = 0;
    /**
     * Kept in a field so onDestroy can cancel the same task that onCreate started.
     */
    private showIntro introTask;
    /**
     * Number of finishIntro calls needed before MainActivity opens: two come from initData and one
     * from showIntro.
     */
    private static final int COUNT_PROGRESS_MAX = 3;
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.act_intro);
        appPrefs = new AppPrefs(this);
        initAdditionalViews();
        initData();
        introTask = new showIntro();
        // A fresh pool, so the task runs on a new thread: doInBackground prepares a Looper, which
        // a thread can do only once.
        introTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void onDestroy() {
        // A left or rotated intro must not open MainActivity when its timer ends.
        introTask.cancel(false);
        super.onDestroy();
    }

    private void initAdditionalViews() {
        // The current time in seconds since the epoch is compared with this fixed cut-off. The
        // extra image is made visible only before it; after it the view keeps the visibility set
        // in the layout.
        long endtime=1468195200;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));
        // Dividing by 1000 gives seconds, the same unit as endtime.
        long curMillis = calendar.getTimeInMillis() / 1000;
        if (curMillis < endtime) {
            findViewById(R.id.intro_iv_addit).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each branch of the if calls finishIntro once, and the call after the menu setup adds one
     * more. Starting from 0, initData therefore always leaves countProgress at 2, with the bar at
     * 66.
     */
    private void initData() {
        // First start: each database connector is opened and closed, the asset files are copied to
        // internal storage, and then the databases are copied and marked latest, in that order.
        if (isFirstStart()) {
            initDb();
            new  FileHelper(this).firstCopyFilesFromAssetToInternal();
            setLatestDb();
            finishIntro();
        } else {
            // Later starts copy the databases only when the latest-database flag does not read
            // true.
            if (!isLatestDb()) {
                setLatestDb();
            }
            finishIntro();
        }
        ObjLvMenu objLvMenu = new ObjLvMenu(this);
        objLvMenu.initMapsMenu();
        finishIntro();
    }

    /**
     * The flag is written only after the copy returns, so a copy that throws leaves it unset and
     * the next start copies again.
     */
    private void setLatestDb() {
        new FileHelper(this).copyDbsFromInternal();
        appPrefs.setBoolPref(VarPrefs.IS_LATEST_DB, true);
    }

    private void finishPostExecute() {
        finishIntro();
    }

    /**
     * Only waits on a background thread. Its Boolean result is always true and is only handed to
     * onPostExecute.
     */
    private class showIntro extends AsyncTask<Object, Object, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            // Keeps the intro on screen for about three seconds
            Looper.prepare();
            // The timer is created on this thread after Looper.prepare, so its callbacks are
            // delivered to this thread's looper. onFinish quits that looper, which lets
            // Looper.loop below return; without the quit, loop would block and the task would
            // never complete.
            new CountDownTimer(3000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {}

                @Override
                public void onFinish() {
                    Looper.myLooper().quit();
                }
            }.start();
            Looper.loop();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            finishPostExecute();
        }
    }
    /**
     * With integer division the calls set the bar to 1*100/3 = 33, then 2*100/3 = 66, and the
     * third call sets 100 and opens MainActivity. It must run on the main thread because it
     * touches views and starts an activity.
     */
    private void finishIntro() {
        countProgress++;
        if (countProgress == COUNT_PROGRESS_MAX) {
            countProgress = 0;
            ((ProgressBar) findViewById(R.id.intro_pb_intro)).setProgress(100);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            ((ProgressBar) findViewById(R.id.intro_pb_intro))
                    .setProgress((countProgress * 100) / COUNT_PROGRESS_MAX);
        }
    }


    private boolean isFirstStart() {
        return appPrefs.getBoolPrefDefaultTrue(VarPrefs.IS_FIRST_START);
    }

    private boolean isLatestDb() {
        return appPrefs.getBoolPrefDefaultFalse(VarPrefs.IS_LATEST_DB);
    }

    /**
     * Each connector is created and closed at once; no handle is kept.
     */
    private void initDb() {
        new ServicesDbConnector(this).sdbClose();
        new MenuDbConnector(this).sdbClose();
        new EventsDbConnector(this).sdbClose();
    }

}
