/*
 * Binds the views of the fragment_restaurant layout to typed public fields, so callers reach every
 * child without their own lookups. Both inflate overloads create the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name. Only when every
 * lookup succeeds is the private constructor called, and it stores every view in a final field.
 * The root view is stored twice, as the value returned by getRoot and as the llMain field.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FragmentRestaurantBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final AppCompatImageView imgTime;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final MaterialCardView ivClose;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivToolbarFav;

  @NonNull
  public final LinearLayoutCompat llAddItem;

  @NonNull
  public final MaterialCardView llClose;

  @NonNull
  public final MaterialCardView llFav;

  /**
   * Holds the same object as rootView: bind passes the root itself here instead of looking it up
   * by ID.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llReviews;

  @NonNull
  public final LinearLayoutCompat llVariant;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final LinearLayoutCompat priceDiv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat rateDiv;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final LocalizedTextView ratingValue;

  @NonNull
  public final LocalizedTextView relatedTxt;

  @NonNull
  public final RecyclerView rvAddOn1;

  @NonNull
  public final RecyclerView rvRelatedProduct;

  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final LocalizedTextView timeLeftTxt;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final LocalizedTextView tvAddItemLabel;

  @NonNull
  public final LocalizedTextView tvCount;

  @NonNull
  public final LocalizedTextView tvItemDetails;

  @NonNull
  public final LocalizedTextView tvItemTitle;

  @NonNull
  public final LocalizedTextView tvLabel;

  @NonNull
  public final LocalizedTextView tvRatingDetails;

  @NonNull
  public final LocalizedTextView tvRatingLabel;

  @NonNull
  public final LocalizedTextView tvRatingViewAll;

  @NonNull
  public final LocalizedTextView tvRequired;

  @NonNull
  public final LocalizedTextView tvSkuDetails;

  @NonNull
  public final LocalizedTextView tvToolbarTitle;

  @NonNull
  public final LocalizedTextView tvTotal;

  @NonNull
  public final LocalizedTextView tvVariantName;

  @NonNull
  public final LinearLayoutCompat viewAll;

  @NonNull
  public final ViewPager2 viewImage;

  /**
   * Private, and called only from bind once every lookup has returned a non-null view, so a
   * binding never holds a null field. Many parameters share the type LocalizedTextView or
   * LinearLayoutCompat, so the compiler cannot catch two arguments swapped at the call site.
   */
  private FragmentRestaurantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView currencyWithValue, @NonNull AppCompatImageView imgTime,
      @NonNull TabLayout intoTabLayout, @NonNull MaterialCardView ivClose,
      @NonNull AppCompatImageView ivFav, @NonNull AppCompatImageView ivMinus,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivToolbarFav,
      @NonNull LinearLayoutCompat llAddItem, @NonNull MaterialCardView llClose,
      @NonNull MaterialCardView llFav, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat llReviews, @NonNull LinearLayoutCompat llVariant,
      @NonNull NestedScrollView nestedScrollView, @NonNull LocalizedTextView offPrice,
      @NonNull LocalizedTextView oldCurrencyWithValue, @NonNull LinearLayoutCompat priceDiv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayoutCompat rateDiv,
      @NonNull MaterialRatingBar rating, @NonNull LocalizedTextView ratingValue,
      @NonNull LocalizedTextView relatedTxt, @NonNull RecyclerView rvAddOn1,
      @NonNull RecyclerView rvRelatedProduct, @NonNull RecyclerView rvVariant,
      @NonNull LocalizedTextView timeLeftTxt, @NonNull LinearLayoutCompat toolbar,
      @NonNull LocalizedTextView tvAddItemLabel, @NonNull LocalizedTextView tvCount,
      @NonNull LocalizedTextView tvItemDetails, @NonNull LocalizedTextView tvItemTitle,
      @NonNull LocalizedTextView tvLabel, @NonNull LocalizedTextView tvRatingDetails,
      @NonNull LocalizedTextView tvRatingLabel, @NonNull LocalizedTextView tvRatingViewAll,
      @NonNull LocalizedTextView tvRequired, @NonNull LocalizedTextView tvSkuDetails,
      @NonNull LocalizedTextView tvToolbarTitle, @NonNull LocalizedTextView tvTotal,
      @NonNull LocalizedTextView tvVariantName, @NonNull LinearLayoutCompat viewAll,
      @NonNull ViewPager2 viewImage) {
    // Each assignment copies one parameter into the field of the same name; the order of the
    // fields has no effect, but the order of the parameters must match the call in bind.
    this.rootView = rootView;
    this.currencyWithValue = currencyWithValue;
    this.imgTime = imgTime;
    this.intoTabLayout = intoTabLayout;
    this.ivClose = ivClose;
    this.ivFav = ivFav;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivToolbarFav = ivToolbarFav;
    this.llAddItem = llAddItem;
    this.llClose = llClose;
    this.llFav = llFav;
    this.llMain = llMain;
    this.llReviews = llReviews;
    this.llVariant = llVariant;
    this.nestedScrollView = nestedScrollView;
    this.offPrice = offPrice;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.priceDiv = priceDiv;
    this.progressBar = progressBar;
    this.rateDiv = rateDiv;
    this.rating = rating;
    this.ratingValue = ratingValue;
    this.relatedTxt = relatedTxt;
    this.rvAddOn1 = rvAddOn1;
    this.rvRelatedProduct = rvRelatedProduct;
    this.rvVariant = rvVariant;
    this.timeLeftTxt = timeLeftTxt;
    this.toolbar = toolbar;
    this.tvAddItemLabel = tvAddItemLabel;
    this.tvCount = tvCount;
    this.tvItemDetails = tvItemDetails;
    this.tvItemTitle = tvItemTitle;
    this.tvLabel = tvLabel;
    this.tvRatingDetails = tvRatingDetails;
    this.tvRatingLabel = tvRatingLabel;
    this.tvRatingViewAll = tvRatingViewAll;
    this.tvRequired = tvRequired;
    this.tvSkuDetails = tvSkuDetails;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotal = tvTotal;
    this.tvVariantName = tvVariantName;
    this.viewAll = viewAll;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view that was passed to bind, typed as LinearLayoutCompat; this is the same
    // object as llMain.
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params from it, but attach is always false
    // here; when attachToParent is true, the view is added by hand below, which needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so a layout missing a required child fails here
    // rather than later at first use of the field.
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The labeled block is the single exit for failures: each break skips the return at the end
    // and falls through to building the error message from whatever id holds at that moment.
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found; a lookup that succeeds leaves id to be overwritten by the next one.
      id = R.id.currencyWithValue;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that has this ID but another class produces a ClassCastException rather than a null
      // and is not reported through the missing-ID path.
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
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

      id = R.id.ivClose;
      MaterialCardView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivToolbarFav;
      AppCompatImageView ivToolbarFav = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarFav == null) {
        break missingId;
      }

      id = R.id.llAddItem;
      LinearLayoutCompat llAddItem = ViewBindings.findChildViewById(rootView, id);
      if (llAddItem == null) {
        break missingId;
      }

      id = R.id.llClose;
      MaterialCardView llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llFav;
      MaterialCardView llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      // There is no lookup for llMain between llFav and llReviews: that field takes the root view
      // itself at the constructor call, so its ID is never searched for.
      id = R.id.llReviews;
      LinearLayoutCompat llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llVariant;
      LinearLayoutCompat llVariant = ViewBindings.findChildViewById(rootView, id);
      if (llVariant == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.priceDiv;
      LinearLayoutCompat priceDiv = ViewBindings.findChildViewById(rootView, id);
      if (priceDiv == null) {
        break missingId;
      }

      // A failure here means the first seventeen lookups all succeeded. Only the first absent view
      // is reported, so if progressBar and rating are both missing, the message names progressBar
      // alone.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateDiv;
      LinearLayoutCompat rateDiv = ViewBindings.findChildViewById(rootView, id);
      if (rateDiv == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      LocalizedTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.relatedTxt;
      LocalizedTextView relatedTxt = ViewBindings.findChildViewById(rootView, id);
      if (relatedTxt == null) {
        break missingId;
      }

      id = R.id.rvAddOn1;
      RecyclerView rvAddOn1 = ViewBindings.findChildViewById(rootView, id);
      if (rvAddOn1 == null) {
        break missingId;
      }

      id = R.id.rvRelatedProduct;
      RecyclerView rvRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProduct == null) {
        break missingId;
      }

      id = R.id.rvVariant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.timeLeftTxt;
      LocalizedTextView timeLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddItemLabel;
      LocalizedTextView tvAddItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItemLabel == null) {
        break missingId;
      }

      id = R.id.tvCount;
      LocalizedTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvItemDetails;
      LocalizedTextView tvItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDetails == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      LocalizedTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      LocalizedTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvRatingDetails;
      LocalizedTextView tvRatingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDetails == null) {
        break missingId;
      }

      id = R.id.tvRatingLabel;
      LocalizedTextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tvRatingViewAll;
      LocalizedTextView tvRatingViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingViewAll == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      LocalizedTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails;
      LocalizedTextView tvSkuDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      LocalizedTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      LocalizedTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      LocalizedTextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      id = R.id.viewAll;
      LinearLayoutCompat viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every required child was found, so
      // all arguments to the constructor are non-null.
      id = R.id.viewImage;
      ViewPager2 viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and again in the llMain position, with both
      // casts to LinearLayoutCompat. The remaining arguments must follow the constructor's
      // parameter order exactly, since adjacent views of the same type would still compile if
      // swapped.
      return new FragmentRestaurantBinding((LinearLayoutCompat) rootView, currencyWithValue,
          imgTime, intoTabLayout, ivClose, ivFav, ivMinus, ivPlus, ivToolbarFav, llAddItem, llClose,
          llFav, (LinearLayoutCompat) rootView, llReviews, llVariant, nestedScrollView, offPrice,
          oldCurrencyWithValue, priceDiv, progressBar, rateDiv, rating, ratingValue, relatedTxt,
          rvAddOn1, rvRelatedProduct, rvVariant, timeLeftTxt, toolbar, tvAddItemLabel, tvCount,
          tvItemDetails, tvItemTitle, tvLabel, tvRatingDetails, tvRatingLabel, tvRatingViewAll,
          tvRequired, tvSkuDetails, tvToolbarTitle, tvTotal, tvVariantName, viewAll, viewImage);
    }
    // getResourceName turns the integer ID into its full resource name. For example, a missing
    // tvTotal yields a message ending in the resource name of R.id.tvTotal rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with a descriptive message, and no
    // partial binding is returned, so callers never see a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
