package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one list screen as fields, so callers reach them without repeated lookups.
 * Every field is final and set once in the constructor.
 */
public final class ListScreenBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Nested binding for an included layout; its views are reached through emptyState, not as fields
   * here.
   */
  @NonNull
  public final AvatarBinding emptyState;

  public ListScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView searchIcon, @NonNull ImageView closeIcon, @NonNull EditText searchInput,
      @NonNull RecyclerView itemList, @NonNull AvatarBinding emptyState) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.icon = icon;
    this.headerLayout = headerLayout;
    this.searchIcon = searchIcon;
    this.closeIcon = closeIcon;
    this.searchInput = searchInput;
    this.itemList = itemList;
    this.emptyState = emptyState;
  }
}
