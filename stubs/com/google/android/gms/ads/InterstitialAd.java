// Stand-in for the Mobile Ads interstitial (no registry serves the SDK, and the ad service is not
// rebuilt): no ad ever fills, so isLoaded() is false and show() does nothing, unless a test's own
// call to setLoadedForTest makes it report loaded; showing it then closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
        }
    }

    /** For tests only: makes this ad report loaded. */
    public void setLoadedForTest(boolean loaded) {
        this.loaded = loaded;
    }
}
