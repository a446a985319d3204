/*
 * Shows the signed-in user's profile from SplashActivity.currentUser and lets it be edited and
 * saved to the Firestore "users" collection. onCreateView binds the views and fills them in
 * read-only state, onViewCreated routes six clickable views to onClick, and the toggle-editing
 * branch of onClick uses the editing flag to switch between read-only and edit mode. Read-only
 * mode works through EditModeTouchListener instances that swallow touches, swapped in by
 * setTouchListener. In edit mode onItemClick toggles interest chips held in interestItems and
 * selectedInterests, and the add button appends free-text fields to interestFields. Saving merges
 * both into one list, updates the document, re-reads it, and replaces currentUser and the cached
 * "user" preference.
 */
package app.profile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.bumptech.glide.Glide;
import com.mukesh.countrypicker.CountryPicker;
import app.util.ImageLoader;
import app.ui.adapter.InterestAdapter;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.UserDetailBinding;
import app.ui.gesture.ItemClickListener;

import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valtavo.freelivetalkdatingapp.R;
import com.valtavo.freelivetalkdatingapp.pojo.Interest;
import com.valtavo.freelivetalkdatingapp.pojo.User;
import com.valtavo.freelivetalkdatingapp.service.ChatNotificationService;
import com.valtavo.freelivetalkdatingapp.ui.activity.ProfilePhotoActivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.Setting_Acrivity;
import com.valtavo.freelivetalkdatingapp.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends Fragment implements View.OnClickListener, ItemClickListener {

    public UserDetailBinding binding;
    /**
     * interestItems holds every chip shown in edit mode and selectedInterests the checked subset;
     * the same Interest objects appear in both, and both are rebuilt each time edit mode opens.
     */
    public ArrayList<Interest> interestItems, selectedInterests;
    public ArrayList<String> interestNames;
    /**
     * Free-text interest fields added in the current edit session, capped at 10 by the add
     * handler.
     */
    public ArrayList<EditText> interestFields;
    public Context appContext;
    /**
     * The two instances are compared by identity in setTouchListener, so these fields must be the
     * ones passed in, not new listeners.
     */
    public EditModeTouchListener readOnlyListener, editableListener;
    public boolean editing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // bind the layout's views; the first missing one fails with its id
        View divider = view.findViewById(R.id.divider);
        EditText etUsername = view.findViewById(R.id.et_username);
        CircularImageView ivProfilePhoto = view.findViewById(R.id.iv_profile_photo);
        CircularImageView ivProfilePhotoBorder = view.findViewById(R.id.iv_profile_photo_border);
        View layoutUserDetails = view.findViewById(R.id.layout_user_details);
        ImageView setting = view.findViewById(R.id.setting);
        TextView tvEditPhoto = view.findViewById(R.id.tv_edit_photo);
        TextView tvLogout = view.findViewById(R.id.tv_logout);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvToggleEditing = view.findViewById(R.id.tv_toggle_editing);
        TextView tvUsername = view.findViewById(R.id.tv_username);
        String missingId = null;
        if (divider == null) {
            missingId = "divider";
        } else if (etUsername == null) {
            missingId = "etUsername";
        } else if (ivProfilePhoto == null) {
            missingId = "ivProfilePhoto";
        } else if (ivProfilePhotoBorder == null) {
            missingId = "ivProfilePhotoBorder";
        } else if (layoutUserDetails == null) {
            missingId = "layoutUserDetails";
        } else if (setting == null) {
            missingId = "setting";
        } else if (tvEditPhoto == null) {
            missingId = "tvEditPhoto";
        } else if (tvLogout == null) {
            missingId = "tvLogout";
        } else if (tvTitle == null) {
            missingId = "tvTitle";
        } else if (tvToggleEditing == null) {
            missingId = "tvToggleEditing";
        } else if (tvUsername == null) {
            missingId = "tvUsername";
        }
        if (missingId != null) {
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view is cast to ConstraintLayout, so fragment_profile must have one at its
        // root; the nested profile section is bound separately through ProfileEditBinding.bind.
        binding = new UserDetailBinding((ConstraintLayout) view, divider, etUsername, ivProfilePhoto,
                ivProfilePhotoBorder, ProfileEditBinding.bind(layoutUserDetails), setting, tvEditPhoto, tvLogout,
                tvTitle, tvToggleEditing, tvUsername);

        readOnlyListener = new EditModeTouchListener(false);
        editableListener = new EditModeTouchListener(true);

        // The country field only ever gets the read-only listener, not the editable one, so its
        // text changes only through the country picker opened from tv_country.
        binding.profileEdit.countryInput.setOnTouchListener(readOnlyListener);


        // The initial read-only layout hides the username input, both unit spinners, the done
        // button, the country link and icon, and the layout that holds added interest fields.
        binding.profileEdit.interestTitleText.setText("Interests");
        binding.usernameInput.setVisibility(View.GONE);
        binding.profileEdit.weightSpinner.setVisibility(View.GONE);
        binding.profileEdit.heightSpinner.setVisibility(View.GONE);
        binding.profileEdit.doneButton.setVisibility(View.GONE);

        binding.profileEdit.countryText.setVisibility(View.GONE);
        binding.profileEdit.countryDropIcon.setVisibility(View.GONE);
        binding.profileEdit.interestsLayout.setVisibility(View.GONE);

        // set modes
        setTouchListener(readOnlyListener);

        // set spinner adapters
        binding.profileEdit.weightSpinner.setAdapter(new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_list_item_1,
                new String[]{"kg", "lbs"}
        ));
        // The chosen unit from each spinner is appended to the number when saving, as in "72.5
        // kg".
        binding.profileEdit.heightSpinner.setAdapter(new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_list_item_1,
                new String[]{"feet", "cm"}
        ));

        // appContext is already set here because onAttach runs before onCreateView.
        ImageLoader.resize(appContext,  binding.profilePhotoBorder, 262,  262);
        ImageLoader.resize(appContext,  binding.profilePhoto, 254,  254);
        ImageLoader.resize(appContext,  binding.editPhotoText,80,  80);
        ImageLoader.resize(appContext,  binding.toggleEditingText,282,  94);


        // set values
        try {
            // A missing or empty photo list is caught; the picture shown is always the one at
            // index 0.
            Glide.with(getActivity())
                    .load(SplashActivity.currentUser.getProfilePhotos().get(0))
                    .into(binding.profilePhoto);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // user photos not provided
        }

        (binding.profileEdit.maleButton.getText().toString().equalsIgnoreCase(SplashActivity.currentUser.getGender())
                ? binding.profileEdit.maleButton
                : binding.profileEdit.femaleButton
        ).setChecked(true);
        binding.usernameText.setText(SplashActivity.currentUser.getName());
        binding.usernameInput.setText(SplashActivity.currentUser.getName());
        binding.profileEdit.ageInput.setText(SplashActivity.currentUser.getAge());
        binding.profileEdit.aboutInput.setText(SplashActivity.currentUser.getAbout());
        binding.profileEdit.countryInput.setText(SplashActivity.currentUser.getCountry());
        binding.profileEdit.heightInput.setText(SplashActivity.currentUser.getHeight());
        binding.profileEdit.weightInput.setText(SplashActivity.currentUser.getWeight());
        // In read-only mode the adapter gets only the list of names and no click listener; edit
        // mode swaps in an adapter built from Interest items instead.
        interestNames = SplashActivity.currentUser.getInterests();
        InterestAdapter adapter = new InterestAdapter(null, interestNames);
        binding.profileEdit.interestsList.setAdapter(adapter);

        // Interests are laid out three per row.
        binding.profileEdit.interestsList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids registered in onViewCreated(View, Bundle).
        Intent intent;
        // The same handler serves all six registered views; the toggle case both enters edit mode
        // and saves, depending on editing.
        switch (v.getId()) {
            case R.id.setting:
                intent = new Intent(getActivity(), Setting_Acrivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.tv_add:

                // The cap counts only fields added since edit mode was last opened, because
                // interestFields is recreated on each entry.
                if (interestFields.size() == 10) {
                    return;
                }

                EditText newField = new EditText(getContext());
                newField.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                );
                newField.setHint("Your Interest");
                // Each typed interest is limited to 15 characters.
                newField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

                interestFields.add(newField);
                binding.profileEdit.interestsLayout.addView(newField);

                break;

            case R.id.tv_country:
                CountryPicker countryPicker = new CountryPicker();
                Bundle args = new Bundle();
                args.putString("dialogTitle", "Select your Country");
                countryPicker.setArguments(args);

                // Only the country name is used; the code, dial code and flag from the picker are
                // ignored.
                countryPicker.setListener((name, code, dialCode, flagDrawableResID) -> {
                    binding.profileEdit.countryInput.setText(name);
                    countryPicker.dismiss();
                });

                // Shown only while getActivity() returns non-null; otherwise the tap does nothing.
                if (getActivity() != null) {
                    countryPicker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");
                }
                break;

            case R.id.tv_logout:

                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.logout_layout);
                LinearLayout llLayout = dialog.findViewById(R.id.layout);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // The dialog is sized in proportion to a 1080 by 1920 reference screen; on a 720
                // by 1280 screen this gives 908*720/1080 = 605 wide and 872*1280/1920 = 581 high,
                // with integer division dropping the fractions.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(908 * screenWidth / 1080, 872 * screenHeight / 1920);
                params.gravity = Gravity.CENTER;
                llLayout.setLayoutParams(params);

                final ImageView logo = dialog.findViewById(R.id.logo);
                final ImageView yes = dialog.findViewById(R.id.yes);
                final ImageView no = dialog.findViewById(R.id.no);

                ImageLoader.resize(getActivity(), yes, 330,  134);
                ImageLoader.resize(getActivity(), no, 330,  134);
                ImageLoader.resize(getActivity(), logo, 476,  328);


                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logging out writes null under "user", which SharedPreferences treats as
                        // removing the key, then restarts SplashActivity, finishes the host
                        // activity and stops ChatNotificationService.
                        SharedPreferences myPrefs = getActivity().getSharedPreferences("datingAppPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = myPrefs.edit();
                        prefsEditor.putString("user", null);
                        prefsEditor.apply();
                        prefsEditor.commit();

                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                        getActivity().finish();

                        Intent i = new Intent(getActivity(), ChatNotificationService.class);
                        getActivity().stopService(i);
                        dialog.dismiss();
                    }
                });


                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_edit_photo:
                intent = new Intent(getActivity(), ProfilePhotoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // ProfilePhotoActivity receives 1 under "fromWhere".
                intent.putExtra("fromWhere", 1);
                getActivity().startActivity(intent);
                break;

            case R.id.tv_toggle_editing:
                if (editing) {

                    // Saving starts by reading every field; any failed check below returns early
                    // with a toast and leaves the fragment in edit mode.
                    String country = ImageLoader.getText(binding.profileEdit.countryInput);
                    String age = ImageLoader.getText(binding.profileEdit.ageInput);
                    String about = ImageLoader.getText(binding.profileEdit.aboutInput);
                    String weight = ImageLoader.getText(binding.profileEdit.weightInput);
                    String height = ImageLoader.getText(binding.profileEdit.heightInput);

                    // Up to two digits, an optional dot, then up to two digits. "72.5" and "7.25"
                    // pass, as does "100" with no dot, and an empty value skips the check.
                    String weight_pattern = "^[0-9]{0,2}\\.{0,1}[0-9]{0,2}$";
                    if (binding.usernameInput.getText() != null && binding.usernameInput.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Username cannot be empty", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String name = binding.usernameInput.getText().toString().trim();
                    if (!weight.equals("") && !ImageLoader.matches(weight_pattern, weight)) {
                        Toast.makeText(getActivity(), "Weight incorrect", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String height_pattern = "^[0-9]{0,2}\\.{0,1}[0-9]{0,2}$";
                    if (!height.equals("") && !ImageLoader.matches(height_pattern, height)) {
                        Toast.makeText(getActivity(), "Height incorrect", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Units are appended only after validation, so the pattern checks only the
                    // bare number; "72.5" with "kg" selected becomes "72.5 kg", and an empty value
                    // stays empty with no unit.
                    if (!height.equals("")) {
                        height = height + " " + binding.profileEdit.heightSpinner.getSelectedItem().toString();
                    }
                    if (!weight.equals("")) {
                        weight = weight + " " + binding.profileEdit.weightSpinner.getSelectedItem().toString();
                    }
                    // With no button checked, getCheckedRadioButtonId returns -1, the lookup finds
                    // nothing and gender is saved as an empty string.
                    RadioButton checkedButton = binding.rootLayout.findViewById(binding.profileEdit.genderGroup.getCheckedRadioButtonId());

                    ArrayList<String> interests = new ArrayList<>();
                    // Checked chips come first in the saved list, followed by each non-empty added
                    // field in the order the fields were added, trimmed.
                    for (int i = 0; i < selectedInterests.size(); i++) {
                        interests.add(selectedInterests.get(i).getInterest());
                    }

                    if (interestFields.size() != 0) {
                        for (EditText editText : interestFields) {
                            if (editText.getText() != null && !editText.getText().toString().isEmpty() && !editText.getText().toString().equals("")) {
                                interests.add(editText.getText().toString().trim());
                            }
                        }
                    }
                    String gender = checkedButton != null ? checkedButton.getText().toString() : "";

                    // Without a network the save stops silently: no toast is shown and edit mode
                    // stays open.
                    if (!ImageLoader.isNetworkAvailable(appContext)) {
                        return;
                    }

                    // The dialog cannot be cancelled by the user; every success and failure path
                    // of both Firestore tasks dismisses it.
                    ProgressDialog progressDialog = new ProgressDialog(appContext);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Updating Profile...");
                    progressDialog.show();

                    Map<String, Object> userDetails = new HashMap<>();
                    userDetails.put("name", name);
                    userDetails.put("gender", gender);
                    userDetails.put("age", age);
                    userDetails.put("about", about);
                    userDetails.put("weight", weight);
                    userDetails.put("height", height);
                    userDetails.put("country", country);
                    userDetails.put("interests", interests);

                    // The update writes only these eight keys; the document is then read back so
                    // that currentUser and the cached copy reflect what the server stored.
                    FirebaseFirestore.getInstance().collection("users").document(SplashActivity.currentUser.getId())
                            .update(userDetails)
                            .addOnSuccessListener(aVoid -> {

                                FirebaseFirestore.getInstance().collection("users").document(SplashActivity.currentUser.getId()).get()
                                        .addOnSuccessListener(documentSnapshot -> {
                                            progressDialog.dismiss();

                                            Gson gson = new Gson();
                                            // The Firestore map goes through a Gson JSON tree to
                                            // become a User, and the id is set from the snapshot
                                            // because it is not part of the document data.
                                            User userInfo = gson.fromJson(gson.toJsonTree(documentSnapshot.getData()), User.class);
                                            userInfo.setId(documentSnapshot.getId());

                                            SplashActivity.currentUser = userInfo;

                                            //openning readonly mode
                                            editing = false;
                                            // These steps restore the same read-only state that
                                            // onCreateView sets up.
                                            binding.toggleEditingText.setBackgroundResource(R.drawable.selector_edit_profile);
                                            binding.profileEdit.interestTitleText.setText("Interests");
                                            binding.profileEdit.countryText.setVisibility(View.GONE);

                                            binding.profileEdit.interestsLayout.setVisibility(View.GONE);
                                            binding.profileEdit.countryDropIcon.setVisibility(View.GONE);
                                            binding.profileEdit.heightSpinner.setVisibility(View.GONE);
                                            binding.profileEdit.weightSpinner.setVisibility(View.GONE);
                                            binding.usernameInput.setVisibility(View.GONE);
                                            binding.usernameText.setVisibility(View.VISIBLE);
                                            setTouchListener(readOnlyListener);
                                            binding.usernameText.setText(userInfo.getName());

                                            interestNames.clear();

                                            interestNames = userInfo.getInterests();
                                            // The read-only adapter is rebuilt from the freshly
                                            // read interests, so chips the user unchecked
                                            // disappear and typed ones appear.
                                            InterestAdapter adap = new InterestAdapter(null, interestNames);
                                            binding.profileEdit.interestsList.setAdapter(adap);

                                            SharedPreferences myPrefs = getActivity().getSharedPreferences("datingAppPrefs", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor prefsEditor = myPrefs.edit();
                                            String userJson = gson.toJson(userInfo);
                                            // The whole updated user is stored as JSON under
                                            // "user", the same key that logout clears.
                                            prefsEditor.putString("user", userJson);

                                            prefsEditor.apply();
                                            Toast.makeText(getActivity(), "Update Successful", Toast.LENGTH_SHORT).show();
                                        })
                                        .addOnFailureListener(e -> {
                                            progressDialog.dismiss();
                                            // Either failure leaves edit mode on, so the user can
                                            // press save again.
                                            Toast.makeText(appContext, "Failed", Toast.LENGTH_SHORT).show();
                                        });

                            })
                            .addOnFailureListener(e -> {
                                progressDialog.dismiss();
                                Toast.makeText(appContext, "Failed", Toast.LENGTH_SHORT).show();
                            });


                } else {
                    // Entering edit mode starts from fresh lists. Fields added before a previous
                    // save leave the layout, since what they held is now among the interests.
                    editing = true;
                    //openning editable mode
                    binding.toggleEditingText.setBackgroundResource(R.drawable.selector_save_profile);
                    binding.profileEdit.interestTitleText.setText("Grab Interests");
                    binding.profileEdit.countryText.setVisibility(View.VISIBLE);
                    binding.profileEdit.countryDropIcon.setVisibility(View.VISIBLE);
                    binding.profileEdit.interestsLayout.setVisibility(View.VISIBLE);
                    binding.profileEdit.heightSpinner.setVisibility(View.VISIBLE);
                    binding.profileEdit.weightSpinner.setVisibility(View.VISIBLE);
                    binding.usernameInput.setVisibility(View.VISIBLE);
                    binding.usernameText.setVisibility(View.GONE);
                    // Fields from an earlier session are taken off the layout before the list is
                    // replaced; without this they would stay on screen but no longer be read on
                    // save.
                    if (interestFields != null) {
                        for (EditText field : interestFields) {
                            binding.profileEdit.interestsLayout.removeView(field);
                        }
                    }
                    interestFields = new ArrayList<>();
                    interestItems = new ArrayList<>();
                    selectedInterests = new ArrayList<>();

                    // Every current interest starts as a checked chip, so saving without tapping
                    // any chip keeps them all.
                    for (int i = 0; i < interestNames.size(); i++) {
                        Interest interest = new Interest();
                        interest.setInterest(interestNames.get(i));
                        interest.setChecked(true);
                        interestItems.add(interest);
                        selectedInterests.add(interest);
                    }
                    InterestAdapter adapter = new InterestAdapter(interestItems, null);
                    adapter.clickListener = this;
                    binding.profileEdit.interestsList.setAdapter(adapter);


                    // Stored values carry a unit suffix; splitting on whitespace and keeping the
                    // first token turns "72.5 kg" back into "72.5" so it passes the pattern again
                    // on save.
                    if (!binding.profileEdit.weightInput.getText().toString().equals("")) {
                        String weightRemaining[] = binding.profileEdit.weightInput.getText().toString().split("\\s+");
                        binding.profileEdit.weightInput.setText(weightRemaining[0]);
                    }
                    if (!binding.profileEdit.heightInput.getText().toString().equals("")) {

                        String heightRemaining[] = binding.profileEdit.heightInput.getText().toString().split("\\s+");
                        binding.profileEdit.heightInput.setText(heightRemaining[0]);
                    }

                    // This comes last so that fields become touchable only after the edit-mode
                    // views are in place.
                    setTouchListener(editableListener);
                }
                break;
        }
    }


    /**
     * The listener goes on the two gender buttons and four text inputs; cursor visibility then
     * follows from whether the editable instance was passed.
     */
    public final void setTouchListener(EditModeTouchListener editModeTouchListener) {
        binding.profileEdit.maleButton.setOnTouchListener(editModeTouchListener);
        binding.profileEdit.femaleButton.setOnTouchListener(editModeTouchListener);
        binding.profileEdit.ageInput.setOnTouchListener(editModeTouchListener);
        binding.profileEdit.aboutInput.setOnTouchListener(editModeTouchListener);
        binding.profileEdit.heightInput.setOnTouchListener(editModeTouchListener);
        binding.profileEdit.weightInput.setOnTouchListener(editModeTouchListener);
        setEditMode(editModeTouchListener == editableListener);
    }

    public final void setEditMode(boolean editable) {
        binding.profileEdit.ageInput.setCursorVisible(editable);
        binding.profileEdit.aboutInput.setCursorVisible(editable);
        binding.profileEdit.heightInput.setCursorVisible(editable);
        binding.profileEdit.weightInput.setCursorVisible(editable);
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (!editing) {
            return;
        }
        // Taps flip the chip's checked flag and keep selectedInterests in step; the object removed
        // is the same one added when the list was built.
        if (interestItems.get(pos).isChecked()) {
            interestItems.get(pos).setChecked(false);
            selectedInterests.remove(interestItems.get(pos));
            ((ConstraintLayout) v).setBackgroundResource(R.drawable.interest_deselected);
        } else {
            interestItems.get(pos).setChecked(true);
            selectedInterests.add(interestItems.get(pos));
            ((ConstraintLayout) v).setBackgroundResource(R.drawable.interest_selected);
        }

    }


    /**
     * Returning true consumes the touch so the view never gets it, which blocks focus, typing and
     * radio changes; returning false lets the view handle the touch normally.
     */
    public static class EditModeTouchListener implements View.OnTouchListener {

        public boolean editable;

        public EditModeTouchListener(boolean editable) {
            this.editable = editable;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!editable) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set; each of these views is handled in
        // onClick.
        binding.logoutText.setOnClickListener(this);
        binding.settingIcon.setOnClickListener(this);
        binding.editPhotoText.setOnClickListener(this);
        binding.toggleEditingText.setOnClickListener(this);
        binding.profileEdit.addText.setOnClickListener(this);
        binding.profileEdit.countryText.setOnClickListener(this);
    }

}
