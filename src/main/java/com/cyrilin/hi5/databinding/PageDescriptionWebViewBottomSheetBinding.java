/*
 * Inflates page_description_web_view_bottom_sheet and exposes its title, back icon, app bar,
 * WebView and loading overlay as typed fields. Both inflate overloads end in bind, which finds the
 * children by id in a fixed order and wraps the loadingLayout view in a LoadingDialogLayoutBinding
 * before building the instance. The first child not found stops the lookup and raises an exception
 * naming that resource, and the root must be a LinearLayoutCompat because bind casts it to one.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class PageDescriptionWebViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout appBar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the nested binding made from the loadingLayout view, not the view itself.
   */
  @NonNull
  public final LoadingDialogLayoutBinding loadingLayout;

  @NonNull
  public final LocalizedTextView tvTitle;

  @NonNull
  public final WebView webView;

  private PageDescriptionWebViewBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout appBar, @NonNull AppCompatImageView ivBack,
      @NonNull LoadingDialogLayoutBinding loadingLayout, @NonNull LocalizedTextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.loadingLayout = loadingLayout;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDescriptionWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving parent only as the source of LayoutParams;
    // attaching happens below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.page_description_web_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionWebViewBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported below.
    int id;
    // Lookup order is appBar, ivBack, loadingLayout, tvTitle, webView; when several are absent,
    // only the earliest is reported.
    missingId: {
      id = R.id.appBar;
      FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs before tvTitle and webView are checked, so an exception from the nested bind surfaces
      // ahead of any later missing id.
      LoadingDialogLayoutBinding binding_loadingLayout = LoadingDialogLayoutBinding.bind(loadingLayout);

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all lookups
      // succeeded.
      return new PageDescriptionWebViewBottomSheetBinding((LinearLayoutCompat) rootView, appBar,
          ivBack, binding_loadingLayout, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
