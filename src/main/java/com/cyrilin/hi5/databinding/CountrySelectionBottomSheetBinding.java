/*
 * Binds the country selection bottom sheet, a RelativeLayout holding a recycler view, a search
 * field, two text views and a nested loading layout. bind finds each child by id in order. The
 * loading child is wrapped at once in its own LoadingDialogLayoutBinding, so callers reach its
 * views through that nested object.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class CountrySelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding, not a view. The loading view itself is available as loading.getRoot().
   */
  @NonNull
  public final LoadingDialogLayoutBinding loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalizedEditTextView searchBar;

  @NonNull
  public final LocalizedTextView tvCancel;

  @NonNull
  public final LocalizedTextView tvTitle;

  private CountrySelectionBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDialogLayoutBinding loading, @NonNull RecyclerView recyclerview,
      @NonNull LocalizedEditTextView searchBar, @NonNull LocalizedTextView tvCancel,
      @NonNull LocalizedTextView tvTitle) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.searchBar = searchBar;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // Fetched as a plain View so it can be handed straight to the nested binding's bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Whatever it does with the view happens
      // even if a later id such as tvTitle turns out to be absent.
      LoadingDialogLayoutBinding binding_loading = LoadingDialogLayoutBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The resource id is search_bar while the field is searchBar. An error for this step names
      // search_bar.
      id = R.id.search_bar;
      LocalizedEditTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      LocalizedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every lookup. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new CountrySelectionBottomSheetBinding((RelativeLayout) rootView, binding_loading,
          recyclerview, searchBar, tvCancel, tvTitle);
    }
    // id still holds the last id tried, so the message names the first view that was not found,
    // for example ending in tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
