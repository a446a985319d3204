/*
 * Holds the detail screen's views in final fields, set once by the constructor and never
 * reassigned, so a holder stays bound to one inflated layout. It finds no views itself: the caller
 * must look each one up first and pass them in, in the constructor's parameter order. The
 * annotations mark each view as required, but nothing here checks for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.freelivetalkdatingapp.ui.views.ImageSelector;

/**
 * Views of the detail screen: the photo with its selector, the call, message and video call icons,
 * and the bio texts.
 */
public final class DetailedViewBinding {
  /**
   * The top view of the layout; the other views sit below it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageSelector imageSelector;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final LinearLayout llBio;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserNameAge;

  @NonNull
  public final TextView tvWeight;

  /**
   * Takes the eighteen views in the same order as the fields and stores each as given. Only the
   * parameter order links an argument to its field. Several parameters share a type, such as the
   * four ImageViews or the six TextViews, so two of them swapped by the caller would still compile
   * but bind the wrong views.
   */
  public DetailedViewBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adViewContainer,
      @NonNull CardView cvPhoto, @NonNull ImageSelector imageSelector, @NonNull ImageView ivCall,
      @NonNull ImageView ivMessage, @NonNull ImageView ivPhoto, @NonNull ImageView ivVideoCall,
      @NonNull LinearLayout llBio, @NonNull RecyclerView rvInterests, @NonNull ScrollView scroller,
      @NonNull View shadowView, @NonNull TextView tvAbout, @NonNull TextView tvCountry,
      @NonNull TextView tvHeight, @NonNull TextView tvStatus, @NonNull TextView tvUserNameAge,
      @NonNull TextView tvWeight) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.cvPhoto = cvPhoto;
    this.imageSelector = imageSelector;
    this.ivCall = ivCall;
    this.ivMessage = ivMessage;
    this.ivPhoto = ivPhoto;
    this.ivVideoCall = ivVideoCall;
    this.llBio = llBio;
    this.rvInterests = rvInterests;
    this.scroller = scroller;
    this.shadowView = shadowView;
    this.tvAbout = tvAbout;
    this.tvCountry = tvCountry;
    this.tvHeight = tvHeight;
    this.tvStatus = tvStatus;
    this.tvUserNameAge = tvUserNameAge;
    this.tvWeight = tvWeight;
  }
}
