/*
 * Moves from the home screen to the blocked-contacts screen once an ad is closed. The activity is
 * started before reloadAds, and a failed ad load starts nothing from this listener.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() opens Magical_Contact_BlockActivity, then calls reloadAds. The other overrides
 * are empty.
 */
class HomeBlockAdListener extends AdListener {

	final Magical_HomeActivity activity;

	HomeBlockAdListener(Magical_HomeActivity activity) {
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
				Magical_Contact_BlockActivity.class));
		activity.reloadAds();
	}
}
