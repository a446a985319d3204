package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Two CircularImageViews (avatar and badge) plus name and status texts. ListScreenBinding nests
 * this as emptyState.
 */
public final class AvatarBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final CircularImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  public AvatarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircularImageView avatarImage, @NonNull CircularImageView badgeImage,
      @NonNull TextView nameText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.statusText = statusText;
  }
}
