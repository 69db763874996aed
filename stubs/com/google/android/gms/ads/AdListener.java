/*
 * Stand-in for the ad service's AdListener: no ad service is reached here. Both callbacks do
 * nothing unless a subclass overrides them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
