/*
 * Turns the scrolling content layout into one object holding typed references to its
 * LinearLayoutCompat root and forty child views. inflate creates the views, and bind looks up each
 * child id one at a time, stopping at the first that is absent. When every lookup succeeds, bind
 * passes all the views to the private constructor in one call. Otherwise it throws a
 * NullPointerException naming the missing id. The binding only holds references. Filling the text,
 * rating bars and recycler views is left to the caller.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ContentScrollingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. None of the public fields refers to the root itself,
   * because each one comes from a search below it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  /**
   * Typed as a plain View, so the layout may use any widget class for this id and still bind.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final AppCompatImageView imgTime;

  @NonNull
  public final AppCompatImageView ivColorSize1;

  @NonNull
  public final AppCompatImageView ivSize1;

  @NonNull
  public final LinearLayoutCompat llColorSizeChart1;

  @NonNull
  public final LinearLayoutCompat llReviews;

  @NonNull
  public final LinearLayoutCompat llSizeChart1;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final LocalizedTextView postedTime;

  @NonNull
  public final LinearLayoutCompat priceDiv;

  @NonNull
  public final LinearLayoutCompat rateDiv;

  @NonNull
  public final RelativeLayout rateReviewLayout;

  /**
   * rating and ratingBar have the same class. A swap of their ids in the layout would still bind
   * without error, so only the field name tells them apart.
   */
  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final LocalizedTextView ratingReviews;

  @NonNull
  public final LocalizedTextView ratingValue;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final LocalizedTextView relatedTxt;

  @NonNull
  public final LocalizedTextView reviewsMsg;

  @NonNull
  public final RecyclerView rvChildVariant1;

  @NonNull
  public final RecyclerView rvProductSection1;

  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final RelativeLayout singleReviewDiv;

  @NonNull
  public final LinearLayoutCompat timeDiv;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView timeLeftTxt;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvChildVariantName1;

  @NonNull
  public final LocalizedTextView tvDetails1;

  @NonNull
  public final LocalizedTextView tvDetailsTitle1;

  @NonNull
  public final LocalizedTextView tvRatingDetails;

  @NonNull
  public final LocalizedTextView tvSizeGuide1;

  @NonNull
  public final LocalizedTextView tvSkuDetails1;

  @NonNull
  public final LocalizedTextView tvSubChildSizeGuide1;

  @NonNull
  public final LocalizedTextView tvVariantName1;

  @NonNull
  public final LocalizedTextView userName;

  @NonNull
  public final LinearLayoutCompat viewAll;

  /**
   * The 41 parameters are positional and include several runs of the same type. An argument that
   * lands one slot off in the call from bind still compiles, so its order has to match this list
   * exactly.
   */
  private ContentScrollingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView currencyWithValue, @NonNull View hr, @NonNull CircleImageView image,
      @NonNull AppCompatImageView imgTime, @NonNull AppCompatImageView ivColorSize1,
      @NonNull AppCompatImageView ivSize1, @NonNull LinearLayoutCompat llColorSizeChart1,
      @NonNull LinearLayoutCompat llReviews, @NonNull LinearLayoutCompat llSizeChart1,
      @NonNull LocalizedTextView offPrice, @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull LocalizedTextView postedTime, @NonNull LinearLayoutCompat priceDiv,
      @NonNull LinearLayoutCompat rateDiv, @NonNull RelativeLayout rateReviewLayout,
      @NonNull MaterialRatingBar rating, @NonNull MaterialRatingBar ratingBar,
      @NonNull LocalizedTextView ratingReviews, @NonNull LocalizedTextView ratingValue,
      @NonNull RecyclerView relatedRecyclerView, @NonNull LocalizedTextView relatedTxt,
      @NonNull LocalizedTextView reviewsMsg, @NonNull RecyclerView rvChildVariant1,
      @NonNull RecyclerView rvProductSection1, @NonNull RecyclerView rvVariant,
      @NonNull RelativeLayout singleReviewDiv, @NonNull LinearLayoutCompat timeDiv,
      @NonNull LocalizedTextView timeLeft, @NonNull LocalizedTextView timeLeftTxt,
      @NonNull LocalizedTextView title, @NonNull LocalizedTextView tvChildVariantName1,
      @NonNull LocalizedTextView tvDetails1, @NonNull LocalizedTextView tvDetailsTitle1,
      @NonNull LocalizedTextView tvRatingDetails, @NonNull LocalizedTextView tvSizeGuide1,
      @NonNull LocalizedTextView tvSkuDetails1, @NonNull LocalizedTextView tvSubChildSizeGuide1,
      @NonNull LocalizedTextView tvVariantName1, @NonNull LocalizedTextView userName,
      @NonNull LinearLayoutCompat viewAll) {
    this.rootView = rootView;
    this.currencyWithValue = currencyWithValue;
    this.hr = hr;
    this.image = image;
    this.imgTime = imgTime;
    this.ivColorSize1 = ivColorSize1;
    this.ivSize1 = ivSize1;
    this.llColorSizeChart1 = llColorSizeChart1;
    this.llReviews = llReviews;
    this.llSizeChart1 = llSizeChart1;
    this.offPrice = offPrice;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.postedTime = postedTime;
    this.priceDiv = priceDiv;
    this.rateDiv = rateDiv;
    this.rateReviewLayout = rateReviewLayout;
    this.rating = rating;
    this.ratingBar = ratingBar;
    this.ratingReviews = ratingReviews;
    this.ratingValue = ratingValue;
    this.relatedRecyclerView = relatedRecyclerView;
    this.relatedTxt = relatedTxt;
    this.reviewsMsg = reviewsMsg;
    this.rvChildVariant1 = rvChildVariant1;
    this.rvProductSection1 = rvProductSection1;
    this.rvVariant = rvVariant;
    this.singleReviewDiv = singleReviewDiv;
    this.timeDiv = timeDiv;
    this.timeLeft = timeLeft;
    this.timeLeftTxt = timeLeftTxt;
    this.title = title;
    this.tvChildVariantName1 = tvChildVariantName1;
    this.tvDetails1 = tvDetails1;
    this.tvDetailsTitle1 = tvDetailsTitle1;
    this.tvRatingDetails = tvRatingDetails;
    this.tvSizeGuide1 = tvSizeGuide1;
    this.tvSkuDetails1 = tvSkuDetails1;
    this.tvSubChildSizeGuide1 = tvSubChildSizeGuide1;
    this.tvVariantName1 = tvVariantName1;
    this.userName = userName;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that depend on a container are not
   * applied.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand on the next lines,
    // so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that the code after the labelled block can report the
    // id that failed.
    int id;
    // Each failed lookup breaks out of this block instead of returning. As a result, only one
    // place builds the error, and only the first missing view, in the order checked, is reported.
    missingId: {
      // The checks run in alphabetical order of field name. If both currencyWithValue and viewAll
      // are absent, the message names currencyWithValue.
      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      id = R.id.hr;
      // A plain View receiver makes this lookup accept any view class, unlike the typed lookups
      // that follow.
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so the assignment casts the found view to CircleImageView. A
      // view of another class under this id throws ClassCastException here, not the missing-view
      // error.
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgTime;
      AppCompatImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.ivColorSize1;
      AppCompatImageView ivColorSize1 = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize1 == null) {
        break missingId;
      }

      id = R.id.ivSize1;
      AppCompatImageView ivSize1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSize1 == null) {
        break missingId;
      }

      id = R.id.llColorSizeChart1;
      LinearLayoutCompat llColorSizeChart1 = ViewBindings.findChildViewById(rootView, id);
      if (llColorSizeChart1 == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayoutCompat llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llSizeChart1;
      LinearLayoutCompat llSizeChart1 = ViewBindings.findChildViewById(rootView, id);
      if (llSizeChart1 == null) {
        break missingId;
      }

      id = R.id.offPrice;
      LocalizedTextView offPrice = ViewBindings.findChildViewById(rootView, id);
      if (offPrice == null) {
        break missingId;
      }

      id = R.id.oldCurrencyWithValue;
      LocalizedTextView oldCurrencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyWithValue == null) {
        break missingId;
      }

      id = R.id.postedTime;
      LocalizedTextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.priceDiv;
      LinearLayoutCompat priceDiv = ViewBindings.findChildViewById(rootView, id);
      if (priceDiv == null) {
        break missingId;
      }

      id = R.id.rateDiv;
      LinearLayoutCompat rateDiv = ViewBindings.findChildViewById(rootView, id);
      if (rateDiv == null) {
        break missingId;
      }

      // The two RelativeLayout children, rateReviewLayout here and singleReviewDiv further on, are
      // checked in the same way. A LinearLayoutCompat under either id would fail at the cast.
      id = R.id.rateReviewLayout;
      RelativeLayout rateReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateReviewLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      // The lookups for rating and ratingBar check only that a MaterialRatingBar exists under each
      // id. Nothing checks that they are distinct views.
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingReviews;
      LocalizedTextView ratingReviews = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviews == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      LocalizedTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.relatedRecyclerView;
      // Three more recycler views follow, rvChildVariant1, rvProductSection1 and rvVariant. Like
      // this one, each is only found and typed here.
      RecyclerView relatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerView == null) {
        break missingId;
      }

      id = R.id.relatedTxt;
      LocalizedTextView relatedTxt = ViewBindings.findChildViewById(rootView, id);
      if (relatedTxt == null) {
        break missingId;
      }

      id = R.id.reviewsMsg;
      LocalizedTextView reviewsMsg = ViewBindings.findChildViewById(rootView, id);
      if (reviewsMsg == null) {
        break missingId;
      }

      id = R.id.rvChildVariant1;
      RecyclerView rvChildVariant1 = ViewBindings.findChildViewById(rootView, id);
      if (rvChildVariant1 == null) {
        break missingId;
      }

      id = R.id.rvProductSection1;
      RecyclerView rvProductSection1 = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSection1 == null) {
        break missingId;
      }

      id = R.id.rvVariant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.singleReviewDiv;
      RelativeLayout singleReviewDiv = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewDiv == null) {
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

      id = R.id.title;
      // A null here means no descendant carries this id, since the lookup never matches rootView
      // itself.
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvChildVariantName1;
      LocalizedTextView tvChildVariantName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildVariantName1 == null) {
        break missingId;
      }

      id = R.id.tvDetails1;
      LocalizedTextView tvDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails1 == null) {
        break missingId;
      }

      id = R.id.tvDetailsTitle1;
      LocalizedTextView tvDetailsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle1 == null) {
        break missingId;
      }

      id = R.id.tvRatingDetails;
      LocalizedTextView tvRatingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDetails == null) {
        break missingId;
      }

      id = R.id.tvSizeGuide1;
      LocalizedTextView tvSizeGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuide1 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails1;
      LocalizedTextView tvSkuDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails1 == null) {
        break missingId;
      }

      id = R.id.tvSubChildSizeGuide1;
      LocalizedTextView tvSubChildSizeGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChildSizeGuide1 == null) {
        break missingId;
      }

      id = R.id.tvVariantName1;
      LocalizedTextView tvVariantName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName1 == null) {
        break missingId;
      }

      id = R.id.userName;
      LocalizedTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewAll;
      // This is the last of the forty checks. Reaching the return below means every child view was
      // found and cast.
      LinearLayoutCompat viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root is cast only after all forty lookups. A root of another class passes every child
      // check and then throws ClassCastException at this point.
      return new ContentScrollingBinding((LinearLayoutCompat) rootView, currencyWithValue, hr,
          image, imgTime, ivColorSize1, ivSize1, llColorSizeChart1, llReviews, llSizeChart1,
          offPrice, oldCurrencyWithValue, postedTime, priceDiv, rateDiv, rateReviewLayout, rating,
          ratingBar, ratingReviews, ratingValue, relatedRecyclerView, relatedTxt, reviewsMsg,
          rvChildVariant1, rvProductSection1, rvVariant, singleReviewDiv, timeDiv, timeLeft,
          timeLeftTxt, title, tvChildVariantName1, tvDetails1, tvDetailsTitle1, tvRatingDetails,
          tvSizeGuide1, tvSkuDetails1, tvSubChildSizeGuide1, tvVariantName1, userName, viewAll);
    }
    // Runs only after a break. getResourceName maps the stored int back to its name, for example
    // ending in offPrice if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
