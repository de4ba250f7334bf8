/*
 * Gives typed, final references to every view of the product-details layout, so callers can reach
 * each one without repeated lookups. Both inflate overloads end in bind. The three-argument
 * inflate builds the layout without attaching it, adds it to the parent only if asked, and then
 * hands the root to bind. bind looks up each child by resource id in a fixed order and casts the
 * root to FrameLayout. It then either builds the binding or throws NullPointerException naming the
 * first id it could not find. getRoot returns the root frame, and no field is reassigned after
 * construction.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.library.ui.StickyScrollView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds one final reference per view in the layout, plus the root. The constructor is private, so
 * bind is the only way to get an instance, and an instance exists only once every required view
 * was found.
 */
public final class ActivityRivaViewProductDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same cast root object as both this
   * field and llMain, so the two always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field points into the tree under rootView and is set once in the constructor. A
   * field stays valid only as long as that inflated tree is the one on screen.
   */
  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final AppCompatImageView imgTime;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final AppCompatImageView ivBackToolbar;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivColorSize;

  @NonNull
  public final AppCompatImageView ivReviews5;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSize;

  @NonNull
  public final LinearLayoutCompat llColorSizeChart;

  @NonNull
  public final ConstraintLayout llDiscount;

  /**
   * This is not looked up by id like the other fields. bind fills it with the root itself, cast to
   * FrameLayout, so it is identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout llMain;

  @NonNull
  public final LinearLayoutCompat llReviews5;

  @NonNull
  public final LinearLayoutCompat llReviewsData5;

  @NonNull
  public final LinearLayoutCompat llSizeChart;

  @NonNull
  public final LocalizedTextView offPrice4;

  @NonNull
  public final LinearLayoutCompat productHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialRatingBar rating5;

  @NonNull
  public final LocalizedTextView relatedTxt;

  @NonNull
  public final RecyclerView rvChildVariant5;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvProductSection4;

  @NonNull
  public final RecyclerView rvRelatedProduct;

  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final ConstraintLayout stickyView;

  @NonNull
  public final LinearLayoutCompat timeDiv;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView timeLeftTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalizedTextView tvAddToCart;

  @NonNull
  public final LocalizedTextView tvChildVariantName5;

  @NonNull
  public final LocalizedTextView tvDetails;

  @NonNull
  public final LocalizedTextView tvDetailsLabel;

  @NonNull
  public final LocalizedTextView tvDiscountPrice;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvRate5;

  @NonNull
  public final LocalizedTextView tvRating5;

  @NonNull
  public final LocalizedTextView tvReviewsNoDataFound5;

  @NonNull
  public final LocalizedTextView tvSizeGuide;

  @NonNull
  public final LocalizedTextView tvSkuDetails4;

  @NonNull
  public final LocalizedTextView tvSubChildSizeGuide;

  @NonNull
  public final LocalizedTextView tvTitle;

  @NonNull
  public final LocalizedTextView tvUserName5;

  @NonNull
  public final LocalizedTextView tvVariantName5;

  @NonNull
  public final LocalizedTextView tvViewAllReviews5;

  /**
   * Declared as plain View, so any view class placed under this id satisfies the binding without a
   * type check failing.
   */
  @NonNull
  public final View viewDiscountLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Also plain View, with the same loose typing as viewDiscountLine.
   */
  @NonNull
  public final View viewReviews;

  /**
   * Stores each argument unchanged, in parameter order. Many neighbouring parameters share a type,
   * most of them LocalizedTextView. Swapping two of them in the call inside bind would still
   * compile but would wire the wrong view to a field, so the argument order there must match this
   * list exactly.
   */
  private ActivityRivaViewProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView fav, @NonNull AppCompatImageView imgTime,
      @NonNull TabLayout intoTabLayout, @NonNull AppCompatImageView ivBackToolbar,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivColorSize,
      @NonNull AppCompatImageView ivReviews5, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSize, @NonNull LinearLayoutCompat llColorSizeChart,
      @NonNull ConstraintLayout llDiscount, @NonNull FrameLayout llMain,
      @NonNull LinearLayoutCompat llReviews5, @NonNull LinearLayoutCompat llReviewsData5,
      @NonNull LinearLayoutCompat llSizeChart, @NonNull LocalizedTextView offPrice4,
      @NonNull LinearLayoutCompat productHeader, @NonNull ProgressBar progressBar,
      @NonNull MaterialRatingBar rating5, @NonNull LocalizedTextView relatedTxt,
      @NonNull RecyclerView rvChildVariant5, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvProductSection4, @NonNull RecyclerView rvRelatedProduct,
      @NonNull StickyScrollView scrollView, @NonNull ConstraintLayout stickyView,
      @NonNull LinearLayoutCompat timeDiv, @NonNull LocalizedTextView timeLeft,
      @NonNull LocalizedTextView timeLeftTxt, @NonNull Toolbar toolbar,
      @NonNull LocalizedTextView tvAddToCart, @NonNull LocalizedTextView tvChildVariantName5,
      @NonNull LocalizedTextView tvDetails, @NonNull LocalizedTextView tvDetailsLabel,
      @NonNull LocalizedTextView tvDiscountPrice, @NonNull LocalizedTextView tvPrice,
      @NonNull LocalizedTextView tvRate5, @NonNull LocalizedTextView tvRating5,
      @NonNull LocalizedTextView tvReviewsNoDataFound5, @NonNull LocalizedTextView tvSizeGuide,
      @NonNull LocalizedTextView tvSkuDetails4, @NonNull LocalizedTextView tvSubChildSizeGuide,
      @NonNull LocalizedTextView tvTitle, @NonNull LocalizedTextView tvUserName5,
      @NonNull LocalizedTextView tvVariantName5, @NonNull LocalizedTextView tvViewAllReviews5,
      @NonNull View viewDiscountLine, @NonNull ViewPager2 viewPager, @NonNull View viewReviews) {
    this.rootView = rootView;
    this.fav = fav;
    this.imgTime = imgTime;
    this.intoTabLayout = intoTabLayout;
    this.ivBackToolbar = ivBackToolbar;
    this.ivCart = ivCart;
    this.ivColorSize = ivColorSize;
    this.ivReviews5 = ivReviews5;
    this.ivShare = ivShare;
    this.ivSize = ivSize;
    this.llColorSizeChart = llColorSizeChart;
    this.llDiscount = llDiscount;
    this.llMain = llMain;
    this.llReviews5 = llReviews5;
    this.llReviewsData5 = llReviewsData5;
    this.llSizeChart = llSizeChart;
    this.offPrice4 = offPrice4;
    this.productHeader = productHeader;
    this.progressBar = progressBar;
    this.rating5 = rating5;
    this.relatedTxt = relatedTxt;
    this.rvChildVariant5 = rvChildVariant5;
    this.rvColor = rvColor;
    this.rvProductSection4 = rvProductSection4;
    this.rvRelatedProduct = rvRelatedProduct;
    this.scrollView = scrollView;
    this.stickyView = stickyView;
    this.timeDiv = timeDiv;
    this.timeLeft = timeLeft;
    this.timeLeftTxt = timeLeftTxt;
    this.toolbar = toolbar;
    this.tvAddToCart = tvAddToCart;
    this.tvChildVariantName5 = tvChildVariantName5;
    this.tvDetails = tvDetails;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvRate5 = tvRate5;
    this.tvRating5 = tvRating5;
    this.tvReviewsNoDataFound5 = tvReviewsNoDataFound5;
    this.tvSizeGuide = tvSizeGuide;
    this.tvSkuDetails4 = tvSkuDetails4;
    this.tvSubChildSizeGuide = tvSubChildSizeGuide;
    this.tvTitle = tvTitle;
    this.tvUserName5 = tvUserName5;
    this.tvVariantName5 = tvVariantName5;
    this.tvViewAllReviews5 = tvViewAllReviews5;
    this.viewDiscountLine = viewDiscountLine;
    this.viewPager = viewPager;
    this.viewReviews = viewReviews;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use frame-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot build LayoutParams for
   * the root, so layout attributes on the root element are not applied until the view is later
   * added somewhere.
   */
  @NonNull
  public static ActivityRivaViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets LayoutInflater build matching LayoutParams for the root, even when
   * attachToParent is false. A true attachToParent requires a non-null parent, because the addView
   * call below dereferences it.
   */
  @NonNull
  public static ActivityRivaViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself and
    // not the parent. bind needs that root to be the FrameLayout it casts.
    View root = inflater.inflate(R.layout.activity_riva_view_product_details, parent, false);
    // The attach happens by hand here, after inflation, so the same root object is both added to
    // the parent and passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown while
    // the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout that contains every id below. Lookups go through
   * ViewBindings.findChildViewById, which searches beneath rootView. A missing view leads to
   * NullPointerException, while a root of another class leads to ClassCastException at the cast
   * further down.
   */
  @NonNull
  public static ActivityRivaViewProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into a jump past the return, straight to the
    // error path after the block. For example, suppose fav and imgTime are found but intoTabLayout
    // is not. The break leaves id equal to R.id.intoTabLayout, and every later lookup is skipped.
    missingId: {
      // The order of these lookups decides which view gets reported when several are missing,
      // because only the first absent one reaches the error message.
      id = R.id.fav;
      // findChildViewById is generic, so the assignment casts the result to the declared type. A
      // view of an unrelated class under this id raises ClassCastException rather than taking the
      // missing-view break.
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.imgTime;
      AppCompatImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.intoTabLayout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.ivBackToolbar;
      AppCompatImageView ivBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToolbar == null) {
        break missingId;
      }

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivColorSize;
      AppCompatImageView ivColorSize = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize == null) {
        break missingId;
      }

      id = R.id.ivReviews5;
      AppCompatImageView ivReviews5 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviews5 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSize;
      AppCompatImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.llColorSizeChart;
      LinearLayoutCompat llColorSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (llColorSizeChart == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      ConstraintLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      // The root needs no lookup: it is simply cast here. If the cast fails, ClassCastException
      // escapes from the middle of the sequence, and id still holds R.id.llDiscount without being
      // used for any message.
      FrameLayout llMain = (FrameLayout) rootView;

      // Lookups resume after the root cast. Each remaining view follows the same set-id, find,
      // null-check pattern, so a new view must be added in the same three steps to be reported
      // correctly.
      id = R.id.llReviews5;
      LinearLayoutCompat llReviews5 = ViewBindings.findChildViewById(rootView, id);
      if (llReviews5 == null) {
        break missingId;
      }

      id = R.id.llReviewsData5;
      LinearLayoutCompat llReviewsData5 = ViewBindings.findChildViewById(rootView, id);
      if (llReviewsData5 == null) {
        break missingId;
      }

      id = R.id.llSizeChart;
      LinearLayoutCompat llSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (llSizeChart == null) {
        break missingId;
      }

      id = R.id.offPrice4;
      LocalizedTextView offPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (offPrice4 == null) {
        break missingId;
      }

      id = R.id.productHeader;
      LinearLayoutCompat productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating5;
      MaterialRatingBar rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      id = R.id.relatedTxt;
      LocalizedTextView relatedTxt = ViewBindings.findChildViewById(rootView, id);
      if (relatedTxt == null) {
        break missingId;
      }

      id = R.id.rvChildVariant5;
      RecyclerView rvChildVariant5 = ViewBindings.findChildViewById(rootView, id);
      if (rvChildVariant5 == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvProductSection4;
      RecyclerView rvProductSection4 = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSection4 == null) {
        break missingId;
      }

      id = R.id.rvRelatedProduct;
      RecyclerView rvRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProduct == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The declared type here is the project's StickyScrollView. The view inflated under this id
      // must be that class or a subclass, or the cast at assignment fails.
      StickyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stickyView;
      ConstraintLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.timeDiv;
      LinearLayoutCompat timeDiv = ViewBindings.findChildViewById(rootView, id);
      if (timeDiv == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      LocalizedTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeLeftTxt;
      LocalizedTextView timeLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the appcompat Toolbar, not the platform one. The inflated view must be that class
      // for the cast at assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      LocalizedTextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvChildVariantName5;
      LocalizedTextView tvChildVariantName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildVariantName5 == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      LocalizedTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDetailsLabel;
      LocalizedTextView tvDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      LocalizedTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate5;
      LocalizedTextView tvRate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate5 == null) {
        break missingId;
      }

      id = R.id.tvRating5;
      LocalizedTextView tvRating5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating5 == null) {
        break missingId;
      }

      id = R.id.tvReviewsNoDataFound5;
      LocalizedTextView tvReviewsNoDataFound5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsNoDataFound5 == null) {
        break missingId;
      }

      id = R.id.tvSizeGuide;
      LocalizedTextView tvSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuide == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails4;
      LocalizedTextView tvSkuDetails4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails4 == null) {
        break missingId;
      }

      id = R.id.tvSubChildSizeGuide;
      LocalizedTextView tvSubChildSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChildSizeGuide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName5;
      LocalizedTextView tvUserName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName5 == null) {
        break missingId;
      }

      id = R.id.tvVariantName5;
      LocalizedTextView tvVariantName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName5 == null) {
        break missingId;
      }

      id = R.id.tvViewAllReviews5;
      LocalizedTextView tvViewAllReviews5 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllReviews5 == null) {
        break missingId;
      }

      id = R.id.viewDiscountLine;
      View viewDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager2 is a ViewGroup. Lookups for views the layout places inside it would still
      // search beneath rootView and could find them, but the ids here are only checked to exist,
      // not where they sit.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewReviews;
      // This is the last required lookup. Falling through its null check means every id in the
      // sequence resolved, so control reaches the constructor call.
      View viewReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewReviews == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as llMain, so both arguments are the same
      // FrameLayout object. The argument list must follow the constructor's parameter order one to
      // one.
      return new ActivityRivaViewProductDetailsBinding((FrameLayout) rootView, fav, imgTime,
          intoTabLayout, ivBackToolbar, ivCart, ivColorSize, ivReviews5, ivShare, ivSize,
          llColorSizeChart, llDiscount, llMain, llReviews5, llReviewsData5, llSizeChart, offPrice4,
          productHeader, progressBar, rating5, relatedTxt, rvChildVariant5, rvColor,
          rvProductSection4, rvRelatedProduct, scrollView, stickyView, timeDiv, timeLeft,
          timeLeftTxt, toolbar, tvAddToCart, tvChildVariantName5, tvDetails, tvDetailsLabel,
          tvDiscountPrice, tvPrice, tvRate5, tvRating5, tvReviewsNoDataFound5, tvSizeGuide,
          tvSkuDetails4, tvSubChildSizeGuide, tvTitle, tvUserName5, tvVariantName5,
          tvViewAllReviews5, viewDiscountLine, viewPager, viewReviews);
    }
    // Getting here means one required view was absent, and id still holds that view's resource id.
    // getResourceName turns it into the full "package:type/entry" form, for example
    // "com.cyrilin.hi5:id/tvPrice", so the message names the view. The lookup needs the same
    // Resources that defined the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull promise. NullPointerException
    // is unchecked, so callers of bind and inflate need no throws clause, but a broken layout
    // stops the caller at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
