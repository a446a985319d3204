/*
 * Holds final references to the views of one screen layout, built around a native ad view with its
 * separate headline, body, icon, attribution and call-to-action views, plus three text inputs, two
 * buttons, two frame containers, a list and two texts. The only way to fill it is the constructor,
 * which copies each argument into the field of the same name, so the binding never changes after
 * construction and shows whatever views the caller passed.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.textfield.TextInputEditText;

public final class AdFormBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView adAttributionText;

  @NonNull
  public final TextView adBodyText;

  @NonNull
  public final Button adCallToActionButton;

  @NonNull
  public final TextView adHeadlineText;

  @NonNull
  public final ImageView adIconImage;

  /**
   * The ad's headline, body, icon, call-to-action and attribution views are stored as sibling
   * fields. Nothing here registers them with this ad view, so that link must be made by whoever
   * uses the binding.
   */
  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final FrameLayout adPlaceholderContainer;

  @NonNull
  public final FrameLayout templateContainer;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  public AdFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView adAttributionText,
      @NonNull TextView adBodyText, @NonNull Button adCallToActionButton, @NonNull TextView adHeadlineText,
      @NonNull ImageView adIconImage, @NonNull UnifiedNativeAdView adView,
      @NonNull Button signUpButton, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText passwordInput,
      @NonNull FrameLayout adPlaceholderContainer, @NonNull FrameLayout templateContainer,
      @NonNull LinearLayout topLayout, @NonNull ListView listView,
      @NonNull TextView subText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.adAttributionText = adAttributionText;
    this.adBodyText = adBodyText;
    this.adCallToActionButton = adCallToActionButton;
    this.adHeadlineText = adHeadlineText;
    this.adIconImage = adIconImage;
    this.adView = adView;
    this.signUpButton = signUpButton;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.adPlaceholderContainer = adPlaceholderContainer;
    this.templateContainer = templateContainer;
    this.topLayout = topLayout;
    this.listView = listView;
    this.subText = subText;
    this.titleText = titleText;
  }
}
