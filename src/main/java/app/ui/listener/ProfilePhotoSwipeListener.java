/*
 * Decides where the profile photo screen goes after its ad closes, based on the activity's
 * fromWhere value, and finishes the activity in both cases.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;

import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.ui.activity.LoginActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.ProfilePhotoActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

public class ProfilePhotoSwipeListener extends AdListener {

    public final ProfilePhotoActivity activity;

    public ProfilePhotoSwipeListener(final ProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (activity.fromWhere == 1) {
            // With fromWhere 1, the current user from SplashActivity is serialised to JSON with
            // Gson and stored under "user" in the private "datingAppPrefs" file.
            SharedPreferences mPrefs = activity.getSharedPreferences("datingAppPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(SplashActivity.currentUser);
            prefsEditor.putString("user", json);
            prefsEditor.apply();
        } else {
            // Any other fromWhere value opens LoginActivity; FLAG_ACTIVITY_CLEAR_TOP removes
            // activities above an existing LoginActivity instance in the task.
            Intent i = new Intent(activity.getApplicationContext(), LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
        }
        activity.finish();
    }
}
