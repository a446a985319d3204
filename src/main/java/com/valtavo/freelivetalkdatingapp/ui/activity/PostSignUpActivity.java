/*
 * Collects profile details after sign-up (country, age, about text, weight and height with units,
 * gender and interests) and writes them to the signed-in user's Firestore document, then opens the
 * profile photo screen. onCreate builds the view binding by hand, fills a three-column grid with
 * thirteen preset interests, routes clicks to this activity, shows a loading dialog for two
 * seconds and starts loading a banner and an interstitial ad. onItemClick keeps each preset's
 * checked flag and the selectedInterests list in step, and onClick reads that list plus any added
 * free-text fields when Done is pressed. A successful save and the skip button both go through
 * navigateToProfilePhoto, which shows the interstitial first if it has loaded. The back button is
 * blocked.
 */
package com.valtavo.freelivetalkdatingapp.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdHelper;
import app.util.ImageLoader;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mukesh.countrypicker.CountryPicker;
import com.valtavo.freelivetalkdatingapp.R;
import app.ui.adapter.InterestAdapter;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.gesture.ItemClickListener;
import com.valtavo.freelivetalkdatingapp.pojo.Interest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for the buttons and as the ItemClickListener for the interest grid,
 * so all user input ends up in onClick or onItemClick.
 */
