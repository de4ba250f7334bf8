/*
 * Gives typed access to the views of one order add-on row built from
 * R.layout.row_item_order_addon_product. inflate builds the row and forwards its root to bind.
 * bind looks up the five required children in a fixed order and aborts at the first missing one
 * with a NullPointerException naming it. Only when all five are found does the private constructor
 * store them alongside the root, which must be a LinearLayoutCompat.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemOrderAddonProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llResAddOns;

  @NonNull
  public final LocalizedTextView tvAddonTitle;

  @NonNull
  public final LocalizedTextView tvDiscountPrice;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvSkuDetails;

  /**
   * Reachable only from bind after all five lookups succeed, so none of these final fields is ever
   * null.
   */
  private RowItemOrderAddonProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llResAddOns, @NonNull LocalizedTextView tvAddonTitle,
      @NonNull LocalizedTextView tvDiscountPrice, @NonNull LocalizedTextView tvPrice,
      @NonNull LocalizedTextView tvSkuDetails) {
    this.rootView = rootView;
    this.llResAddOns = llResAddOns;
    this.tvAddonTitle = tvAddonTitle;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvSkuDetails = tvSkuDetails;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemOrderAddonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemOrderAddonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached even when attaching is wanted, because an attaching inflate
    // would return the parent instead of this row. The parent still supplies layout params, and
    // the addView below does the attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_order_addon_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemOrderAddonProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // The first null result breaks to the throw. For example, a layout missing both tvPrice and
    // tvSkuDetails stops at tvPrice, the fourth lookup, so only tvPrice is named.
    missingId: {
      id = R.id.llResAddOns;
      LinearLayoutCompat llResAddOns = ViewBindings.findChildViewById(rootView, id);
      if (llResAddOns == null) {
        break missingId;
      }

      id = R.id.tvAddonTitle;
      LocalizedTextView tvAddonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      LocalizedTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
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

      // The root is cast, not looked up; a root that is not a LinearLayoutCompat throws
      // ClassCastException here, after all five children were found.
      return new RowItemOrderAddonProductBinding((LinearLayoutCompat) rootView, llResAddOns,
          tvAddonTitle, tvDiscountPrice, tvPrice, tvSkuDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
