/*
 * Wraps the supplier details layout: an empty-state section, a linear progress indicator and two
 * RecyclerViews under a RelativeLayout root. inflate creates the views and passes the root to
 * bind. bind resolves each child by id and either builds the binding or throws with the first
 * missing id. The empty-state section is held as its own NoDataFoundBinding rather than as a raw
 * view, so its inner views are reached through that object.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;

public final class FragmentSupplierDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by NoDataFoundBinding.bind from the child whose id is no_data_found.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvSubCategory;

  private FragmentSupplierDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDataFoundBinding noDataFound, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvMain, @NonNull RecyclerView rvSubCategory) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvMain = rvMain;
    this.rvSubCategory = rvSubCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_supplier_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order no_data_found, progress_bar, rvMain, rvSubCategory; the first
    // one that returns null decides the id named in the exception.
    missingId: {
      id = R.id.no_data_found;
      // Looked up as a plain View because it is only handed to NoDataFoundBinding.bind; the result
      // of that call, not this view, is what the field stores.
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // Runs before progress_bar is looked up, so this call has already happened even when a later
      // lookup fails and the method throws.
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.rvSubCategory;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens after every lookup, so a root of another type
      // fails here with ClassCastException.
      return new FragmentSupplierDetailsBinding((RelativeLayout) rootView, binding_noDataFound,
          progressBar, rvMain, rvSubCategory);
    }
    // The failed step's id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
