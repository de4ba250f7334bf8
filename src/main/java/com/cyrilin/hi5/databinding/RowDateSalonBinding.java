/*
 * Binds the row_date_salon layout to its FrameLayout root and five children: an
 * AppCompatImageView, a LinearLayoutCompat and three LocalizedTextViews. inflate creates the
 * views, and bind resolves the children in the order ivBg, llMain, tvDate, tvDay, tvMonth. bind
 * then builds the binding, or throws a NullPointerException naming the first child not found.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowDateSalonBinding implements ViewBinding {
  /**
   * Unlike the other rows, this root is a FrameLayout, so getRoot and the cast in bind both use
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LocalizedTextView tvDate;

  @NonNull
  public final LocalizedTextView tvDay;

  @NonNull
  public final LocalizedTextView tvMonth;

  private RowDateSalonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull LinearLayoutCompat llMain, @NonNull LocalizedTextView tvDate,
      @NonNull LocalizedTextView tvDay, @NonNull LocalizedTextView tvMonth) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDateSalonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDateSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated row, not the parent, as the value passed to bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_date_salon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDateSalonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves the block early, keeping the failed id in id for the error message.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvDate;
      LocalizedTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      LocalizedTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      LocalizedTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; a LinearLayoutCompat or any other root type throws
      // ClassCastException here.
      return new RowDateSalonBinding((FrameLayout) rootView, ivBg, llMain, tvDate, tvDay, tvMonth);
    }
    // Example: if ivBg, llMain and tvDate are found but tvDay is not, id is R.id.tvDay, the
    // message names tvDay, and tvMonth is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
