package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.d.b.b.a.s.j;
import c.d.b.b.g.a.p1;
import c.d.b.b.g.a.p3;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.ui.activity.SignUpActivity;

public class SignUpNativeAdLoadedListener implements j.a_2 {

    public final SignUpActivity activity;

    public SignUpNativeAdLoadedListener(final SignUpActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(j nativeCustomAd) {
        // Skip while the AdLoader is still loading ads.
        if (!activity.adLoader.a()) {
            // Show the ad placeholder.
            activity.adPlaceholder.setVisibility(View.VISIBLE);

            // Assign native ad object to the native view.
            UnifiedNativeAdView adView = activity.adView;

            ((TextView) adView.getHeadlineView()).setText(nativeCustomAd.c());

            ((TextView) adView.getBodyView()).setText(nativeCustomAd.a());

            ((Button) adView.getCallToActionView()).setText(nativeCustomAd.b());

            // Cast assumes each ad delivered here is a p3; otherwise ClassCastException is thrown.
            p1 nativeAd1Icon = ((p3) nativeCustomAd).c_4;

            // INVISIBLE, not GONE, keeps the icon's space so surrounding views do not move.
            if (nativeAd1Icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd1Icon.b);
                // Set again since adView is reused and an earlier ad may have left it hidden.
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Unlike the main and waiting screens, no closed listener is attached before binding
            // here.
            adView.setNativeAd(nativeCustomAd);
        }

    }
}
