// Stand-in for Google Mobile Ads' listener: a() when an ad has loaded, c() when it is closed.
// Only a test's own call invokes these.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }
}
