/*
 * Inflates a card layout and binds its camera button, gallery button and message text into an
 * immutable holder. inflate creates the view tree, optionally attaches it to parent, looks up the
 * three children, and then returns a binding or throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valtavo.freelivetalkdatingapp.R;

public final class PhotoPickerBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final TextView messageText;

  public PhotoPickerBinding(@NonNull CardView cardRoot, @NonNull Button cameraButton,
      @NonNull Button galleryButton, @NonNull TextView messageText) {
    this.cardRoot = cardRoot;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.messageText = messageText;
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to create layout params without adding the view.
    // Attachment is done by hand below, before any lookup, so if an exception is thrown the root
    // stays added to parent.
    View root = inflater.inflate(R.layout.layout_alert_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    String missingId;
    // missingId is set before each lookup, and a null result breaks to the throw, so only the
    // first absent view is reported. For example, if btn_gallery is absent the message ends in
    // btnGallery.
    missingId: {
      missingId = "btnCamera";
      Button cameraButton = root.findViewById(R.id.btn_camera);
      if (cameraButton == null) {
        break missingId;
      }

      missingId = "btnGallery";
      Button galleryButton = root.findViewById(R.id.btn_gallery);
      if (galleryButton == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView messageText = root.findViewById(R.id.tv_message);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new PhotoPickerBinding((CardView) root, cameraButton, galleryButton, messageText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
