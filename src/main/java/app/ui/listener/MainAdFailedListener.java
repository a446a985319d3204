package app.ui.listener;

import android.util.Log;

import c.d.b.b.a.b_2;

import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;

/**
 * Error on loading ad
 * */
public class MainAdFailedListener extends b_2 {

    public final MainActivity activity;

    public MainAdFailedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final int errorCode) {
        // Log the failure and try loading again.
        Log.e("SAMPLE_MainActivity", "The previous native ad failed to load. Attempting to" + " load another.");
        // errorCode is not read; every failure, whatever its code, leads to the same adLoader.a()
        // call.
        activity.adLoader.a();
    }
}
