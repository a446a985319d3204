package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.k.h_2;
import b.w.u;

import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.q;
import c.d.b.b.g.a.cc2;
import c.d.b.b.g.a.d1;
import c.d.b.b.g.a.ih;
import c.d.b.b.g.a.kc2;
import c.d.b.b.g.a.ob2;
import c.d.b.b.g.a.oc2;
import c.d.b.b.g.a.sb2;
import c.d.b.b.g.a.t9;
import c.d.b.b.g.a.te2;
import c.d.b.b.g.a.vc2;
import c.d.b.b.g.a.w3;
import c.d.b.b.l.e_2;
import c.d.b.b.l.f_2;
import c.d.d.r.b0;
import c.d.d.r.c0;
import c.d.d.r.n;
import c.d.f.a0;

import app.ui.binding.AdFormBinding;
import app.ui.listener.SignUpAdFailedListener;
import app.ui.listener.SignUpNativeAdLoadedListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.User;

import java.util.ArrayList;
import java.util.Iterator;

public class SignUpActivity extends h_2 implements View.OnClickListener {

    public AdFormBinding binding;
    public n firestore;
    public Dialog loadingDialog;
    public UnifiedNativeAdView adView;
    public c_2 adLoader;
    public FrameLayout adPlaceholder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().addFlags(1024);
        View root = this.getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);
        TextView adAttribution = (TextView) root.findViewById(R.id.ad_attribution);
        if (adAttribution == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adAttribution"));
        }
        TextView adBody = (TextView) root.findViewById(R.id.ad_body);
        if (adBody == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adBody"));
        }
        Button adCallToAction = (Button) root.findViewById(R.id.ad_call_to_action);
        if (adCallToAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adCallToAction"));
        }
        TextView adHeadline = (TextView) root.findViewById(R.id.ad_headline);
        if (adHeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adHeadline"));
        }
        ImageView adIcon = (ImageView) root.findViewById(R.id.ad_icon);
        if (adIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adIcon"));
        }
        UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) root.findViewById(R.id.ad_view);
        if (nativeAdView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adView"));
        }
        Button btnSignup = (Button) root.findViewById(R.id.btn_signup);
        if (btnSignup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("btnSignup"));
        }
        TextInputEditText etEmail = (TextInputEditText) root.findViewById(R.id.et_email);
        if (etEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("etEmail"));
        }
        TextInputEditText etName = (TextInputEditText) root.findViewById(R.id.et_name);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("etName"));
        }
        TextInputEditText etPassword = (TextInputEditText) root.findViewById(R.id.et_password);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("etPassword"));
        }
        FrameLayout flAdplaceholder = (FrameLayout) root.findViewById(R.id.fl_adplaceholder);
        if (flAdplaceholder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flAdplaceholder"));
        }
        FrameLayout flTemplate = (FrameLayout) root.findViewById(R.id.fl_template);
        if (flTemplate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flTemplate"));
        }
        LinearLayout laytop = (LinearLayout) root.findViewById(R.id.laytop);
        if (laytop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("laytop"));
        }
        ListView listView = (ListView) root.findViewById(R.id.list_view);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("listView"));
        }
        TextView tvSubText = (TextView) root.findViewById(R.id.tv_sub_text);
        if (tvSubText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvSubText"));
        }
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }
        this.binding = new AdFormBinding((ConstraintLayout) root, adAttribution, adBody, adCallToAction,
                adHeadline, adIcon, nativeAdView, btnSignup, etEmail, etName, etPassword, flAdplaceholder,
                flTemplate, laytop, listView, tvSubText, tvTitle);
        this.setContentView(this.binding.root);
        int sizeSetMargin = this.getResources().getDisplayMetrics().widthPixels;

        this.binding.etName.setMinimumWidth(sizeSetMargin - 300);
        this.binding.etEmail.setMinimumWidth(sizeSetMargin - 300);
        this.binding.etPassword.setMinimumWidth(sizeSetMargin - 300);
        int width = 830;
        int height = 158;
        a0.a(this, this.binding.btnSignup, width,
                height);
        this.firestore = n.b();
        this.binding.btnSignup.setOnClickListener(this);
        this.adPlaceholder = (FrameLayout) this.findViewById(R.id.fl_adplaceholder);
        this.adPlaceholder.setVisibility(8);
        this.adView = (UnifiedNativeAdView) this.findViewById(R.id.ad_view);
        this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
        this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
        this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
        this.adView.setIconView(this.adView.findViewById(R.id.ad_icon));
        q.a_2 videoOptionsBuilder = new q.a_2();
        videoOptionsBuilder.a = false;
        q videoOptions = videoOptionsBuilder.a();
        c.d.b.b.a.s.c_2.a_2 adOptionsBuilder = new c.d.b.b.a.s.c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c.d.b.b.a.s.c_2 adOptions = adOptionsBuilder.a();
        String adId = this.getString(R.string.native_ad_unit_id);

        // Build the native ad loader, attach its listeners and options, then request an ad
        u.a((Object) this, (Object) "context cannot be null");
        cc2 adClient = oc2.j.b;
        t9 adapterCreator = new t9();
        vc2 builder = (vc2) new kc2(adClient, this, adId, adapterCreator).a(this, false);
        SignUpNativeAdLoadedListener nativeAdLoadedListener = new SignUpNativeAdLoadedListener(this);
        try {
            builder.a(new w3(nativeAdLoadedListener));
        } catch (RemoteException e) {
            ih.d("Failed to add google native ad listener", e);
        }
        SignUpAdFailedListener adFailedListener = new SignUpAdFailedListener(this);
        try {
            builder.b(new ob2(adFailedListener));
        } catch (RemoteException e) {
            ih.d("Failed to set AdListener.", e);
        }
        try {
            builder.a(new d1(adOptions));
        } catch (RemoteException e) {
            ih.d("Failed to specify native ad options", e);
        }
        c_2 loader;
        try {
            loader = new c_2(this, builder.C1());
        } catch (RemoteException e) {
            ih.c("Failed to build AdLoader.", e);
            loader = null;
        }
        this.adLoader = loader;
        d_2 adRequest = new d_2.a_2().a();
        te2 requestData = adRequest.a;
        try {
            loader.b.a(sb2.a(loader.a, requestData), 1);
        } catch (RemoteException e) {
            ih.c("Failed to load ads.", e);
        }

        this.loadingDialog = new Dialog(this, R.style.MaterialDialogSheet);
        this.loadingDialog.setContentView(R.layout.cforcat_loading_dialog);
        LinearLayout layout2 = (LinearLayout) this.loadingDialog.findViewById(R.id.layout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                this.getResources().getDisplayMetrics().widthPixels * 908 / 1080,
                this.getResources().getDisplayMetrics().heightPixels * 804 / 1920);
        params.gravity = 17;
        layout2.setLayoutParams(params);
        ImageView gif = (ImageView) this.loadingDialog.findViewById(R.id.gif);
        c.c.a.b_2.a(this).b().a(Integer.valueOf(R.drawable.load)).a(gif);
        this.loadingDialog.show();
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SignUpActivity.this.loadingDialog.dismiss();
                }
                catch (Exception e) {
                }
            }
        }, 2000L);
    }

    @Override
    public void onClick(View view) {
        if (this.binding.etEmail.getText() != null && this.binding.etPassword.getText() != null && this.binding.etName.getText() != null) {
            if (!this.binding.etEmail.getText().toString().isEmpty() && !this.binding.etPassword.getText().toString().isEmpty() && !this.binding.etName.getText().toString().isEmpty()) {
                if (!a0.a("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$",
                        this.binding.etEmail.getText().toString().trim())) {
                    Toast.makeText(this, "Enter a correct email address", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!a0.a(this))
                    return;
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                firestore.a("users").a().a((f_2<c0>) queryDocumentSnapshots -> {
                    boolean userFound = false;
                    Iterator<b0> iterator = queryDocumentSnapshots.iterator();
                    while (iterator.hasNext()) {
                        b0 document = iterator.next();
                        Gson gson = new Gson();
                        User newUser = gson.fromJson(gson.toJsonTree(document.a()), User.class);
                        if (binding.etEmail.getText().toString().trim()
                                .equalsIgnoreCase(newUser.getEmail())) {
                            userFound = true;
                            break;
                        }
                    }
                    progressDialog.dismiss();
                    if (userFound) {
                        Toast.makeText(SignUpActivity.this, "User already registered", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        ProgressDialog signUpDialog = new ProgressDialog(SignUpActivity.this);
                        signUpDialog.setCancelable(false);
                        signUpDialog.setMessage("Signing up...");
                        signUpDialog.show();
                        User user = new User();
                        user.setEmail(binding.etEmail.getText().toString().trim());
                        user.setPassword(binding.etPassword.getText().toString().trim());
                        user.setName(binding.etName.getText().toString().trim());
                        user.setProfilePhotos(new ArrayList<>());
                        user.setInterests(new ArrayList<>());
                        user.setHot(false);
                        user.setStatus("Online");
                        user.setDistance("0 kms");
                        user.setGender("");
                        user.setAge("");
                        user.setWeight("");
                        user.setHeight("");
                        user.setAbout("");
                        user.setCountry("");
                        user.setTimestamp(System.currentTimeMillis());
                        firestore.a("users").a(user).a((f_2<c.d.d.r.h_2>) documentReference -> {
                            signUpDialog.dismiss();
                            user.setId(documentReference.b());
                            SplashActivity.currentUser = user;
                            Toast.makeText(SignUpActivity.this, "User Added Successfully", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(SignUpActivity.this, PostSignUpActivity.class));
                            finish();
                        }).a((e_2) e -> {
                            signUpDialog.dismiss();
                        });
                    }
                }).a((e_2) e -> {
                    progressDialog.dismiss();
                });
                return;
            } else {
                Toast.makeText(this, "Fields cannot be empty", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SignUpActivity() {
        new ArrayList<>();
    }
}
