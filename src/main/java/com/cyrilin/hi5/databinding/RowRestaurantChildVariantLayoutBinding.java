/*
 * Wraps one inflated row_restaurant_child_variant_layout, whose MaterialCardView root is also
 * exposed as llMain, along with two images, an inner LinearLayoutCompat and two text views. The
 * inflate overloads build the tree and call bind. bind looks up each non-root child in order and
 * reads llMain directly from the root. It returns a binding only when all five lookups succeed,
 * and otherwise throws, naming the first id it could not find.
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

public final class RowRestaurantChildVariantLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivVariant;

  @NonNull
  public final LinearLayoutCompat llDataMain;

  @NonNull
  public final MaterialCardView llMain;

  @NonNull
  public final LocalizedTextView tvOutOfStock;

  @NonNull
  public final LocalizedTextView tvVariantName;

  private RowRestaurantChildVariantLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivVariant,
      @NonNull LinearLayoutCompat llDataMain, @NonNull MaterialCardView llMain,
      @NonNull LocalizedTextView tvOutOfStock, @NonNull LocalizedTextView tvVariantName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivVariant = ivVariant;
    this.llDataMain = llDataMain;
    this.llMain = llMain;
    this.tvOutOfStock = tvOutOfStock;
    this.tvVariantName = tvVariantName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRestaurantChildVariantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRestaurantChildVariantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the root when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_restaurant_child_variant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, or the cast for llMain throws ClassCastException.
   */
  @NonNull
  public static RowRestaurantChildVariantLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup. If llDataMain is missing, ivSelect and ivVariant are
      // found, id stays R.id.llDataMain, and the llMain cast and later lookups never run.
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

      // llMain is the root itself, so it is neither looked up nor null-checked, and it is the same
      // object getRoot returns.
      MaterialCardView llMain = (MaterialCardView) rootView;

      id = R.id.tvOutOfStock;
      LocalizedTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      LocalizedTextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      // Reached only when all five looked-up children are non-null. The root fills both the
      // rootView and llMain parameters.
      return new RowRestaurantChildVariantLayoutBinding((MaterialCardView) rootView, ivSelect,
          ivVariant, llDataMain, llMain, tvOutOfStock, tvVariantName);
    }
    // Reached only through a break. It converts the recorded id to its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
