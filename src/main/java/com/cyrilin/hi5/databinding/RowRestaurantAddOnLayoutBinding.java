/*
 * Wraps one inflated row_restaurant_add_on_layout, whose MaterialCardView root is also exposed as
 * llMain, along with two images, two inner LinearLayoutCompat containers and five text views. Both
 * inflate overloads create the tree and pass it to bind. bind looks up the nine non-root children
 * in a fixed order, takes llMain from the root itself, and builds the binding only when every
 * lookup succeeds. A missing child causes a NullPointerException that names its resource id.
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

public final class RowRestaurantAddOnLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and is returned by getRoot as a MaterialCardView. It is the same
   * object as the public llMain field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivAddOn;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat llData;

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
  public final LocalizedTextView tvSkuDetails;

  @NonNull
  public final LocalizedTextView tvVariantName;

  /**
   * The constructor is private, so only bind creates instances, after every looked-up view has
   * passed a null check.
   */
  private RowRestaurantAddOnLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivAddOn, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayoutCompat llData, @NonNull MaterialCardView llMain,
      @NonNull LinearLayoutCompat llPrice, @NonNull LocalizedTextView tvDiscountPrice,
      @NonNull LocalizedTextView tvOutOfStock, @NonNull LocalizedTextView tvPrice,
      @NonNull LocalizedTextView tvSkuDetails, @NonNull LocalizedTextView tvVariantName) {
    this.rootView = rootView;
    this.ivAddOn = ivAddOn;
    this.ivSelect = ivSelect;
    this.llData = llData;
    this.llMain = llMain;
    this.llPrice = llPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
    this.tvSkuDetails = tvSkuDetails;
    this.tvVariantName = tvVariantName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRestaurantAddOnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRestaurantAddOnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached by addView when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.row_restaurant_add_on_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, because it is cast for llMain partway through the block
   * and again in the return statement.
   */
  @NonNull
  public static RowRestaurantAddOnLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup records its id first, so a break reports exactly the failing view. For
      // example, if tvPrice is missing, the six lookups before it succeed, id is left at
      // R.id.tvPrice, and tvSkuDetails and tvVariantName are not looked up.
      id = R.id.ivAddOn;
      AppCompatImageView ivAddOn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOn == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayoutCompat llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // llMain is the root, so it has no lookup and no null check. If rootView is not a
      // MaterialCardView, this cast throws ClassCastException before llPrice is looked up.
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

      id = R.id.tvSkuDetails;
      LocalizedTextView tvSkuDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      LocalizedTextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      // Reached only when all nine looked-up children exist. The root is passed both as rootView
      // and as llMain.
      return new RowRestaurantAddOnLayoutBinding((MaterialCardView) rootView, ivAddOn, ivSelect,
          llData, llMain, llPrice, tvDiscountPrice, tvOutOfStock, tvPrice, tvSkuDetails,
          tvVariantName);
    }
    // Reached only by a break. It turns the recorded id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
