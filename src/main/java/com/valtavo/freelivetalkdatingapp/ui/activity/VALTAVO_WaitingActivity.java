package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.bumptech.glide.Glide;
import app.ui.listener.WaitingAdFailedListener;
import app.ui.listener.WaitingNativeAdLoadedListener;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;

import java.util.Random;

public class VALTAVO_WaitingActivity extends AppCompatActivity {
    public TextView nameText;
    public ImageView loadingImageView;
    public ImageView textImageView;
    public String receiverName;
    public ChatUser receiverUser;
    public Handler handler = new Handler();
    public FrameLayout nativeAdsLayout;
    public UnifiedNativeAdView nativeAdView;
    public AdLoader adLoader;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cnxa_activity_waiting);

        textImageView = findViewById(R.id.text_imv);
        nameText = findViewById(R.id.name);
        loadingImageView = findViewById(R.id.video_view);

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





        Glide.with(VALTAVO_WaitingActivity.this).asGif().load(R.drawable.anim).into(loadingImageView);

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

                    int number = new Random().nextInt(MainActivity.fakeVideos.size());
                    Log.e("index", "" + number);
                    String videoLink = MainActivity.fakeVideos.get(number).getVideos();

                    if(interstitialAd.isLoaded()){
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                Intent intent1 = new Intent(VALTAVO_WaitingActivity.this, VALTAVO_RandomVcallActivity.class);
                                intent1.putExtra("link", videoLink);
                                startActivity(intent1);
                                finish();
                            }
                        });

                        interstitialAd.show();
                    }else{
                        Intent intent1 = new Intent(VALTAVO_WaitingActivity.this, VALTAVO_RandomVcallActivity.class);
                        intent1.putExtra("link", videoLink);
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

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(AdHelper.buildAdRequest(this));
        nativeAdsLayout = findViewById(R.id.flNativeAds);
        nativeAdsLayout.setVisibility(View.GONE);
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build();

        // Build the native ad loader for the native ad unit.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new WaitingNativeAdLoadedListener(this))
                .withAdListener(new WaitingAdFailedListener(VALTAVO_WaitingActivity.this))
                .withNativeAdOptions(adOptions)
                .build();
        adLoader.loadAd(AdHelper.buildAdRequest(this));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
