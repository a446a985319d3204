/*
 * Holds final references for one screen: a RelativeLayout root, a frame container, a header bar,
 * back, image and send icons, a text input, a RecyclerView, and a nested AvatarBinding for the
 * header. Everything comes from the caller through the constructor, and nothing is looked up or
 * wired together here.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Nested binding for an included layout; its views are reached through chatHeader, not as fields
   * here.
   */
  @NonNull
  public final AvatarBinding chatHeader;

  /**
   * The three ImageViews (back, image, send) and the two RelativeLayouts (root, header) can each
   * be swapped without a compile error, so argument order must match the parameter list.
   */
  public ListScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout container,
      @NonNull ImageView backIcon, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView imageIcon, @NonNull ImageView sendIcon, @NonNull EditText messageInput,
      @NonNull RecyclerView itemList, @NonNull AvatarBinding chatHeader) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.imageIcon = imageIcon;
    this.sendIcon = sendIcon;
    this.messageInput = messageInput;
    this.itemList = itemList;
    this.chatHeader = chatHeader;
  }
}
