/*
 * Video lifecycle callback that WaitingNativeAdLoadedListener attaches to each native ad shown on
 * the waiting screen; it holds the activity but reacts to nothing.
 */
package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

public class WaitingAdClosedListener extends VideoController.VideoLifecycleCallbacks {

    public final VALTAVO_WaitingActivity activity;

    public WaitingAdClosedListener(final VALTAVO_WaitingActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: triggering this listener changes nothing in VALTAVO_WaitingActivity.
     */
    @Override
    public void onVideoEnd() {
    }
}
