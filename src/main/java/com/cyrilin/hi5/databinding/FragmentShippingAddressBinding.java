/*
 * Gives typed access to the fragment_shipping_address layout: a RelativeLayout root with one
 * LocalizedTextView and one RecyclerView. inflate inflates the layout and passes the root to bind.
 * bind requires both children to be found by ID and otherwise throws NullPointerException naming
 * the first missing one.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentShippingAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView noDataFound;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentShippingAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView noDataFound, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // noDataFound is checked first. If it is missing, id stays R.id.noDataFound and recyclerview
    // is never looked up. If only recyclerview is missing, id ends as R.id.recyclerview.
    missingId: {
      id = R.id.noDataFound;
      LocalizedTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentShippingAddressBinding((RelativeLayout) rootView, noDataFound,
          recyclerview);
    }
    // The message carries the resource name of the ID left in id when the block exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
