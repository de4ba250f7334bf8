/*
 * Binds the fragment_booking_rating_bottom layout to nine typed view fields under a
 * LinearLayoutCompat root. Callers get an instance from one of the inflate methods, which build
 * the view tree and then delegate to bind, or from bind directly with an already inflated root.
 * bind looks up each required child in a fixed order and builds the binding only if all nine are
 * present; otherwise it throws and no binding is returned. After that the fields are plain
 * references into the same view tree, so changing a view through a field changes what getRoot()
 * shows.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentBookingRatingBottomBinding implements ViewBinding {
  /**
   * The top of the inflated tree; exposed only through getRoot(), which ViewBinding requires.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedMaterialButton btnNotNow;

  @NonNull
  public final LocalizedMaterialButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivMerchant;

  @NonNull
  public final AppCompatImageView ivlogo;

  @NonNull
  public final LinearLayoutCompat llorderNotes;

  @NonNull
  public final LocalizedEditTextView orderNotes;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LocalizedTextView tvName;

  /**
   * Private so that bind is the only way in, which keeps every field tied to a view it actually
   * found.
   */
  private FragmentBookingRatingBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedMaterialButton btnNotNow, @NonNull LocalizedMaterialButton btnSubmit,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeableImageView ivMerchant,
      @NonNull AppCompatImageView ivlogo, @NonNull LinearLayoutCompat llorderNotes,
      @NonNull LocalizedEditTextView orderNotes, @NonNull RatingBar ratingBar,
      @NonNull LocalizedTextView tvName) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.ivMerchant = ivMerchant;
    this.ivlogo = ivlogo;
    this.llorderNotes = llorderNotes;
    this.orderNotes = orderNotes;
    this.ratingBar = ratingBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingRatingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no layout params from a
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingRatingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the manual addView below does it
    // instead, after which bind still reads from the same root. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_booking_rating_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingRatingBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run from btnNotNow to tvName; if both ivClose and tvName were missing, only
    // ivClose would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.btnNotNow;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids.
      LocalizedMaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LocalizedMaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMerchant;
      ShapeableImageView ivMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchant == null) {
        break missingId;
      }

      id = R.id.ivlogo;
      AppCompatImageView ivlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivlogo == null) {
        break missingId;
      }

      id = R.id.llorderNotes;
      LinearLayoutCompat llorderNotes = ViewBindings.findChildViewById(rootView, id);
      if (llorderNotes == null) {
        break missingId;
      }

      id = R.id.orderNotes;
      LocalizedEditTextView orderNotes = ViewBindings.findChildViewById(rootView, id);
      if (orderNotes == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // RatingBar is the platform widget, unlike the AppCompat and Material types around it; the
      // found view must be of that type or the assignment fails.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast then requires the root to be a
      // LinearLayoutCompat, or ClassCastException is thrown.
      return new FragmentBookingRatingBottomBinding((LinearLayoutCompat) rootView, btnNotNow,
          btnSubmit, ivClose, ivMerchant, ivlogo, llorderNotes, orderNotes, ratingBar, tvName);
    }
    // getResourceName turns the saved int id into its full package:type/entry form, so the message
    // names a view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
