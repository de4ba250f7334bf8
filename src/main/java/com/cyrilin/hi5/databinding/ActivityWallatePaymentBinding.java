/*
 * Connects the activity_wallate_payment layout to typed fields for a back button, a progress bar
 * and a WebView. inflate builds the tree and always finishes in bind. bind looks up ivBack,
 * progressBar and webWallate in that order and either throws naming the first one absent or
 * returns the holder.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

/**
 * Holds the views of activity_wallate_payment: the back button and the payment page. The root must
 * be a LinearLayoutCompat.
 */
public final class ActivityWallatePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A platform WebView; the holder only references it and sets nothing on it.
   */
  @NonNull
  public final WebView webWallate;

  private ActivityWallatePaymentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull WebView webWallate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.webWallate = webWallate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params but is attached only by the addView below, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.activity_wallate_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallatePaymentBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so a break leaves the failing id for the message
    // after the block.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webWallate;
      WebView webWallate = ViewBindings.findChildViewById(rootView, id);
      if (webWallate == null) {
        break missingId;
      }

      // The final cast throws ClassCastException for a root that is not a LinearLayoutCompat.
      return new ActivityWallatePaymentBinding((LinearLayoutCompat) rootView, ivBack, progressBar,
          webWallate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
