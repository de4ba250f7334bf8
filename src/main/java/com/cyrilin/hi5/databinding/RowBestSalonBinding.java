/*
 * Holds direct references to the views of the row_best_salon layout, so callers can reach them
 * without looking each one up again. Both inflate methods build the view tree from the layout and
 * pass its root to bind. bind finds all thirteen child views by id, and only then calls the
 * private constructor. A binding therefore exists only when every view was found; otherwise bind
 * throws and no object is made. getRoot returns the FrameLayout at the top of the tree.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowBestSalonBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, reachable only through getRoot. bind casts it to
   * FrameLayout, so a layout whose top view is some other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the other public fields are final and set once in the constructor, each to the child
   * view whose id matches its name. None can be null, because bind throws before construction when
   * any lookup returns null.
   */
  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView ivRateUs;

  @NonNull
  public final RoundedImageView ivRound;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llRate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final LocalizedTextView tvAddress;

  @NonNull
  public final LocalizedTextView tvDistance;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView tvPublish;

  @NonNull
  public final LocalizedTextView tvRate;

  /**
   * Private, so bind is the only caller, which guarantees every argument has passed its null
   * check.
   */
  private RowBestSalonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView fav,
      @NonNull RoundedImageView image, @NonNull AppCompatImageView ivRateUs,
      @NonNull RoundedImageView ivRound, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat llRate, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvService, @NonNull LocalizedTextView tvAddress,
      @NonNull LocalizedTextView tvDistance, @NonNull LocalizedTextView tvName,
      @NonNull LocalizedTextView tvPublish, @NonNull LocalizedTextView tvRate) {
    this.rootView = rootView;
    this.fav = fav;
    this.image = image;
    this.ivRateUs = ivRateUs;
    this.ivRound = ivRound;
    this.llMain = llMain;
    this.llRate = llRate;
    this.progressBar = progressBar;
    this.rvService = rvService;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBestSalonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBestSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters for the new root, but inflate then returns the row's own root instead of
    // the parent, and that root is what bind needs. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.row_best_salon, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBestSalonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before checking the result, so when a break leaves the
    // block, id still holds the first id that was not found. For example, if fav is present but
    // image is missing, the checks stop at the second step and the message names image. Lookups
    // after the failing one never run.
    missingId: {
      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivRound;
      RoundedImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayoutCompat llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocalizedTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      LocalizedTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      LocalizedTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvRate;
      LocalizedTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new RowBestSalonBinding((FrameLayout) rootView, fav, image, ivRateUs, ivRound, llMain,
          llRate, progressBar, rvService, tvAddress, tvDistance, tvName, tvPublish, tvRate);
    }
    // Reached only through a break. getResourceName turns the int into a readable name such as
    // com.cyrilin.hi5:id/fav for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
