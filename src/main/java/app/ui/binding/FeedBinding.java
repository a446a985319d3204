package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Feed views: avatar, item list, footer and title. Nothing here sets an adapter or layout manager
 * on itemList, so it shows no rows until a caller does.
 */
public final class FeedBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  public FeedBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarImage,
      @NonNull RecyclerView itemList, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }
}
