/*
 * Binds the checkout payment layout: inflate creates it, and bind finds a ProgressBar and a
 * WebView under a ConstraintLayout root or throws, naming the first missing id. The fields are
 * only references, so loading pages or toggling the progress bar is left to the caller.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class ActivityCheckoutPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * No settings, client or URL are applied to this WebView here; it keeps WebView defaults until
   * the caller changes them.
   */
  @NonNull
  public final WebView webPayment;

  private ActivityCheckoutPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webPayment) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webPayment = webPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, but never attached by the inflater, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.activity_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept in "id".
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webPayment;
      WebView webPayment = ViewBindings.findChildViewById(rootView, id);
      if (webPayment == null) {
        break missingId;
      }

      return new ActivityCheckoutPaymentBinding((ConstraintLayout) rootView, progressBar,
          webPayment);
    }
    // Reached only after a break: with webPayment missing, id is R.id.webPayment, because
    // progressBar was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
