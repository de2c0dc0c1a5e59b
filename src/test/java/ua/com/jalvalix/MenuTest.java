/*
 * Covers the food, bar, whole-menu and hookah screens, the submenu list, and the menu connector's
 * data. Menu screens list one row per item type. A tap on a row's header shows that type's items
 * below it, and a second tap hides and empties them. The hookah screen's header toggles its price
 * list in the same way.
 */
package ua.com.jalvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ua.com.jalvalix.db.MenuDbConnector;
import ua.com.jalvalix.fragments_additional.FragmentSubMenu;
import ua.com.jalvalix.objects.ObjMenuItem;

public class MenuTest extends AppHost {

    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    /** The menu's rows, in the order shown, by the type name they show. */
    private Map<String, View> menuRows() {
        RecyclerView rv = (RecyclerView) shown(R.id.fmenu_rv_menu);
        // A LinkedHashMap keyed by the shown type name keeps the keys in on-screen order. Only
        // rows the RecyclerView has laid out as children are included.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.put(text(rv.getChildAt(i), R.id.irvmn_tv_name), rv.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void foodMenuShowsItsTypesAndTheirItemsOnTap() throws Exception {
        start();
        // Drawer position 0 opens the food menu, and position 1 the bar menu.
        drawer(0);
        assertEquals(Arrays.asList("Hot dishes", "Salads"), new ArrayList<>(menuRows().keySet()));
        View hot = menuRows().get("Hot dishes");
        ViewGroup items = (ViewGroup) hot.findViewById(R.id.irvmn_fl_lv_submenu);
        assertEquals(View.GONE, items.getVisibility());

        click(hot.findViewById(R.id.irvmn_ll_name));
        assertEquals(View.VISIBLE, items.getVisibility());
        // A HashMap, because the test checks which items appear but not their order.
        Map<String, View> shownItems = new HashMap<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            shownItems.put(text(items.getChildAt(i), R.id.irvsmn_tv_name), items.getChildAt(i));
        }
        assertEquals(set("Grilled chicken", "Pork steak"), shownItems.keySet());
        View chicken = shownItems.get("Grilled chicken");
        assertEquals("300 g", text(chicken, R.id.irvsmn_tv_weight));
        // Prices are shown with exactly two decimals.
        assertEquals("145.50", text(chicken, R.id.irvsmn_tv_price));
        assertEquals("With vegetables", text(chicken, R.id.irvsmn_tv_descript));

        click(hot.findViewById(R.id.irvmn_ll_name));
        assertEquals(View.GONE, items.getVisibility());
        // Collapsing removes the item views as well as hiding them, so none remain after the
        // second tap.
        assertEquals(0, items.getChildCount());
    }

    @Test
    public void barMenuShowsDrinkTypesOnTheDrinkBackground() throws Exception {
        start();
        drawer(1);
        assertEquals(Arrays.asList("Beer", "Cocktails"), new ArrayList<>(menuRows().keySet()));
        ImageView background = (ImageView) shown(R.id.fmenu_iv_bg);
        // Checks which resource the background drawable was created from, as recorded by its
        // shadow.
        assertEquals(R.mipmap.bg_drink, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wholeMenuTileShowsFoodAndDrinkTypes() throws Exception {
        start();
        // The third tile on the main screen opens the whole menu: food types first, then drink
        // types.
        click(shown(R.id.fmthrd_iv_pict));
        assertEquals(Arrays.asList("Hot dishes", "Salads", "Beer", "Cocktails"),
                new ArrayList<>(menuRows().keySet()));
    }

    @Test
    public void menuDataKeepsFoodAndDrinkApartAndHookahByCode() throws Exception {
        start();
        MenuDbConnector menu = new MenuDbConnector(main);
        // The outer map is keyed by item type code, and the inner one by a per-item key such as
        // salad-1.
        HashMap<String, HashMap<String, ObjMenuItem>> food = menu.getMapForMenu("food");
        HashMap<String, HashMap<String, ObjMenuItem>> drink = menu.getMapForMenu("drink");
        assertEquals(set("hot", "salad"), food.keySet());
        assertEquals(set("beer", "cocktail"), drink.keySet());
        assertEquals("Caesar salad", food.get("salad").get("salad-1").getName());
        assertEquals("Mojito", drink.get("cocktail").get("cocktail-1").getName());
        // getHookahData's argument selects a group: 1 gives the two price-list rows, and 2 gives a
        // list headed by Extra tobacco.
        assertEquals(2, menu.getHookahData(1).length);
        assertEquals("Extra tobacco", menu.getHookahData(2)[0].getName());
        // The caller closes the connector once its reads are done.
        menu.sdbClose();
    }

    @Test
    public void hookahPriceListIsShownAndHiddenByItsHeader() throws Exception {
        start();
        drawer(2);
        ListView prices = (ListView) shown(R.id.fhkh_lv_price);
        assertEquals(View.VISIBLE, prices.getVisibility());
        assertEquals(2, prices.getAdapter().getCount());
        assertEquals("Classic hookah", text(row(prices, 0), R.id.ilvhkh_name));
        assertEquals("250.00", text(row(prices, 0), R.id.ilvhkh_price));

        click(shown(R.id.fhkh_ll_price));
        // Hiding the list also drops its adapter, and showing it again sets an adapter with the
        // same two rows.
        assertEquals(View.GONE, prices.getVisibility());
        assertNull(prices.getAdapter());
        click(shown(R.id.fhkh_ll_price));
        assertEquals(View.VISIBLE, prices.getVisibility());
        assertEquals(2, prices.getAdapter().getCount());
    }

    @Test
    public void subMenuShowsItsThreeRows() throws Exception {
        start();
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new FragmentSubMenu()).commit();
        idle();
        ListView rows = (ListView) shown(R.id.lv_submenu);
        // All three rows fit on screen, so each is a child of the list and row() finds it by its
        // position.
        assertEquals(3, rows.getChildCount());
        assertEquals("sss", ((TextView) row(rows, 0)).getText().toString());
        assertEquals("aaaa", ((TextView) row(rows, 2)).getText().toString());
    }
}
