/*
 * Wraps the supplier see-all layout, whose NestedScrollView root holds six header labels, an
 * influencer RelativeLayout, a progress indicator, three RecyclerViews and two shimmer containers.
 * inflate turns the layout resource into views and delegates to bind. bind resolves thirteen
 * children by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. Every field is final and public except the root, which only getRoot returns.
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

public final class FragmentSupplierSeeAllBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocalizedTextView headerSeeAll;

  @NonNull
  public final LocalizedTextView headerSeeAllBrands;

  @NonNull
  public final LocalizedTextView headerSeeAllInfluencer;

  @NonNull
  public final LocalizedTextView headerTitle;

  @NonNull
  public final LocalizedTextView headerTitleBrands;

  @NonNull
  public final LocalizedTextView headerTitleInfluencer;

  /**
   * bind assigns the found view to a RelativeLayout variable, so the view with id llInfluencer
   * must be a RelativeLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llInfluencer;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvInfluencer;

  @NonNull
  public final RecyclerView rvSupplierBrands;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerSupplier;

  /**
   * Private, so an instance exists only after bind has found all thirteen children.
   */
  private FragmentSupplierSeeAllBinding(@NonNull NestedScrollView rootView,
      @NonNull LocalizedTextView headerSeeAll, @NonNull LocalizedTextView headerSeeAllBrands,
      @NonNull LocalizedTextView headerSeeAllInfluencer, @NonNull LocalizedTextView headerTitle,
      @NonNull LocalizedTextView headerTitleBrands, @NonNull LocalizedTextView headerTitleInfluencer,
      @NonNull RelativeLayout llInfluencer, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView rvInfluencer,
      @NonNull RecyclerView rvSupplierBrands, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainerSupplier) {
    this.rootView = rootView;
    this.headerSeeAll = headerSeeAll;
    this.headerSeeAllBrands = headerSeeAllBrands;
    this.headerSeeAllInfluencer = headerSeeAllInfluencer;
    this.headerTitle = headerTitle;
    this.headerTitleBrands = headerTitleBrands;
    this.headerTitleInfluencer = headerTitleInfluencer;
    this.llInfluencer = llInfluencer;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.rvInfluencer = rvInfluencer;
    this.rvSupplierBrands = rvSupplierBrands;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerSupplier = shimmerViewContainerSupplier;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the caller to add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; attachment is decided
    // separately by attachToParent.
    View root = inflater.inflate(R.layout.fragment_supplier_see_all, parent, false);
    // When this is true, parent must be non-null; the root is attached before binding, so it is
    // already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierSeeAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the steps decides the error: if both header_titleBrands and progress_bar are
    // missing, header_titleBrands is reported because its step runs first and breaks out.
    missingId: {
      id = R.id.header_see_all;
      LocalizedTextView headerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAll == null) {
        break missingId;
      }

      // The id names mix underscore styles (header_see_allBrands, header_see_all_Influencer), and
      // each lookup uses the name exactly as it is declared in R.id.
      id = R.id.header_see_allBrands;
      LocalizedTextView headerSeeAllBrands = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAllBrands == null) {
        break missingId;
      }

      id = R.id.header_see_all_Influencer;
      LocalizedTextView headerSeeAllInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAllInfluencer == null) {
        break missingId;
      }

      id = R.id.header_title;
      LocalizedTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_titleBrands;
      LocalizedTextView headerTitleBrands = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleBrands == null) {
        break missingId;
      }

      id = R.id.header_titleInfluencer;
      LocalizedTextView headerTitleInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleInfluencer == null) {
        break missingId;
      }

      id = R.id.llInfluencer;
      RelativeLayout llInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (llInfluencer == null) {
        break missingId;
      }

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

      id = R.id.rvInfluencer;
      RecyclerView rvInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (rvInfluencer == null) {
        break missingId;
      }

      id = R.id.rvSupplierBrands;
      RecyclerView rvSupplierBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplierBrands == null) {
        break missingId;
      }

      // R.id.shimmer_view_container is the same id the supplier list binding uses, but the search
      // is limited to the rootView passed in, so only a container inside this layout can match.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The second shimmer container has its own id and is checked separately; a missing second
      // container still fails the whole bind even if the first was found.
      id = R.id.shimmer_view_containerSupplier;
      ShimmerFrameLayout shimmerViewContainerSupplier = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerSupplier == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all thirteen lookups succeed, so a wrong
      // root type surfaces here as ClassCastException rather than as a missing-view error.
      return new FragmentSupplierSeeAllBinding((NestedScrollView) rootView, headerSeeAll,
          headerSeeAllBrands, headerSeeAllInfluencer, headerTitle, headerTitleBrands,
          headerTitleInfluencer, llInfluencer, progressBar, recyclerview, rvInfluencer,
          rvSupplierBrands, shimmerViewContainer, shimmerViewContainerSupplier);
    }
    // id holds the value from the last step that ran, which is the one that failed, and it becomes
    // the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name identifies the missing view by its layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
