/*
 * Integer and string codes for menu kinds, hookah and billiard options, and booking types.
 */
package ua.com.jalvalix.vars;

//handler messages
public class VarMsg {

	/**
	 * VarFragm passes these three values to FragmentMenu.newInstance to choose which menu the
	 * shared fragment shows.
	 */
	public static final int IS_MENU_ALL = 0;
	public static final int IS_MENU_FOOD = 1;
	public static final int IS_MENU_DRINK = 2;
	public static final String MENU_FOOD = "food";
	public static final String MENU_DRINK = "drink";
	public static final String MENU_HOOKAH = "hookah";
	
	public static final int HOOKAH_PRICE = 1;
	public static final int HOOKAH_ADDITIONAL = 2;
	
	/**
	 * Hookah and billiard codes start at 1, booking codes at 0.
	 */
	public static final int BILLIARD_RUS = 1;
	public static final int BILLIARD_POOL = 2;
	public static final int BILLIARD_SNOOKER = 3;
	
	public static final int BOOKING_TABLE = 0;
	public static final int BOOKING_BILLIARD = 1;
	public static final int BOOKING_GAME = 2;
	public static final int BOOKING_CONSOLE = 3;
	public static final int BOOKING_MULTIPLAY = 4;
}
