package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.h_2;
import b.w.u;

import app.ads.AdHelper;
import c.d.b.b.a.c_2;
import c.d.b.b.a.j;
import c.d.b.b.a.q;
import c.d.b.b.g.a.cc2;
import c.d.b.b.g.a.d1;
import c.d.b.b.g.a.ih;
import c.d.b.b.g.a.kc2;
import c.d.b.b.g.a.ob2;
import c.d.b.b.g.a.oc2;
import c.d.b.b.g.a.t9;
import c.d.b.b.g.a.vc2;
import c.d.b.b.g.a.w3;
import app.ui.listener.WaitingAdFailedListener;
import app.ui.listener.WaitingNativeAdLoadedListener;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;

import java.util.ArrayList;
import java.util.Random;

public class VALTAVO_WaitingActivity extends h_2 {
    public TextView nameText;
    public ImageView loadingImageView;
    public ImageView textImageView;
    public String receiverName;
    public ChatUser receiverUser;
    public Handler handler = new Handler();
    public FrameLayout nativeAdsLayout;
    public com.google.android.gms.ads.formats.UnifiedNativeAdView nativeAdView;
    public c_2 adLoader;
    public j interstitialAd;

    public VALTAVO_WaitingActivity() {
        new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cnxa_activity_waiting);

        textImageView = findViewById(R.id.text_imv);
        nameText = findViewById(R.id.name);
        loadingImageView = findViewById(R.id.video_view);

        u.a(this);

        RelativeLayout.LayoutParams loadingViewParams =
                new RelativeLayout.LayoutParams(640*getResources().getDisplayMetrics().widthPixels / 1080, 640*getResources().getDisplayMetrics().heightPixels/1920);
        loadingViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingImageView.setLayoutParams(loadingViewParams);


        RelativeLayout.LayoutParams textParams = null;

        if(705*getResources().getDisplayMetrics().widthPixels/1080 == 705 ){

            textParams = new RelativeLayout.LayoutParams(705*getResources().getDisplayMetrics().widthPixels/1080, 58);
        }else{

            if(getResources().getDisplayMetrics().heightPixels > 1280){
                textParams = new RelativeLayout.LayoutParams(705*getResources().getDisplayMetrics().widthPixels/1080, 58*(getResources().getDisplayMetrics().heightPixels-60)/1920);
            }else{
                textParams = new RelativeLayout.LayoutParams(705*getResources().getDisplayMetrics().widthPixels/1080, 58*getResources().getDisplayMetrics().heightPixels/1920);
            }
        }
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textImageView.setLayoutParams(textParams);





        c.c.a.b_2.a(VALTAVO_WaitingActivity.this).b().a(Integer.valueOf(R.drawable.anim)).a(loadingImageView);

        Intent intent = getIntent();
        receiverUser = (ChatUser) intent.getSerializableExtra("chatReceiverUser");

        receiverName = receiverUser.getUserName();
        nameText.setText("Connecting to " + receiverName + ".....");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nameText.setText(receiverName + " not available \n\n " + "Connecting to other.....");
            }
        }, 3000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (MainActivity.fakeVideos.size() > 0) {

                    int min = 0;
                    int max =MainActivity.fakeVideos.size() - 1;

                    Random randomNumber = new Random();
                    int number = min + randomNumber.nextInt(max + 1 - min);
                    Log.e("index", "" + number);
                    String videos = MainActivity.fakeVideos.get(number).getVideos();

                    if(interstitialAd.a()){
                        interstitialAd.a(new c.d.b.b.a.b_2() {
                            @Override
                            public void a() {

                                Intent intent1 = new Intent(VALTAVO_WaitingActivity.this, VALTAVO_RandomVcallActivity.class);
                                intent1.putExtra("link", videos);
                                startActivity(intent1);
                                finish();
                            }
                        });

                        interstitialAd.b();
                    }else{
                        Intent intent1 = new Intent(VALTAVO_WaitingActivity.this, VALTAVO_RandomVcallActivity.class);
                        intent1.putExtra("link", videos);
                        startActivity(intent1);
                        finish();
                    }





                } else {
                    handler.postDelayed(this, 2000);
                }


            }
        }, 6000);


    }

    @Override
    public void onResume() {
        super.onResume();

        interstitialAd = new j(this);
        interstitialAd.a(getString(R.string.fullscreen_id));
        interstitialAd.a(AdHelper.buildAdRequest(this));
        nativeAdsLayout = findViewById(R.id.flNativeAds);
        nativeAdsLayout.setVisibility(View.GONE);
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));

        q.a_2 videoOptionsBuilder = new q.a_2();
        videoOptionsBuilder.a = false;
        q videoOptions = videoOptionsBuilder.a();

        c.d.b.b.a.s.c_2.a_2 adOptionsBuilder = new c.d.b.b.a.s.c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c.d.b.b.a.s.c_2 adOptions = adOptionsBuilder.a();

        // Build the native ad loader for the native ad unit.
        String adUnitId = getString(R.string.native_ad_unit_id);
        u.a((Object) this, (Object) "context cannot be null");
        cc2 clientApi = oc2.j.b;
        t9 adapterCreator = new t9();
        c_2 loader = null;
        if (clientApi == null) {
            throw null;
        }
        vc2 builder = (vc2) new kc2(clientApi, this, adUnitId, adapterCreator).a(this, false);

        WaitingNativeAdLoadedListener nativeAdLoadedListener = new WaitingNativeAdLoadedListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new w3(nativeAdLoadedListener));
        } catch (RemoteException e) {
            ih.d("Failed to add google native ad listener", e);
        }

        WaitingAdFailedListener adFailedListener = new WaitingAdFailedListener(VALTAVO_WaitingActivity.this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b(new ob2(adFailedListener));
        } catch (RemoteException e) {
            ih.d("Failed to set AdListener.", e);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new d1(adOptions));
        } catch (RemoteException e) {
            ih.d("Failed to specify native ad options", e);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            loader = new c_2(this, builder.C1());
        } catch (RemoteException e) {
            ih.c("Failed to build AdLoader.", e);
        }

        adLoader = loader;
        adLoader.a(AdHelper.buildAdRequest(this));
    }

}
