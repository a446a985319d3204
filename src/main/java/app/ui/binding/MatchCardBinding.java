package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Like AvatarBinding, plus an unread dot and a message preview in place of status.
 */
public final class MatchCardBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final CircularImageView statusImage;

  @NonNull
  public final ImageView unreadImage;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView nameText;

  /**
   * avatarImage and statusImage are both CircularImageView, so the compiler does not check their
   * order.
   */
  public MatchCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircularImageView avatarImage, @NonNull CircularImageView statusImage,
      @NonNull ImageView unreadImage, @NonNull TextView previewText, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.unreadImage = unreadImage;
    this.previewText = previewText;
    this.nameText = nameText;
  }
}
