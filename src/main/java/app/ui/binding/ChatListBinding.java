package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Chat screen views. messageList is stored as given; without an adapter and layout manager set by
 * a caller it displays no messages.
 */
public final class ChatListBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView nameText;

  public ChatListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarImage,
      @NonNull RecyclerView messageList, @NonNull LinearLayout inputLayout,
      @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.messageList = messageList;
    this.inputLayout = inputLayout;
    this.nameText = nameText;
  }
}
