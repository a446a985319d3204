/*
 * Completes login from the splash screen once its ad closes: opens MainActivity, shows a toast,
 * starts ChatNotificationService for the logged-in user and finishes the splash activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

import com.valtavo.freelivetalkdatingapp.service.ChatNotificationService;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

public class SplashLoginListener extends AdListener {

    public final SplashActivity.LoginCallback splash;

    public SplashLoginListener(final SplashActivity.LoginCallback splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        Intent i;

        // Both branches open MainActivity; only a fromWhere other than -1 adds the extra
        // fromWhere=2.
        if (splash.activity.fromWhere == -1) {
            i = new Intent(splash.activity, MainActivity.class);
        } else {
            i = new Intent(splash.activity, MainActivity.class);
            i.putExtra("fromWhere", 2);
        }
        splash.activity.startActivity(i);
        Toast.makeText(splash.activity, "Logged In", Toast.LENGTH_SHORT).show();
        Intent serviceIntent = new Intent(splash.activity, ChatNotificationService.class);
        // SplashActivity.currentUser must already be set here, because its id is passed to the
        // service.
        serviceIntent.putExtra("loggedInUserId", SplashActivity.currentUser.getId());
        splash.activity.startService(serviceIntent);
        splash.activity.finish();
    }
}
