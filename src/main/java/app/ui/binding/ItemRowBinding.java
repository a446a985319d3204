package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A row whose LinearLayout root holds a single avatar image.
 */
public final class ItemRowBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  public ItemRowBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView avatarImage) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
  }
}
