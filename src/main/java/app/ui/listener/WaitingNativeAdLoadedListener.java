package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.d.b.b.a.s.j;
import c.d.b.b.g.a.p1;
import c.d.b.b.g.a.p3;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

public class WaitingNativeAdLoadedListener implements j.a_2 {

    public final VALTAVO_WaitingActivity activity;

    public WaitingNativeAdLoadedListener(final VALTAVO_WaitingActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(j nativeCustomAd) {
        // Skip while the AdLoader is still loading ads.
        if (!activity.adLoader.a()) {
            // Show the ad container.
            activity.nativeAdsLayout.setVisibility(View.VISIBLE);

            // Assign native ad object to the native view.
            UnifiedNativeAdView adView = activity.nativeAdView;

            // Each loaded ad gets its own new WaitingAdClosedListener.
            nativeCustomAd.d().a(new WaitingAdClosedListener(activity));

            ((TextView) adView.getHeadlineView()).setText(nativeCustomAd.c());

            ((TextView) adView.getBodyView()).setText(nativeCustomAd.a());

            ((Button) adView.getCallToActionView()).setText(nativeCustomAd.b());

            // Every ad delivered here must be a p3; another type throws ClassCastException at this
            // cast.
            p1 nativeAd1Icon = ((p3) nativeCustomAd).c_4;

            // Hidden with INVISIBLE, not GONE, so the icon keeps its space and the layout stays
            // put.
            if (nativeAd1Icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd1Icon.b);
                // Needed because nativeAdView is reused and a previous ad may have left the icon
                // hidden.
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeCustomAd);
        }

    }
}
