/*
 * Builds the main screen by inflating activity_main by hand, checking that its three required
 * views exist, and wrapping them in a binding before showing it. The pager gets a tab adapter, and
 * the bottom selector is tied to it at the tab index passed in the Intent. Alongside, it refills
 * the static fakeVideos list from the Firestore "videos" collection and starts loading a native ad
 * into a container that stays hidden until the ad listeners act. The two static fields persist
 * across activity instances, which is why the test base resets them before each test.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdHelper;
import app.ui.adapter.TabPagerAdapter;
import app.ui.binding.MainTabsBinding;
import app.ui.gesture.MeetCallback;
import app.ui.listener.MainAdFailedListener;
import app.ui.listener.MainNativeAdLoadedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.Gson;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.FakeVideo;
import com.valtavo.freelivetalkdatingapp.ui.views.BottomTabSelector;

import java.util.ArrayList;

/**
 * The five tabs (meet, nearby, hot, chat, profile) over a ViewPager, opening at the Intent's
 * "fromWhichFragment", with a native ad above them.
 */
public class MainActivity extends AppCompatActivity {

    /** The video links the waiting screen draws a random call from, read from "videos". */
    public static ArrayList<FakeVideo> fakeVideos = new ArrayList<>();
    /** The logged-in user's id. */
    public static String currentUserId;

    /**
     * Set once in onCreate, holding the root, the ad container, the tab selector and the pager.
     */
    public MainTabsBinding binding;
    public MeetCallback tabController;
    /**
     * Built and started at the end of onCreate; its loaded and failed listeners both receive this
     * activity.
     */
    public AdLoader adLoader;
    public FrameLayout nativeAdContainer;
    public UnifiedNativeAdView nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root only joins the window when
        // setContentView adds it.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        FrameLayout container = view.findViewById(R.id.fl_native_ad);
        // Each required view is checked right after lookup, so a layout missing one fails here
        // with that view named.
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: flNativeAd");
        }
        BottomTabSelector bottomTabs = view.findViewById(R.id.bottom_tabs);
        if (bottomTabs == null) {
            throw new NullPointerException("Missing required view with ID: bottomTabs");
        }
        ViewPager pager = view.findViewById(R.id.view_pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: viewPager");
        }
        // The cast requires activity_main's top element to be a ConstraintLayout; any other root
        // throws ClassCastException.
        binding = new MainTabsBinding((ConstraintLayout) view, container, bottomTabs, pager);
        setContentView(binding.rootLayout);

        // With no logged-in user, currentUserId keeps its previous value, which is null on a fresh
        // start.
        if (SplashActivity.currentUser != null) {
            currentUserId = SplashActivity.currentUser.getId();
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab's fragment reach
        // RESUMED; the other created tabs stop at STARTED.
        binding.pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // The starting tab comes from the Intent, and is 0 when the extra is absent.
        binding.bottomTabs.setupTabs(binding.pager, binding.rootLayout, getIntent().getIntExtra("fromWhichFragment", 0));

        // The query is asynchronous, so fakeVideos stays as it was until it succeeds; on failure
        // nothing runs, because only a success listener is attached.
        FirebaseFirestore.getInstance().collection("videos").get().addOnSuccessListener(videos -> {
            // Clearing first makes a repeated onCreate replace the list instead of appending
            // duplicates.
            fakeVideos.clear();
            Gson gson = new Gson();
            for (QueryDocumentSnapshot document : videos) {
                // Each document's field map goes through a Gson tree so its keys fill FakeVideo's
                // fields; for example, a "videos" field is later read with getVideos().
                fakeVideos.add(gson.fromJson(gson.toJsonTree(document.getData()), FakeVideo.class));
            }
        });

        // The native ad, loaded the way the waiting screen loads its own.
        nativeAdContainer = binding.container;
        // Hidden until an ad arrives, so the empty slot takes no space.
        nativeAdContainer.setVisibility(View.GONE);
        // Looked up on the whole activity, so ad_view must be somewhere in activity_main's tree.
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        // Video ads start with sound on.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build();
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new MainNativeAdLoadedListener(this))
                .withAdListener(new MainAdFailedListener(this))
                .withNativeAdOptions(adOptions)
                .build();
        adLoader.loadAd(AdHelper.buildAdRequest(this));
    }
}
