/*
 * Shows the pages of a StdCodePagerAdapter, run by the support fragment manager, in a ViewPager.
 * The ad library is started and loaded on create and is told about each back press.
 */
package com.dalvodex.whoscallingme.master;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dalvodex.whoscallingme.master.adapter.StdCodePagerAdapter;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Magical_STDCodeActivity extends FragmentActivity {

	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magical_stdcodes);

		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
		
		
		try {
			// Initiate the Adapter
	        ViewPager viewPager = (ViewPager) this.findViewById(R.id.pager);
	        // If the pager is missing from the layout, the catch leaves the screen without pages.
	        viewPager.setAdapter(new StdCodePagerAdapter(
	                        getSupportFragmentManager()));
			
		} catch (Exception e) {
		}
        
		
	}

}
