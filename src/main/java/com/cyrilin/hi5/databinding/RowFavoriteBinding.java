/*
 * Binds the row_favorite layout to its LinearLayoutCompat root and eleven typed children. The
 * children include LocalizedTextViews, an AppCompatImageView, a RoundedImageView, a ProgressBar
 * and a plain LinearLayout. Both inflate overloads feed bind, which resolves each child by id in
 * declaration order. bind either builds the immutable binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowFavoriteBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot, and set from the same view that bind searched for all eleven
   * children.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView addToCart;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final AppCompatImageView fav;

  /**
   * Typed as RoundedImageView from the makeramen library, so the view under R.id.image must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A framework LinearLayout rather than LinearLayoutCompat, so its type differs from the root's
   * even though both are linear layouts.
   */
  @NonNull
  public final LinearLayout timeDiv;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView timeLeftTxt;

  @NonNull
  public final LocalizedTextView title;

  /**
   * Private, so only bind creates instances, after all eleven lookups have succeeded.
   */
  private RowFavoriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView addToCart, @NonNull LocalizedTextView currencyWithValue,
      @NonNull AppCompatImageView fav, @NonNull RoundedImageView image,
      @NonNull LocalizedTextView offPrice, @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout timeDiv,
      @NonNull LocalizedTextView timeLeft, @NonNull LocalizedTextView timeLeftTxt,
      @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.currencyWithValue = currencyWithValue;
    this.fav = fav;
    this.image = image;
    this.offPrice = offPrice;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.progressBar = progressBar;
    this.timeDiv = timeDiv;
    this.timeLeft = timeLeft;
    this.timeLeftTxt = timeLeftTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the row root and not the parent; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, leaving its id in id; only when all eleven
    // succeed does the return run.
    missingId: {
      // The resource id add_to_cart differs from the field name addToCart, and the error message
      // uses the resource name, not the field name.
      id = R.id.add_to_cart;
      LocalizedTextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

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

      id = R.id.offPrice;
      LocalizedTextView offPrice = ViewBindings.findChildViewById(rootView, id);
      if (offPrice == null) {
        break missingId;
      }

      id = R.id.oldCurrencyWithValue;
      LocalizedTextView oldCurrencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyWithValue == null) {
        break missingId;
      }

      // As above, the resource id progress_bar maps to the field progressBar; a failure here is
      // reported as progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeDiv;
      LinearLayout timeDiv = ViewBindings.findChildViewById(rootView, id);
      if (timeDiv == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      LocalizedTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeLeftTxt;
      LocalizedTextView timeLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTxt == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // after all the children were found.
      return new RowFavoriteBinding((LinearLayoutCompat) rootView, addToCart, currencyWithValue,
          fav, image, offPrice, oldCurrencyWithValue, progressBar, timeDiv, timeLeft, timeLeftTxt,
          title);
    }
    // Example: if every view up to offPrice is found but oldCurrencyWithValue is absent, id is
    // R.id.oldCurrencyWithValue, and the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
