package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Like AvatarBinding, plus a plain ImageView icon and an age text in place of status.
 */
public final class MatchCardBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final CircularImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  /**
   * avatarImage and badgeImage are both CircularImageView, so the compiler does not check their
   * order.
   */
  public MatchCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircularImageView avatarImage, @NonNull CircularImageView badgeImage,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView ageText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.ageText = ageText;
  }
}
