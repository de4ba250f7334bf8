/*
 * Binds the makeup screen's views: back, filter and dot images, an empty-state text, a
 * RecyclerView and a name text under a LinearLayoutCompat root. inflate creates the tree from
 * activity_makeup and then runs bind on it; bind can also be used alone on a tree created
 * elsewhere. bind checks the six children by id in a fixed order and either returns a binding with
 * every field set or throws, naming the first child it could not find.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class ActivityMakeupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilters;

  @NonNull
  public final AppCompatImageView ivGreenDot;

  @NonNull
  public final LocalizedTextView noDataFound;

  @NonNull
  public final RecyclerView rvMakeup;

  @NonNull
  public final LocalizedTextView tvName;

  /**
   * Three parameters are AppCompatImageView and two are LocalizedTextView, so the argument order
   * in bind has to follow this signature exactly or fields would get swapped without a compile
   * error.
   */
  private ActivityMakeupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFilters,
      @NonNull AppCompatImageView ivGreenDot, @NonNull LocalizedTextView noDataFound,
      @NonNull RecyclerView rvMakeup, @NonNull LocalizedTextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilters = ivFilters;
    this.ivGreenDot = ivGreenDot;
    this.noDataFound = noDataFound;
    this.rvMakeup = rvMakeup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent contributes layout parameters, and addView below
    // attaches only when asked. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_makeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      // The search covers views under rootView only, and a null result exits the block with id
      // still set to this view's id.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilters;
      AppCompatImageView ivFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivFilters == null) {
        break missingId;
      }

      id = R.id.ivGreenDot;
      AppCompatImageView ivGreenDot = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDot == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LocalizedTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvMakeup;
      // Only located here; this class sets no adapter or layout manager on it.
      RecyclerView rvMakeup = ViewBindings.findChildViewById(rootView, id);
      if (rvMakeup == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayoutCompat root throws ClassCastException
      // only after all six lookups have succeeded.
      return new ActivityMakeupBinding((LinearLayoutCompat) rootView, ivBack, ivFilters, ivGreenDot,
          noDataFound, rvMakeup, tvName);
    }
    // For example, if rvMakeup is absent but the four earlier views exist, id still holds
    // R.id.rvMakeup and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
