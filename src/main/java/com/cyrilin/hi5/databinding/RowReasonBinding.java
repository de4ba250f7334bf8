/*
 * Wraps one inflated row_reason layout and holds typed references to its LinearLayoutCompat root
 * and three child views. The inflate overloads build the view tree and delegate to bind. bind
 * finds each child in turn and either constructs the binding or throws, naming the first id that
 * is absent.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCheckUnCheck;

  @NonNull
  public final LinearLayoutCompat llUnSelectReason;

  @NonNull
  public final LocalizedTextView tvUnReasonName;

  /**
   * The constructor is private, so only bind creates instances, after checking every view for
   * null.
   */
  private RowReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCheckUnCheck, @NonNull LinearLayoutCompat llUnSelectReason,
      @NonNull LocalizedTextView tvUnReasonName) {
    this.rootView = rootView;
    this.ivCheckUnCheck = ivCheckUnCheck;
    this.llUnSelectReason = llUnSelectReason;
    this.tvUnReasonName = tvUnReasonName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayoutCompat root, or the cast in the return statement
   * throws.
   */
  @NonNull
  public static RowReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before each lookup. If llUnSelectReason is missing, id is left at
      // R.id.llUnSelectReason and tvUnReasonName is never looked up.
      id = R.id.ivCheckUnCheck;
      AppCompatImageView ivCheckUnCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUnCheck == null) {
        break missingId;
      }

      id = R.id.llUnSelectReason;
      LinearLayoutCompat llUnSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelectReason == null) {
        break missingId;
      }

      id = R.id.tvUnReasonName;
      LocalizedTextView tvUnReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReasonName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new RowReasonBinding((LinearLayoutCompat) rootView, ivCheckUnCheck,
          llUnSelectReason, tvUnReasonName);
    }
    // Reached only by a break. It resolves the recorded id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
