/*
 * After an ad closes on the login screen, starts MainActivity, shows a "Logged In" toast and
 * finishes LoginActivity so it leaves the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

import com.valtavo.freelivetalkdatingapp.ui.activity.LoginActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;

public class LoginSuccessListener extends AdListener {

    public final LoginActivity activity;

    public LoginSuccessListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        Toast.makeText(activity,"Logged In",Toast.LENGTH_SHORT).show();
        // Finishing comes after the new activity is started.
        activity.finish();
    }
}
