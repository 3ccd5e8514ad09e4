/*
 * Supplies a single page holding a CountryCodeFragment; both getItem and getPageTitle ignore
 * position because only position 0 exists.
 */
package com.dalvodex.whoscallingme.master.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvodex.whoscallingme.master.CountryCodeFragment;

/**
 * The ISD code page: country to code.
 */
public class CodesPagerAdapter extends FragmentPagerAdapter {

	public CodesPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment exists yet for the position.
		return new CountryCodeFragment();
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "ISD Code";
	}
}
