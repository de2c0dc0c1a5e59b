/*
 * Opens the events database through DbHelper when constructed and reads it into plain objects.
 * Every row of the events table becomes an ObjEvent with its name and picture. Calendar events
 * whose end time lies after the current second become ObjCalendarEvent, with the start time turned
 * into milliseconds. The connection stays open across calls until sdbClose, which must be the last
 * call on the object.
 */
package ua.com.jalvalix.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import ua.com.jalvalix.db.EventsDbContract.CALENDAR_EVENT_TABLE;
import ua.com.jalvalix.db.EventsDbContract.EVENTS_TABLE;
import ua.com.jalvalix.objects.ObjCalendarEvent;
import ua.com.jalvalix.objects.ObjEvent;
import ua.com.jalvalix.vars.VarDb;

/* Helper class to handle db connection for Events data
*/

public class EventsDbConnector {
    private DbHelper dbHelper;
    private SQLiteDatabase sdb;

    public EventsDbConnector(Context context) {
        this.dbHelper = new DbHelper(context, VarDb.DB_EVENTS_NAME, null, VarDb.DB_EVENTS_VER);
        // The handle is opened once here and reused by both queries.
        this.sdb = dbHelper.getReadableDatabase();
    }

    // Returns Events data as array
    public ObjEvent[] getEventsArray() {
        ArrayList<ObjEvent> list = new ArrayList<>();

        // Query on table 'EVENTS_TABLE'
        Cursor cursor = sdb.query(EVENTS_TABLE.TABLE_NAME, null, null, null, null, null, null);

        // An empty table yields a zero-length array, never null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once and reused for every row.
                int nameColumn = cursor.getColumnIndex(EVENTS_TABLE.NAME);
                int pictColumn = cursor.getColumnIndex(EVENTS_TABLE.PICT);
                do {
                    ObjEvent objEvent = new ObjEvent();
                    objEvent.setName(cursor.getString(nameColumn));
                    objEvent.setPict(cursor.getString(pictColumn));
                    list.add(objEvent);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list.toArray(new ObjEvent[list.size()]);
    }

    // Returns calendar events whose end date has not passed yet
    public ObjCalendarEvent[] getCalendarEvent() {
        ArrayList<ObjCalendarEvent> list = new ArrayList<>();

        // Getting current time for selection record by its date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));
        // Dividing by 1000 turns epoch milliseconds into seconds to match the dateend column, e.g.
        // 1500000000123 ms becomes 1500000000.
        long curMillis = calendar.getTimeInMillis() / 1000; // Dates in db are stored in seconds
        Log.d("millis", "" + curMillis);

        // Query on 'CALENDAR_EVENT_TABLE'
        Cursor cursor = sdb.query(CALENDAR_EVENT_TABLE.TABLENAME,
                new String[]{CALENDAR_EVENT_TABLE.NAME, CALENDAR_EVENT_TABLE.DATE,
                        CALENDAR_EVENT_TABLE.DESCRIPT, CALENDAR_EVENT_TABLE.DESCRIPT_FULL,
                        CALENDAR_EVENT_TABLE.PICT},
                CALENDAR_EVENT_TABLE.DATE_END + " > ?",
                new String[]{curMillis + ""},
                null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int colName = cursor.getColumnIndex(CALENDAR_EVENT_TABLE.NAME);
                int colDate = cursor.getColumnIndex(CALENDAR_EVENT_TABLE.DATE);
                int colDescript = cursor.getColumnIndex(CALENDAR_EVENT_TABLE.DESCRIPT);
                int colDescriptFull = cursor.getColumnIndex(CALENDAR_EVENT_TABLE.DESCRIPT_FULL);
                int colPict = cursor.getColumnIndex(CALENDAR_EVENT_TABLE.PICT);
                do {
                    ObjCalendarEvent calendarEvent = new ObjCalendarEvent();
                    calendarEvent.setName(cursor.getString(colName));
                    // The start date is stored in seconds and scaled to milliseconds, e.g.
                    // 1500000000 becomes 1500000000000.
                    calendarEvent.setDateMillis(cursor.getLong(colDate) * 1000);
                    calendarEvent.setDescript(cursor.getString(colDescript));
                    calendarEvent.setDescriptFull(cursor.getString(colDescriptFull));
                    calendarEvent.setPict(cursor.getString(colPict));
                    list.add(calendarEvent);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list.toArray(new ObjCalendarEvent[list.size()]);
    }

    // Closing db connection
    public void sdbClose() {
        // Any later query on this object fails, because the database handle is closed.
        sdb.close();
        dbHelper = null;
    }
}
