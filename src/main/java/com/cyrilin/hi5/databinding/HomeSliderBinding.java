/*
 * Binds the home_slider layout, a RelativeLayout root holding a ViewPager2 pager and its dots
 * indicator, a shimmer placeholder container and a RelativeLayout that holds the pager content.
 * inflate builds the tree and passes its root to bind, which finds the four child views in order
 * and throws naming the first missing id.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrilin.hi5.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class HomeSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A DotsIndicator from a library; the binding only holds the reference, so attaching it to
   * viewPager is left to the caller.
   */
  @NonNull
  public final DotsIndicator dotsindicators;

  /**
   * A shimmer placeholder kept apart from viewPagerContent, so callers can show either one without
   * rebuilding the layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout viewPagerContent;

  /**
   * Private; only bind calls it, after every lookup succeeded.
   */
  private HomeSliderBinding(@NonNull RelativeLayout rootView, @NonNull DotsIndicator dotsindicators,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout viewPagerContent) {
    this.rootView = rootView;
    this.dotsindicators = dotsindicators;
    this.shimmerViewContainer = shimmerViewContainer;
    this.viewPager = viewPager;
    this.viewPagerContent = viewPagerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the slider root; a true attachToParent then
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSliderBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Lookups run in field order; a null result leaves that view's id in id and breaks to the
    // throw, so with dotsindicators found but shimmer_view_container missing, the message names
    // shimmer_view_container.
    missingId: {
      id = R.id.dotsindicators;
      DotsIndicator dotsindicators = ViewBindings.findChildViewById(rootView, id);
      if (dotsindicators == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerContent;
      RelativeLayout viewPagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout, even when
      // every child was found.
      return new HomeSliderBinding((RelativeLayout) rootView, dotsindicators, shimmerViewContainer,
          viewPager, viewPagerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception whose message is the full resource name, so the failing id can be
    // matched against the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
