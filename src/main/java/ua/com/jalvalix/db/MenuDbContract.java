package ua.com.jalvalix.db;

/**
 * Table and column names for menu.db. Queries use the constant values.
 */
public class MenuDbContract {

    /*  Table 'menu_types'  */
    public static final class MENU_TYPES_TABLE {
        public static final String TABLENAME = "menu_types";
        public static final String NAME = "name"; // Name of type
        public static final String CODE_NAME = "code_name"; // Code-name of type of menu
        public static final String PICT = "pict"; // Icon for types menu
        /**
         * MenuDbConnector selects types by this value. It reads menu_food when the value is "food"
         * and menu_drink otherwise.
         */
        public static final String ADDITION = "addition";
        /**
         * Sort key for the menu_types query in getMapForMenu.
         */
        public static final String POSITION = "position";
    }

    /*  Tables 'menu_food', 'menu_drink', 'menu_hookah' consist of columns
    *   code_type : type codename of the submenu
    *   code_num : unique number in each table
    *   name : name of dish/drink/etc
    *   weight : weight of dish/shot/etc
    *   price : price of this item
    *   pict : pict related to this menu item
    *   description : special description of some items
    */
    public static final class MENUS_TABLE {
        public static final String FOOD_TABLENAME = "menu_food";
        public static final String DRINK_TABLENAME = "menu_drink";
        public static final String HOOKAH_TABLENAME = "menu_hookah";
        public static final String NAME = "name";
        public static final String CODE_TYPE = "code_type";
        public static final String CODE_NUM = "code_num";
        public static final String WEIGHT = "weight";
        public static final String PRICE = "price";
        public static final String PICT = "pict";
        public static final String DESCRIPTION = "description";
        /**
         * The stored column is named "visible", and queries use this value rather than the
         * constant's name.
         */
        public static final String VISIBILITY = "visible";
        public static final String POSITION = "position";
    }
}
