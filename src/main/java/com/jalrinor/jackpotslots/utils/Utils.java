/*
 * Wraps the private SharedPreferences file named jackpotslots with typed getters and setters. Each
 * setter commits synchronously, so the value is stored before it returns. Each getter returns
 * defValue when the key is absent. A key must be read with the same type it was written with,
 * since SharedPreferences throws ClassCastException otherwise.
 */
package com.jalrinor.jackpotslots.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the game's settings in SharedPreferences, so they outlive a restart.
 */
public class Utils {
	private SharedPreferences mPreferences;

	public Utils(Context context) {
		mPreferences = context.getSharedPreferences("jackpotslots", Context.MODE_PRIVATE);
	}

	public void setPreference(String key, int value) {
		mPreferences.edit().putInt(key, value).commit();
	}

	public int getPreference(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}

	public void setPreference(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).commit();
	}

	public boolean getPreference(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}

	public void setPreference(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}

	public String getPreference(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	/**
	 * The named int and boolean variants only delegate to the overloads, so both spellings reach
	 * the same entries.
	 */
	public void setIntPreference(String key, int value) {
		setPreference(key, value);
	}

	public int getIntPreference(String key, int defValue) {
		return getPreference(key, defValue);
	}

	/**
	 * Longs have only these named methods; no overload takes a long.
	 */
	public void setlongPreference(String key, long value) {
		mPreferences.edit().putLong(key, value).commit();
	}

	public long getlongPreference(String key, long defValue) {
		return mPreferences.getLong(key, defValue);
	}

	public void setbooleanPreference(String key, boolean value) {
		setPreference(key, value);
	}

	public boolean getbooleanPreference(String key, boolean defValue) {
		return getPreference(key, defValue);
	}
}
