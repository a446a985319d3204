/*
 * Splash screen that shows a loading animation, preloads an interstitial ad, and after three
 * seconds decides where to go. If there is no network it retries every 1.5 seconds. If a user
 * saved as JSON in the "datingAppPrefs" preferences exists, it restores that user into the static
 * currentUser, loads all other users into the static users list, and opens MainActivity with
 * ChatNotificationService, going through the interstitial when one is ready. Without a saved user
 * it opens LoginActivity, after the interstitial closes when one is loaded. These static fields
 * are shared with other screens; SignUpActivity also sets currentUser.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import app.util.ImageLoader;
import app.ads.AdHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.firebase.firestore.Query;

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

public class SplashActivity extends AppCompatActivity {

    /**
     * Signed-in user shared across screens; set from saved preferences here and by SignUpActivity
     * after registration.
     */
    public static User currentUser;
    /**
     * Every user except the current one, in random order. It is rebuilt on each login attempt.
     */
    public static ArrayList<User> users;
    public ItemRowBinding binding;
    public Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    /**
     * Value of the "fromWhere" intent extra, or -1 when the extra is absent.
     */
    public int fromWhere;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ImageView gifView = root.findViewById(R.id.gif);
        if (gifView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("gif"));
        }
        this.binding = new ItemRowBinding((LinearLayout) root, gifView);
        this.setContentView(this.binding.rootLayout);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getString(R.string.fullscreen_id));
        this.interstitialAd.loadAd(AdHelper.buildAdRequest(this));
        // Resets the shared MeetFragment position each time the splash screen starts.
        MeetFragment.position = 0;
        if (this.getIntent() != null) {
            this.fromWhere = this.getIntent().getIntExtra("fromWhere", -1);
        }

        Glide.with(this).asGif().load(R.drawable.loading).into(this.binding.gifImage);
        this.handler.postDelayed(new LoginCallback() {
            @Override
            public void run() {
                // Replaced with a fresh list on every run, including network retries. Other
                // screens therefore never see a partly filled list from an earlier attempt.
                users = new ArrayList<>();
                if (!ImageLoader.isNetworkAvailable(SplashActivity.this)) {
                    // No connection yet: try again shortly
                    handler.postDelayed(this, 1500L);
                } else {
                    String savedUser = getSharedPreferences("datingAppPrefs", MODE_PRIVATE).getString("user", null);
                    if (savedUser != null) {
                        currentUser = new Gson().fromJson(savedUser, User.class);
                        ProgressDialog progressDialog = new ProgressDialog(SplashActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Logging in...");
                        progressDialog.show();
                        FirebaseFirestore.getInstance().collection("users").orderBy("timestamp", Query.Direction.ASCENDING).get().addOnSuccessListener(queryDocumentSnapshots -> {
                            users.clear();
                            // A null result closes the splash screen with no next screen and no
                            // error message.
                            if (queryDocumentSnapshots == null) {
                                progressDialog.dismiss();
                                finish();
                            } else {
                                Iterator<QueryDocumentSnapshot> iterator = queryDocumentSnapshots.iterator();
                                while (iterator.hasNext()) {
                                    QueryDocumentSnapshot document = iterator.next();
                                    Log.i("SplashActivity", "onComplete: Id : " + document.getId());
                                    // Skips the current user's own document. If the saved user has
                                    // no id, equals(null) is false, so every document is kept.
                                    if (!document.getId().equals(currentUser.getId())) {
                                        Log.i("SplashActivity", "onCreate: " + document.getId());
                                        Gson gson = new Gson();
                                        User user = gson.fromJson(gson.toJsonTree(document.getData()), User.class);
                                        user.setId(document.getId());
                                        users.add(user);
                                    }
                                }
                                progressDialog.dismiss();
                                // Shuffling discards the ascending timestamp order from the query.
                                Collections.shuffle(users);
                                if (interstitialAd.isLoaded()) {
                                    // Inside this lambda, this refers to the LoginCallback, not
                                    // the activity. SplashLoginListener reaches the activity
                                    // through the callback's activity field.
                                    interstitialAd.setAdListener(new SplashLoginListener(this));
                                    interstitialAd.show();
                                } else {
                                    Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(mainIntent);
                                    Toast.makeText(SplashActivity.this, "Logged In", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(SplashActivity.this.getApplicationContext(), ChatNotificationService.class);
                                    // The service gets the signed-in user's id under
                                    // "loggedInUserId".
                                    intent.putExtra("loggedInUserId", currentUser.getId());
                                    startService(intent);
                                    finish();
                                }
                            }
                        }).addOnFailureListener(e -> {
                            // On a query failure the splash screen closes without opening another
                            // screen.
                            progressDialog.dismiss();
                            SplashActivity.this.finish();
                        });
                    } else {
                        // With no saved user, the login screen opens either when the interstitial
                        // is closed or, if no ad is loaded yet, right away.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                                    startActivity(loginIntent);
                                    finish();
                                }
                            });
                            interstitialAd.show();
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

    @Override
    public void onDestroy() {
        // Removes the pending login callback and any network retry, so neither runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The delayed log-in step: SplashLoginListener leads on from it after the interstitial closes.
     */
    public abstract class LoginCallback implements Runnable {
        /**
         * Lets code that receives only the callback, such as SplashLoginListener, reach the outer
         * SplashActivity.
         */
        public final SplashActivity activity = SplashActivity.this;
    }
}
