/*
 * Binds a product quantity row whose root is a ConstraintLayout, unlike the rows bound with
 * LinearLayoutCompat roots, with LocalizedTextView children for the price and product name. bind
 * resolves both children and casts the root to ConstraintLayout, so binding a view with another
 * root type throws ClassCastException.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowProductQntLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers get that type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvProductNameQnt;

  private RowProductQntLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView tvPrice, @NonNull LocalizedTextView tvProductNameQnt) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvProductNameQnt = tvProductNameQnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductQntLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductQntLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation hands bind the row, not the parent. attachToParent true then adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_product_qnt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductQntLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvPrice is tried first and tvProductNameQnt second. The first null breaks out with id
    // holding that view's id for the error message.
    missingId: {
      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductNameQnt;
      LocalizedTextView tvProductNameQnt = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameQnt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so the constructor never receives null children.
      return new RowProductQntLayoutBinding((ConstraintLayout) rootView, tvPrice, tvProductNameQnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
