/*
 * Fills the main screen's native ad view when an ad arrives and the activity's AdLoader reports it
 * is no longer loading. It reveals the container, hooks a MainAdClosedListener onto the ad's
 * video, copies the headline, body, call-to-action and icon into the view, and binds the ad last.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;

public class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MainActivity activity;

    public MainNativeAdLoadedListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeCustomAd) {
        // Skip while the AdLoader is still loading ads.
        if (!activity.adLoader.isLoading()) {
            // Show the ad container.
            activity.nativeAdContainer.setVisibility(View.VISIBLE);

            // Assign native ad object to the native view.
            UnifiedNativeAdView adView = activity.nativeAdView;

            // Each delivered ad gets a new callback object tied to the same activity.
            nativeCustomAd.getVideoController().setVideoLifecycleCallbacks(new MainAdClosedListener(activity));

            ((TextView) adView.getHeadlineView()).setText(nativeCustomAd.getHeadline());

            ((TextView) adView.getBodyView()).setText(nativeCustomAd.getBody());

            ((Button) adView.getCallToActionView()).setText(nativeCustomAd.getCallToAction());

            // An ad may come without an icon; getIcon() is then null.
            NativeAd.Image icon = nativeCustomAd.getIcon();

            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the other views
            // do not shift.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Binding comes after the asset views are filled, so the registered views already show
            // this ad's content.
            adView.setNativeAd(nativeCustomAd);
        }

    }
}
