/*
 * Binds the activity_my_salon_details layout, whose CoordinatorLayout root contains an
 * AppBarLayout, a CollapsingToolbarLayout, image views, three RecyclerViews, a ViewPager2 with a
 * DotsIndicator, and several LocalizedTextViews. Either inflate overload builds the tree and
 * passes its root to bind, and callers can also pass an existing tree to bind directly. bind looks
 * up all 25 child views by id and either constructs the binding or throws, naming the first absent
 * view. The view fields are public final and set only in the private constructor, so each one
 * refers to a view of the same tree.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityMySalonDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appTireBar;

  @NonNull
  public final LocalizedTextView btnBookNow;

  @NonNull
  public final LocalizedTextView btnMoreInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * fav, ivBack, ivBackToolbar and ivWhatsApp are all AppCompatImageView, while ivMerchant is a
   * RoundedImageView. Changing a view's class in the layout means changing the field type too, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final FrameLayout fmBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackToolbar;

  @NonNull
  public final RoundedImageView ivMerchant;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final LinearLayoutCompat llBookNow;

  @NonNull
  public final LinearLayoutCompat llCategoryCard;

  /**
   * Holds a LocalizedTextView, unlike llBookNow and llCategoryCard, which are LinearLayoutCompat.
   */
  @NonNull
  public final LocalizedTextView llTotalProductPrice;

  @NonNull
  public final RecyclerView rvCategoryProduct;

  @NonNull
  public final RecyclerView rvHomeService;

  @NonNull
  public final RecyclerView rvMerchantServiceCategory;

  @NonNull
  public final LocalizedTextView salonName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalizedTextView tvCategoryProductNotFound;

  @NonNull
  public final LocalizedTextView tvDescService;

  @NonNull
  public final LocalizedTextView tvMoreInfo;

  @NonNull
  public final LocalizedTextView tvProductSize;

  @NonNull
  public final LocalizedTextView tvTireMainTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views bind has already resolved. Because the constructor is private, bind is the
   * only way to get an instance, and it passes no null argument.
   */
  private ActivityMySalonDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appTireBar, @NonNull LocalizedTextView btnBookNow,
      @NonNull LocalizedTextView btnMoreInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull DotsIndicator dotsIndicator, @NonNull AppCompatImageView fav,
      @NonNull FrameLayout fmBack, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackToolbar, @NonNull RoundedImageView ivMerchant,
      @NonNull AppCompatImageView ivWhatsApp, @NonNull LinearLayoutCompat llBookNow,
      @NonNull LinearLayoutCompat llCategoryCard, @NonNull LocalizedTextView llTotalProductPrice,
      @NonNull RecyclerView rvCategoryProduct, @NonNull RecyclerView rvHomeService,
      @NonNull RecyclerView rvMerchantServiceCategory, @NonNull LocalizedTextView salonName,
      @NonNull Toolbar toolbar, @NonNull LocalizedTextView tvCategoryProductNotFound,
      @NonNull LocalizedTextView tvDescService, @NonNull LocalizedTextView tvMoreInfo,
      @NonNull LocalizedTextView tvProductSize, @NonNull LocalizedTextView tvTireMainTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appTireBar = appTireBar;
    this.btnBookNow = btnBookNow;
    this.btnMoreInfo = btnMoreInfo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dotsIndicator = dotsIndicator;
    this.fav = fav;
    this.fmBack = fmBack;
    this.ivBack = ivBack;
    this.ivBackToolbar = ivBackToolbar;
    this.ivMerchant = ivMerchant;
    this.ivWhatsApp = ivWhatsApp;
    this.llBookNow = llBookNow;
    this.llCategoryCard = llCategoryCard;
    this.llTotalProductPrice = llTotalProductPrice;
    this.rvCategoryProduct = rvCategoryProduct;
    this.rvHomeService = rvHomeService;
    this.rvMerchantServiceCategory = rvMerchantServiceCategory;
    this.salonName = salonName;
    this.toolbar = toolbar;
    this.tvCategoryProductNotFound = tvCategoryProductNotFound;
    this.tvDescService = tvDescService;
    this.tvMoreInfo = tvMoreInfo;
    this.tvProductSize = tvProductSize;
    this.tvTireMainTitle = tvTireMainTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySalonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySalonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent supplies only layout params here; adding the
    // root to the parent is done in a separate step.
    View root = inflater.inflate(R.layout.activity_my_salon_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, since there is
      // nothing to add the root to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySalonDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found. For example, if the first 20 lookups succeed and tvDescService is absent, the
    // message names tvDescService and no later view is checked.
    missingId: {
      id = R.id.appTireBar;
      // findChildViewById is generic, so the cast to AppBarLayout happens at this assignment. A
      // view of another class under this id throws ClassCastException rather than breaking out of
      // the block.
      AppBarLayout appTireBar = ViewBindings.findChildViewById(rootView, id);
      if (appTireBar == null) {
        break missingId;
      }

      id = R.id.btnBookNow;
      LocalizedTextView btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.btnMoreInfo;
      LocalizedTextView btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // Uses the id dots_indicator, not the field name, so a rename in the layout needs a matching
      // change here.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.fmBack;
      FrameLayout fmBack = ViewBindings.findChildViewById(rootView, id);
      if (fmBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackToolbar;
      AppCompatImageView ivBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToolbar == null) {
        break missingId;
      }

      id = R.id.ivMerchant;
      RoundedImageView ivMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchant == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.llBookNow;
      LinearLayoutCompat llBookNow = ViewBindings.findChildViewById(rootView, id);
      if (llBookNow == null) {
        break missingId;
      }

      id = R.id.llCategoryCard;
      LinearLayoutCompat llCategoryCard = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryCard == null) {
        break missingId;
      }

      id = R.id.llTotalProductPrice;
      LocalizedTextView llTotalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalProductPrice == null) {
        break missingId;
      }

      id = R.id.rvCategoryProduct;
      RecyclerView rvCategoryProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryProduct == null) {
        break missingId;
      }

      id = R.id.rvHomeService;
      RecyclerView rvHomeService = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeService == null) {
        break missingId;
      }

      // Uses the id rv_merchant_service_category, which differs from the field name
      // rvMerchantServiceCategory.
      id = R.id.rv_merchant_service_category;
      RecyclerView rvMerchantServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchantServiceCategory == null) {
        break missingId;
      }

      id = R.id.salonName;
      LocalizedTextView salonName = ViewBindings.findChildViewById(rootView, id);
      if (salonName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the imported androidx.appcompat Toolbar, not android.widget.Toolbar; a layout
      // declaring the platform class would fail the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCategoryProductNotFound;
      LocalizedTextView tvCategoryProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryProductNotFound == null) {
        break missingId;
      }

      id = R.id.tvDescService;
      LocalizedTextView tvDescService = ViewBindings.findChildViewById(rootView, id);
      if (tvDescService == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      LocalizedTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvProductSize;
      LocalizedTextView tvProductSize = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSize == null) {
        break missingId;
      }

      id = R.id.tvTireMainTitle;
      LocalizedTextView tvTireMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTireMainTitle == null) {
        break missingId;
      }

      // Uses the id viewPager, whereas the same field in ActivityMerchantUpgradeBinding comes from
      // view_pager, so the two layouts do not share this id.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the cast requires the layout's root to be a
      // CoordinatorLayout.
      return new ActivityMySalonDetailsBinding((CoordinatorLayout) rootView, appTireBar, btnBookNow,
          btnMoreInfo, collapsingToolbarLayout, dotsIndicator, fav, fmBack, ivBack, ivBackToolbar,
          ivMerchant, ivWhatsApp, llBookNow, llCategoryCard, llTotalProductPrice, rvCategoryProduct,
          rvHomeService, rvMerchantServiceCategory, salonName, toolbar, tvCategoryProductNotFound,
          tvDescService, tvMoreInfo, tvProductSize, tvTireMainTitle, viewPager);
    }
    // getResourceName turns the stored id into its package:id/entry name. The thrown type is
    // NullPointerException even though the cause is a missing view, so callers catching by type
    // must expect that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
