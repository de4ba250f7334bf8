/*
 * Binds the fragment_brands layout to five typed fields under a RelativeLayout root. inflate
 * builds the tree from the layout resource and passes its root to bind, which finds the required
 * children by id and passes them to the private constructor. One field, rootLayout, is not looked
 * up at all: bind fills it with the root view itself. A missing child makes bind throw with that
 * child's resource name, so a returned binding always has all five fields set.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentBrandsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView headerSeeAll;

  @NonNull
  public final LocalizedTextView headerTitle;

  /**
   * The same object as rootView and getRoot(), held under its own name as a second public
   * reference.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only bind calls this; both rootView and rootLayout receive the same view.
   */
  private FragmentBrandsBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView headerSeeAll, @NonNull LocalizedTextView headerTitle,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvBrands,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.headerSeeAll = headerSeeAll;
    this.headerTitle = headerTitle;
    this.rootLayout = rootLayout;
    this.rvBrands = rvBrands;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root's layout params are not built for any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached; when attachToParent is true the view is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_see_all;
      // findChildViewById searches only below rootView, which is why the root's own layout is
      // taken by cast below rather than by lookup.
      LocalizedTextView headerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAll == null) {
        break missingId;
      }

      id = R.id.header_title;
      LocalizedTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // A cast, not a search: id is not changed, and a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvBrands;
      // If both headers exist but rvBrands does not, id holds R.id.rvBrands at the break and the
      // error names rvBrands.
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; it is the same object as
      // rootLayout.
      return new FragmentBrandsBinding((RelativeLayout) rootView, headerSeeAll, headerTitle,
          rootLayout, rvBrands, shimmerViewContainer);
    }
    // Reached only through a break, with id set to the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
