/*
 * Binds a product row layout with a LinearLayoutCompat root and two LocalizedTextView children,
 * one for the price and one for the product name. The one-argument inflate delegates to the
 * three-argument one with no parent; that overload inflates the row and passes it to bind for the
 * child lookups.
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

public final class RowPaymentMethodProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This view is resolved within this row's own root, so it is distinct from a tvPrice in another
   * binding even though the id name matches.
   */
  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvProductName;

  private RowPaymentMethodProductListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvPrice, @NonNull LocalizedTextView tvProductName) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentMethodProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentMethodProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the row. With a null parent no layout params
    // come from a parent, and attachToParent must then be false.
    View root = inflater.inflate(R.layout.row_payment_method_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentMethodProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Price is checked before product name, so when both are missing the message names tvPrice.
    missingId: {
      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      LocalizedTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new RowPaymentMethodProductListBinding((LinearLayoutCompat) rootView, tvPrice,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
