package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request every interstitial and native ad of the app loads with.
 */
public final class AdHelper {
    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
