/*
 * Logs a user in from the email and password fields by reading the whole "users" collection once,
 * oldest first, and comparing each entry on the device. The first match becomes
 * SplashActivity.currentUser, is saved to preferences and starts the chat notification service.
 * Every other user, shuffled, becomes SplashActivity.users. An interstitial ad starts loading in
 * onCreate. After login it is shown if ready, and either way LoginSuccessListener leads on.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdHelper;
import app.ui.binding.FormScreenBinding;
import app.ui.listener.LoginSuccessListener;
import app.util.ImageLoader;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.service.ChatNotificationService;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Logs in a stored user by email and password, or leads to sign-up.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    public FormScreenBinding binding;
    /**
     * Loaded once in onCreate, so an ad may be ready by the time login succeeds.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        String missingId;
        // Each step names a view before looking it up, and any missing one breaks to the throw
        // below with that name.
        missingId: {
            missingId = "adViewContainer";
            FrameLayout container = root.findViewById(R.id.ad_view_container);
            if (container == null) {
                break missingId;
            }
            missingId = "btnLogin";
            Button btnLogin = root.findViewById(R.id.btn_login);
            if (btnLogin == null) {
                break missingId;
            }
            missingId = "btnSignup";
            Button btnSignup = root.findViewById(R.id.btn_signup);
            if (btnSignup == null) {
                break missingId;
            }
            missingId = "etEmail";
            EditText etEmail = root.findViewById(R.id.et_email);
            if (etEmail == null) {
                break missingId;
            }
            missingId = "etPassword";
            EditText etPassword = root.findViewById(R.id.et_password);
            if (etPassword == null) {
                break missingId;
            }
            missingId = "ivLogo";
            ImageView ivLogo = root.findViewById(R.id.iv_logo);
            if (ivLogo == null) {
                break missingId;
            }
            missingId = "ivEmail";
            ImageView ivEmail = root.findViewById(R.id.iv_email);
            if (ivEmail == null) {
                break missingId;
            }
            missingId = "ivPassword";
            ImageView ivPassword = root.findViewById(R.id.iv_password);
            if (ivPassword == null) {
                break missingId;
            }
            missingId = "ivDotOne";
            ImageView ivDotOne = root.findViewById(R.id.iv_dot_one);
            if (ivDotOne == null) {
                break missingId;
            }
            missingId = "ivDotTwo";
            ImageView ivDotTwo = root.findViewById(R.id.iv_dot_two);
            if (ivDotTwo == null) {
                break missingId;
            }
            missingId = "tvTitle";
            TextView tvTitle = root.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            missingId = "tvNoAccount";
            TextView tvNoAccount = root.findViewById(R.id.tv_no_account);
            if (tvNoAccount == null) {
                break missingId;
            }
            missingId = "tvTerms";
            TextView tvTerms = root.findViewById(R.id.tv_terms);
            if (tvTerms == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            binding = new FormScreenBinding((ConstraintLayout) root, container, btnLogin, btnSignup, etEmail,
                    etPassword, ivLogo, ivEmail, ivPassword, ivDotOne, ivDotTwo, tvTitle, tvNoAccount, tvTerms);
            setContentView(binding.rootLayout);
            // Both buttons share onClick, which tells them apart by id.
            binding.submitButton.setOnClickListener(this);
            binding.signUpButton.setOnClickListener(this);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
            interstitialAd.loadAd(AdHelper.buildAdRequest(this));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signup:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.btn_login:
                logIn();
                break;
        }
    }

    /** Looks the typed email and password up among the stored users. */
    private void logIn() {
        // Both fields are trimmed, so input of only spaces counts as empty.
        String email = ImageLoader.getText(binding.emailInput);
        String password = ImageLoader.getText(binding.passwordInput);
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Fields cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no connection, login stops here and no message is shown.
        if (!ImageLoader.isNetworkAvailable(this))
            return;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Logging in...");
        progressDialog.show();
        // One pass over the users, oldest first: the match logs in, the others are the ones to meet.
        FirebaseFirestore.getInstance().collection("users").orderBy("timestamp", Query.Direction.ASCENDING).get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    // The dialog closes before the data is read, even if no user matches.
                    progressDialog.dismiss();
                    User found = null;
                    ArrayList<User> others = new ArrayList<>();
                    Gson gson = new Gson();
                    for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                        // Gson fills the User from the document's keys. The id is not among them,
                        // so it is set from the document next.
                        User user = gson.fromJson(gson.toJsonTree(document.getData()), User.class);
                        user.setId(document.getId());
                        // The email is compared ignoring case, and the password is checked against
                        // the stored salted hash. The found == null test makes the oldest match
                        // win; any later match with the same email and password goes into others.
                        if (found == null && email.equalsIgnoreCase(user.getEmail()) && ImageLoader.checkPassword(password, user.getPassword())) {
                            found = user;
                        } else {
                            others.add(user);
                        }
                    }
                    // With no match, the dialog is already closed and only a toast is shown.
                    if (found == null) {
                        Toast.makeText(this, "Invalid email or password", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The chat screen reads this id, so it must be set before any screen that uses
                    // it.
                    SplashActivity.currentUser = found;
                    // The user is saved as JSON under "user" in the "datingAppPrefs" file.
                    getSharedPreferences("datingAppPrefs", MODE_PRIVATE).edit().putString("user", gson.toJson(found)).apply();
                    // Shuffling gives the other users in a random order instead of oldest first.
                    Collections.shuffle(others);
                    SplashActivity.users = others;
                    // The service ignores this start if it is already listening.
                    Intent service = new Intent(getApplicationContext(), ChatNotificationService.class);
                    service.putExtra("loggedInUserId", found.getId());
                    startService(service);
                    // The same object serves as the ad's close listener or is called directly, so
                    // the same step follows login whether or not an ad is shown.
                    LoginSuccessListener leadOn = new LoginSuccessListener(this);
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.setAdListener(leadOn);
                        interstitialAd.show();
                    } else {
                        leadOn.onAdClosed();
                    }
                })
                .addOnFailureListener(e -> progressDialog.dismiss());
    }
}
