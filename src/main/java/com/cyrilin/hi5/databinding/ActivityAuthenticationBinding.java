/*
 * Connects the activity_authentication layout to typed fields. Both inflate overloads build the
 * view tree from the layout resource and then hand it to bind, so a tree made here and one
 * inflated elsewhere go through the same lookup. bind finds each required child by id and stops at
 * the first one missing; otherwise it wraps the root and the four children in one holder whose
 * fields never change after construction.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds the views of activity_authentication: the back arrow, the subtitle and the sign-in/sign-up
 * tabs over their pager. The root must be a LinearLayoutCompat.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayoutCompat instead
   * of plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LocalizedTextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAuthenticationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backArrow, @NonNull LocalizedTextView subTitle,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build the root's layout params from it.
    // Attaching is done separately below, and when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id here, so a break out of this labeled block leaves id on the
    // first absent view. If both tabLayout and viewPager are missing, tabLayout is the one
    // reported.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.subTitle;
      LocalizedTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityAuthenticationBinding((LinearLayoutCompat) rootView, backArrow, subTitle,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
