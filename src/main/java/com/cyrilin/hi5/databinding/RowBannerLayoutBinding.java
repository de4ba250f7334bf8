/*
 * Binds a banner layout with a FrameLayout root to typed fields: two image views, three
 * LocalizedTextView children, a nested FrameLayout, a plain View, and llBanner. inflate hands the
 * new root to bind, which finds the seven children by ID in order and takes llBanner from the root
 * itself. The binding is built only when no child is missing; otherwise bind throws, naming the
 * first missing ID.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmDarkViewer;

  @NonNull
  public final AppCompatImageView iv5;

  @NonNull
  public final AppCompatImageView ivPosition0;

  /**
   * The root FrameLayout itself, the same object getRoot returns, not a child found by lookup.
   */
  @NonNull
  public final FrameLayout llBanner;

  @NonNull
  public final LocalizedTextView tvShop5;

  @NonNull
  public final LocalizedTextView tvSubTitle5;

  @NonNull
  public final LocalizedTextView tvTitle5;

  /**
   * Typed as a plain View, so any view class at this ID satisfies bind; callers have only View
   * methods unless they cast.
   */
  @NonNull
  public final View view5Theme4;

  private RowBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmDarkViewer, @NonNull AppCompatImageView iv5,
      @NonNull AppCompatImageView ivPosition0, @NonNull FrameLayout llBanner,
      @NonNull LocalizedTextView tvShop5, @NonNull LocalizedTextView tvSubTitle5,
      @NonNull LocalizedTextView tvTitle5, @NonNull View view5Theme4) {
    this.rootView = rootView;
    this.fmDarkViewer = fmDarkViewer;
    this.iv5 = iv5;
    this.ivPosition0 = ivPosition0;
    this.llBanner = llBanner;
    this.tvShop5 = tvShop5;
    this.tvSubTitle5 = tvSubTitle5;
    this.tvTitle5 = tvTitle5;
    this.view5Theme4 = view5Theme4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; parent only supplies layout
    // params, and attachToParent true needs parent non-null for addView.
    View root = inflater.inflate(R.layout.row_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Each lookup stores its ID in id first, so a break reports the earliest failure. If iv5 is
    // absent, the error names iv5 even when tvTitle5 is also absent, because later lookups never
    // run.
    missingId: {
      id = R.id.fmDarkViewer;
      FrameLayout fmDarkViewer = ViewBindings.findChildViewById(rootView, id);
      if (fmDarkViewer == null) {
        break missingId;
      }

      id = R.id.iv5;
      AppCompatImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.ivPosition0;
      AppCompatImageView ivPosition0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition0 == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot produce the missing-ID error; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout llBanner = (FrameLayout) rootView;

      id = R.id.tvShop5;
      LocalizedTextView tvShop5 = ViewBindings.findChildViewById(rootView, id);
      if (tvShop5 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle5;
      LocalizedTextView tvSubTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle5 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      LocalizedTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.view5Theme4;
      View view5Theme4 = ViewBindings.findChildViewById(rootView, id);
      if (view5Theme4 == null) {
        break missingId;
      }

      // The first argument and llBanner are the same cast of rootView, so getRoot() and llBanner
      // return one view.
      return new RowBannerLayoutBinding((FrameLayout) rootView, fmDarkViewer, iv5, ivPosition0,
          llBanner, tvShop5, tvSubTitle5, tvTitle5, view5Theme4);
    }
    // Reached only through a break; getResourceName converts the stored ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
