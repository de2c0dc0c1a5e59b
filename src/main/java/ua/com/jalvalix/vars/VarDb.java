/*
 * Holds the app's database directory, plus a file name and a version number for each of three
 * databases: menu, services and events.
 */
package ua.com.jalvalix.vars;

//database constants
public class VarDb {

	//DATABASE MENU
	public static final String DB_PATH = "/data/data/ua.com.jalvalix/databases/";
	public static final String DB_MENU_NAME = "menu.db";
	public static final int DB_MENU_VER = 1;
	
	//DATABASE SERVICES
	public static final String DB_SERVICES_NAME = "services.db";
	public static final int DB_SERVICES_VER = 1;
	
	//DATABASE EVENTS
	public static final String DB_EVENTS_NAME = "events.db";
	public static final int DB_EVENTS_VER = 1;
}
