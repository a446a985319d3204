/*
 * Holds fourteen final view references for a form screen: a root, a frame container, two buttons,
 * two edit texts, five image icons and three texts. Nothing here looks views up. The constructor
 * copies each argument into the matching field, and the binding never changes afterwards.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormScreenBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView firstDotIcon;

  @NonNull
  public final ImageView secondDotIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noAccountText;

  @NonNull
  public final TextView termsText;

  /**
   * Same-typed runs make order errors silent. The two Buttons, two EditTexts, five ImageViews and
   * three TextViews can each be swapped without a compile error. For example, passing the password
   * field before the email field makes emailInput refer to the password view.
   */
  public FormScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout container,
      @NonNull Button submitButton, @NonNull Button signUpButton, @NonNull EditText emailInput,
      @NonNull EditText passwordInput, @NonNull ImageView logoIcon, @NonNull ImageView emailIcon,
      @NonNull ImageView passwordIcon, @NonNull ImageView firstDotIcon, @NonNull ImageView secondDotIcon,
      @NonNull TextView titleText, @NonNull TextView noAccountText, @NonNull TextView termsText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.submitButton = submitButton;
    this.signUpButton = signUpButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.logoIcon = logoIcon;
    this.emailIcon = emailIcon;
    this.passwordIcon = passwordIcon;
    this.firstDotIcon = firstDotIcon;
    this.secondDotIcon = secondDotIcon;
    this.titleText = titleText;
    this.noAccountText = noAccountText;
    this.termsText = termsText;
  }
}
