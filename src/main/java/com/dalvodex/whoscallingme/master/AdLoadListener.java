package com.dalvodex.whoscallingme.master;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdLoaded() acts: once the call log screen's interstitial has loaded, it is shown. The
 * other overrides are empty.
 */
class AdLoadListener extends AdListener {

	final Magical_Recent_CallActivity activity;

	AdLoadListener(Magical_Recent_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.interstitialAd.show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdClosed() {

	}
}
