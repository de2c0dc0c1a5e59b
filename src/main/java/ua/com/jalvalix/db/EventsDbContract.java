package ua.com.jalvalix.db;

/**
 * Table and column names for events.db. Queries use the constant values, not their names.
 */
public class EventsDbContract {

    /* Events
    *   name : title of the event
    *   pict : path to appropriate picture
    *   datetill : date till the event valid
    *   visibility : code to show/not show on layout
    * */
    public static final class EVENTS_TABLE {
        public static final String TABLE_NAME = "events";
        public static final String NAME = "name";
        public static final String PICT = "pict";
        public static final String DATE_TILL = "datetill";
        public static final String VISIBILITY = "visibility";
    }

    /* Calendar_events:
    *   name : title of the event
    *   date : starting date of the event
    *   dateend : date of ending the event
    *   descript : description of the event
    *   descript_full : detailed description of the event
    *   pict : path to appropriate picture
    * */
    public static final class CALENDAR_EVENT_TABLE {
        /**
         * date and dateend hold epoch seconds. EventsDbConnector multiplies date by 1000 and
         * compares dateend with the current time in seconds.
         */
        public static final String TABLENAME = "calendar_events";
        public static final String NAME = "name";
        public static final String DATE = "date";
        public static final String DATE_END = "dateend";
        public static final String DESCRIPT = "descript";
        public static final String DESCRIPT_FULL = "descript_full";
        public static final String PICT = "pict";
    }
}
