package ua.com.jalvalix.vars;

//dir names for view objects and DBs
public class VarFile {

	/**
	 * Bare folder names with no separator; a base directory must be prepended.
	 */
	public static final String DIR_DB = "dbs"; //dir with database files
	
	public static final String DIR_PICT_EVENT = "pict_events"; //dir with each events pictures
}
