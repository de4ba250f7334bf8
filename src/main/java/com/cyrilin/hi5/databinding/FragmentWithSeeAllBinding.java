/*
 * Holds typed references to the views of the fragment_with_see_all layout, whose root is a
 * NestedScrollView. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up all fourteen child views by id and either returns a binding holding every
 * one of them or throws on the first that is absent. The field set pairs a header title, a see-all
 * text, a list and a shimmer container for a Brand and a Supplier section, next to an unsuffixed
 * header pair, list and progress bar.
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

/**
 * Every view field is final and set once in the private constructor, so an instance never changes
 * after creation; new instances come only from inflate or bind.
 */
public final class FragmentWithSeeAllBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocalizedTextView headerSeeAll;

  @NonNull
  public final LocalizedTextView headerSeeAllBrand;

  @NonNull
  public final LocalizedTextView headerSeeAllSupplier;

  @NonNull
  public final LocalizedTextView headerTitle;

  @NonNull
  public final LocalizedTextView headerTitleBrand;

  @NonNull
  public final LocalizedTextView headerTitleSupplier;

  /**
   * llBrand and llSupplier are looked up like any other child, so the layout must contain both
   * even if a screen never shows them.
   */
  @NonNull
  public final RelativeLayout llBrand;

  @NonNull
  public final RelativeLayout llSupplier;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvSupplier;

  /**
   * The two shimmer containers are separate views with separate ids, one per section, so each
   * section's placeholder can be driven on its own.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerBrand;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerSupplier;

  /**
   * Private so that a binding can only exist after bind has found every view; it stores its
   * arguments without further checks.
   */
  private FragmentWithSeeAllBinding(@NonNull NestedScrollView rootView,
      @NonNull LocalizedTextView headerSeeAll, @NonNull LocalizedTextView headerSeeAllBrand,
      @NonNull LocalizedTextView headerSeeAllSupplier, @NonNull LocalizedTextView headerTitle,
      @NonNull LocalizedTextView headerTitleBrand, @NonNull LocalizedTextView headerTitleSupplier,
      @NonNull RelativeLayout llBrand, @NonNull RelativeLayout llSupplier,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView rvBrand, @NonNull RecyclerView rvSupplier,
      @NonNull ShimmerFrameLayout shimmerViewContainerBrand,
      @NonNull ShimmerFrameLayout shimmerViewContainerSupplier) {
    this.rootView = rootView;
    this.headerSeeAll = headerSeeAll;
    this.headerSeeAllBrand = headerSeeAllBrand;
    this.headerSeeAllSupplier = headerSeeAllSupplier;
    this.headerTitle = headerTitle;
    this.headerTitleBrand = headerTitleBrand;
    this.headerTitleSupplier = headerTitleSupplier;
    this.llBrand = llBrand;
    this.llSupplier = llSupplier;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.rvBrand = rvBrand;
    this.rvSupplier = rvSupplier;
    this.shimmerViewContainerBrand = shimmerViewContainerBrand;
    this.shimmerViewContainerSupplier = shimmerViewContainerSupplier;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentWithSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may be true only with a non-null parent, because parent.addView
   * is then called on it; null with true throws a NullPointerException.
   */
  @NonNull
  public static FragmentWithSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_with_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's root, a NestedScrollView, or the cast before the
   * constructor throws ClassCastException. Lookups search rootView's descendants for each id.
   */
  @NonNull
  public static FragmentWithSeeAllBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. The block itself ends
    // in a return, so the throw runs only after a break. Lookups run in field order, so when
    // several views are missing only the first is named. For example, if header_see_all is found
    // but header_see_all_Brand is not, id still holds R.id.header_see_all_Brand at the break.
    missingId: {
      id = R.id.header_see_all;
      LocalizedTextView headerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAll == null) {
        break missingId;
      }

      id = R.id.header_see_all_Brand;
      LocalizedTextView headerSeeAllBrand = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAllBrand == null) {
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

      id = R.id.header_titleBrand;
      LocalizedTextView headerTitleBrand = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleBrand == null) {
        break missingId;
      }

      id = R.id.header_titleSupplier;
      LocalizedTextView headerTitleSupplier = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSupplier == null) {
        break missingId;
      }

      id = R.id.llBrand;
      RelativeLayout llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.llSupplier;
      RelativeLayout llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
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

      id = R.id.rvBrand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rvSupplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containerBrand;
      ShimmerFrameLayout shimmerViewContainerBrand = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerBrand == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containerSupplier;
      ShimmerFrameLayout shimmerViewContainerSupplier = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerSupplier == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, which is what makes every
      // field safe to mark @NonNull.
      return new FragmentWithSeeAllBinding((NestedScrollView) rootView, headerSeeAll,
          headerSeeAllBrand, headerSeeAllSupplier, headerTitle, headerTitleBrand, headerTitleSupplier,
          llBrand, llSupplier, progressBar, recyclerview, rvBrand, rvSupplier,
          shimmerViewContainerBrand, shimmerViewContainerSupplier);
    }
    // getResourceName turns the int id into its full name, package:id/entry, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block; the layout and
    // this class must agree on every id and type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
