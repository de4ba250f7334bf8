/*
 * Binds a payment method row: the root LinearLayoutCompat, two AppCompatImageView children and a
 * LocalizedTextView for the method's name. bind resolves the children in declaration order and
 * fails on the first missing one. llMainMethod is not looked up but taken from the root itself, so
 * llMainMethod and getRoot return the same object.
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

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivPayment;

  /**
   * This is the same view as rootView, assigned in bind by casting the root rather than found
   * among its descendants.
   */
  @NonNull
  public final LinearLayoutCompat llMainMethod;

  @NonNull
  public final LocalizedTextView tvPaymentName;

  private RowPaymentMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivChecked, @NonNull AppCompatImageView ivPayment,
      @NonNull LinearLayoutCompat llMainMethod, @NonNull LocalizedTextView tvPaymentName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivPayment = ivPayment;
    this.llMainMethod = llMainMethod;
    this.tvPaymentName = tvPaymentName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed. For example, a missing ivPayment sends control
    // to the throw with id equal to R.id.ivPayment, and tvPaymentName is never searched.
    missingId: {
      id = R.id.ivChecked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because findChildViewById looks only
      // among the root's descendants.
      LinearLayoutCompat llMainMethod = (LinearLayoutCompat) rootView;

      id = R.id.tvPaymentName;
      LocalizedTextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      return new RowPaymentMethodBinding((LinearLayoutCompat) rootView, ivChecked, ivPayment,
          llMainMethod, tvPaymentName);
    }
    // getResourceName turns the numeric id into its resource name for the message. This line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
