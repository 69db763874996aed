package barking.dog.sounds;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs how the native ad loaded; when it fails, the ad row leaves the list so no empty slot stays.
 */
public class AdLoadListener extends AdListener {
    private final CustomizedListView activity;

    public AdLoadListener(CustomizedListView activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdLoadListener", "Ad loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("AdLoadListener", "Ad failed to load: " + errorCode);
        // The list is null after onStop.
        if (activity.listView != null) {
            activity.listView.removeHeaderView(activity.adLayout);
        }
    }
}
