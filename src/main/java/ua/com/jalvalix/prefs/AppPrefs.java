package ua.com.jalvalix.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

//class for work with application preferences
public class AppPrefs {

	private SharedPreferences sharedPrefs;

	public AppPrefs(Context context) {
		// Uses the default preferences file, so every AppPrefs instance reads and writes one
		// shared store.
		this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	//**********************************************************************************
	//SAVE thru apply (Async) Boolean preference into SharedPreferences
	//**********************************************************************************
	public void setBoolPref(String namePref, boolean paramPref){
		// apply() returns at once and writes to disk in the background; getters see the new value
		// immediately, but a failed write is never reported.
		sharedPrefs.edit().putBoolean(namePref, paramPref).apply();
	}
	
	//**********************************************************************************
	//GET from SharedPreferences and return preferences (default TRUE)
	//**********************************************************************************
	public boolean getBoolPrefDefaultTrue(String namePref){
		return sharedPrefs.getBoolean(namePref, true);
	}
	
	//**********************************************************************************
	//GET from SharedPreferences and return preferences (default FALSE)
	//**********************************************************************************
	public boolean getBoolPrefDefaultFalse(String namePref){
		// Until a key is saved, the two getters return opposite values for it.
		return sharedPrefs.getBoolean(namePref, false);
	}
}
