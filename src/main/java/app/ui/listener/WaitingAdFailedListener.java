package app.ui.listener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

/**
 * Listening to errors while loading ad
 * */
public class WaitingAdFailedListener extends AdListener {

    public final VALTAVO_WaitingActivity activity;

    public WaitingAdFailedListener(final VALTAVO_WaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // Log the failure and try loading again.
        Log.e("SAMPLE_MainActivity", "The previous native ad failed to load. Attempting to" + " load another.");
        // errorCode is never read; each failure, whatever its code, ends in the same adLoader.isLoading()
        // call.
        activity.adLoader.isLoading();
    }
}
