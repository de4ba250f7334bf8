/*
 * Binds the fragment_booking_confirm layout to typed fields: inflate builds the view tree from the
 * layout resource, and bind then finds four required child views by id and passes them, with the
 * NestedScrollView root, to the private constructor. Callers either inflate through this class or
 * hand an already inflated root to bind, then reach the views through the public final fields and
 * getRoot(). A missing child makes bind throw before any instance exists, so every field of a
 * built binding holds a found view.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentBookingConfirmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocalizedTextView bookingMessage;

  @NonNull
  public final LocalizedTextView checkDetail;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayoutCompat noDataFound;

  /**
   * Only bind calls this, and only after each view has been found, so no field is ever null.
   */
  private FragmentBookingConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull LocalizedTextView bookingMessage, @NonNull LocalizedTextView checkDetail,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayoutCompat noDataFound) {
    this.rootView = rootView;
    this.bookingMessage = bookingMessage;
    this.checkDetail = checkDetail;
    this.ivQrCode = ivQrCode;
    this.noDataFound = noDataFound;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root
    // gets none from a parent at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand below, and parent is still passed so the
    // root's layout params suit that container. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_booking_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookingMessage;
      // If bookingMessage is found but checkDetail is not, id still holds R.id.checkDetail at the
      // break, so the error names checkDetail.
      LocalizedTextView bookingMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingMessage == null) {
        break missingId;
      }

      id = R.id.checkDetail;
      LocalizedTextView checkDetail = ViewBindings.findChildViewById(rootView, id);
      if (checkDetail == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LinearLayoutCompat noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentBookingConfirmBinding((NestedScrollView) rootView, bookingMessage,
          checkDetail, ivQrCode, noDataFound);
    }
    // The name comes from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
