/*
 * Binds the views of the fragment_completel_booking_bottom layout to typed, non-null fields so
 * callers can reach them without their own lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind checks nine child views by id in a fixed order and constructs the
 * binding only if all nine are found; otherwise it throws, naming the first id that was absent.
 * The root LinearLayoutCompat is stored both as the value getRoot returns and as
 * bottomSheetCancel, so the two refer to the same view.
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

public final class FragmentCompletelBookingBottomBinding implements ViewBinding {
  /**
   * Set only in the constructor and exposed through getRoot. bind passes the same object here and
   * as bottomSheetCancel.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheetCancel;

  @NonNull
  public final LocalizedTextView btnCompleteBooking;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llBookingCancelled;

  @NonNull
  public final LinearLayoutCompat llBookingCancelledConfirm;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final LocalizedTextView tvCancelMassage;

  @NonNull
  public final LocalizedTextView txtBookingCancelReason;

  @NonNull
  public final LocalizedTextView txtSelectService;

  @NonNull
  public final LocalizedTextView txtYouCancelLable;

  private FragmentCompletelBookingBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheetCancel, @NonNull LocalizedTextView btnCompleteBooking,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llBookingCancelled,
      @NonNull LinearLayoutCompat llBookingCancelledConfirm, @NonNull RecyclerView rvService,
      @NonNull LocalizedTextView tvCancelMassage,
      @NonNull LocalizedTextView txtBookingCancelReason,
      @NonNull LocalizedTextView txtSelectService, @NonNull LocalizedTextView txtYouCancelLable) {
    this.rootView = rootView;
    this.bottomSheetCancel = bottomSheetCancel;
    this.btnCompleteBooking = btnCompleteBooking;
    this.ivClose = ivClose;
    this.llBookingCancelled = llBookingCancelled;
    this.llBookingCancelledConfirm = llBookingCancelledConfirm;
    this.rvService = rvService;
    this.tvCancelMassage = tvCancelMassage;
    this.txtBookingCancelReason = txtBookingCancelReason;
    this.txtSelectService = txtSelectService;
    this.txtYouCancelLable = txtYouCancelLable;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletelBookingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached, and its layout_ attributes get no
    // container to turn them into layout params. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletelBookingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the root itself and
    // not the parent. The parent is still passed so that layout params are built for it.
    // Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_completel_booking_bottom, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletelBookingBottomBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a LinearLayoutCompat therefore fails
    // with ClassCastException rather than the missing-id error. bottomSheetCancel is never
    // searched for by id.
    LinearLayoutCompat bottomSheetCancel = (LinearLayoutCompat) rootView;

    // Each lookup first stores its id here, so on an early exit the variable names the view that
    // was not found.
    int id;
    // The labeled block serves as an early exit. Any null lookup breaks to the error path after
    // the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.btnCompleteBooking;
      // The result is cast to the declared type on assignment. A view found under this id but of
      // another class throws ClassCastException here.
      LocalizedTextView btnCompleteBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteBooking == null) {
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

      // This is the same object that was already cast above and passed as bottomSheetCancel.
      return new FragmentCompletelBookingBottomBinding((LinearLayoutCompat) rootView,
          bottomSheetCancel, btnCompleteBooking, ivClose, llBookingCancelled,
          llBookingCancelledConfirm, rvService, tvCancelMassage, txtBookingCancelReason,
          txtSelectService, txtYouCancelLable);
    }
    // Reached only through a break. For example, if ivClose is absent, btnCompleteBooking is
    // found, id is left at R.id.ivClose, and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
