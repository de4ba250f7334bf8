/*
 * Binds the six localized text views of the fragment_contact_support_bottom layout to non-null
 * fields under a LinearLayoutCompat root. inflate creates the tree and calls bind. bind resolves
 * the views by id in a fixed order and returns a binding only when all six are present; otherwise
 * it throws a NullPointerException naming the first id that was absent.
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

public final class FragmentContactSupportBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView tvBottomCancel;

  @NonNull
  public final LocalizedTextView tvCall;

  @NonNull
  public final LocalizedTextView tvContractLabel;

  @NonNull
  public final LocalizedTextView tvNumber;

  @NonNull
  public final LocalizedTextView tvSms;

  @NonNull
  public final LocalizedTextView tvWhatsApp;

  private FragmentContactSupportBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvBottomCancel, @NonNull LocalizedTextView tvCall,
      @NonNull LocalizedTextView tvContractLabel, @NonNull LocalizedTextView tvNumber,
      @NonNull LocalizedTextView tvSms, @NonNull LocalizedTextView tvWhatsApp) {
    this.rootView = rootView;
    this.tvBottomCancel = tvBottomCancel;
    this.tvCall = tvCall;
    this.tvContractLabel = tvContractLabel;
    this.tvNumber = tvNumber;
    this.tvSms = tvSms;
    this.tvWhatsApp = tvWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSupportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached and without container layout params. Callers must
    // attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSupportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root and not the parent. The parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_contact_support_bottom, parent, false);
    if (attachToParent) {
      // Precondition: passing true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSupportBottomBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvBottomCancel;
      // The found view is cast to LocalizedTextView on assignment. A view under this id of another
      // class throws ClassCastException here.
      LocalizedTextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tvCall;
      LocalizedTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvContractLabel;
      LocalizedTextView tvContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContractLabel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      LocalizedTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSms;
      LocalizedTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      LocalizedTextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A non-LinearLayoutCompat root
      // therefore fails with ClassCastException at this point.
      return new FragmentContactSupportBottomBinding((LinearLayoutCompat) rootView, tvBottomCancel,
          tvCall, tvContractLabel, tvNumber, tvSms, tvWhatsApp);
    }
    // Only a break reaches this point. For example, if tvNumber is absent, the three views before
    // it are found, id holds R.id.tvNumber, and tvSms and tvWhatsApp are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
