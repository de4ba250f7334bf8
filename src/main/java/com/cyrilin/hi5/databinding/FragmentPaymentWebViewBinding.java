/*
 * Binds the payment web-view layout, whose root is a FrameLayout, to three typed fields: a nested
 * FrameLayout, a ProgressBar and a WebView. inflate builds the layout and hands its root to bind,
 * or a caller passes an existing root directly. bind looks up each id in order, throws on the
 * first one it cannot find, and only then builds the binding. The root is not one of the fields,
 * so getRoot is the only way to reach it.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class FragmentPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewBooking;

  private FragmentPaymentWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llWebView, @NonNull ProgressBar progressBar,
      @NonNull WebView webViewBooking) {
    this.rootView = rootView;
    this.llWebView = llWebView;
    this.progressBar = progressBar;
    this.webViewBooking = webViewBooking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's FrameLayout root; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error.
    int id;
    missingId: {
      id = R.id.llWebView;
      FrameLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webViewBooking;
      WebView webViewBooking = ViewBindings.findChildViewById(rootView, id);
      if (webViewBooking == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, and this is checked only after
      // all three lookups pass.
      return new FragmentPaymentWebViewBinding((FrameLayout) rootView, llWebView, progressBar,
          webViewBooking);
    }
    // Example: if webViewBooking is missing after the other two were found, id still holds
    // R.id.webViewBooking and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
