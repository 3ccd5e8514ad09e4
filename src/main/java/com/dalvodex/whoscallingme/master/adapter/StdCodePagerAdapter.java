/*
 * Supplies two pages. Position 0 gets StdCodeFragment titled "STD Code", any other position gets
 * CityCodeFragment titled "City", and getCount limits positions to 0 and 1.
 */
package com.dalvodex.whoscallingme.master.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvodex.whoscallingme.master.CityCodeFragment;
import com.dalvodex.whoscallingme.master.StdCodeFragment;

/**
 * The STD code pages: code to city, then city to code.
 */
public class StdCodePagerAdapter extends FragmentPagerAdapter {

	public StdCodePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Called only when the pager has no fragment for the position yet; later visits reuse that
		// fragment.
		return position == 0 ? new StdCodeFragment() : new CityCodeFragment();
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "STD Code" : "City";
	}
}
