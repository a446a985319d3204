/*
 * Shows one profile, passed in the launching intent, on a full-screen window that is kept out of
 * screenshots. It also runs an interstitial ad that gates navigation and a banner sized from the
 * container's first layout pass. onCreate looks up every required child view and throws if any is
 * absent, then fills a DetailedViewBinding, copies the User's fields into it, wires clicks and
 * swipes, starts the interstitial load and shows a loading dialog for two seconds. Back, message
 * and video call each either attach an AdListener and show the loaded interstitial, so the next
 * activity starts from onAdClosed, or start that activity at once. The banner PublisherAdView is
 * created by loadBanner and released in onDestroy.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import app.util.ImageLoader;
import app.ads.AdHelper;
import com.bumptech.glide.Glide;
import app.ui.adapter.InterestAdapter;
import app.ui.binding.DetailedViewBinding;
import app.ui.listener.DetailedViewSwipeListener;

import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.ChatUser;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.ui.views.ImageSelector;

/**
 * Full-screen view of one User taken from the launching intent. Back, message and video call each
 * hand navigation to an interstitialAd listener when interstitialAd.isLoaded() is true, and start the
 * next screen directly otherwise.
 */
public class DetailedViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Loaded once in onCreate. Each navigation path replaces its AdListener just before calling
     * show(), so the listener set most recently decides which activity onAdClosed starts.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned only after every view lookup has succeeded, so code that runs after onCreate
     * returns normally can rely on each view in it being non-null.
     */
    public DetailedViewBinding binding;
    /**
     * Deserialized from the "user" extra. The display code and both onClick branches dereference
     * it with no null check, so the launching intent has to supply it.
     */
    public User user;
    /**
     * Read from the "fromWhichFragment" extra, defaulting to 0. It is forwarded unchanged to
     * MainActivity on back and to ChatMessageActivity on message, while the video-call path sends
     * 0 instead.
     */
    public int fromWhichFragment;
    /**
     * Stays null until loadBanner runs from the first global layout pass, which is why onDestroy
     * checks it before destroying.
     */
    public PublisherAdView adView;
    public FrameLayout adContainer;
    /**
     * Set on the first onGlobalLayout call. The layout listener is never removed, so this flag is
     * what turns every later layout pass into a no-op.
     */
    public boolean bannerLoaded = false;

    /**
     * Shown at the end of onCreate and dismissed by a runnable posted two seconds later.
     */
    public Dialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar. FLAG_SECURE keeps the window contents out of
        // screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Inflated without a parent so it can later be passed to setContentView. Building the
        // binding casts it to ConstraintLayout, which throws ClassCastException if the layout's
        // root is any other type.
        View root = getLayoutInflater().inflate(R.layout.activity_detailed_view,null, false);
        // Holds the name of the first view found missing. The nested checks run in a fixed order,
        // so the message names only the earliest absent view: if both ivPhoto and llBio are
        // missing, it ends in "ivPhoto".
        String missingId;
        FrameLayout adViewContainer = root.findViewById(R.id.ad_view_container);
        if (adViewContainer != null) {
            CardView cvPhoto = root.findViewById(R.id.cv_photo);
            if (cvPhoto != null) {
                ImageSelector imageSelector = root.findViewById(R.id.image_selector);
                if (imageSelector != null) {
                    ImageView ivCall = root.findViewById(R.id.iv_call);
                    if (ivCall != null) {
                        ImageView ivMessage = root.findViewById(R.id.iv_message);
                        if (ivMessage != null) {
                            ImageView ivPhoto = root.findViewById(R.id.iv_photo);
                            if (ivPhoto != null) {
                                ImageView ivVideoCall = root.findViewById(R.id.iv_video_call);
                                if (ivVideoCall != null) {
                                    LinearLayout llBio = root.findViewById(R.id.ll_bio);
                                    if (llBio != null) {
                                        RecyclerView rvInterests = root.findViewById(R.id.rv_interests);
                                        if (rvInterests != null) {
                                            ScrollView scroller = root.findViewById(R.id.scroller);
                                            if (scroller != null) {
                                                View shadowView = root.findViewById(R.id.shadow_view);
                                                if (shadowView != null) {
                                                    TextView tvAbout = root.findViewById(R.id.tv_about);
                                                    if (tvAbout != null) {
                                                        TextView tvCountry = root.findViewById(R.id.tv_country);
                                                        if (tvCountry != null) {
                                                            TextView tvHeight = root.findViewById(R.id.tv_height);
                                                            if (tvHeight != null) {
                                                                TextView tvStatus = root.findViewById(R.id.tv_status);
                                                                if (tvStatus != null) {
                                                                    TextView tvUserNameAge = root.findViewById(R.id.tv_user_name_age);
                                                                    if (tvUserNameAge != null) {
                                                                        TextView tvWeight = root.findViewById(R.id.tv_weight);
                                                                        if (tvWeight != null) {
                                                                            // The constructor arguments are positional, so their
                                                                            // order must match the DetailedViewBinding parameter
                                                                            // list exactly.
                                                                            this.binding = new DetailedViewBinding((ConstraintLayout) root, adViewContainer, cvPhoto, imageSelector, ivCall, ivMessage, ivPhoto, ivVideoCall, llBio, rvInterests, scroller, shadowView, tvAbout, tvCountry, tvHeight, tvStatus, tvUserNameAge, tvWeight);
                                                                            setContentView(this.binding.root);
                                                                            // The three action icons get 176 by 176 and the
                                                                            // status label gets 160 by 52. The status label
                                                                            // receives no user data anywhere in this method.
                                                                            ImageLoader.resize(this, this.binding.ivCall, 176, 176);
                                                                            ImageLoader.resize(this, this.binding.ivVideoCall, 176, 176);
                                                                            ImageLoader.resize(this, this.binding.ivMessage,176, 176);
                                                                            ImageLoader.resize(this, this.binding.tvStatus, 160, 52);
                                                                            Intent intent = getIntent();
                                                                            // getSerializableExtra returns null when the extra
                                                                            // is absent, and the cast keeps it null, so on such
                                                                            // a launch the getName() call below throws
                                                                            // NullPointerException.
                                                                            user = (User) intent.getSerializableExtra("user");
                                                                            fromWhichFragment = intent.getIntExtra("fromWhichFragment", 0);
                                                                            // Name and age are joined with a comma and a space:
                                                                            // a user named "Sam" aged 25 displays as "Sam, 25".
                                                                            binding.tvUserNameAge.setText((user.getName() + ", " + user.getAge()));
                                                                            binding.tvCountry.setText(user.getCountry());
                                                                            binding.tvAbout.setText(user.getAbout());
                                                                            binding.tvHeight.setText(user.getHeight());
                                                                            binding.tvWeight.setText(user.getWeight());
                                                                            // The grid manager set next lays interests out three
                                                                            // per row. The adapter's first constructor argument
                                                                            // is passed as null.
                                                                            InterestAdapter adapter = new InterestAdapter(null, user.getInterests());
                                                                            binding.rvInterests.setLayoutManager(new GridLayoutManager(this, 3));
                                                                            binding.rvInterests.setAdapter(adapter);
                                                                            // The selector receives the large photo view
                                                                            // together with the user's whole profile photo list.
                                                                            binding.imageSelector.setImages(binding.ivPhoto, user.getProfilePhotos());
                                                                            // Touches on the root view go to
                                                                            // DetailedViewSwipeListener, which receives this
                                                                            // activity for both of its arguments.
                                                                            binding.root.setOnTouchListener(new DetailedViewSwipeListener(this, this));
                                                                            // Only the message and video-call icons are routed
                                                                            // to onClick. ivCall gets no click listener here.
                                                                            binding.ivMessage.setOnClickListener(this);
                                                                            binding.ivVideoCall.setOnClickListener(this);
                                                                            // Requested as the screen opens. Until this load
                                                                            // completes, isLoaded() returns false and every
                                                                            // navigation path starts its activity directly.
                                                                            interstitialAd = new InterstitialAd(this);
                                                                            interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
                                                                            interstitialAd.loadAd(AdHelper.buildAdRequest(this));

                                                                            // Looked up through the activity rather than the
                                                                            // binding. Both return the same view, because the
                                                                            // binding's root is already the content view.
                                                                            adContainer =  this.findViewById(R.id.ad_view_container);
                                                                            ViewTreeObserver observer = adContainer.getViewTreeObserver();
                                                                            // The width is read inside a layout callback because
                                                                            // getWidth() returns 0 before the first layout pass.
                                                                            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                @Override
                                                                                public void onGlobalLayout() {
                                                                                    if (!bannerLoaded) {
                                                                                        // Load the banner only once, on the first layout pass.
                                                                                        bannerLoaded = true;

                                                                                        // Determine the screen width (less decorations) to use for the ad width.
                                                                                        Display display = getWindowManager().getDefaultDisplay();
                                                                                        DisplayMetrics outMetrics = new DisplayMetrics(); display.getMetrics(outMetrics);

                                                                                        float density = outMetrics.density;

                                                                                        float adWidthPixels = adContainer.getWidth();

                                                                                        // If the ad hasn't been laid out, default to the full screen width.
                                                                                        if (adWidthPixels == 0) {
                                                                                            adWidthPixels = outMetrics.widthPixels;
                                                                                        }

                                                                                        // Converts pixels to density-independent units,
                                                                                        // truncating the result: a 1080-pixel container at
                                                                                        // density 2.75 gives 392.7, which is cast to 392.
                                                                                        int adWidth = (int) (adWidthPixels / density);
                                                                                        // The adaptive size uses this dp width and the
                                                                                        // current orientation, and the ads SDK chooses the
                                                                                        // height.
                                                                                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(DetailedViewActivity.this, adWidth);
                                                                                        loadBanner(adSize);
                                                                                    }
                                                                                }
                                                                            });
                                                                            //////////////////////////////////////////////////////
                                                                            //ADD LOADING DIALOG
                                                                            loadingDialog = new Dialog(this,R.style.MaterialDialogSheet);
                                                                            loadingDialog.setContentView(R.layout.cforcat_loading_dialog);
                                                                            LinearLayout ll = loadingDialog.findViewById(R.id.layout);
                                                                            // Scales a 908 by 804 box laid out for a 1080 by
                                                                            // 1920 screen. Integer math multiplies before
                                                                            // dividing, so a 720 by 1280 screen gets
                                                                            // 720*908/1080 = 605 (605.3 truncated) by
                                                                            // 1280*804/1920 = 536.
                                                                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                                                                    (getResources().getDisplayMetrics().widthPixels * 908/1080),
                                                                                    (getResources().getDisplayMetrics().heightPixels * 804/1920));
                                                                            params.gravity = Gravity.CENTER;
                                                                            ll.setLayoutParams(params);

                                                                            ImageView imageView  = loadingDialog.findViewById(R.id.gif);

                                                                            // Glide decodes the drawable as an animated GIF into
                                                                            // the dialog's image view, and the request is tied
                                                                            // to this activity's lifecycle.
                                                                            Glide.with(this).asGif().load(R.drawable.load).into(imageView);
                                                                            // Shown on every run of onCreate, including each
                                                                            // time the activity is recreated.
                                                                            loadingDialog.show();
                                                                            // The Handler is created on the main thread during
                                                                            // onCreate, so the runnable runs there 2000 ms
                                                                            // later. Any exception thrown by dismiss is caught
                                                                            // and ignored.
                                                                            new Handler().postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    try {
                                                                                        loadingDialog.dismiss();
                                                                                    }
                                                                                    catch (Exception e){}
                                                                                }
                                                                            }, 2000L);
                                                                            //////////////////////////////////////////////////////
                                                                            return;
                                                                        }
                                                                        missingId = "tvWeight";
                                                                    } else {
                                                                        missingId = "tvUserNameAge";
                                                                    }
                                                                } else {
                                                                    missingId = "tvStatus";
                                                                }
                                                            } else {
                                                                missingId = "tvHeight";
                                                            }
                                                        } else {
                                                            missingId = "tvCountry";
                                                        }
                                                    } else {
                                                        missingId = "tvAbout";
                                                    }
                                                } else {
                                                    missingId = "shadowView";
                                                }
                                            } else {
                                                missingId = "scroller";
                                            }
                                        } else {
                                            missingId = "rvInterests";
                                        }
                                    } else {
                                        missingId = "llBio";
                                    }
                                } else {
                                    missingId = "ivVideoCall";
                                }
                            } else {
                                missingId = "ivPhoto";
                            }
                        } else {
                            missingId = "ivMessage";
                        }
                    } else {
                        missingId = "ivCall";
                    }
                } else {
                    missingId = "imageSelector";
                }
            } else {
                missingId = "cvPhoto";
            }
        } else {
            missingId = "adViewContainer";
        }
        // Reached only after a lookup failed. onCreate ends here without setting a content view or
        // starting any ad load.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Called once, from the first layout pass. Clearing the container first leaves the new banner
     * as its only child, and the light blue background is drawn by the ad view itself until an ad
     * fills it.
     */
    private void loadBanner(AdSize adSize) {
        adView = new PublisherAdView(this);
        adView.setAdUnitId(getString(R.string.AdaptiveBanner));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The ad size has to be set before loadAd is called, so this comes ahead of building and
        // sending the request.
        adView.setAdSizes(adSize);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // A device registered with addTestDevice receives test ads for this request, and all other
        // devices receive normal ads.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        PublisherAdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // adView is still null if no layout pass ever ran. It is destroyed before super.onDestroy
        // so the banner's resources are released while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When interstitialAd.isLoaded() returns true, navigation is left to the listener's onAdClosed(),
        // which is attached before interstitialAd.show() is called. Nothing is started directly in that
        // branch.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(DetailedViewActivity.this, MainActivity.class);
                    intent.putExtra("fromWhichFragment", fromWhichFragment);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        }
        else {
            // super.onBackPressed() is never called, so back does not finish this activity by
            // itself. FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward
            // and finishes every activity above it, this one included.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fromWhichFragment", fromWhichFragment);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Views are told apart by ID. A click from any view not listed matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_video_call:
                // Declared final because the listener below captures it. A null or empty photo list
                // is logged and leaves the photo unset, and the first entry is cast to String.
                final ChatUser callReceiver = new ChatUser();
                callReceiver.setUserId(user.getId());
                callReceiver.setUserName(user.getName());
                try{callReceiver.setUserProfilePhoto(user.getProfilePhotos().get(0));}
                catch (NullPointerException | IndexOutOfBoundsException e){ Log.i("DetailedViewActivity", "Profile Photo not uploaded");}
                // Both outcomes pass the same callReceiver as the "chatReceiverUser" extra.
                // putExtra accepts it only because ChatUser is Serializable or Parcelable.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Targets the waiting screen with fromWhichFragment fixed at 0, not
                            // the stored value. The application context only supplies the package
                            // for the explicit component.
                            Intent intent = new Intent(getApplicationContext(),VALTAVO_WaitingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("fromWhichFragment", 0);
                            intent.putExtra("chatReceiverUser", callReceiver);
                            startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                }
                else {
                    intent = new Intent(getApplicationContext(),VALTAVO_WaitingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("fromWhichFragment", 0);
                    intent.putExtra("chatReceiverUser", callReceiver);
                    startActivity(intent);
                }

                // Ends the method here. Without it, control would fall through into the message
                // case and start a second activity.
                return;
            case R.id.iv_message:
                // Built the same way as callReceiver: same id and name, the first profile photo if
                // one exists, and a log entry when the list is null or empty.
                final ChatUser messageReceiver = new ChatUser();
                messageReceiver.setUserId(user.getId());
                messageReceiver.setUserName(user.getName());
                try{messageReceiver.setUserProfilePhoto(user.getProfilePhotos().get(0));}
                catch (NullPointerException | IndexOutOfBoundsException e){ Log.i("DetailedViewActivity", "Profile Photo not uploaded");}

                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Unlike the video-call path, this one forwards the stored
                            // fromWhichFragment to the chat screen.
                            Intent intent = new Intent(DetailedViewActivity.this, ChatMessageActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("fromWhichFragment", fromWhichFragment);
                            intent.putExtra("chatReceiverUser", messageReceiver);
                            startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                }
                else {
                    intent = new Intent(this, ChatMessageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("fromWhichFragment", fromWhichFragment);
                    intent.putExtra("chatReceiverUser", messageReceiver);
                    startActivity(intent);
                }

                // Ends the method for the message case, and onClick has nothing after the switch.
                return;
        }
    }
}
