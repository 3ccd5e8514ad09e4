/*
 * Moves from the home screen to the all-contacts screen once an ad is closed. The Intent's context
 * only supplies the target's package, while startActivity runs on the activity; a failed load
 * starts nothing from here.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() opens Magical_All_ContactsActivity and reloads ads. The other overrides are
 * empty.
 */
class HomeAllContactsAdListener extends AdListener {
	final Magical_HomeActivity activity;

	HomeAllContactsAdListener(Magical_HomeActivity activity) {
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
				Magical_All_ContactsActivity.class));
		
		activity.reloadAds();
	}
}
