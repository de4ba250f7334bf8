/*
 * Binds the fragment_brand_see_all layout, rooted in a NestedScrollView, to fourteen typed fields:
 * six localized text views, two RelativeLayouts, a progress indicator, three RecyclerViews and two
 * ShimmerFrameLayouts. inflate builds the view tree from the layout resource and hands the root to
 * bind; bind can also be called directly on an already inflated root. bind looks up each child by
 * id under that root in a fixed order, and only when all fourteen are found does it call the
 * private constructor. Any missing child stops the lookup and throws with that view's resource
 * name, so a returned binding never has a null field.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentBrandSeeAllBinding implements ViewBinding {
  /**
   * The scrolling root that getRoot() returns; every other field is a descendant of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three headerSeeAll fields and the three headerTitle fields are separate views, each found
   * by its own id; setting one does not touch the others.
   */
  @NonNull
  public final LocalizedTextView headerSeeAll;

  @NonNull
  public final LocalizedTextView headerSeeAllInfluencer;

  @NonNull
  public final LocalizedTextView headerSeeAllSupplier;

  @NonNull
  public final LocalizedTextView headerTitle;

  @NonNull
  public final LocalizedTextView headerTitleInfluencer;

  @NonNull
  public final LocalizedTextView headerTitleSupplier;

  @NonNull
  public final RelativeLayout llInfluencer;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvInfluencer;

  @NonNull
  public final RecyclerView rvSupplier;

  /**
   * Both shimmer fields are ShimmerFrameLayout from the Facebook shimmer library; each is a
   * distinct view found under its own id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerSupplier;

  @NonNull
  public final RelativeLayout supplierFragmentCategoryFragment;

  /**
   * Private, and called only from bind after all fourteen lookups have succeeded.
   */
  private FragmentBrandSeeAllBinding(@NonNull NestedScrollView rootView,
      @NonNull LocalizedTextView headerSeeAll,
      @NonNull LocalizedTextView headerSeeAllInfluencer,
      @NonNull LocalizedTextView headerSeeAllSupplier, @NonNull LocalizedTextView headerTitle,
      @NonNull LocalizedTextView headerTitleInfluencer,
      @NonNull LocalizedTextView headerTitleSupplier, @NonNull RelativeLayout llInfluencer,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvBrand,
      @NonNull RecyclerView rvInfluencer, @NonNull RecyclerView rvSupplier,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainerSupplier,
      @NonNull RelativeLayout supplierFragmentCategoryFragment) {
    this.rootView = rootView;
    this.headerSeeAll = headerSeeAll;
    this.headerSeeAllInfluencer = headerSeeAllInfluencer;
    this.headerSeeAllSupplier = headerSeeAllSupplier;
    this.headerTitle = headerTitle;
    this.headerTitleInfluencer = headerTitleInfluencer;
    this.headerTitleSupplier = headerTitleSupplier;
    this.llInfluencer = llInfluencer;
    this.progressBar = progressBar;
    this.rvBrand = rvBrand;
    this.rvInfluencer = rvInfluencer;
    this.rvSupplier = rvSupplier;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerSupplier = shimmerViewContainerSupplier;
    this.supplierFragmentCategoryFragment = supplierFragmentCategoryFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does so when asked, and requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_brand_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandSeeAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order the fields are declared, from header_see_all to
    // supplierFragmentCategoryFragment, and the first null ends the block.
    missingId: {
      id = R.id.header_see_all;
      LocalizedTextView headerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAll == null) {
        break missingId;
      }

      id = R.id.header_see_all_Influencer;
      LocalizedTextView headerSeeAllInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAllInfluencer == null) {
        break missingId;
      }

      id = R.id.header_see_all_supplier;
      LocalizedTextView headerSeeAllSupplier = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAllSupplier == null) {
        break missingId;
      }

      id = R.id.header_title;
      LocalizedTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // header_titleInfluencer and header_titleSupplier mix underscore and camel case; the layout
      // must use these exact names.
      id = R.id.header_titleInfluencer;
      LocalizedTextView headerTitleInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleInfluencer == null) {
        break missingId;
      }

      id = R.id.header_titleSupplier;
      LocalizedTextView headerTitleSupplier = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSupplier == null) {
        break missingId;
      }

      id = R.id.llInfluencer;
      RelativeLayout llInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (llInfluencer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar and shimmer_view_container are ids used in other layouts too; the search is
      // limited to this rootView, so the same id elsewhere does not clash.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBrand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rvInfluencer;
      RecyclerView rvInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (rvInfluencer == null) {
        break missingId;
      }

      id = R.id.rvSupplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // If every earlier view is present but this one is not, id holds R.id.shimmer_view_container
      // at the break and the error names it, even when later views are also missing.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containerSupplier;
      ShimmerFrameLayout shimmerViewContainerSupplier = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerSupplier == null) {
        break missingId;
      }

      id = R.id.supplierFragmentCategoryFragment;
      RelativeLayout supplierFragmentCategoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (supplierFragmentCategoryFragment == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; another root type throws ClassCastException
      // here.
      return new FragmentBrandSeeAllBinding((NestedScrollView) rootView, headerSeeAll,
          headerSeeAllInfluencer, headerSeeAllSupplier, headerTitle, headerTitleInfluencer,
          headerTitleSupplier, llInfluencer, progressBar, rvBrand, rvInfluencer, rvSupplier,
          shimmerViewContainer, shimmerViewContainerSupplier, supplierFragmentCategoryFragment);
    }
    // id still holds the value set just before the failed lookup, which getResourceName expands to
    // the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
