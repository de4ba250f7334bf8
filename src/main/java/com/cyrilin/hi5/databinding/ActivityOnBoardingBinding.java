/*
 * Binds the activity_on_boarding layout, whose LinearLayoutCompat root has under it a ViewPager2,
 * a DotsIndicator and four LocalizedTextViews: getStarted, languageSelection, next and skip. The
 * inflate overloads build the tree and pass its root to bind. bind resolves all six children by id
 * in order, stops at the first absent one, and runs the private constructor only when every lookup
 * succeeds. getRoot returns the same root object that bind received.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LocalizedTextView getStarted;

  @NonNull
  public final LocalizedTextView languageSelection;

  @NonNull
  public final LocalizedTextView next;

  @NonNull
  public final LocalizedTextView skip;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnBoardingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull LocalizedTextView getStarted,
      @NonNull LocalizedTextView languageSelection, @NonNull LocalizedTextView next,
      @NonNull LocalizedTextView skip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.getStarted = getStarted;
    this.languageSelection = languageSelection;
    this.next = next;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no layout params are generated for it from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id. For example,
    // if dots_indicator is found but getStarted is absent, the exception names getStarted and the
    // remaining four views are not looked up.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.getStarted;
      LocalizedTextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.languageSelection;
      LocalizedTextView languageSelection = ViewBindings.findChildViewById(rootView, id);
      if (languageSelection == null) {
        break missingId;
      }

      id = R.id.next;
      LocalizedTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      LocalizedTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ActivityOnBoardingBinding((LinearLayoutCompat) rootView, dotsIndicator, getStarted,
          languageSelection, next, skip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
