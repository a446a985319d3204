/*
 * Holds final references for a profile screen: a root, a divider, a username input and text, a
 * photo and its border, a settings icon, several action texts, and a nested ProfileEditBinding for
 * the shared edit form. All are supplied through the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class UserDetailBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view can be passed here, and only View methods are available
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final CircularImageView profilePhoto;

  /**
   * Shares the CircularImageView type with profilePhoto, so the constructor cannot tell them apart
   * if their order is swapped.
   */
  @NonNull
  public final CircularImageView profilePhotoBorder;

  /**
   * The edit form's views are reached through this nested binding, not as fields here.
   * ProfileHeaderBinding holds the same type.
   */
  @NonNull
  public final ProfileEditBinding profileEdit;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView editPhotoText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toggleEditingText;

  @NonNull
  public final TextView usernameText;

  /**
   * Twelve references stored by position. Five TextViews in a row (edit photo, logout, title,
   * toggle editing, username) make a wrong order easy and invisible to the compiler.
   */
  public UserDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull EditText usernameInput, @NonNull CircularImageView profilePhoto,
      @NonNull CircularImageView profilePhotoBorder, @NonNull ProfileEditBinding profileEdit,
      @NonNull ImageView settingIcon, @NonNull TextView editPhotoText, @NonNull TextView logoutText,
      @NonNull TextView titleText, @NonNull TextView toggleEditingText, @NonNull TextView usernameText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.usernameInput = usernameInput;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBorder = profilePhotoBorder;
    this.profileEdit = profileEdit;
    this.settingIcon = settingIcon;
    this.editPhotoText = editPhotoText;
    this.logoutText = logoutText;
    this.titleText = titleText;
    this.toggleEditingText = toggleEditingText;
    this.usernameText = usernameText;
  }
}
