/*
 * Wraps one inflated row_product_variant_details_layout and holds typed references to its
 * FrameLayout root and nine child views. Both inflate overloads create the view tree and pass it
 * to bind. bind also serves trees inflated elsewhere, for example a view recycled into a list row.
 * It looks up each child in a fixed order and constructs the binding only when all nine are
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowProductVariantDetailsLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed by getRoot with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivVariant;

  @NonNull
  public final MaterialCardView llColor;

  @NonNull
  public final ConstraintLayout llDiscount;

  @NonNull
  public final LocalizedTextView tvVariantDiscountPrice;

  @NonNull
  public final LocalizedTextView tvVariantName;

  @NonNull
  public final LocalizedTextView tvVariantSellPrice;

  @NonNull
  public final LocalizedTextView tvVariantSize;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewVariant;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private RowProductVariantDetailsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivVariant, @NonNull MaterialCardView llColor,
      @NonNull ConstraintLayout llDiscount, @NonNull LocalizedTextView tvVariantDiscountPrice,
      @NonNull LocalizedTextView tvVariantName, @NonNull LocalizedTextView tvVariantSellPrice,
      @NonNull LocalizedTextView tvVariantSize, @NonNull View viewDiscount,
      @NonNull View viewVariant) {
    this.rootView = rootView;
    this.ivVariant = ivVariant;
    this.llColor = llColor;
    this.llDiscount = llDiscount;
    this.tvVariantDiscountPrice = tvVariantDiscountPrice;
    this.tvVariantName = tvVariantName;
    this.tvVariantSellPrice = tvVariantSellPrice;
    this.tvVariantSize = tvVariantSize;
    this.viewDiscount = viewDiscount;
    this.viewVariant = viewVariant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root carries no container layout params.
   */
  @NonNull
  public static RowProductVariantDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductVariantDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by the addView below, and only
    // on request, so attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.row_product_variant_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the layout's FrameLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static RowProductVariantDetailsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id pointing at the failing view. For
      // example, if llDiscount is missing, ivVariant and llColor are found, id stays
      // R.id.llDiscount, and the lookups after it never run.
      id = R.id.ivVariant;
      AppCompatImageView ivVariant = ViewBindings.findChildViewById(rootView, id);
      if (ivVariant == null) {
        break missingId;
      }

      id = R.id.llColor;
      MaterialCardView llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      ConstraintLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.tvVariantDiscountPrice;
      LocalizedTextView tvVariantDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      LocalizedTextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      id = R.id.tvVariantSellPrice;
      LocalizedTextView tvVariantSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantSellPrice == null) {
        break missingId;
      }

      id = R.id.tvVariantSize;
      LocalizedTextView tvVariantSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantSize == null) {
        break missingId;
      }

      id = R.id.viewDiscount;
      View viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      id = R.id.viewVariant;
      View viewVariant = ViewBindings.findChildViewById(rootView, id);
      if (viewVariant == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The partial results of a failed bind are
      // simply dropped.
      return new RowProductVariantDetailsLayoutBinding((FrameLayout) rootView, ivVariant, llColor,
          llDiscount, tvVariantDiscountPrice, tvVariantName, tvVariantSellPrice, tvVariantSize,
          viewDiscount, viewVariant);
    }
    // Reached only through a break. It converts the recorded id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported right away as NullPointerException, with the resource
    // name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
