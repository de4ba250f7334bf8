/*
 * Binds three localized text views of the fragment_delivery_method_bottom_sheet layout to non-null
 * fields, with the LinearLayoutCompat root available through getRoot. inflate creates the tree and
 * calls bind. bind finds the views by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent.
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

public final class FragmentDeliveryMethodBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView tvBottomCancel;

  @NonNull
  public final LocalizedTextView tvDeliveryAddress;

  @NonNull
  public final LocalizedTextView tvPickUpAddress;

  private FragmentDeliveryMethodBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvBottomCancel, @NonNull LocalizedTextView tvDeliveryAddress,
      @NonNull LocalizedTextView tvPickUpAddress) {
    this.rootView = rootView;
    this.tvBottomCancel = tvBottomCancel;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvPickUpAddress = tvPickUpAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the root itself is returned. The parent is still passed so layout
    // params are built for it.
    View root = inflater.inflate(R.layout.fragment_delivery_method_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryMethodBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit. A null lookup breaks to the error path, and only a full
    // set of views reaches the constructor call.
    missingId: {
      id = R.id.tvBottomCancel;
      LocalizedTextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      LocalizedTextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvPickUpAddress;
      LocalizedTextView tvPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpAddress == null) {
        break missingId;
      }

      // The root cast happens after the lookups. A root of another class fails here with
      // ClassCastException.
      return new FragmentDeliveryMethodBottomSheetBinding((LinearLayoutCompat) rootView, tvBottomCancel,
          tvDeliveryAddress, tvPickUpAddress);
    }
    // For example, if tvDeliveryAddress is absent, tvBottomCancel is found, id is left at
    // R.id.tvDeliveryAddress, and tvPickUpAddress is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
