// Stand-in for Google Mobile Ads' listener: onAdLoaded() when an ad has loaded, onAdClosed() when
// it is closed. Only a test's own call invokes these.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
