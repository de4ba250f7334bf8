/*
 * Binds the lang_selection_bottom_sheet layout, a RelativeLayout root with a title, a cancel text,
 * a search input, a list and an included loading layout. bind finds the views by id in order; the
 * loading view is passed to LoadingDialogLayoutBinding.bind right after its lookup, so the field
 * exposes a nested binding rather than a raw view. Any missing id stops bind with an exception
 * that names that id.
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

public final class LangSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view; its own views are reached through this object, and its root is
   * the view found under R.id.loading.
   */
  @NonNull
  public final LoadingDialogLayoutBinding loading;

  /**
   * The list that the search bar and header sit alongside; the binding only holds it, and filling
   * it is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalizedEditTextView searchBar;

  @NonNull
  public final LocalizedTextView tvCancel;

  @NonNull
  public final LocalizedTextView tvTitle;

  /**
   * Private; it receives the already-built nested loading binding and the four found views, and
   * stores them without checks.
   */
  private LangSelectionBottomSheetBinding(@NonNull RelativeLayout rootView,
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
  public static LangSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the sheet's own RelativeLayout; parent only
    // supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.lang_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Lookups run in order: loading, recyclerview, search_bar, tvCancel, tvTitle. The first null
    // leaves its id in id for the message, so if loading is absent no other view is checked.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before the remaining lookups,
      // so it is created even when a later view turns out to be missing and bind then throws.
      LoadingDialogLayoutBinding binding_loading = LoadingDialogLayoutBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the root cast still requires a RelativeLayout
      // root.
      return new LangSelectionBottomSheetBinding((RelativeLayout) rootView, binding_loading,
          recyclerview, searchBar, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the first missing view, for example ending in
    // id/search_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
