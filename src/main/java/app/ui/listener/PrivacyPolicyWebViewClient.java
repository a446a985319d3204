/*
 * Hides the privacy policy activity's loading indicator once the WebView finishes a page.
 */
package app.ui.listener;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_PrivacyPolicyActivity;

public class PrivacyPolicyWebViewClient extends WebViewClient {

    public final VALTAVO_PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(VALTAVO_PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // onPageFinished can fire more than once, for example on redirects; hiding an already
        // hidden view is harmless.
        try {
            activity.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
