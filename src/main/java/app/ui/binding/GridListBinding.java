/*
 * Keeps five final references supplied by the caller through the constructor: a root, a back icon,
 * a RecyclerView, a top layout and a title.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as FeedBinding (back icon, list, top layout, title), but the two are separate types and not
 * interchangeable.
 */
public final class GridListBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  /**
   * Stored as given, it shows no rows until a caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView titleText;

  /**
   * All five parameters have different types, so a misordered call fails to compile instead of
   * binding the wrong view.
   */
  public GridListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backIcon,
      @NonNull RecyclerView itemList, @NonNull LinearLayout topLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.itemList = itemList;
    this.topLayout = topLayout;
    this.titleText = titleText;
  }
}
