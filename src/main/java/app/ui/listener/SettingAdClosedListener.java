/*
 * Video lifecycle callback bound to the settings activity; reaching the end of a video runs an
 * empty handler, so nothing changes.
 */
package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import com.valtavo.freelivetalkdatingapp.ui.activity.Setting_Acrivity;

public class SettingAdClosedListener extends VideoController.VideoLifecycleCallbacks {

    public final Setting_Acrivity activity;

    public SettingAdClosedListener(final Setting_Acrivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
    }
}
