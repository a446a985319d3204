/*
 * Shows settings with a tap target that opens the privacy policy page, and loads one native ad
 * into ad_view, which becomes visible once the ad arrives.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.ui.listener.SettingAdClosedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.R;

/**
 * Settings: the privacy policy, and a native ad below it.
 */
public class Setting_Acrivity extends AppCompatActivity {

    public UnifiedNativeAdView nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(
                v -> startActivity(new Intent(this, VALTAVO_PrivacyPolicyActivity.class)));
        nativeAdView = findViewById(R.id.ad_view);
        new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(ad -> {
                    // The ad's video events go to a SettingAdClosedListener bound to this
                    // activity, and this is set before the ad is placed in the view.
                    ad.getVideoController().setVideoLifecycleCallbacks(new SettingAdClosedListener(this));
                    nativeAdView.setNativeAd(ad);
                    nativeAdView.setVisibility(View.VISIBLE);
                })
                .build()
                .loadAd(AdHelper.buildAdRequest(this));
    }
}
