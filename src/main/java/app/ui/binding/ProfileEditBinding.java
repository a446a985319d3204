/*
 * Binds an existing view tree whose root is a ScrollView to an immutable holder of 22 child views:
 * text inputs with their TextInputLayouts, a gender radio group and its two buttons, two spinners,
 * an interests list and layout, a done button, an icon and three texts. bind is the only entry
 * point that finds views. It looks up each child in field order, stops at the first one that is
 * absent, and otherwise passes all of them with the cast root to the constructor. The result
 * cannot change after construction, and other bindings nest it as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valtavo.freelivetalkdatingapp.R;

public final class ProfileEditBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextInputEditText aboutInput;

  @NonNull
  public final TextInputEditText ageInput;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputEditText heightInput;

  @NonNull
  public final TextInputEditText weightInput;

  @NonNull
  public final ImageView countryDropIcon;

  @NonNull
  public final LinearLayout interestsLayout;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * No adapter or layout manager is set on it here, so it shows nothing until a caller adds them.
   */
  @NonNull
  public final RecyclerView interestsList;

  @NonNull
  public final Spinner heightSpinner;

  @NonNull
  public final Spinner weightSpinner;

  /**
   * Each TextInputEditText has a matching TextInputLayout (about, age, country, height, weight).
   * They are found by separate lookups, and nothing here checks that an input actually sits inside
   * its layout.
   */
  @NonNull
  public final TextInputLayout aboutLayout;

  @NonNull
  public final TextInputLayout ageLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout heightLayout;

  @NonNull
  public final TextInputLayout weightLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView interestTitleText;

  /**
   * Twenty-three positional arguments. There are runs of five TextInputEditText, five
   * TextInputLayout, two RadioButton, two Spinner and three TextView, and swapping two within a
   * run compiles. bind passes them in exactly this order.
   */
  public ProfileEditBinding(@NonNull ScrollView scrollRoot, @NonNull Button doneButton,
      @NonNull TextInputEditText aboutInput, @NonNull TextInputEditText ageInput,
      @NonNull TextInputEditText countryInput, @NonNull TextInputEditText heightInput,
      @NonNull TextInputEditText weightInput, @NonNull ImageView countryDropIcon,
      @NonNull LinearLayout interestsLayout, @NonNull RadioButton femaleButton,
      @NonNull RadioButton maleButton, @NonNull RadioGroup genderGroup,
      @NonNull RecyclerView interestsList, @NonNull Spinner heightSpinner,
      @NonNull Spinner weightSpinner, @NonNull TextInputLayout aboutLayout,
      @NonNull TextInputLayout ageLayout, @NonNull TextInputLayout countryLayout,
      @NonNull TextInputLayout heightLayout, @NonNull TextInputLayout weightLayout,
      @NonNull TextView addText, @NonNull TextView countryText,
      @NonNull TextView interestTitleText) {
    this.scrollRoot = scrollRoot;
    this.doneButton = doneButton;
    this.aboutInput = aboutInput;
    this.ageInput = ageInput;
    this.countryInput = countryInput;
    this.heightInput = heightInput;
    this.weightInput = weightInput;
    this.countryDropIcon = countryDropIcon;
    this.interestsLayout = interestsLayout;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.genderGroup = genderGroup;
    this.interestsList = interestsList;
    this.heightSpinner = heightSpinner;
    this.weightSpinner = weightSpinner;
    this.aboutLayout = aboutLayout;
    this.ageLayout = ageLayout;
    this.countryLayout = countryLayout;
    this.heightLayout = heightLayout;
    this.weightLayout = weightLayout;
    this.addText = addText;
    this.countryText = countryText;
    this.interestTitleText = interestTitleText;
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants. Each
   * result is assigned to a typed local. The generic findViewById casts at assignment, so an ID
   * that exists on a view of a different type throws ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block acts as an early exit. Before each lookup missingId gets that view's
    // label, and a null result breaks straight to the throw. If et_age is absent, the views
    // already found for btnDone and etAbout are discarded, and the message ends in etAge. Only the
    // first absent view is ever reported, even if several are missing.
    missingId: {
      // Each label is the view ID in camelCase (btn_done becomes btnDone) and is used only in the
      // error message.
      missingId = "btnDone";
      Button doneButton = rootView.findViewById(R.id.btn_done);
      if (doneButton == null) {
        break missingId;
      }

      missingId = "etAbout";
      TextInputEditText aboutInput = rootView.findViewById(R.id.et_about);
      if (aboutInput == null) {
        break missingId;
      }

      missingId = "etAge";
      TextInputEditText ageInput = rootView.findViewById(R.id.et_age);
      if (ageInput == null) {
        break missingId;
      }

      missingId = "etCountry";
      TextInputEditText countryInput = rootView.findViewById(R.id.et_country);
      if (countryInput == null) {
        break missingId;
      }

      missingId = "etHeight";
      TextInputEditText heightInput = rootView.findViewById(R.id.et_height);
      if (heightInput == null) {
        break missingId;
      }

      missingId = "etWeight";
      TextInputEditText weightInput = rootView.findViewById(R.id.et_weight);
      if (weightInput == null) {
        break missingId;
      }

      missingId = "ivCountryDrop";
      ImageView countryDropIcon = rootView.findViewById(R.id.iv_country_drop);
      if (countryDropIcon == null) {
        break missingId;
      }

      missingId = "llInterests";
      LinearLayout interestsLayout = rootView.findViewById(R.id.ll_interests);
      if (interestsLayout == null) {
        break missingId;
      }

      missingId = "rbFemale";
      // femaleButton, maleButton and genderGroup are found independently, so bind does not check
      // that the buttons belong to the group.
      RadioButton femaleButton = rootView.findViewById(R.id.rb_female);
      if (femaleButton == null) {
        break missingId;
      }

      missingId = "rbMale";
      RadioButton maleButton = rootView.findViewById(R.id.rb_male);
      if (maleButton == null) {
        break missingId;
      }

      missingId = "rgGender";
      RadioGroup genderGroup = rootView.findViewById(R.id.rg_gender);
      if (genderGroup == null) {
        break missingId;
      }

      missingId = "rvInterests";
      RecyclerView interestsList = rootView.findViewById(R.id.rv_interests);
      if (interestsList == null) {
        break missingId;
      }

      missingId = "spinnerHeight";
      // The two spinners are bound next to heightInput and weightInput. No adapter or selection
      // listener is set on either here.
      Spinner heightSpinner = rootView.findViewById(R.id.spinner_height);
      if (heightSpinner == null) {
        break missingId;
      }

      missingId = "spinnerWeight";
      Spinner weightSpinner = rootView.findViewById(R.id.spinner_weight);
      if (weightSpinner == null) {
        break missingId;
      }

      missingId = "tilAbout";
      TextInputLayout aboutLayout = rootView.findViewById(R.id.til_about);
      if (aboutLayout == null) {
        break missingId;
      }

      missingId = "tilAge";
      TextInputLayout ageLayout = rootView.findViewById(R.id.til_age);
      if (ageLayout == null) {
        break missingId;
      }

      missingId = "tilCountry";
      TextInputLayout countryLayout = rootView.findViewById(R.id.til_country);
      if (countryLayout == null) {
        break missingId;
      }

      missingId = "tilHeight";
      TextInputLayout heightLayout = rootView.findViewById(R.id.til_height);
      if (heightLayout == null) {
        break missingId;
      }

      missingId = "tilWeight";
      TextInputLayout weightLayout = rootView.findViewById(R.id.til_weight);
      if (weightLayout == null) {
        break missingId;
      }

      missingId = "tvAdd";
      TextView addText = rootView.findViewById(R.id.tv_add);
      if (addText == null) {
        break missingId;
      }

      missingId = "tvCountry";
      TextView countryText = rootView.findViewById(R.id.tv_country);
      if (countryText == null) {
        break missingId;
      }

      missingId = "tvInterestTitle";
      TextView interestTitleText = rootView.findViewById(R.id.tv_interest_title);
      if (interestTitleText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. rootView itself becomes scrollRoot through the
      // cast, so a root that is not a ScrollView throws ClassCastException only after every lookup
      // has passed.
      return new ProfileEditBinding((ScrollView) rootView, doneButton, aboutInput, ageInput,
          countryInput, heightInput, weightInput, countryDropIcon, interestsLayout, femaleButton,
          maleButton, genderGroup, interestsList, heightSpinner, weightSpinner, aboutLayout,
          ageLayout, countryLayout, heightLayout, weightLayout, addText, countryText,
          interestTitleText);
    }
    // Reached only by a break, with missingId holding the label of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
