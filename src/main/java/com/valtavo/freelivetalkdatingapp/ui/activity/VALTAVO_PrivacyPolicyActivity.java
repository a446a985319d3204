/*
 * Loads the privacy policy address from resources into a WebView. The loading view keeps its
 * layout state until PrivacyPolicyWebViewClient, given this activity, hides it when the page
 * finishes.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.PrivacyPolicyWebViewClient;

import com.valtavo.freelivetalkdatingapp.R;

/**
 * The privacy policy page, with a loading view until it has finished.
 */
public class VALTAVO_PrivacyPolicyActivity extends AppCompatActivity {

    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        loadingView = findViewById(R.id.loading_view);
        WebView webView = findViewById(R.id.web_view);
        // The client is set before loadUrl so the first load's callbacks reach it.
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
