/*
 * Binds the web page layout to typed fields. inflate builds R.layout.activity_web and passes the
 * root to bind, which resolves the back icon, the two text views and the WebView by id. It
 * constructs the binding only when all four exist. Callers set getRoot as the screen's content and
 * use the public fields; a missing id ends in a NullPointerException that names it.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds the views of activity_web: the page title and its content. The root must be a
 * LinearLayoutCompat.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LocalizedTextView noDataFound;

  @NonNull
  public final LocalizedTextView pageName;

  @NonNull
  public final WebView webViewPage;

  private ActivityWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LocalizedTextView noDataFound,
      @NonNull LocalizedTextView pageName, @NonNull WebView webViewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.noDataFound = noDataFound;
    this.pageName = pageName;
    this.webViewPage = webViewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand below, which is why
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the block names the exact view that
    // failed.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LocalizedTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.pageName;
      LocalizedTextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.webViewPage;
      WebView webViewPage = ViewBindings.findChildViewById(rootView, id);
      if (webViewPage == null) {
        break missingId;
      }

      // All four were found. The cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new ActivityWebBinding((LinearLayoutCompat) rootView, ivBack, noDataFound, pageName,
          webViewPage);
    }
    // Lookups stop at the first null, so a layout missing several views reports only the earliest
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
