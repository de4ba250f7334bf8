/*
 * Binds the row_booking_service_products layout, whose only required child is tvProductName.
 * inflate creates the views and calls bind. bind looks up that one id and throws a
 * NullPointerException naming it if it is absent; otherwise it wraps the root and the child in a
 * new binding.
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

public final class RowBookingServiceProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView tvProductName;

  private RowBookingServiceProductsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvProductName) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBookingServiceProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBookingServiceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. The row's root is returned for bind and attached
    // separately by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_booking_service_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBookingServiceProductsBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: the failure is handled inline, and id never
    // changes before it is used in the message.
    int id = R.id.tvProductName;
    LocalizedTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
    if (tvProductName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a LinearLayoutCompat.
    return new RowBookingServiceProductsBinding((LinearLayoutCompat) rootView, tvProductName);
  }
}
