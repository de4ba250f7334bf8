/*
 * Binds the activity_shipping_address layout. inflate builds the tree, bind finds five required
 * children by id, and the private constructor keeps them with the LinearLayoutCompat root for
 * access through public final fields and getRoot. A missing view makes bind throw with the name of
 * the first absent id.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class ActivityShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView addAddress;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LocalizedTextView noDataFound;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalizedTextView tvContinue;

  private ActivityShippingAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView addAddress, @NonNull AppCompatImageView ivBack,
      @NonNull LocalizedTextView noDataFound, @NonNull RecyclerView recyclerview,
      @NonNull LocalizedTextView tvContinue) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.ivBack = ivBack;
    this.noDataFound = noDataFound;
    this.recyclerview = recyclerview;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building the root's layout params. Attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. With
    // addAddress and recyclerview both absent, the message names addAddress because it is checked
    // first.
    missingId: {
      id = R.id.addAddress;
      AppCompatImageView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LocalizedTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The lookup's generic result is cast on assignment, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      LocalizedTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayoutCompat root.
      return new ActivityShippingAddressBinding((LinearLayoutCompat) rootView, addAddress, ivBack,
          noDataFound, recyclerview, tvContinue);
    }
    // The name is resolved only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
