/*
 * Holds final references to a root, a frame container, a header bar, skip and title texts, and a
 * nested ProfileEditBinding whose views are reached through profileEdit. The constructor stores
 * each one as given.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileHeaderBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * ProfileEditBinding.bind on the included layout's root can produce this value, and it throws if
   * any required view is absent.
   */
  @NonNull
  public final ProfileEditBinding profileEdit;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView titleText;

  public ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout container, @NonNull ProfileEditBinding profileEdit,
      @NonNull RelativeLayout headerBar, @NonNull TextView skipText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.profileEdit = profileEdit;
    this.headerBar = headerBar;
    this.skipText = skipText;
    this.titleText = titleText;
  }
}
