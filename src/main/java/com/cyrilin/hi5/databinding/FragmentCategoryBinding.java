/*
 * Gives typed references to the views of the fragment_category layout, including a nested binding
 * for its no-data section. Both inflate overloads inflate the layout without attaching it, and the
 * three-argument overload may then add the root to the parent. Both hand the root to bind, which
 * looks up each required child in order. bind wraps the noDataFound view with
 * NoDataFoundBinding.bind and only then builds the holder. A missing ID sends control to the error
 * path, which throws with that ID's resource name.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDataAll;

  /**
   * This field holds a binding, not a view; its own getRoot gives the underlying view.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final RecyclerView rvCategoryDynamic;

  @NonNull
  public final LocalizedTextView scan;

  @NonNull
  public final LocalizedTextView searchBar;

  @NonNull
  public final ShimmerFrameLayout shimmerGrid;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llDataAll, @NonNull NoDataFoundBinding noDataFound,
      @NonNull RecyclerView rvCategoryDynamic, @NonNull LocalizedTextView scan,
      @NonNull LocalizedTextView searchBar, @NonNull ShimmerFrameLayout shimmerGrid,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.llDataAll = llDataAll;
    this.noDataFound = noDataFound;
    this.rvCategoryDynamic = rvCategoryDynamic;
    this.scan = scan;
    this.searchBar = searchBar;
    this.shimmerGrid = shimmerGrid;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so that the inflater returns the layout root rather than
    // the parent; it is added by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id holding the ID that failed, skipping the return.
    missingId: {
      id = R.id.llDataAll;
      LinearLayoutCompat llDataAll = ViewBindings.findChildViewById(rootView, id);
      if (llDataAll == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      // The view is fetched as a plain View, because it is wrapped in its own binding on the next
      // step.
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // The holder keeps this NoDataFoundBinding rather than the raw view, so callers reach that
      // section's children through it.
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.rvCategoryDynamic;
      RecyclerView rvCategoryDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryDynamic == null) {
        break missingId;
      }

      id = R.id.scan;
      LocalizedTextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // The resource ID is search_bar while the field is searchBar, so an error message for this
      // view reports search_bar.
      id = R.id.search_bar;
      LocalizedTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shimmerGrid;
      ShimmerFrameLayout shimmerGrid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGrid == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentCategoryBinding((LinearLayout) rootView, llDataAll, binding_noDataFound,
          rvCategoryDynamic, scan, searchBar, shimmerGrid, shimmerViewContainer);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
