/*
 * Wraps the category details screen layout as typed, ready-found views. Either inflate overload
 * loads the layout and hands its root to bind. bind looks up every required child by id, in a
 * fixed order, and returns an instance holding them all as final fields. If any lookup finds
 * nothing, it throws a NullPointerException naming that id. getRoot returns the same root view
 * that bind was given, cast to LinearLayoutCompat.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView badge;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final FrameLayout llCart;

  @NonNull
  public final LinearLayoutCompat llCategoryData;

  @NonNull
  public final LocalizedTextView mainTitle;

  /**
   * Holds a nested binding for the included no-data view rather than the raw view, so callers
   * reach that view's children through it.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView subCatRecyclerview;

  @NonNull
  public final TextView subTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentCategoryDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView badge, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivDownArrow,
      @NonNull FrameLayout llCart, @NonNull LinearLayoutCompat llCategoryData,
      @NonNull LocalizedTextView mainTitle, @NonNull NoDataFoundBinding noDataFound,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView subCatRecyclerview, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivDownArrow = ivDownArrow;
    this.llCart = llCart;
    this.llCategoryData = llCategoryData;
    this.mainTitle = mainTitle;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.subCatRecyclerview = subCatRecyclerview;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout's own root,
    // not the parent; attaching is done by hand below. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for the message below.
    int id;
    // Any break skips the return and falls through to the error path; because lookups run in
    // order, only the first missing view is reported.
    missingId: {
      id = R.id.badge;
      LocalizedTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.llCart;
      FrameLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.llCategoryData;
      LinearLayoutCompat llCategoryData = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryData == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      LocalizedTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The include is looked up as a plain View and wrapped only after the null check, so a
      // missing include is reported under its own id.
      id = R.id.no_data_found;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.subCatRecyclerview;
      RecyclerView subCatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subCatRecyclerview == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat, even when every child was found.
      return new FragmentCategoryDetailsBinding((LinearLayoutCompat) rootView, badge, ivBack,
          ivCart, ivDownArrow, llCart, llCategoryData, mainTitle, binding_noDataFound,
          progressBar, recyclerview, subCatRecyclerview, subTitle);
    }
    // Turns the numeric id into its resource name, such as one ending in id/subTitle, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
