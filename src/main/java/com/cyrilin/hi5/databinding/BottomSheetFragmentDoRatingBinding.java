/*
 * Binds the bottom_sheet_fragment_do_rating layout, with a NestedScrollView root, to eleven typed
 * child fields including a LocalizedEditTextView for comments, a MaterialRatingBar and a Toolbar.
 * The inflate overloads create the view tree and hand its root to bind. bind resolves every child
 * by id, returns a binding only when all eleven exist, and otherwise throws naming the first id
 * missing in check order.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class BottomSheetFragmentDoRatingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * An editable LocalizedEditTextView rather than the LocalizedTextView used for the labels, so
   * the layout must declare that class under the comments id.
   */
  @NonNull
  public final LocalizedEditTextView comments;

  @NonNull
  public final LocalizedTextView contenLabel;

  /**
   * Typed as plain View, so any view class under the hr id satisfies bind.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LocalizedTextView rateLabel;

  /**
   * Comes from the materialratingbar library; bind fails with a ClassCastException if the rating
   * id holds any other view class.
   */
  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final LocalizedTextView sendRating;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in the same order as the lookups in bind and the field declarations; keep
   * all three in step when changing the layout.
   */
  private BottomSheetFragmentDoRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull LocalizedEditTextView comments,
      @NonNull LocalizedTextView contenLabel, @NonNull View hr, @NonNull ImageView image,
      @NonNull ProgressBar progressBar, @NonNull LocalizedTextView rateLabel,
      @NonNull MaterialRatingBar rating, @NonNull LocalizedTextView sendRating,
      @NonNull LocalizedTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.comments = comments;
    this.contenLabel = contenLabel;
    this.hr = hr;
    this.image = image;
    this.progressBar = progressBar;
    this.rateLabel = rateLabel;
    this.rating = rating;
    this.sendRating = sendRating;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentDoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentDoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; a true attachToParent needs a non-null parent because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_do_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentDoRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first missing view;
    // if backBtn and toolbar are both absent, backBtn is reported.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.comments;
      LocalizedEditTextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.contenLabel;
      LocalizedTextView contenLabel = ViewBindings.findChildViewById(rootView, id);
      if (contenLabel == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The progressBar field is filled from the progress_bar id; the layout has to keep that
      // underscored id.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateLabel;
      LocalizedTextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.sendRating;
      LocalizedTextView sendRating = ViewBindings.findChildViewById(rootView, id);
      if (sendRating == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView means bind must be given the layout's root, not an
      // inner view.
      return new BottomSheetFragmentDoRatingBinding((NestedScrollView) rootView, backBtn, comments,
          contenLabel, hr, image, progressBar, rateLabel, rating, sendRating, title, toolbar);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
