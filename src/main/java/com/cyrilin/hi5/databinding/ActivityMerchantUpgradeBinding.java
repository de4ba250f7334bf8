/*
 * Binds the activity_merchant_upgrade layout, giving callers typed references to its back arrow,
 * logo, two LocalizedTextViews, TabLayout and ViewPager2. inflate builds the tree from the layout
 * resource and hands its root to bind. bind resolves each child by id in a fixed order and either
 * returns a fully populated instance or throws. The fields are final and set only in the private
 * constructor, so an instance never holds a partial set of views.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class ActivityMerchantUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LocalizedTextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LocalizedTextView title;

  /**
   * Bound from the id view_pager rather than viewPager, so renaming that id in the layout must be
   * matched in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMerchantUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView logo, @NonNull LocalizedTextView subTitle,
      @NonNull TabLayout tabLayout, @NonNull LocalizedTextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.logo = logo;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent supplies only layout params; attaching happens afterwards, so
    // both paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_merchant_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so the first absent view decides the error. For example, if
    // backArrow and logo are found but subTitle is absent, id still holds R.id.subTitle when the
    // block exits, and the message names that id.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMerchantUpgradeBinding((RelativeLayout) rootView, backArrow, logo,
          subTitle, tabLayout, title, viewPager);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
