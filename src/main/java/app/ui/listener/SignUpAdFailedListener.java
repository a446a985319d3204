package app.ui.listener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import com.valtavo.freelivetalkdatingapp.ui.activity.SignUpActivity;

public class SignUpAdFailedListener extends AdListener {

    public final SignUpActivity activity;

    public SignUpAdFailedListener(final SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // Log the failure and try loading again.
        Log.e("Softkeyboard", " previous  failed to load. Attempting to" + " load another.");
        // errorCode goes unused; every failure, regardless of code, makes the same adLoader.isLoading()
        // call.
        activity.adLoader.isLoading();
    }
}
