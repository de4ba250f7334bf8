/*
 * Holds typed references to the views of one row layout whose root is a MaterialCardView, so
 * callers reach its image, layout and LocalizedTextView children without repeated id lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind resolves every
 * required child by id and builds the holder, and it can also be called directly on a view
 * inflated elsewhere. All fields are set once and never reassigned, and a missing child makes bind
 * throw rather than return a partly filled object.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowRestaurantVariantLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the same object as llMain.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivVariant;

  @NonNull
  public final LinearLayoutCompat llDataMain;

  /**
   * Not looked up by id: bind stores the root card here, so llMain and getRoot() return one view.
   */
  @NonNull
  public final MaterialCardView llMain;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final LocalizedTextView tvDiscountPrice;

  @NonNull
  public final LocalizedTextView tvOutOfStock;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvVariantName;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private RowRestaurantVariantLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivVariant,
      @NonNull LinearLayoutCompat llDataMain, @NonNull MaterialCardView llMain,
      @NonNull LinearLayoutCompat llPrice, @NonNull LocalizedTextView tvDiscountPrice,
      @NonNull LocalizedTextView tvOutOfStock, @NonNull LocalizedTextView tvPrice,
      @NonNull LocalizedTextView tvVariantName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivVariant = ivVariant;
    this.llDataMain = llDataMain;
    this.llMain = llMain;
    this.llPrice = llPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
    this.tvVariantName = tvVariantName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRestaurantVariantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRestaurantVariantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attachToRoot stays false, so the inflater
    // returns the row's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.row_restaurant_variant_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRestaurantVariantLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on a break out of this block id still names
    // the view that was not found.
    missingId: {
      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivVariant;
      AppCompatImageView ivVariant = ViewBindings.findChildViewById(rootView, id);
      if (ivVariant == null) {
        break missingId;
      }

      id = R.id.llDataMain;
      LinearLayoutCompat llDataMain = ViewBindings.findChildViewById(rootView, id);
      if (llDataMain == null) {
        break missingId;
      }

      // Cast without a check; a root that is not a MaterialCardView throws ClassCastException
      // here.
      MaterialCardView llMain = (MaterialCardView) rootView;

      id = R.id.llPrice;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      LocalizedTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock;
      LocalizedTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      LocalizedTextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      return new RowRestaurantVariantLayoutBinding((MaterialCardView) rootView, ivSelect, ivVariant,
          llDataMain, llMain, llPrice, tvDiscountPrice, tvOutOfStock, tvPrice, tvVariantName);
    }
    // Turns the numeric id into its resource name for the message; checks run in field order, so
    // with both ivSelect and tvPrice absent the message names ivSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
