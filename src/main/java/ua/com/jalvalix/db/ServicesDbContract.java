/*
 * Holds the table and column names of the services database as constants, one nested class per
 * table, which ServicesDbConnector passes to its queries.
 */
package ua.com.jalvalix.db;

/* Columns used for each table at services.db:
* - arcade : title, pict, description
* - billiards : title, pict, description, price
* - playgame : title, pict, type, date, description, price, position
* */

public class ServicesDbContract {

    /**
     * Arcade has no price column, unlike billiards and the game bar.
     */
    public static final class ARCADE_TABLE {
        public static final String TABLENAME = "arcade";
        public static final String TITLE = "title";
        public static final String PICT = "pict";
        public static final String DESCRIPTION = "description";
    }

    public static final class BILLIARD_TABLE {
        public static final String TABLENAME = "billiards";
        public static final String TITLE = "title";
        public static final String PICT = "pict";
        public static final String DESCRIPTION = "description";
        public static final String PRICE = "price";
    }

    public static final class GAMEBAR_TABLE {
        /**
         * Game bar entries live in the table named playgame.
         */
        public static final String TABLENAME = "playgame";
        public static final String TITLE = "title";
        public static final String PICT = "pict";
        public static final String DESCRIPTION = "description";
        public static final String PRICE = "price";
        public static final String TYPE = "type";
        public static final String DATE = "date";
        /**
         * ServicesDbConnector uses this column only to order game bar rows.
         */
        public static final String POSITION = "position";

    }

}
