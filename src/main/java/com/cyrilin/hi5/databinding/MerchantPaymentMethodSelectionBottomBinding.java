/*
 * Binds a payment-method selection bottom sheet under a LinearLayoutCompat root. It holds a cancel
 * text, a label text, three option texts and one plain View for each option. bind resolves all
 * eight by ID in a fixed order and builds the binding only if each is found; otherwise it throws
 * naming the first missing ID. The inflate overloads create the tree and hand it to bind, and the
 * private constructor is reached only from there.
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

public final class MerchantPaymentMethodSelectionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView tvBottomCancel;

  @NonNull
  public final LocalizedTextView tvContractLabel;

  @NonNull
  public final LocalizedTextView tvMyFatoorah;

  @NonNull
  public final LocalizedTextView tvStripe;

  @NonNull
  public final LocalizedTextView tvTap;

  /**
   * This field and the two after it are typed as plain View, so any widget with the ID satisfies
   * the lookup, and callers get only View methods on them.
   */
  @NonNull
  public final View viewMyFatoorah;

  @NonNull
  public final View viewStripe;

  @NonNull
  public final View viewTap;

  private MerchantPaymentMethodSelectionBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvBottomCancel, @NonNull LocalizedTextView tvContractLabel,
      @NonNull LocalizedTextView tvMyFatoorah, @NonNull LocalizedTextView tvStripe,
      @NonNull LocalizedTextView tvTap, @NonNull View viewMyFatoorah, @NonNull View viewStripe,
      @NonNull View viewTap) {
    this.rootView = rootView;
    this.tvBottomCancel = tvBottomCancel;
    this.tvContractLabel = tvContractLabel;
    this.tvMyFatoorah = tvMyFatoorah;
    this.tvStripe = tvStripe;
    this.tvTap = tvTap;
    this.viewMyFatoorah = viewMyFatoorah;
    this.viewStripe = viewStripe;
    this.viewTap = viewTap;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantPaymentMethodSelectionBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantPaymentMethodSelectionBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. attachToParent true with a null parent makes the addView below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.merchant_payment_method_selection_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantPaymentMethodSelectionBottomBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id so that a missing view can be named.
    int id;
    // Checks run as tvBottomCancel, tvContractLabel, the three option texts, then the three option
    // views. For example, if both tvStripe and viewTap are missing, the message names tvStripe.
    missingId: {
      id = R.id.tvBottomCancel;
      // The generic lookup takes its type from the assignment, so a view with this ID that is not
      // a LocalizedTextView throws ClassCastException instead of reaching the missing-view path.
      LocalizedTextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tvContractLabel;
      LocalizedTextView tvContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContractLabel == null) {
        break missingId;
      }

      id = R.id.tvMyFatoorah;
      LocalizedTextView tvMyFatoorah = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFatoorah == null) {
        break missingId;
      }

      id = R.id.tvStripe;
      LocalizedTextView tvStripe = ViewBindings.findChildViewById(rootView, id);
      if (tvStripe == null) {
        break missingId;
      }

      id = R.id.tvTap;
      LocalizedTextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      id = R.id.viewMyFatoorah;
      View viewMyFatoorah = ViewBindings.findChildViewById(rootView, id);
      if (viewMyFatoorah == null) {
        break missingId;
      }

      id = R.id.viewStripe;
      View viewStripe = ViewBindings.findChildViewById(rootView, id);
      if (viewStripe == null) {
        break missingId;
      }

      id = R.id.viewTap;
      View viewTap = ViewBindings.findChildViewById(rootView, id);
      if (viewTap == null) {
        break missingId;
      }

      // The root cast comes only after all eight lookups succeed, so a wrong root type is reported
      // as ClassCastException, never as a missing view.
      return new MerchantPaymentMethodSelectionBottomBinding((LinearLayoutCompat) rootView,
          tvBottomCancel, tvContractLabel, tvMyFatoorah, tvStripe, tvTap, viewMyFatoorah, viewStripe,
          viewTap);
    }
    // The message is the fixed prefix followed by the full name from getResourceName, which has
    // the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
