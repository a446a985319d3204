package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as FeedBinding (image, list, footer, title), but the two are separate types and not
 * interchangeable.
 */
public final class GridListBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  public GridListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull RecyclerView itemList, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }
}
