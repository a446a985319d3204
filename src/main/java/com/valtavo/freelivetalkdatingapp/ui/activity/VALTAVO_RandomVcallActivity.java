package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import b.b.k.h_2;
import b.w.u;

import app.ads.AdHelper;
import c.d.b.b.a.j;
import c.d.b.b.g.a.ih;
import c.d.b.b.l.f_2;
import c.d.b.b.l.h0;
import c.d.b.b.l.k;
import c.d.d.d_2;
import app.ranges.l;

import com.otaliastudios.cameraview.CameraView;
import com.valtavo.freelivetalkdatingapp.R;

import java.io.UnsupportedEncodingException;

public class VALTAVO_RandomVcallActivity extends h_2 implements View.OnClickListener {
    public Button cancelButton, cameraSwitchButton, micButton, volumeButton, addContactButton;
    public TextView timerText;
    public boolean volumeOn = true;
    public boolean micOn = true;
    public VideoView videoView;
    public String videoLink;
    public CameraView cameraView;
    public j interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.cnxa_activity_random_vcall);
        Intent intent = getIntent();
        videoView = findViewById(R.id.video_view);
        cameraView = findViewById(R.id.camera);
        micButton = findViewById(R.id.mic_btn);
        volumeButton = findViewById(R.id.vol_btn);
        cancelButton = findViewById(R.id.cancel_btn);
        cameraSwitchButton = findViewById(R.id.camera_btn);
        addContactButton = findViewById(R.id.add_contact_btn);
        timerText = findViewById(R.id.tm);

        RelativeLayout.LayoutParams layoutParams = null;
        if(150*getResources().getDisplayMetrics().widthPixels/1080 == 150){

            layoutParams = new RelativeLayout.LayoutParams(150*getResources().getDisplayMetrics().widthPixels/1080,150);
        }
        else{
            if(getResources().getDisplayMetrics().heightPixels > 1280){
                layoutParams = new RelativeLayout.LayoutParams(150*getResources().getDisplayMetrics().widthPixels/1080,150*(getResources().getDisplayMetrics().heightPixels-60)/1920);
            }else{
                layoutParams = new RelativeLayout.LayoutParams(150*getResources().getDisplayMetrics().widthPixels/1080,150*getResources().getDisplayMetrics().heightPixels/1920);
            }
        }

        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.cancel_btn);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = 60;

        micButton.setLayoutParams(layoutParams);
        cameraSwitchButton.setLayoutParams(layoutParams);
        volumeButton.setLayoutParams(layoutParams);
        addContactButton.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams cancelLayoutParams = null;
        if(150*getResources().getDisplayMetrics().widthPixels/1080 == 150){
            cancelLayoutParams = new RelativeLayout.LayoutParams(150*getResources().getDisplayMetrics().widthPixels/1080,150);
        }
        else{
            if(getResources().getDisplayMetrics().heightPixels > 1280){
                cancelLayoutParams = new RelativeLayout.LayoutParams(150*getResources().getDisplayMetrics().widthPixels/1080,150*(getResources().getDisplayMetrics().heightPixels-60)/1920);
            }else{
                cancelLayoutParams = new RelativeLayout.LayoutParams(150*getResources().getDisplayMetrics().widthPixels/1080,150*getResources().getDisplayMetrics().heightPixels/1920);
            }

        }
        cancelLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cancelButton.setLayoutParams(cancelLayoutParams);

        RelativeLayout.LayoutParams cameraLayoutParams = null;
        if(397*getResources().getDisplayMetrics().widthPixels/1080 == 397){
            cameraLayoutParams = new RelativeLayout.LayoutParams(397*getResources().getDisplayMetrics().widthPixels/1080,527);
        }
        else{
            if(getResources().getDisplayMetrics().heightPixels > 1280){
                cameraLayoutParams = new RelativeLayout.LayoutParams(397*getResources().getDisplayMetrics().widthPixels/1080,527*(getResources().getDisplayMetrics().heightPixels-60)/1920);
            }else{
                cameraLayoutParams = new RelativeLayout.LayoutParams(397*getResources().getDisplayMetrics().widthPixels/1080,527*getResources().getDisplayMetrics().heightPixels/1920);
            }

        }

        cameraLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraView.setLayoutParams(cameraLayoutParams);


        interstitialAd = new j(this);
        interstitialAd.a(getString(R.string.fullscreen_id));
        interstitialAd.a(AdHelper.buildAdRequest(this));


        cameraView.setLifecycleOwner(this);
        cameraView.s.add(new CameraListener());
        videoLink = intent.getStringExtra("link");

        // Resolve the FirebaseStorage instance for the app's default storage bucket.
        d_2 firebaseApp = d_2.f();
        u.a(firebaseApp != null, (Object) "You must call FirebaseApp.initialize() first.");
        u.a(firebaseApp != null, (Object) "Null is not a valid value for the FirebaseApp.");
        firebaseApp.a();
        String storageBucket = firebaseApp.c_4.f;
        c.d.d.z.d_2 storageRef;
        if (storageBucket == null) {
            storageRef = c.d.d.z.d_2.a(firebaseApp, null);
        } else {
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                firebaseApp.a();
                storageRef = c.d.d.z.d_2.a(firebaseApp, ih.a(firebaseApp, "gs://" + firebaseApp.c_4.f));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + storageBucket, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }

        c.d.b.b.l.i<Uri> uriTask = storageRef.a(videoLink).g();
        f_2<Uri> successListener = new f_2<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                String downloadableLink = uri.toString();
            }
        };
        ((h0<Uri>) uriTask).a(k.a, successListener);
        Uri uri = Uri.parse(videoLink);
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                timerText.setVisibility(View.GONE);
                videoView.start();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(interstitialAd.a()){
                    interstitialAd.a(new c.d.b.b.a.b_2() {
                        @Override
                        public void a() {

                            finish();
                        }
                    });

                    interstitialAd.b();
                }else{
                    finish();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(interstitialAd.a()){
                    interstitialAd.a(new c.d.b.b.a.b_2() {
                        @Override
                        public void a() {

                            finish();
                        }
                    });

                    interstitialAd.b();
                }else{
                    finish();
                }
            }
        });

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                micOn = !micOn;

            }
        });

        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (volumeOn) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    volumeOn = false;
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
                    volumeOn = true;
                }

            }
        });

        cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (((l) cameraView.o_2).G) {
                    case BACK:
                        cameraView.setFacing(c.f.a.q.d_2.FRONT);
                        break;
                    case FRONT:
                        cameraView.setFacing(c.f.a.q.d_2.BACK);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(interstitialAd.a()){
            interstitialAd.a(new c.d.b.b.a.b_2() {
                @Override
                public void a() {

                    finish();
                }
            });

            interstitialAd.b();
        }else{
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }

    // Registered with the camera; no camera events are handled.
    public class CameraListener extends c.f.a.b_2 {
    }

}
