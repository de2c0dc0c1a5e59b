/*
 * Reads the services database into ObjEntertain arrays, one method per table. Billiards and arcade
 * rows come in the order the query returns them, and game bar rows are sorted by position. Each
 * method selects all columns but copies only those its table defines, so arcade entries get no
 * price. The connection opened in the constructor serves every call until sdbClose.
 */
package ua.com.jalvalix.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ua.com.jalvalix.db.ServicesDbContract.ARCADE_TABLE;
import ua.com.jalvalix.db.ServicesDbContract.BILLIARD_TABLE;
import ua.com.jalvalix.db.ServicesDbContract.GAMEBAR_TABLE;
import ua.com.jalvalix.objects.ObjEntertain;
import ua.com.jalvalix.vars.VarDb;

/* Helper class to handle db connection for services data:
*  billiards, arcade, gamebar
*/

public class ServicesDbConnector {
    private DbHelper dbHelper;
    private SQLiteDatabase sdb;

    public ServicesDbConnector(Context context) {
        this.dbHelper = new DbHelper(context, VarDb.DB_SERVICES_NAME, null, VarDb.DB_SERVICES_VER);
        // Opened once and shared by all three queries.
        this.sdb = dbHelper.getReadableDatabase();
    }

    // Returns data for Billiards as array
    public ObjEntertain[] getBilliards() {
        ArrayList<ObjEntertain> list = new ArrayList<>();

        // Query on table 'BILLIARD_TABLE'
        Cursor cursor = sdb.query(BILLIARD_TABLE.TABLENAME, null, null, null, null, null, null);

        // An empty table gives a zero-length array, never null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once and reused for each row.
                int colTitle = cursor.getColumnIndex(BILLIARD_TABLE.TITLE);
                int colPrice = cursor.getColumnIndex(BILLIARD_TABLE.PRICE);
                int colPict = cursor.getColumnIndex(BILLIARD_TABLE.PICT);
                int colDescript = cursor.getColumnIndex(BILLIARD_TABLE.DESCRIPTION);
                do {
                    ObjEntertain objEntertain = new ObjEntertain();
                    objEntertain.setTitle(cursor.getString(colTitle));
                    objEntertain.setPrice(cursor.getFloat(colPrice));
                    objEntertain.setPict(cursor.getString(colPict));
                    objEntertain.setDescription(cursor.getString(colDescript));
                    list.add(objEntertain);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list.toArray(new ObjEntertain[list.size()]);
    }

    // Returns data for Arcades as array
    public ObjEntertain[] getArcade() {
        ArrayList<ObjEntertain> list = new ArrayList<>();

        // Query on table 'ARCADE_TABLE'
        Cursor cursor = sdb.query(ARCADE_TABLE.TABLENAME, null, null, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int colTitle = cursor.getColumnIndex(ARCADE_TABLE.TITLE);
                int colPict = cursor.getColumnIndex(ARCADE_TABLE.PICT);
                int colDescript = cursor.getColumnIndex(ARCADE_TABLE.DESCRIPTION);
                do {
                    ObjEntertain objEntertain = new ObjEntertain();
                    objEntertain.setTitle(cursor.getString(colTitle));
                    objEntertain.setPict(cursor.getString(colPict));
                    // No price is set for arcade items, so each ObjEntertain keeps the default
                    // value of its price field.
                    objEntertain.setDescription(cursor.getString(colDescript));
                    list.add(objEntertain);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list.toArray(new ObjEntertain[list.size()]);
    }

    // Returns data for Gamebars as array, ordered by position
    public ObjEntertain[] getGamebar() {
        ArrayList<ObjEntertain> list = new ArrayList<>();

        // Query on table 'GAMEBAR_TABLE'
        Cursor cursor = sdb.query(GAMEBAR_TABLE.TABLENAME, null, null,
                null, null, null, GAMEBAR_TABLE.POSITION);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int colTitle = cursor.getColumnIndex(GAMEBAR_TABLE.TITLE);
                int colPict = cursor.getColumnIndex(GAMEBAR_TABLE.PICT);
                int colDescript = cursor.getColumnIndex(GAMEBAR_TABLE.DESCRIPTION);
                int colPrice = cursor.getColumnIndex(GAMEBAR_TABLE.PRICE);
                do {
                    ObjEntertain objEntertain = new ObjEntertain();
                    objEntertain.setTitle(cursor.getString(colTitle));
                    objEntertain.setPict(cursor.getString(colPict));
                    objEntertain.setDescription(cursor.getString(colDescript));
                    objEntertain.setPrice(cursor.getFloat(colPrice));
                    list.add(objEntertain);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list.toArray(new ObjEntertain[list.size()]);
    }

    // Closing db connection
    public void sdbClose() {
        // Any later query on this object fails, because the database handle is closed.
        sdb.close();
        dbHelper = null;
    }
}
