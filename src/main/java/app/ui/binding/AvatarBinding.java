/*
 * Stores five view references passed to its constructor in final fields and does no lookup of its
 * own, so a caller must build it from views it has already found.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Two CircularImageViews (avatar and status) plus name and status texts. ListScreenBinding nests
 * this as chatHeader.
 */
public final class AvatarBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final CircularImageView statusImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * avatarImage and statusImage share a type, so passing them in the wrong order compiles and only
   * shows up as swapped images.
   */
  public AvatarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircularImageView avatarImage, @NonNull CircularImageView statusImage,
      @NonNull TextView nameText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.nameText = nameText;
    this.statusText = statusText;
  }
}
