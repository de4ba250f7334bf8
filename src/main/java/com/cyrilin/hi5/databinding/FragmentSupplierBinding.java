/*
 * Wraps the supplier list layout: two header labels, a RecyclerView and a shimmer container, plus
 * the root itself. inflate builds the views and delegates to bind. bind checks each required child
 * by id and throws, naming the first one that is missing. The root is exposed twice, through
 * getRoot and through the rootLayout field.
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

public final class FragmentSupplierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView headerSeeAllSupplier;

  @NonNull
  public final LocalizedTextView headerTitle;

  /**
   * Same object as the value getRoot returns; bind takes it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentSupplierBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView headerSeeAllSupplier, @NonNull LocalizedTextView headerTitle,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvSupplier,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.headerSeeAllSupplier = headerSeeAllSupplier;
    this.headerTitle = headerTitle;
    this.rootLayout = rootLayout;
    this.rvSupplier = rvSupplier;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it receives the root below, and only when
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order written, so if both rvSupplier and shimmer_view_container are
    // absent, the message names rvSupplier because its id is set first.
    missingId: {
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

      // No id is set or checked at this step, so it cannot produce the missing-view error; a root
      // that is not a RelativeLayout fails here with ClassCastException, before rvSupplier is
      // looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvSupplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentSupplierBinding((RelativeLayout) rootView, headerSeeAllSupplier,
          headerTitle, rootLayout, rvSupplier, shimmerViewContainer);
    }
    // id still holds the value from the step that broke out, and it becomes the resource name in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
