/*
 * Shows the code pages in a ViewPager through CodesPagerAdapter, with a StartApp ad loaded on open
 * and told of the back press.
 */
package com.dalvodex.whoscallingme.master;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dalvodex.whoscallingme.master.adapter.CodesPagerAdapter;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Magical_ISDCodeActivity extends FragmentActivity{

	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the ad SDK is told of the back press.
		super.onBackPressed();
		this.startAppAd.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magical_stdcodes);
		// The SDK is initialised before loadAd is called on the ad object.
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		this.startAppAd.loadAd();
		// If the pager view is missing, the failure is swallowed and the screen shows without
		// pages.
		try{
		ViewPager pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(new CodesPagerAdapter(getSupportFragmentManager()));
		}catch(Exception e){
			
		}
		
	}
	
}
