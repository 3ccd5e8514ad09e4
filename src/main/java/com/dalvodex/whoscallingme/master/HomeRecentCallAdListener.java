package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() starts Magical_Recent_CallActivity and then calls reloadAds. The other
 * overrides do nothing.
 */
class HomeRecentCallAdListener extends AdListener {

	final Magical_HomeActivity activity;

	HomeRecentCallAdListener(Magical_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdClosed() {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				Magical_Recent_CallActivity.class));
		activity.reloadAds();
	}
}
