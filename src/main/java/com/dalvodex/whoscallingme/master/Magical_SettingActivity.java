package com.dalvodex.whoscallingme.master;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Shows what the search screen keeps: the last searched number and country, under its keys
 * "lastNumber" and "LastCountry".
 */
public class Magical_SettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		for (String key : new String[] { "lastNumber", "LastCountry" }) {
			findPreference(key).setSummary(prefs.getString(key, ""));
		}
	}
}
