package app.ui.listener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;

/**
 * Error on loading ad
 * */
public class MainAdFailedListener extends AdListener {

    public final MainActivity activity;

    public MainAdFailedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // Log the failure and try loading again.
        Log.e("SAMPLE_MainActivity", "The previous native ad failed to load. Attempting to" + " load another.");
        // errorCode is not read; every failure, whatever its code, leads to the same adLoader.isLoading()
        // call.
        activity.adLoader.isLoading();
    }
}
