package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Card with an online indicator, a photo, a distance and a name with age.
 */
public final class ProductCardBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView onlineImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameAgeText;

  /**
   * onlineImage and photoImage share a type, so swapping them compiles unnoticed.
   */
  public ProductCardBinding(@NonNull CardView cardRoot, @NonNull ImageView onlineImage,
      @NonNull ImageView photoImage, @NonNull TextView distanceText, @NonNull TextView nameAgeText) {
    this.cardRoot = cardRoot;
    this.onlineImage = onlineImage;
    this.photoImage = photoImage;
    this.distanceText = distanceText;
    this.nameAgeText = nameAgeText;
  }
}
