/*
 * Ties closing a home-screen ad to opening the settings screen. The new activity is started before
 * ads are reloaded, and neither a load nor a failed load starts anything from this listener.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() opens Magical_SettingActivity, then calls reloadAds. The other overrides are
 * empty.
 */
class HomeSettingsAdListener extends AdListener {
	final Magical_HomeActivity activity;

	HomeSettingsAdListener(Magical_HomeActivity activity) {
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
		activity.startActivity(new Intent(activity,
				Magical_SettingActivity.class));
		activity.reloadAds();
	}
}
