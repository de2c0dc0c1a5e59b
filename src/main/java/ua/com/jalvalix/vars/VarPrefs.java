/*
 * Key names under which preference values are stored.
 */
package ua.com.jalvalix.vars;

//preferences variables
public class VarPrefs {

	public static final String IS_FIRST_START = "is_first_start"; 
	public static final String IS_LATEST_DB = "is_latest_db_3";
}