public class PostSignUpActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    /**
     * Assigned once in onCreate. All later view access goes through it rather than through new
     * lookups.
     */
    public ProfileHeaderBinding binding;

    /**
     * Free-text interest fields created by the add button, capped at 10. On save, the trimmed text
     * of each non-empty field is added to the interests sent to Firestore.
     */
    public ArrayList<EditText> customInterestFields;
    /**
     * Preset interests that are currently checked. Entries are objects taken from interests: they
     * are added when checked and removed when unchecked in onItemClick.
     */
    public ArrayList<Interest> selectedInterests;
    /**
     * The thirteen preset interests behind the grid adapter. The position passed to onItemClick
     * indexes into this list.
     */
    public ArrayList<Interest> interests;
    public FirebaseFirestore database;

    // Adding loading Dialog
    public Dialog loadingDialog;


    /**
     * The same view as the binding's ad container, because it is looked up by the same id after
     * setContentView.
     */
    public FrameLayout adContainer;

    /**
     * The layout listener is never removed and runs on every layout pass. This flag makes it build
     * and load the banner only on the first pass.
     */
    public boolean adLoaded = false;

    public PublisherAdView adView;

    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make the Activity full screen:
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflated without a parent. The root is cast to ConstraintLayout when the binding is
        // built, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_post_sign_up, null, false);

        FrameLayout adViewContainer;
        // Each required view is checked the same way. A missing id throws with the view's name, so
        // a layout change fails at startup instead of later on first use.
        if ((adViewContainer = view.findViewById(R.id.ad_view_container)) == null) {
            throw new NullPointerException("Missing required view with ID: adViewContainer");
        }


        View layoutUserDetails;
        if ((layoutUserDetails = view.findViewById(R.id.layout_user_details)) == null) {
            throw new NullPointerException("Missing required view with ID: layoutUserDetails");
        }
        // Binds the nested profile edit section that holds the inputs, spinners, gender group and
        // interest grid.
        ProfileEditBinding profileEditBinding =  ProfileEditBinding.bind(layoutUserDetails);


        RelativeLayout relativeLayout;
        if ((relativeLayout = view.findViewById(R.id.rl)) == null) {
            throw new NullPointerException("Missing required view with ID: rl");
        }



        TextView tvSkip;
        if ((tvSkip = view.findViewById(R.id.tv_skip)) == null) {
            throw new NullPointerException("Missing required view with ID: tvSkip");
        }


        TextView tvTitle;
        if ((tvTitle = view.findViewById(R.id.tv_title)) == null) {
            throw new NullPointerException("Missing required view with ID: tvTitle");
        }


        // The inflated root becomes rootLayout, which is then set as the content view.
        binding = new ProfileHeaderBinding((ConstraintLayout)view, adViewContainer, profileEditBinding, relativeLayout, tvSkip, tvTitle);

        setContentView(binding.rootLayout);


        ImageLoader.resize(this, binding.skipText, 196, 84);
        ImageLoader.resize(this, binding.profileEdit.doneButton, 686, 128);
        database = FirebaseFirestore.getInstance();
        binding.profileEdit.interestTitleText.setSelected(true);
        customInterestFields = new ArrayList<>();
        selectedInterests = new ArrayList<>();
        interests = new ArrayList<>();

        String interestNames[] = {"Singing", "Dancing", "Drawing", "Reading", "Gaming", "Travelling", "Acting",
                "Crafting", "Netflix", "Football", "Cricket", "Cooking", "Yoga"};

        // The bound must match the length of interestNames; adding a name without raising
        // it drops that name, and lowering the array length throws.
        for (int i = 0; i <13; i++) {
            Interest interest = new Interest();
            interest.setInterest(interestNames[i]);
            interest.setChecked(false);
            interests.add(interest);

        }

        // Sets the adapter's click listener to this activity, so taps on grid cells reach
        // onItemClick with the cell's position.
        InterestAdapter interestAdapter = new InterestAdapter(interests, null);
        interestAdapter.clickListener = this;
        binding.profileEdit.interestsList.setLayoutManager(new GridLayoutManager(PostSignUpActivity.this,
                3));
        binding.profileEdit.interestsList.setAdapter(interestAdapter);

        // The spinner choice is appended to the value on save. For example, "72.5" with "kg"
        // selected is stored as "72.5 kg".
        String[] weightUnits = new String[]{"kg", "lbs"};
        binding.profileEdit.weightSpinner.setAdapter(new ArrayAdapter<>(PostSignUpActivity.this,
                R.layout.spinner_item, weightUnits));


        String[] heightUnits = new String[]{"feet", "cm"};
        binding.profileEdit.heightSpinner.setAdapter(new ArrayAdapter<>(PostSignUpActivity.this,
                R.layout.spinner_item, heightUnits));


        // All four listeners point to onClick, which switches on the clicked view's id.
        binding.skipText.setOnClickListener(this);
        binding.profileEdit.doneButton.setOnClickListener(this);
        binding.profileEdit.addText.setOnClickListener(this);
        binding.profileEdit.countryText.setOnClickListener(this);

        loadingDialog = new Dialog(PostSignUpActivity.this, R.style.MaterialDialogSheet);
        loadingDialog.setContentView(R.layout.cforcat_loading_dialog);
        LinearLayout layout = loadingDialog.findViewById(R.id.layout);

        // Scales the dialog against a 1080x1920 reference using integer division. On a 720x1280
        // screen, 720*908/1080 gives 605 px wide and 1280*804/1920 gives 536 px tall.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 908 / 1080,
                getResources().getDisplayMetrics().heightPixels * 804 / 1920);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
        ImageView loadingGif = loadingDialog.findViewById(R.id.gif);
        // Plays the animated loading drawable inside the dialog.
        Glide.with(this).asGif().load(R.drawable.load).into(loadingGif);



        // Looked up after setContentView, so it is found in the content view.
        adContainer = findViewById(R.id.ad_view_container);

        // The AdView is initialized in the onGlobalLayout method because we need to know the outer
        // width of the container in which the AdView will go. This information is used when
        // requesting an adaptive banner.

        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!adLoaded) {
                            adLoaded = true;

                            // Get Ad Size
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            // The container width is in pixels and is divided by density to get
                            // dp. For example, 1080 px at density 2.75 gives (int)392.7 = 392 dp.
                            // A container that has not been measured yet (width 0) falls back to
                            // the screen width.
                            float density = displayMetrics.density;
                            // getCurrentOrientationAnchoredAdaptiveBannerAdSize
                            float widthDps = adContainer.getWidth() == 0 ? displayMetrics.widthPixels : adContainer.getWidth();
                            int adWidth = (int) (widthDps / density);
                            AdSize adSize = AdSize
                                    .getCurrentOrientationAnchoredAdaptiveBannerAdSize(PostSignUpActivity.this, adWidth);

                            // The banner is created here, after layout, because the adaptive size
                            // depends on the measured width.
                            adView = new PublisherAdView(PostSignUpActivity.this);
                            adView.setAdUnitId(getString(R.string.AdaptiveBanner));
                            adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                            // Replace ad container with new ad view.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);

                            // The size is set before loadAd, because the request uses it.
                            adView.setAdSizes(adSize);
                            PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
                            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            PublisherAdRequest adRequest = requestBuilder.build();

                            // Start loading the ad in the background
                            adView.loadAd(adRequest);
                        }
                    }
                });

        // Loaded once, here. navigateToProfilePhoto shows it only if loading has finished by then.
        interstitialAd = new InterstitialAd(PostSignUpActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(AdHelper.buildAdRequest(PostSignUpActivity.this));

        // The dialog stays up for a fixed 2000 ms, whatever the ads are doing. Any exception from
        // dismiss is swallowed, so the delayed call cannot crash the app.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingDialog.dismiss();
                } catch (Exception ignore) {
                }
            }
        }, 2000);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tv_country:
                // The chosen country name is written into the country input, and the picker
                // dismisses itself from its own listener.
                CountryPicker countryPicker = new CountryPicker();
                Bundle bundle = new Bundle();
                bundle.putString("dialogTitle", "Select your Country");
                countryPicker.setArguments(bundle);
                countryPicker.setListener((name, code, dialCode, flagDrawableResID) -> {
                    binding.profileEdit.countryInput.setText(name);
                    countryPicker.dismiss();
                });
                countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
                break;

            case R.id.btn_done:

                // Values are read as strings. Age and about text are saved as typed, with no
                // validation.
                String country = ImageLoader.getText(binding.profileEdit.countryInput);
                String age = ImageLoader.getText(binding.profileEdit.ageInput);
                String about = ImageLoader.getText(binding.profileEdit.aboutInput);
                String weight = ImageLoader.getText(binding.profileEdit.weightInput);
                String height = ImageLoader.getText(binding.profileEdit.heightInput);


                // Stays empty when no gender is checked.
                String gender = "";
                // Accepts up to two digits, an optional dot and up to two more digits, so "72.5"
                // and "180" pass and "12345" fails. Empty input skips the check and is saved as an empty
                // string.
                if (!weight.equals("") && !ImageLoader.matches("^[0-9]{0,2}\\.{0,1}[0-9]{0,2}$", weight))
                    Toast.makeText(this, "Weight incorrect", Toast.LENGTH_SHORT).show();
                else if (!height.equals("") && !ImageLoader.matches("^[0-9]{0,2}\\.{0,1}[0-9]{0,2}$", height))
                    Toast.makeText(this, "Height incorrect", Toast.LENGTH_SHORT).show();
                else {

                    // Append the selected unit to each value that was entered
                    height = !height.equals("") ? height + " " + binding.profileEdit.heightSpinner.getSelectedItem().toString() : height;
                    weight = !weight.equals("") ? weight + " " + binding.profileEdit.weightSpinner.getSelectedItem().toString() : weight;

                    // With no button checked, getCheckedRadioButtonId returns -1, so findViewById
                    // returns null. That case is handled below and leaves gender empty.
                    RadioButton radioButton = findViewById(binding.profileEdit.genderGroup.getCheckedRadioButtonId());

                    // A local list of plain names that hides the field of the same name. It holds
                    // the names of the checked presets followed by the custom entries.
                    ArrayList<String> interests = new ArrayList<>();
                    for (int i = 0; i < selectedInterests.size(); i++) {
                        interests.add(selectedInterests.get(i).getInterest());
                    }

                    if (customInterestFields.size() != 0) {
                        for (EditText item : customInterestFields) {
                            // Skips empty fields and trims the text before adding it.
                            if (item.getText() != null && !item.getText().toString().isEmpty() && !item.getText().toString().equals(""))
                                interests.add(item.getText().toString().trim());
                        }
                    }

                    if (radioButton != null)
                        gender = radioButton.getText().toString();

                    // With no network the press ends here: nothing is saved, no dialog is shown
                    // and the screen does not change.
                    if (!ImageLoader.isNetworkAvailable(this)) return;


                    // Not cancelable, so the user cannot tap again until Firestore answers.
                    ProgressDialog mDialog = new ProgressDialog(this);
                    mDialog.setCancelable(false);
                    mDialog.setMessage("Updating details...");
                    mDialog.show();


                    // All seven keys are always sent, so an empty input overwrites any stored
                    // value with an empty string.
                    Map<String, Object> updates = new HashMap<>();
                    updates.put("gender", gender);
                    updates.put("age", age);
                    updates.put("about", about);
                    updates.put("weight", weight);
                    updates.put("height", height);
                    updates.put("country", country);
                    updates.put("interests", interests);
                    // "hot" is only ever set to true. Any other gender leaves an existing "hot"
                    // value as it is, because update touches only the listed keys.
                    if (gender.equalsIgnoreCase("female"))
                        updates.put("hot", true);

                    // update() changes only the listed fields and fails if the user document does
                    // not exist. On failure the dialog closes, a toast says so and the user stays on
                    // this screen.
                    database.collection("users")
                            .document(SplashActivity.currentUser.getId())
                            .update(updates)
                            .addOnSuccessListener(unused -> {
                                // On success the progress dialog is closed before moving on, so it
                                // does not stay on screen during navigation.
                                mDialog.dismiss();
                                Toast.makeText(this, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                                navigateToProfilePhoto();
                            })
                            .addOnFailureListener(e -> {
                                mDialog.dismiss();
                                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
                            });
                }
                break;
            // Skipping moves on without saving anything.
            case R.id.tv_skip:
                navigateToProfilePhoto();
                break;
            case R.id.tv_add:
                // Once 10 fields exist, further presses do nothing.
                if (customInterestFields.size() == 10)
                    return;
                EditText interestEt = new EditText(PostSignUpActivity.this);
                interestEt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // Limits each custom interest to 15 characters.
                interestEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                interestEt.setHint("Your Interest");
                customInterestFields.add(interestEt);
                // The field is added to the screen and tracked in customInterestFields. Fields are
                // never removed.
                binding.profileEdit.interestsLayout.addView(interestEt);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Toggles the tapped preset. For example, the first tap on position 2 ("Drawing") checks
        // it and adds it to selectedInterests, and a second tap unchecks and removes it. The cast
        // assumes each grid item's root is a ConstraintLayout.
        if (interests.get(position).isChecked()) {
            interests.get(position).setChecked(false);
            selectedInterests.remove(interests.get(position));
            ((ConstraintLayout) view).setBackgroundResource(R.drawable.interest_deselected);
        } else {
            interests.get(position).setChecked(true);
            selectedInterests.add(interests.get(position));
            ((ConstraintLayout) view).setBackgroundResource(R.drawable.interest_selected);
        }
    }

    /**
     * If the interstitial has loaded, navigation waits for onAdClosed, so the photo screen opens
     * only after the ad is closed. Otherwise it opens at once. Either way this activity stays in
     * the back stack, and "fromWhere" is set to 0.
     */
    public final void navigateToProfilePhoto() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(PostSignUpActivity.this, ProfilePhotoActivity.class);
                    intent.putExtra("fromWhere", 0);
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        } else {
            Intent intent = new Intent(PostSignUpActivity.this, ProfilePhotoActivity.class);
            intent.putExtra("fromWhere", 0);
            startActivity(intent);
        }

    }

    /**
     * Does not call super, so the back button never leaves this screen. The user can only move on
     * through Done or skip.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "You cannot go back from this stage", Toast.LENGTH_SHORT).show();
    }
}
