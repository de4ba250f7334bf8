/*
 * Binds the fragment_brand_details layout to typed fields, one of which is itself a binding for a
 * nested part of the layout. inflate builds the tree from the resource and passes the root to
 * bind, which finds each required child in turn under that root. The no_data_found child is found
 * as a plain View and handed to NoDataFoundBinding.bind, and the resulting binding, not the view,
 * is stored. A missing view makes bind throw with that view's resource name instead of returning a
 * binding.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;

public final class FragmentBrandDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested binding rather than a view; reach its views through this object.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvSubCategory;

  private FragmentBrandDetailsBinding(@NonNull LinearLayoutCompat rootView,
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching, when asked, happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.no_data_found;
      // Typed as View because only the nested binding cares about the concrete type.
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // Runs before progress_bar and the rest are checked, so any exception from the nested bind
      // propagates first and the later views are never looked up.
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.progress_bar;
      // If no_data_found is present but progress_bar is not, id holds R.id.progress_bar at the
      // break and the message names progress_bar.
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

      // The cast requires a LinearLayoutCompat root; other root types throw ClassCastException.
      return new FragmentBrandDetailsBinding((LinearLayoutCompat) rootView, binding_noDataFound,
          progressBar, rvMain, rvSubCategory);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
