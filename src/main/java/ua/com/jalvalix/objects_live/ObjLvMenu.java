/*
 * Keeps the food and drink menus, loaded from the menu database, in static maps shared across
 * instances. Each map has a parallel int array with one entry per submenu, which starts at zero. A
 * null array is treated as "not loaded" and triggers initMapsMenu. The combined menu is built
 * lazily from both maps and then kept.
 */
package ua.com.jalvalix.objects_live;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import ua.com.jalvalix.db.MenuDbConnector;
import ua.com.jalvalix.objects.ObjMenuItem;
import ua.com.jalvalix.vars.VarMsg;

public class ObjLvMenu {
    private Context context;
    private static HashMap<String, HashMap<String, ObjMenuItem>> mapMenuFood;
    private static HashMap<String, HashMap<String, ObjMenuItem>> mapMenuBar;
    private static HashMap<String, HashMap<String, ObjMenuItem>> mapMenuAll = null;
    /**
     * Stays null until initMapsMenu runs; the getters use these arrays as the loaded flag.
     */
    public static int[] visibleSubmenuFood = null;
    public static int[] visibleSubmenuDrink = null;
    public static int[] visibleSubmenuAll = null;

    public ObjLvMenu(Context context) {
        this.context = context;
    }

    public HashMap<String, HashMap<String, ObjMenuItem>> getMapFood(){
        if (visibleSubmenuFood == null){
            // The load reads both menus, so the first call to either getter fills both maps.
            initMapsMenu();
        }
        return mapMenuFood;
    }

    public HashMap<String, HashMap<String, ObjMenuItem>> getMapBar(){
        if (visibleSubmenuDrink == null){
            initMapsMenu();
        }
        return mapMenuBar;
    }

    public void initMapsMenu(){
        MenuDbConnector mdc = new MenuDbConnector(context);
        mapMenuFood = mdc.getMapForMenu(VarMsg.MENU_FOOD);
        mapMenuBar = mdc.getMapForMenu(VarMsg.MENU_DRINK);
        // The connector is closed only after both queries.
        mdc.sdbClose();
        visibleSubmenuFood = initVisibleSubmenu(mapMenuFood.size());
        // One slot per submenu, e.g. 5 food submenus give an array of length 5.
        visibleSubmenuDrink = initVisibleSubmenu(mapMenuBar.size());
    }

    /**
     * Built once from the food and drink maps, so initMapsMenu must have run first. Food submenus
     * come first, then drink ones, each in position order. Drink entries replace food entries with
     * the same key, and later reloads are not reflected here.
     */
    public HashMap<String, HashMap<String, ObjMenuItem>> getMapMenu(){
        if (mapMenuAll != null){
            return mapMenuAll;
        } else {
            mapMenuAll = new LinkedHashMap<>(mapMenuFood);
            mapMenuAll.putAll(mapMenuBar);
            // The array is food entries then drink entries, so its length is the sum of both
            // sizes. With 5 food and 4 drink submenus sharing one key, the map has 8 entries but
            // the array has 9.
            visibleSubmenuAll = getArrayVisibleAll();
            return mapMenuAll;
        }
    }

    private int[] getArrayVisibleAll(){
        ArrayList<Integer> listTemp = new ArrayList<>();
        for (int i : visibleSubmenuFood){
            listTemp.add(i);
        }
        for (int i : visibleSubmenuDrink){
            listTemp.add(i);
        }
        return arrayFromList(listTemp);
    }

    private int[] arrayFromList(ArrayList<Integer> list){
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Each Integer is unboxed into the primitive array in list order.
            array[i] = list.get(i);
        }
        return array;
    }

    private int[] initVisibleSubmenu(int numSubmenu){
        int[] visibleSubmenu = new int[numSubmenu];
        for (int i = 0; i < numSubmenu; i++) {
            // Java already zero-fills new int arrays; this loop sets the same value explicitly.
            visibleSubmenu[i] = 0;
        }
        return visibleSubmenu;
    }
}
