package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Nearby screen views. profileList is stored as given; without an adapter and layout manager set
 * by a caller it displays no profiles.
 */
public final class ChatListBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView titleText;

  public ChatListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backIcon,
      @NonNull RecyclerView profileList, @NonNull LinearLayout topLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.profileList = profileList;
    this.topLayout = topLayout;
    this.titleText = titleText;
  }
}
