/*
 * Shows the sign-up form with an embedded native ad, checks the name, email and password fields
 * when the sign-up button is tapped, and adds a new user document to the Firestore "users"
 * collection. onCreate inflates the layout, confirms every required view exists, wraps the views
 * in an AdFormBinding, and sizes the inputs from the screen width. It then requests a native ad,
 * whose result goes to SignUpNativeAdLoadedListener or SignUpAdFailedListener, and shows a loading
 * dialog for two seconds. onClick reads the users collection to reject an email that is already
 * present, then stores the new User, puts it in SplashActivity.currentUser and moves on to
 * PostSignUpActivity.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import app.util.ImageLoader;
import com.bumptech.glide.Glide;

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

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    public AdFormBinding binding;
    public FirebaseFirestore firestore;
    public Dialog loadingDialog;
    /**
     * Native ad view; its headline, body, call-to-action and icon children are registered in
     * onCreate before any ad is requested.
     */
    public UnifiedNativeAdView adView;
    public AdLoader adLoader;
    public FrameLayout adPlaceholder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent. The root must be a ConstraintLayout, because it is cast to one
        // when the binding is built, and a different root would throw ClassCastException.
        View root = this.getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);
        // Each lookup throws a NullPointerException naming the view when the layout lacks it. A
        // layout that does not match this code therefore fails as soon as the screen opens, not at
        // first use.
        TextView adAttribution = root.findViewById(R.id.ad_attribution);
        if (adAttribution == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adAttribution"));
        }
        TextView adBody = root.findViewById(R.id.ad_body);
        if (adBody == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adBody"));
        }
        Button adCallToAction = root.findViewById(R.id.ad_call_to_action);
        if (adCallToAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adCallToAction"));
        }
        TextView adHeadline = root.findViewById(R.id.ad_headline);
        if (adHeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adHeadline"));
        }
        ImageView adIcon = root.findViewById(R.id.ad_icon);
        if (adIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adIcon"));
        }
        UnifiedNativeAdView nativeAdView = root.findViewById(R.id.ad_view);
        if (nativeAdView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("adView"));
        }
        Button btnSignup = root.findViewById(R.id.btn_signup);
        if (btnSignup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("btnSignup"));
        }
        TextInputEditText etEmail = root.findViewById(R.id.et_email);
        if (etEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("etEmail"));
        }
        TextInputEditText etName = root.findViewById(R.id.et_name);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("etName"));
        }
        TextInputEditText etPassword = root.findViewById(R.id.et_password);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("etPassword"));
        }
        FrameLayout flAdplaceholder = root.findViewById(R.id.fl_adplaceholder);
        if (flAdplaceholder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flAdplaceholder"));
        }
        FrameLayout flTemplate = root.findViewById(R.id.fl_template);
        if (flTemplate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flTemplate"));
        }
        LinearLayout laytop = root.findViewById(R.id.laytop);
        if (laytop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("laytop"));
        }
        ListView listView = root.findViewById(R.id.list_view);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("listView"));
        }
        TextView tvSubText = root.findViewById(R.id.tv_sub_text);
        if (tvSubText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvSubText"));
        }
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }
        // Every view passed here has already been checked for null, so code using the binding can
        // rely on all of its views being present.
        this.binding = new AdFormBinding((ConstraintLayout) root, adAttribution, adBody, adCallToAction,
                adHeadline, adIcon, nativeAdView, btnSignup, etEmail, etName, etPassword, flAdplaceholder,
                flTemplate, laytop, listView, tvSubText, tvTitle);
        this.setContentView(this.binding.rootLayout);
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        // Gives each input a minimum width 300 px less than the screen width; on a 1080 px wide
        // screen that is 780 px.
        this.binding.nameInput.setMinimumWidth(screenWidth - 300);
        this.binding.emailInput.setMinimumWidth(screenWidth - 300);
        this.binding.passwordInput.setMinimumWidth(screenWidth - 300);
        ImageLoader.resize(this, this.binding.signUpButton, 830, 158);
        this.firestore = FirebaseFirestore.getInstance();
        this.binding.signUpButton.setOnClickListener(this);
        // Looked up again after setContentView, so this is the same view held by the binding. It
        // stays hidden until something makes it visible again.
        this.adPlaceholder = this.findViewById(R.id.fl_adplaceholder);
        this.adPlaceholder.setVisibility(View.GONE);
        this.adView = this.findViewById(R.id.ad_view);
        // The lookups are scoped to adView. Registering these asset views tells the ads SDK which
        // child shows each part of a native ad, and it must happen before an ad is bound to the
        // view.
        this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
        this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
        this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
        this.adView.setIconView(this.adView.findViewById(R.id.ad_icon));
        // Video in the native ad starts with sound on.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build();

        // Build the native ad loader, attach its listeners and options, then request an ad
        this.adLoader = new AdLoader.Builder(this, this.getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new SignUpNativeAdLoadedListener(this))
                .withAdListener(new SignUpAdFailedListener(this))
                .withNativeAdOptions(adOptions)
                .build();
        // Sends the request right away. The loaded ad or the failure arrives later through the two
        // listeners, each of which holds this activity.
        this.adLoader.loadAd(new AdRequest.Builder().build());

        // Loading overlay shown while the screen opens; it is dismissed by the delayed task below,
        // not by any ad or data event.
        this.loadingDialog = new Dialog(this, R.style.MaterialDialogSheet);
        this.loadingDialog.setContentView(R.layout.cforcat_loading_dialog);
        LinearLayout layout = this.loadingDialog.findViewById(R.id.layout);
        // Scales the dialog content from a 1080x1920 reference. On a 720x1280 screen it gets
        // 720*908/1080 = 605 px by 1280*804/1920 = 536 px. Multiplying before the integer division
        // keeps the result from rounding down early.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                this.getResources().getDisplayMetrics().widthPixels * 908 / 1080,
                this.getResources().getDisplayMetrics().heightPixels * 804 / 1920);
        params.gravity = Gravity.CENTER;
        layout.setLayoutParams(params);
        ImageView gif = this.loadingDialog.findViewById(R.id.gif);
        Glide.with(this).asGif().load(R.drawable.load).into(gif);
        this.loadingDialog.show();
        // Closes the dialog after 2000 ms in every case. Any exception from dismiss, for example
        // when the activity is already gone, is caught and ignored.
        new Handler().postDelayed(new Runnable() {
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
        // If any field's text is null the tap does nothing and shows no message; only empty text
        // produces the toast in the else branch.
        if (this.binding.emailInput.getText() != null && this.binding.passwordInput.getText() != null && this.binding.nameInput.getText() != null) {
            if (!this.binding.emailInput.getText().toString().isEmpty() && !this.binding.passwordInput.getText().toString().isEmpty() && !this.binding.nameInput.getText().toString().isEmpty()) {
                if (!ImageLoader.matches("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$",
                        this.binding.emailInput.getText().toString().trim())) {
                    Toast.makeText(this, "Enter a correct email address", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without a network the tap ends here with no dialog and no Firestore call.
                if (!ImageLoader.isNetworkAvailable(this))
                    return;
                // Not cancelable, so the back key cannot close it while the query runs. The
                // success callback and the failure callback each dismiss it.
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // Reads every document in "users" and checks for duplicates on the device; no
                // Firestore filter limits the read.
                firestore.collection("users").get().addOnSuccessListener(queryDocumentSnapshots -> {
                    boolean userFound = false;
                    Iterator<QueryDocumentSnapshot> iterator = queryDocumentSnapshots.iterator();
                    while (iterator.hasNext()) {
                        QueryDocumentSnapshot document = iterator.next();
                        Gson gson = new Gson();
                        // Turns the document's field map into a Gson JSON tree, then into a User,
                        // matching fields by name.
                        User newUser = gson.fromJson(gson.toJsonTree(document.getData()), User.class);
                        if (binding.emailInput.getText().toString().trim()
                                .equalsIgnoreCase(newUser.getEmail())) {
                            userFound = true;
                            break;
                        }
                    }
                    // Dismissed before either branch, so the duplicate toast and the second dialog
                    // never overlap this one.
                    progressDialog.dismiss();
                    if (userFound) {
                        Toast.makeText(SignUpActivity.this, "User already registered", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        ProgressDialog signUpDialog = new ProgressDialog(SignUpActivity.this);
                        signUpDialog.setCancelable(false);
                        signUpDialog.setMessage("Signing up...");
                        signUpDialog.show();
                        // Builds a new profile: empty photo and interest lists, empty strings for
                        // the profile details, "Online" status and "0 kms" distance. Only email,
                        // password and name come from the form.
                        User user = new User();
                        user.setEmail(binding.emailInput.getText().toString().trim());
                        // The trimmed password is passed through ImageLoader.hashPassword, and the
                        // returned value is what gets stored.
                        user.setPassword(ImageLoader.hashPassword(binding.passwordInput.getText().toString().trim()));
                        user.setName(binding.nameInput.getText().toString().trim());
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
                        // The creation time in milliseconds. SplashActivity orders the users
                        // collection by this field.
                        user.setTimestamp(System.currentTimeMillis());
                        // add lets Firestore generate the document id. That id is only known in
                        // the callback, which is why it is set on the object only after the write
                        // succeeds.
                        firestore.collection("users").add(user).addOnSuccessListener(documentReference -> {
                            signUpDialog.dismiss();
                            user.setId(documentReference.getId());
                            // Makes the new account the signed-in user that other screens read
                            // through SplashActivity's static field.
                            SplashActivity.currentUser = user;
                            Toast.makeText(SignUpActivity.this, "User Added Successfully", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(SignUpActivity.this, PostSignUpActivity.class));
                            // Finishing removes this screen from the back stack, so Back from
                            // PostSignUpActivity does not return to the form.
                            finish();
                        }).addOnFailureListener(e -> {
                            signUpDialog.dismiss();
                            Toast.makeText(SignUpActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        });
                    }
                }).addOnFailureListener(e -> {
                    progressDialog.dismiss();
                    Toast.makeText(SignUpActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                });
                return;
            } else {
                // Reached when all three texts are non-null but at least one is empty.
                Toast.makeText(this, "Fields cannot be empty", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
