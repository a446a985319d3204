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

/**
 * Views for a screen that hosts a UnifiedNativeAdView beside three text inputs, a list and two
 * containers. Only references are held; nothing here loads or fills the ad.
 */
public final class AdFormBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  /**
   * Seventeen arguments, several of one type: three TextInputEditText, two Buttons, two
   * FrameLayouts and several TextViews. They are assigned by position, so a wrong order compiles
   * and only shows at runtime.
   */
  public AdFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Button actionButton, @NonNull TextView bodyText,
      @NonNull ImageView iconImage, @NonNull UnifiedNativeAdView adView,
      @NonNull Button secondaryButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput,
      @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer,
      @NonNull LinearLayout optionsLayout, @NonNull ListView listView,
      @NonNull TextView footerText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.adView = adView;
    this.secondaryButton = secondaryButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.optionsLayout = optionsLayout;
    this.listView = listView;
    this.footerText = footerText;
    this.statusText = statusText;
  }
}
