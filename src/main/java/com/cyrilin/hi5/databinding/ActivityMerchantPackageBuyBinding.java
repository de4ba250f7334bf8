/*
 * Wraps the activity_merchant_package_buy layout so callers reach its one WebView through a typed
 * field instead of looking it up by id. Both inflate overloads pass the inflated root to bind,
 * which checks that the required view exists before building the instance. getRoot returns the
 * ConstraintLayout at the top of that tree.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class ActivityMerchantPackageBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView merchantWebPage;

  private ActivityMerchantPackageBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView merchantWebPage) {
    this.rootView = rootView;
    this.merchantWebPage = merchantWebPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantPackageBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root from its XML attributes, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; attaching happens
    // separately below, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_merchant_package_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantPackageBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.merchantWebPage;
      WebView merchantWebPage = ViewBindings.findChildViewById(rootView, id);
      if (merchantWebPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMerchantPackageBuyBinding((ConstraintLayout) rootView, merchantWebPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
