package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.k.h_2;

import c.d.b.b.a.j;
import c.d.b.b.l.e_2;
import c.d.b.b.l.f_2;
import c.d.d.r.b0;
import c.d.d.r.c0;
import c.d.d.r.n;
import c.d.f.a0;

import app.ui.binding.ItemRowBinding;
import app.ui.listener.SplashLoginListener;
import app.profile.MeetFragment;
import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.service.ChatNotificationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SplashActivity extends h_2 {

    public static User currentUser;
    public static ArrayList<User> users;
    public ItemRowBinding binding;
    public Handler handler = new Handler();
    public j interstitialAd;
    public int fromWhere;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().addFlags(1024);
        View root = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ImageView gifView = (ImageView) root.findViewById(R.id.gif);
        if (gifView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("gif"));
        }
        this.binding = new ItemRowBinding((LinearLayout) root, gifView);
        this.setContentView(this.binding.root);
        this.interstitialAd = new j(this);
        this.interstitialAd.a(this.getString(R.string.fullscreen_id));
        this.interstitialAd.a(c.b.a.a_2.a(this));
        MeetFragment.position = 0;
        if (this.getIntent() != null) {
            this.fromWhere = this.getIntent().getIntExtra("fromWhere", -1);
        }

        ImageView gif = (ImageView) this.findViewById(R.id.gif);
        c.c.a.b_2.a(this).b().a(Integer.valueOf(R.drawable.loading)).a(gif);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                users = new ArrayList<>();
                if (!a0.a(SplashActivity.this)) {
                    // No connection yet: try again shortly
                    handler.postDelayed(this, 1500L);
                } else {
                    String savedUser = getSharedPreferences("datingAppPrefs", 0).getString("user", null);
                    if (savedUser != null) {
                        currentUser = new Gson().fromJson(savedUser, User.class);
                        ProgressDialog progressDialog = new ProgressDialog(SplashActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Logging in...");
                        progressDialog.show();
                        n.b().a("users").a("timestamp", c.d.d.r.a0.a_2.ASCENDING).a().a((f_2<c0>) queryDocumentSnapshots -> {
                            users.clear();
                            if (queryDocumentSnapshots == null) {
                                progressDialog.dismiss();
                                finish();
                            } else {
                                Iterator<b0> iterator = queryDocumentSnapshots.iterator();
                                while (iterator.hasNext()) {
                                    b0 document = iterator.next();
                                    Log.i("SplashActivity", "onComplete: Id : " + document.b());
                                    if (!document.b().equals(currentUser.getId())) {
                                        Log.i("SplashActivity", "onCreate: " + document.b());
                                        Gson gson = new Gson();
                                        User user = gson.fromJson(gson.toJsonTree(document.a()), User.class);
                                        user.setId(document.b());
                                        users.add(user);
                                    }
                                }
                                progressDialog.dismiss();
                                Collections.shuffle(users);
                                if (interstitialAd.a()) {
                                    interstitialAd.a(new SplashLoginListener(this));
                                    interstitialAd.b();
                                } else {
                                    Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(mainIntent);
                                    Toast.makeText(SplashActivity.this, "Logged In", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(SplashActivity.this.getApplicationContext(), ChatNotificationService.class);
                                    intent.putExtra("loggedInUserId", currentUser.getId());
                                    startService(intent);
                                    finish();
                                }
                            }
                        }).a((e_2) e -> {
                            progressDialog.dismiss();
                            SplashActivity.this.finish();
                        });
                    } else {
                        if (interstitialAd.a()) {
                            interstitialAd.a(new c.d.b.b.a.b_2() {
                                @Override
                                public void a() {
                                    Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                                    startActivity(loginIntent);
                                    finish();
                                }
                            });
                            interstitialAd.b();
                        } else {
                            Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
                            finish();
                        }

                    }
                }
            }
        }, 3000L);
    }


}
