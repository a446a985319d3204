package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * User detail views, including two CircularImageView photos and a nested ProfileEditBinding.
 * divider is a plain View, so only View methods apply without a cast.
 */
public final class UserDetailBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText bioInput;

  @NonNull
  public final CircularImageView firstPhoto;

  @NonNull
  public final CircularImageView secondPhoto;

  @NonNull
  public final ProfileEditBinding profileEdit;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView weightText;

  /**
   * Twelve references stored by position. Five TextViews in a row (name, age, city, height,
   * weight) make a wrong order easy and invisible to the compiler.
   */
  public UserDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull EditText bioInput, @NonNull CircularImageView firstPhoto,
      @NonNull CircularImageView secondPhoto, @NonNull ProfileEditBinding profileEdit,
      @NonNull ImageView badgeImage, @NonNull TextView nameText, @NonNull TextView ageText,
      @NonNull TextView cityText, @NonNull TextView heightText, @NonNull TextView weightText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.bioInput = bioInput;
    this.firstPhoto = firstPhoto;
    this.secondPhoto = secondPhoto;
    this.profileEdit = profileEdit;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.heightText = heightText;
    this.weightText = weightText;
  }
}
