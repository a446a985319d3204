/*
 * Fills the sign-up screen's native ad when one loads. After the AdLoader finishes loading, it
 * shows the placeholder, copies the headline, body, call-to-action and optional icon into the
 * activity's ad view, then binds the ad. Unlike the main and waiting loaded listeners, it
 * registers no video callback.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.ui.activity.SignUpActivity;

public class SignUpNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final SignUpActivity activity;

    public SignUpNativeAdLoadedListener(final SignUpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeCustomAd) {
        // Skip while the AdLoader is still loading ads.
        if (!activity.adLoader.isLoading()) {
            // Show the ad placeholder.
            activity.adPlaceholder.setVisibility(View.VISIBLE);

            // Assign native ad object to the native view.
            UnifiedNativeAdView adView = activity.adView;

            ((TextView) adView.getHeadlineView()).setText(nativeCustomAd.getHeadline());

            ((TextView) adView.getBodyView()).setText(nativeCustomAd.getBody());

            ((Button) adView.getCallToActionView()).setText(nativeCustomAd.getCallToAction());

            // An ad may come without an icon; getIcon() is then null.
            NativeAd.Image icon = nativeCustomAd.getIcon();

            // A missing icon hides the view with INVISIBLE, keeping its layout space; a present
            // one gets the drawable and is made visible again, undoing a previous ad's hiding.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Binding last hands the already filled views to the ad.
            adView.setNativeAd(nativeCustomAd);
        }

    }
}
