/*
 * Stand-in for the ad service's NativeExpressAdView: no ad service is reached here. It is a plain
 * view that layouts can inflate, and loadAd serves a blank ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The blank ad is ready at once; the listener set by the time the main thread gets to it
     * hears onAdLoaded there.
     */
    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
