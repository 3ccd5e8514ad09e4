package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() starts Magical_Search_CallActivity and then reloads ads. The other overrides do
 * nothing.
 */
class HomeSearchAdListener extends AdListener {

	final Magical_HomeActivity activity;

	HomeSearchAdListener(Magical_HomeActivity activity) {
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
				Magical_Search_CallActivity.class));
		activity.reloadAds();
	}
}
