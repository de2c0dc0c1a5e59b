package ua.com.jalvalix;

import android.widget.ListView;

import org.junit.Test;

/**
 * The app's start here: `mvn -q test -Dtest=AppStart` launches it as Android would and prints what
 * a person then sees.
 */
public class AppStart extends AppHost {

    @Test
    public void launcher() throws Exception {
        start();
        System.out.println("Action bar: " + title());
        ListView rows = drawerRows();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            System.out.println("Drawer: " + text(rows.getAdapter().getView(i, null, rows), R.id.itm_nd_lv_tv_title));
        }
        for (int id : new int[]{R.id.fmfrst_tv_title, R.id.fmscnd_tv_title, R.id.fmthrd_tv_title}) {
            System.out.println("Tile: " + text(main.getWindow().getDecorView(), id));
        }
    }
}
