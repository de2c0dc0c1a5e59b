/*
 * Maps an integer screen code to one of the app's screen fragments. Each fragment is built once,
 * when the class is first initialised, and kept in a static final field, so every call to
 * getFragmentByCode with the same code returns the same instance. The food, drink and full-menu
 * screens share one fragment class and differ only by the VarMsg flag passed to it.
 */
package ua.com.jalvalix.vars;

import android.support.v4.app.Fragment;

import ua.com.jalvalix.fragments_screen.FragmentArcade;
import ua.com.jalvalix.fragments_screen.FragmentBilliard;
import ua.com.jalvalix.fragments_screen.FragmentCalendar;
import ua.com.jalvalix.fragments_screen.FragmentContacts;
import ua.com.jalvalix.fragments_screen.FragmentGamebar;
import ua.com.jalvalix.fragments_screen.FragmentHookah;
import ua.com.jalvalix.fragments_screen.FragmentMain;
import ua.com.jalvalix.fragments_screen.FragmentMenu;
import ua.com.jalvalix.fragments_screen.FragmentSales;

//variables for fragments
public class VarFragm {
	
	/**
	 * Main uses -1 so it stays outside the 0 to 8 range of the other screens; 9 is unused, and the
	 * full menu takes 10.
	 */
	public static final int FRAGMENT_MAIN = -1;
	public static final String FRAGMENT_MAIN_NAME = "FragmentMain";
	public static final int FRAGMENT_FOOD = 0;
	public static final int FRAGMENT_DRINK = 1;
	public static final int FRAGMENT_HOOKAH = 2;
	public static final int FRAGMENT_BILLIARD = 3;
	public static final int FRAGMENT_GAMEBAR = 4;
	public static final int FRAGMENT_ARCADE = 5;
	public static final int FRAGMENT_SALES = 6;
	public static final int FRAGMENT_CALENDAR = 7;
	public static final int FRAGMENT_CONTACTS = 8;
	public static final int FRAGMENT_MENUALL = 10;	
	
	/**
	 * Static fields are initialised in declaration order, so every fragment exists before any
	 * caller can reach getFragmentByCode.
	 */
	private final static Fragment FRAGM_MAIN = FragmentMain.newInstance();
	/**
	 * Food, drink and the full menu reuse FragmentMenu, told apart by the IS_MENU_FOOD,
	 * IS_MENU_DRINK and IS_MENU_ALL flags.
	 */
	private final static Fragment FRAGM_FOOD = FragmentMenu.newInstance(VarMsg.IS_MENU_FOOD);
	private final static Fragment FRAGM_DRINK = FragmentMenu.newInstance(VarMsg.IS_MENU_DRINK);
	private final static Fragment FRAGM_HOOKAH = FragmentHookah.newInstance();
	private final static Fragment FRAGM_BILLIARD = FragmentBilliard.newInstance();
	private final static Fragment FRAGM_GAMEBAR = FragmentGamebar.newInstance();
	private final static Fragment FRAGM_ARCADE = FragmentArcade.newInstance();
	private final static Fragment FRAGM_SALES = FragmentSales.newInstance();
	private final static Fragment FRAGM_CALENDAR = FragmentCalendar.newInstance();
	private final static Fragment FRAGM_CONTACTS = FragmentContacts.newInstance();
	private final static Fragment FRAGM_MENUALL = FragmentMenu.newInstance(VarMsg.IS_MENU_ALL);
		
	//*********************************************************************************
	//GET FRAGMENT BY THE CODE
	//*********************************************************************************
	public Fragment getFragmentByCode(int fragmCode){
		Fragment fragm;
		
		// Each case hands back one cached field, so no new fragment is made here.
		switch (fragmCode){
		case VarFragm.FRAGMENT_FOOD:
			fragm = FRAGM_FOOD;
			break;
			
		case VarFragm.FRAGMENT_DRINK:
			fragm = FRAGM_DRINK;
			break;
			
		case VarFragm.FRAGMENT_HOOKAH:
			fragm = FRAGM_HOOKAH;
			break;
			
		case VarFragm.FRAGMENT_BILLIARD:
			fragm = FRAGM_BILLIARD;
			break;
			
		case VarFragm.FRAGMENT_GAMEBAR:
			fragm = FRAGM_GAMEBAR;
			break;
			
		case VarFragm.FRAGMENT_ARCADE:
			fragm = FRAGM_ARCADE;
			break;
			
		case VarFragm.FRAGMENT_SALES:
			fragm = FRAGM_SALES;
			break;
			
		case VarFragm.FRAGMENT_CALENDAR:
			fragm = FRAGM_CALENDAR;
			break;
			
		case VarFragm.FRAGMENT_CONTACTS:
			fragm = FRAGM_CONTACTS;
			break;
			
		case VarFragm.FRAGMENT_MENUALL:
			fragm = FRAGM_MENUALL;
			break;
			
		// FRAGMENT_MAIN shares the default branch, so any unknown code, for example 9 or -5, falls
		// back to the main screen rather than leaving fragm unset.
		case VarFragm.FRAGMENT_MAIN:
		default:
			fragm = FRAGM_MAIN;
			break;
		}
		
		return fragm;
	}
	
	
}
