package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Card with two images, a title and a price.
 */
public final class ProductCardBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * firstImage and secondImage share a type, so swapping them compiles unnoticed.
   */
  public ProductCardBinding(@NonNull CardView cardRoot, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView titleText, @NonNull TextView priceText) {
    this.cardRoot = cardRoot;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.priceText = priceText;
  }
}
