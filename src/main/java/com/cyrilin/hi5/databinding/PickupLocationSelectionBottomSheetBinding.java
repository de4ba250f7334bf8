/*
 * Inflates pickup_location_selection_bottom_sheet and binds its RecyclerView, cancel text and
 * loading overlay. bind looks up loading first and wraps it in a LoadingDialogLayoutBinding, then
 * finds recyclerview and tvCancel; the first id not found ends the lookup with an exception naming
 * it. The root is cast to RelativeLayout, so the layout's root must be of that class.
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
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class PickupLocationSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the view with id loading; that layout's children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LoadingDialogLayoutBinding loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalizedTextView tvCancel;

  private PickupLocationSelectionBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDialogLayoutBinding loading, @NonNull RecyclerView recyclerview,
      @NonNull LocalizedTextView tvCancel) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupLocationSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupLocationSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pickup_location_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupLocationSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Created before recyclerview is checked, so this nested bind runs even when a later child
      // turns out to be missing.
      LoadingDialogLayoutBinding binding_loading = LoadingDialogLayoutBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      LocalizedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PickupLocationSelectionBottomSheetBinding((RelativeLayout) rootView,
          binding_loading, recyclerview, tvCancel);
    }
    // id here is the last one assigned before the break, that is, the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
