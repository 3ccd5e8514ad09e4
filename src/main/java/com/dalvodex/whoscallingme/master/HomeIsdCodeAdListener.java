/*
 * Links closing a home-screen ad to showing the ISD code screen. The application context only
 * supplies the target's package, while startActivity runs on the activity; a failed or finished
 * load starts nothing here.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() opens Magical_ISDCodeActivity, then calls reloadAds. The other overrides are
 * empty.
 */
class HomeIsdCodeAdListener extends AdListener {


	final Magical_HomeActivity activity;

	HomeIsdCodeAdListener(Magical_HomeActivity activity) {
		this.activity =  activity;
	}


	@Override
	public void onAdLoaded()
	{

	}

	@Override
	public void onAdFailedToLoad(int errorCode) { 

	}

	@Override
	public void onAdClosed() {
		activity.startActivity(new Intent(activity.getApplicationContext(), Magical_ISDCodeActivity.class));
		activity.reloadAds();


	}
}
