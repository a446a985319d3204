/*
 * Stores two final references given to its constructor. Nothing here finds views or sets the
 * interest text.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root plus one interest TextView.
 */
public final class TitleBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView interestText;

  /**
   * The two parameters differ in type, so a swapped call does not compile.
   */
  public TitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView interestText) {
    this.rootLayout = rootLayout;
    this.interestText = interestText;
  }
}
