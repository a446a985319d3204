package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.otaliastudios.cameraview.controls.Facing;

import com.otaliastudios.cameraview.CameraView;
import com.valtavo.freelivetalkdatingapp.R;

public class VALTAVO_RandomVcallActivity extends AppCompatActivity implements View.OnClickListener {
    public Button cancelButton, cameraSwitchButton, micButton, volumeButton, addContactButton;
    public TextView timerText;
    public boolean volumeOn = true;
    public boolean micOn = true;
    public int volumeBeforeMute;
    public VideoView videoView;
    public String videoLink;
    public CameraView cameraView;
    public InterstitialAd interstitialAd;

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


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(AdHelper.buildAdRequest(this));


        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener());
        videoLink = intent.getStringExtra("link");

        // Resolve the FirebaseStorage instance for the app's default storage bucket.
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();

        Task<Uri> uriTask = storageRef.child(videoLink).getDownloadUrl();
        OnSuccessListener<Uri> successListener = new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                videoView.setVideoURI(uri);
            }
        };
        uriTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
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
                if(interstitialAd.isLoaded()){
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            finish();
                        }
                    });

                    interstitialAd.show();
                }else{
                    finish();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(interstitialAd.isLoaded()){
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            finish();
                        }
                    });

                    interstitialAd.show();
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
                    volumeBeforeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    volumeOn = false;
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeBeforeMute, 0);
                    volumeOn = true;
                }

            }
        });

        cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (cameraView.getFacing()) {
                    case BACK:
                        cameraView.setFacing(Facing.FRONT);
                        break;
                    case FRONT:
                        cameraView.setFacing(Facing.BACK);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    finish();
                }
            });

            interstitialAd.show();
        }else{
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }

    // Registered with the camera; no camera events are handled.
    public class CameraListener extends com.otaliastudios.cameraview.CameraListener {
    }

}
