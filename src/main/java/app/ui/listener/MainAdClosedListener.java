/*
 * Video lifecycle callback attached to native ads on the main screen; it keeps the activity, but
 * its video-end handler does nothing.
 */
package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;

public class MainAdClosedListener extends VideoController.VideoLifecycleCallbacks {

    public final MainActivity activity;

    public MainAdClosedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
    }
}
