/*
 * Checks three service lists opened from the drawer (billiards, game bar and arcade) by reading
 * their rows: titles, prices, an icon, and a description that appears after tapping a row's title
 * area. The billiards and game bar tests also press a row's reserve button. A shared helper then
 * asserts that the main activity's fragment manager holds a DialogBookingTemp under the tag
 * bookdialog. Each test calls start() before any drawer step.
 */
package ua.com.jalvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

import ua.com.jalvalix.dialogs.DialogBookingTemp;

public class ServicesTest extends AppHost {

    /**
     * It checks only the dialog's type under that tag, not what the dialog shows.
     */
    private void assertReserveOpensBooking(View button) throws Exception {
        click(button);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("bookdialog") instanceof DialogBookingTemp);
    }

    @Test
    public void billiardsShowTablesWithPriceDescriptionOnTapAndReserve() throws Exception {
        start();
        // Drawer position 3 is Billiards, as the title order in StartAndNavigationTest asserts.
        drawer(3);
        ListView tables = (ListView) shown(R.id.fblrd_lv);
        // Exactly two tables are expected, so a third row in the data fails here.
        assertEquals(2, tables.getAdapter().getCount());
        View table = row(tables, 0);
        assertEquals("Russian billiards", text(table, R.id.ilvblrd_tv_title));
        // The price is shown with two decimals, so 120 reads as 120.00.
        assertEquals("120.00", text(table, R.id.ilvblrd_tv_price));
        assertTapShows(table, R.id.ilvblrd_ll_title, R.id.ilvblrd_ll_descript, R.id.ilvblrd_tv_descript,
                "Tournament table, 12 ft");
        assertReserveOpensBooking(table.findViewById(R.id.ilvblrd_btn_reserve));
    }

    @Test
    public void gameBarIsOrderedByPositionAndLeavesAZeroPriceBlank() throws Exception {
        start();
        // Drawer position 4 is Game bar.
        drawer(4);
        ListView games = (ListView) shown(R.id.fgmbr_lv);
        assertEquals("PlayStation", text(row(games, 0), R.id.ilvgmbr_tv_title));
        assertEquals("80.00", text(row(games, 0), R.id.ilvgmbr_tv_price));
        View board = row(games, 1);
        assertEquals("Board games", text(board, R.id.ilvgmbr_tv_title));
        // A zero price shows as empty text, not as 0.00.
        assertEquals("", text(board, R.id.ilvgmbr_tv_price));
        // the row of a priced game, reused for a free one, keeps no price
        assertEquals("", text(games.getAdapter().getView(1, row(games, 0), games), R.id.ilvgmbr_tv_price));
        assertTapShows(board, R.id.ilvgmbr_ll_title, R.id.ilvgmbr_ll_descript, R.id.ilvgmbr_tv_descript,
                "More than fifty games");
        assertReserveOpensBooking(board.findViewById(R.id.ilvgmbr_btn_reserve));
    }

    @Test
    public void arcadeShowsGamesWithIconsAndTheirDescriptionOnTap() throws Exception {
        start();
        // Drawer position 5 is Arcade.
        drawer(5);
        View game = row((ListView) shown(R.id.farcd_lv), 0);
        assertEquals("Air hockey", text(game, R.id.ilvarcd_tv_title));
        ImageView icon = (ImageView) game.findViewById(R.id.ilvarcd_iv_icon);
        // The icon is compared by the resource id its drawable was created from, read through
        // Robolectric's shadow.
        assertEquals(R.mipmap.nd_arcade, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTapShows(game, R.id.ilvarcd_ll_title, R.id.ilvarcd_ll_descript, R.id.ilvarcd_tv_descript,
                "For two players");
    }
}
