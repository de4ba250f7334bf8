/*
 * Binds a bottom-sheet layout with a LinearLayoutCompat root and three LocalizedTextView actions:
 * btnCancel, btnCancelBooking and btnCompleteBooking. The root is also exposed as
 * bottomSheetCancel, so that field and getRoot() return one object. bind checks the three actions
 * in that order and throws naming the first missing ID. The inflate overloads only create the tree
 * and pass it on.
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

public final class MerchantBookingOprionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheetCancel;

  @NonNull
  public final LocalizedTextView btnCancel;

  @NonNull
  public final LocalizedTextView btnCancelBooking;

  @NonNull
  public final LocalizedTextView btnCompleteBooking;

  private MerchantBookingOprionBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheetCancel, @NonNull LocalizedTextView btnCancel,
      @NonNull LocalizedTextView btnCancelBooking,
      @NonNull LocalizedTextView btnCompleteBooking) {
    this.rootView = rootView;
    this.bottomSheetCancel = bottomSheetCancel;
    this.btnCancel = btnCancel;
    this.btnCancelBooking = btnCancelBooking;
    this.btnCompleteBooking = btnCompleteBooking;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantBookingOprionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantBookingOprionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching. Attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.merchant_booking_oprion_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantBookingOprionBottomSheetBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom sheet container.
    LinearLayoutCompat bottomSheetCancel = (LinearLayoutCompat) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayoutCompat fails
    // with ClassCastException even when all three actions are present.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so these IDs must belong to descendants
      // of the root, not to the root.
      id = R.id.btnCancel;
      LocalizedTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelBooking;
      LocalizedTextView btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.btnCompleteBooking;
      LocalizedTextView btnCompleteBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteBooking == null) {
        break missingId;
      }

      // rootView and bottomSheetCancel are the same object passed twice, once as the root and once
      // as the named container field.
      return new MerchantBookingOprionBottomSheetBinding((LinearLayoutCompat) rootView,
          bottomSheetCancel, btnCancel, btnCancelBooking, btnCompleteBooking);
    }
    // For example, if btnCancelBooking and btnCompleteBooking are both absent, the message names
    // only btnCancelBooking, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
