package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() starts Magical_STDCodeActivity and then reloads ads. The other overrides do
 * nothing.
 */
class HomeStdCodeAdListener extends AdListener {

	final Magical_HomeActivity activity;

	HomeStdCodeAdListener(Magical_HomeActivity activity) {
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
				Magical_STDCodeActivity.class));
		activity.reloadAds();

	}
}
