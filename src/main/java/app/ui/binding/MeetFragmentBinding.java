/*
 * Holds the Meet tab's views in fourteen final fields, set once by the constructor from arguments
 * the caller has already looked up. It does no lookup or checking of its own. Its users read the
 * views through these fields.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtavo.freelivetalkdatingapp.ui.views.ImageSelector;

/**
 * Views of the Meet tab: the photo card with its selector, the bio block and the action icons.
 */
public final class MeetFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bioLayout;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final CardView photo;

  @NonNull
  public final ImageSelector imageSelector;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final ImageView videoCall;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameAgeText;

  /**
   * Stores each argument in the field of the same name, in declaration order. The ImageView and
   * TextView parameters can be swapped without any compile error, so callers must keep this order.
   */
  public MeetFragmentBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bioLayout,
      @NonNull ImageView frameImage, @NonNull CardView photo, @NonNull ImageSelector imageSelector,
      @NonNull ImageView call, @NonNull ImageView like, @NonNull ImageView message,
      @NonNull ImageView photoView, @NonNull ImageView reject, @NonNull ImageView videoCall,
      @NonNull TextView countryText, @NonNull TextView statusText, @NonNull TextView nameAgeText) {
    this.root = root;
    this.bioLayout = bioLayout;
    this.frameImage = frameImage;
    this.photo = photo;
    this.imageSelector = imageSelector;
    this.call = call;
    this.like = like;
    this.message = message;
    this.photoView = photoView;
    this.reject = reject;
    this.videoCall = videoCall;
    this.countryText = countryText;
    this.statusText = statusText;
    this.nameAgeText = nameAgeText;
  }
}
