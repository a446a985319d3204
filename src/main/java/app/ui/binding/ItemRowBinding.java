package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A row whose LinearLayout root holds a single GIF image.
 */
public final class ItemRowBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView gifImage;

  public ItemRowBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView gifImage) {
    this.rootLayout = rootLayout;
    this.gifImage = gifImage;
  }
}
