/*
 * Gives typed references to the views of the fragment_cancel_booking_bottom layout, so callers can
 * reach them without looking each one up. Both inflate overloads inflate the layout without
 * attaching it. The three-argument overload may then add the root to the parent, and both hand the
 * root to bind. bind looks up each required child by ID and passes the results to the private
 * constructor. The root view also serves as bottomSheetCancel, so both references point at the
 * same LinearLayoutCompat. If the layout lacks any required ID, bind throws instead of returning a
 * partly filled holder.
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
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentCancelBookingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field holds the same object as rootView, because bind casts the root to it rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheetCancel;

  @NonNull
  public final LocalizedTextView btnCancelBooking;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llBookingCancelled;

  @NonNull
  public final LinearLayoutCompat llBookingCancelledConfirm;

  @NonNull
  public final LocalizedEditTextView orderNotes;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final LocalizedTextView tvCancelMassage;

  @NonNull
  public final LocalizedTextView txtBookingCancelReason;

  @NonNull
  public final LocalizedTextView txtSelectCancelReason;

  @NonNull
  public final LocalizedTextView txtSelectService;

  @NonNull
  public final LocalizedTextView txtYouCancelLable;

  /**
   * The constructor stores the references without checking them, so callers rely on bind having
   * already found every view non-null.
   */
  private FragmentCancelBookingBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheetCancel, @NonNull LocalizedTextView btnCancelBooking,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llBookingCancelled,
      @NonNull LinearLayoutCompat llBookingCancelledConfirm,
      @NonNull LocalizedEditTextView orderNotes, @NonNull RecyclerView rvReason,
      @NonNull RecyclerView rvService, @NonNull LocalizedTextView tvCancelMassage,
      @NonNull LocalizedTextView txtBookingCancelReason,
      @NonNull LocalizedTextView txtSelectCancelReason, @NonNull LocalizedTextView txtSelectService,
      @NonNull LocalizedTextView txtYouCancelLable) {
    this.rootView = rootView;
    this.bottomSheetCancel = bottomSheetCancel;
    this.btnCancelBooking = btnCancelBooking;
    this.ivClose = ivClose;
    this.llBookingCancelled = llBookingCancelled;
    this.llBookingCancelledConfirm = llBookingCancelledConfirm;
    this.orderNotes = orderNotes;
    this.rvReason = rvReason;
    this.rvService = rvService;
    this.tvCancelMassage = tvCancelMassage;
    this.txtBookingCancelReason = txtBookingCancelReason;
    this.txtSelectCancelReason = txtSelectCancelReason;
    this.txtSelectService = txtSelectService;
    this.txtYouCancelLable = txtYouCancelLable;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBookingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view stays detached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelBookingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, because
    // the inflater returns the parent rather than the layout root when it attaches. Adding the
    // root by hand lets bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cancel_booking_bottom, parent, false);
    // When attachToParent is true, parent must be non-null despite being marked nullable, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBookingBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the error path below, and id still holds the ID that was
    // just searched for.
    missingId: {
      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // here before any ID is checked.
      LinearLayoutCompat bottomSheetCancel = (LinearLayoutCompat) rootView;

      id = R.id.btnCancelBooking;
      // findChildViewById searches below rootView and returns null when no view carries the ID,
      // which sends control to the error path.
      LocalizedTextView btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBookingCancelled;
      LinearLayoutCompat llBookingCancelled = ViewBindings.findChildViewById(rootView, id);
      if (llBookingCancelled == null) {
        break missingId;
      }

      id = R.id.llBookingCancelledConfirm;
      LinearLayoutCompat llBookingCancelledConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llBookingCancelledConfirm == null) {
        break missingId;
      }

      id = R.id.orderNotes;
      LocalizedEditTextView orderNotes = ViewBindings.findChildViewById(rootView, id);
      if (orderNotes == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tvCancelMassage;
      LocalizedTextView tvCancelMassage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMassage == null) {
        break missingId;
      }

      id = R.id.txtBookingCancelReason;
      LocalizedTextView txtBookingCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingCancelReason == null) {
        break missingId;
      }

      id = R.id.txtSelectCancelReason;
      LocalizedTextView txtSelectCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCancelReason == null) {
        break missingId;
      }

      id = R.id.txtSelectService;
      LocalizedTextView txtSelectService = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectService == null) {
        break missingId;
      }

      id = R.id.txtYouCancelLable;
      LocalizedTextView txtYouCancelLable = ViewBindings.findChildViewById(rootView, id);
      if (txtYouCancelLable == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomSheetCancel.
      return new FragmentCancelBookingBottomBinding((LinearLayoutCompat) rootView,
          bottomSheetCancel, btnCancelBooking, ivClose, llBookingCancelled,
          llBookingCancelledConfirm, orderNotes, rvReason, rvService, tvCancelMassage,
          txtBookingCancelReason, txtSelectCancelReason, txtSelectService, txtYouCancelLable);
    }
    // getResourceName turns the numeric ID into its full resource name, so that the message names
    // the view, for example ending in id/ivClose when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the layout and this class disagree. No holder with null fields is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
