package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Feed views: back icon, item list, top layout and title. Nothing here sets an adapter or layout manager
 * on itemList, so it shows no rows until a caller does.
 */
public final class FeedBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView titleText;

  public FeedBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backIcon,
      @NonNull RecyclerView itemList, @NonNull LinearLayout topLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.itemList = itemList;
    this.topLayout = topLayout;
    this.titleText = titleText;
  }
}
