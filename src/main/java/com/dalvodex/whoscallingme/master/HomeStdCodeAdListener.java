package com.dalvodex.whoscallingme.master;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only c() starts Magical_STDCodeActivity and then reloads ads. The other overrides do nothing.
 */
class HomeStdCodeAdListener extends AdListener {

	final Magical_HomeActivity activity;

	HomeStdCodeAdListener(Magical_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void c() {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				Magical_STDCodeActivity.class));
		activity.reloadAds();

	}
}
