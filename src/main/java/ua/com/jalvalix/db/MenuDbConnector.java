/*
 * Reads the menu database into the shapes the menu screens use. getMapForMenu first collects, in
 * position order, the submenu codes of menu_types whose addition column equals the given code. It
 * then fills each code with its items from menu_food or menu_drink, keyed by code_type and
 * code_num joined with a divider. Name and icon lookups by code and the hookah price list are
 * single queries on the same open connection, which stays open until sdbClose.
 */
package ua.com.jalvalix.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import ua.com.jalvalix.db.MenuDbContract.MENUS_TABLE;
import ua.com.jalvalix.db.MenuDbContract.MENU_TYPES_TABLE;
import ua.com.jalvalix.objects.ObjHookah;
import ua.com.jalvalix.objects.ObjMenuItem;
import ua.com.jalvalix.vars.VarCode;
import ua.com.jalvalix.vars.VarDb;
import ua.com.jalvalix.vars.VarMsg;

/* Helper class to handle db connection for menu data
*/

public class MenuDbConnector {
    private DbHelper dbHelper;
    private SQLiteDatabase sdb;

    public MenuDbConnector(Context context) {
        dbHelper = new DbHelper(context, VarDb.DB_MENU_NAME,
                null, VarDb.DB_MENU_VER);
        sdb = dbHelper.getReadableDatabase();
    }

    /* Returns tree structure - HashMap<code_name, HashMap<code_type-code_num, ObjMenuItem>>
    *  from table 'menu_types' - outer keys
    *  from table 'menu_food'/'menu_drink' - as getMapMenuByType() */
    public HashMap<String, HashMap<String, ObjMenuItem>> getMapForMenu(String codeForSelection ) {
        // Linked maps keep the submenus in the query's position order.
        HashMap<String, HashMap<String, ObjMenuItem>> mapMenu = new LinkedHashMap<>();
        HashMap<String, String> mapTypeMenu = new LinkedHashMap<>(); // Get the types of submenu from table 'menu_types' as <code_name, addition>

        // Query to table 'menu_types'
        Cursor cursorType = sdb.query(MENU_TYPES_TABLE.TABLENAME, null, MENU_TYPES_TABLE.ADDITION +
                        " = ?", new String[]{codeForSelection}, null, null,
                MENU_TYPES_TABLE.POSITION);

        if (cursorType != null) {
            if (cursorType.moveToFirst()) {
                do {
                    // Every stored value equals codeForSelection because of the selection, so all
                    // submenus of one call are read from the same table. A repeated code_name
                    // keeps its first position.
                    mapTypeMenu.put(cursorType.getString(cursorType.getColumnIndex(MENU_TYPES_TABLE.CODE_NAME)),
                            cursorType.getString(cursorType.getColumnIndex(MENU_TYPES_TABLE.ADDITION)));
                } while (cursorType.moveToNext());
            }
            cursorType.close();
        }
        for (Map.Entry<String, String> x : mapTypeMenu.entrySet()) {
            // One extra query per submenu code, run after the type cursor is closed.
            mapMenu.put(x.getKey(), getMapMenuByType(x.getValue(), x.getKey()));
        }
        return mapMenu;
    }

    /* Returns data from table 'menu_food'|'menu_drink' to HashMap<code_type-code_num, ObjMenuItem>
    *  codeForTableName - value of column [addition] in table 'menu_types';
    *  "food" selects 'menu_food', anything else 'menu_drink'
    *  codeType - to identify a submenu type  */
    private HashMap<String, ObjMenuItem> getMapMenuByType(String codeForTableName, String codeType) {
        // A plain HashMap, so the items of one submenu have no fixed order when iterated.
        HashMap<String, ObjMenuItem> mapMenu = new HashMap<>();

        Cursor cursor = sdb.query((codeForTableName.equals(VarMsg.MENU_FOOD)) ?
                        MENUS_TABLE.FOOD_TABLENAME : MENUS_TABLE.DRINK_TABLENAME,
                new String[]{"name", "code_num", "code_type", "price", "weight", "description"},
                "code_type = ?", new String[]{codeType}, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex("name"),
                        codeTypeColumn = cursor.getColumnIndex("code_type"),
                        codeNumColumn = cursor.getColumnIndex("code_num"),
                        priceColumn = cursor.getColumnIndex("price"),
                        weightColumn = cursor.getColumnIndex("weight"),
                        descriptColumn = cursor.getColumnIndex("description");
                do {
                    String name = cursor.getString(nameColumn);
                    // Rows with a null name are skipped entirely and never reach the map.
                    if (name != null) {
                        ObjMenuItem menuItemObject = new ObjMenuItem();
                        menuItemObject.setName(name);
                        menuItemObject.setCodeType(cursor.getString(codeTypeColumn));
                        menuItemObject.setCodeNum(cursor.getInt(codeNumColumn));
                        menuItemObject.setPrice(cursor.getFloat(priceColumn));
                        menuItemObject.setWeight(cursor.getString(weightColumn));
                        menuItemObject.setDescription(cursor.getString(descriptColumn));
                        // Key example: code_type "soup" with code_num 3 gives "soup", the divider,
                        // then "3". Two rows with the same pair keep only the later one.
                        mapMenu.put(cursor.getString(codeTypeColumn) + VarCode.CODE_INNER_DIVIDER +
                                cursor.getString(codeNumColumn), menuItemObject);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return mapMenu;
    }

    /* Get the name of submenu in table menu_types by code_name */
    public String getMenuTypeName(String codeName) {
        // stringForQuery returns the first column of the first row and throws SQLiteDoneException
        // when no row matches.
        return DatabaseUtils.stringForQuery(sdb, "SELECT name FROM " + MENU_TYPES_TABLE.TABLENAME +
                        " WHERE code_name = ?", new String[]{codeName});
    }

    /* Get the pict name of submenu in table menu_types by code_name */
    public String getMenuTypeIcn(String codeName) {
        return DatabaseUtils.stringForQuery(sdb, "SELECT pict FROM " + MENU_TYPES_TABLE.TABLENAME +
                        " WHERE code_name = ?", new String[]{codeName});
    }

    /* Returns data for Hookahs types   */
    public ObjHookah[] getHookahData(int typeHookah) {
        ArrayList<ObjHookah> list = new ArrayList<>();
        // The requested hookah type number is matched against the code_num column, bound as its
        // decimal text.
        Cursor cursor = sdb.query(MENUS_TABLE.HOOKAH_TABLENAME, null,
                MENUS_TABLE.CODE_NUM + " = ?", new String[]{typeHookah + ""}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int colName = cursor.getColumnIndex(MENUS_TABLE.NAME);
                int colPrice = cursor.getColumnIndex(MENUS_TABLE.PRICE);
                do {
                    ObjHookah hookah = new ObjHookah();
                    hookah.setName(cursor.getString(colName));
                    hookah.setPrice(cursor.getFloat(colPrice));
                    list.add(hookah);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list.toArray(new ObjHookah[list.size()]);
    }

    // Method to close the sqlite connection
    public void sdbClose() {
        // Any later call on this object fails, because the database handle is closed.
        sdb.close();
        dbHelper = null;
    }
}
