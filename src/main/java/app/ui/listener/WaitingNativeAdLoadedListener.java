/*
 * Shows a native ad on the waiting screen. When an ad arrives and the activity's AdLoader is no
 * longer loading, it makes nativeAdsLayout visible, attaches a WaitingAdClosedListener to the ad's
 * video, fills the headline, body, call-to-action and icon, and binds the ad to nativeAdView. An
 * ad delivered while loading is still in progress is not displayed.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

public class WaitingNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final VALTAVO_WaitingActivity activity;

    public WaitingNativeAdLoadedListener(final VALTAVO_WaitingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeCustomAd) {
        // Skip while the AdLoader is still loading ads.
        if (!activity.adLoader.isLoading()) {
            // Show the ad container.
            activity.nativeAdsLayout.setVisibility(View.VISIBLE);

            // Assign native ad object to the native view.
            UnifiedNativeAdView adView = activity.nativeAdView;

            // Each ad gets a fresh callback, all tied to the same activity.
            nativeCustomAd.getVideoController().setVideoLifecycleCallbacks(new WaitingAdClosedListener(activity));

            ((TextView) adView.getHeadlineView()).setText(nativeCustomAd.getHeadline());

            ((TextView) adView.getBodyView()).setText(nativeCustomAd.getBody());

            ((Button) adView.getCallToActionView()).setText(nativeCustomAd.getCallToAction());

            // An ad may come without an icon; getIcon() is then null.
            NativeAd.Image icon = nativeCustomAd.getIcon();

            // The icon view's visibility is set in both branches, so an icon hidden for one ad
            // reappears when a later ad has one.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeCustomAd);
        }

    }
}
