/*
 * Checks the contacts screen at drawer position 8: each button starts a VIEW, DIAL or mail chooser
 * intent, and the map shows one marker with the camera centred on it. A second test makes only web
 * links resolvable. The social buttons then fall back to their web addresses, and the mail button
 * shows a toast instead.
 */
package ua.com.jalvalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class ContactsTest extends AppHost {

    /**
     * Taps a button and returns the data of the VIEW intent it started. started() yields the next
     * recorded start, so each call consumes one.
     */
    private Uri opened(int button) throws Exception {
        click(shown(button));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void buttonsOpenTheLinksTheDialerAndTheMail() throws Exception {
        start();
        drawer(8);
        assertEquals(Uri.parse("https://vk.com/gamebuster"), opened(R.id.fr_cntct_ib_vk));
        // Activity checking is off in this test, so even this app-scheme link is started and
        // recorded unchanged.
        assertEquals(Uri.parse("fb://page/gamebuster"), opened(R.id.fr_cntct_ib_fb));
        assertEquals(Uri.parse("http://instagram.com/_u/gamebuster"), opened(R.id.fr_cntct_ib_ig));
        assertEquals(Uri.parse("http://gamebuster.com.ua"), opened(R.id.fr_cntct_ib_www));

        click(shown(R.id.fr_cntct_ib_phone));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+380441234567"), dial.getData());

        click(shown(R.id.fr_cntct_ib_sendmail));
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"booking@gamebuster.com.ua"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void withoutTheirAppsLinksOpenInTheBrowserAndMailGivesAToast() throws Exception {
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers a browser that resolves only http and https VIEW intents, so the app-scheme
        // links seen in the first test have no handler here.
        apps.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        apps.addIntentFilterForActivity(browser, web);
        // With checking on, starting an intent that no activity resolves raises
        // ActivityNotFoundException rather than being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start();
        drawer(8);
        assertEquals(Uri.parse("https://www.facebook.com/gamebuster"), opened(R.id.fr_cntct_ib_fb));
        assertEquals(Uri.parse("https://www.instagram.com/gamebuster"), opened(R.id.fr_cntct_ib_ig));
        click(shown(R.id.fr_cntct_ib_sendmail));
        assertEquals("No mail app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapShowsTheVenueMarkerAndCentresOnIt() throws Exception {
        start();
        drawer(8);
        String map = text(shown(R.id.fr_cntct_fl_map), R.id.fr_cntct_map);
        // The marker and the camera must share the same coordinates, at zoom 14.
        assertTrue(map, map.contains("Marker: Game Buster at 50.485964, 30.518713"));
        assertTrue(map, map.contains("Camera: 50.485964, 30.518713, zoom 14.0"));
        assertTrue(map, map.contains("Zoom controls: on"));
    }
}
