package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.d.b.b.a.s.j;
import c.d.b.b.g.a.p1;
import c.d.b.b.g.a.p3;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;

public class MainNativeAdLoadedListener implements j.a_2 {

    public final MainActivity activity;

    public MainNativeAdLoadedListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(j nativeCustomAd) {
        // Skip while the AdLoader is still loading ads.
        if (!activity.adLoader.a()) {
            // Show the ad container.
            activity.nativeAdContainer.setVisibility(View.VISIBLE);

            // Assign native ad object to the native view.
            UnifiedNativeAdView adView = activity.nativeAdView;

            // A new MainAdClosedListener is created for each loaded ad.
            nativeCustomAd.d().a(new MainAdClosedListener(activity));

            ((TextView) adView.getHeadlineView()).setText(nativeCustomAd.c());

            ((TextView) adView.getBodyView()).setText(nativeCustomAd.a());

            ((Button) adView.getCallToActionView()).setText(nativeCustomAd.b());

            // Assumes every ad delivered here is a p3; any other type throws ClassCastException.
            p1 nativeAd1Icon = ((p3) nativeCustomAd).c_4;

            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
            if (nativeAd1Icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd1Icon.b);
                // Reset explicitly because the same nativeAdView is reused and an earlier ad may
                // have hidden the icon.
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeCustomAd);
        }

    }
}
