package app.ui.listener;

import android.util.Log;

import c.d.b.b.a.b_2;

import com.valtavo.freelivetalkdatingapp.ui.activity.SignUpActivity;

public class SignUpAdFailedListener extends b_2 {

    public final SignUpActivity activity;

    public SignUpAdFailedListener(final SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final int errorCode) {
        // Log the failure and try loading again.
        Log.e("Softkeyboard", " previous  failed to load. Attempting to" + " load another.");
        // errorCode goes unused; every failure, regardless of code, makes the same adLoader.a()
        // call.
        activity.adLoader.a();
    }
}
