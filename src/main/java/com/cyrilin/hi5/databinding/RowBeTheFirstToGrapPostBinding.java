/*
 * Binds the views of the row_be_the_first_to_grap_post layout to typed final fields, so callers
 * can reach them without their own lookups. Either inflate method builds the view tree from that
 * layout and hands it to bind, and bind can also be called on a view tree that already exists.
 * bind looks up every required child by resource id in a fixed order and calls the private
 * constructor only once all of them are found, so a finished binding never holds a null field. If
 * any child is absent, bind throws a NullPointerException naming that id instead of returning a
 * partial binding.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * a binding stays tied to the tree it was built from; a different tree needs a new binding from
 * bind or inflate.
 */
public final class RowBeTheFirstToGrapPostBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind passes this same object again as
   * mainDiv.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedTextView currencyValue;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final FrameLayout fmViewType2;

  @NonNull
  public final CardView fmViewType3;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final View hr;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivProduct3;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShare2;

  @NonNull
  public final AppCompatImageView ivShare3;

  @NonNull
  public final AppCompatImageView ivWishlist;

  @NonNull
  public final LinearLayoutCompat llBuyNow;

  @NonNull
  public final LinearLayoutCompat llDay;

  @NonNull
  public final LinearLayoutCompat llDay3;

  @NonNull
  public final LinearLayoutCompat llHours;

  @NonNull
  public final LinearLayoutCompat llHours3;

  @NonNull
  public final LinearLayoutCompat llMinute;

  @NonNull
  public final LinearLayoutCompat llMinute3;

  @NonNull
  public final LinearLayoutCompat llProductDetails1;

  @NonNull
  public final LinearLayoutCompat llSeconds;

  @NonNull
  public final LinearLayoutCompat llSeconds3;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llShare3;

  @NonNull
  public final LinearLayoutCompat llTime3;

  @NonNull
  public final LinearLayoutCompat llViewType2;

  @NonNull
  public final LinearLayoutCompat llViewType3;

  @NonNull
  public final LinearLayoutCompat llWishlist;

  /**
   * Not found by id: bind fills it with rootView cast to FrameLayout, so it is the same object as
   * the private root field.
   */
  @NonNull
  public final FrameLayout mainDiv;

  @NonNull
  public final LocalizedTextView next;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  /**
   * Filled from R.id.progress_bar, whose spelling differs from this field's name, so a change to
   * that id must be matched at the lookup in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LocalizedTextView saveValue;

  @NonNull
  public final LocalizedTextView share;

  @NonNull
  public final LocalizedTextView timeLeftTxt;

  @NonNull
  public final LocalizedTextView timeLeftValue;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvBuyNow;

  @NonNull
  public final LocalizedTextView tvBuyNow3;

  @NonNull
  public final LocalizedTextView tvDays;

  @NonNull
  public final LocalizedTextView tvDays3;

  @NonNull
  public final LocalizedTextView tvHours;

  @NonNull
  public final LocalizedTextView tvHours3;

  @NonNull
  public final LocalizedTextView tvLabel1;

  @NonNull
  public final LocalizedTextView tvLabel2;

  @NonNull
  public final LocalizedTextView tvLabel3;

  @NonNull
  public final LocalizedTextView tvMinute;

  @NonNull
  public final LocalizedTextView tvMinute3;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView tvName3;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvPrice3;

  @NonNull
  public final LocalizedTextView tvSecond;

  @NonNull
  public final LocalizedTextView tvSecond3;

  @NonNull
  public final LocalizedTextView tvShare;

  @NonNull
  public final LocalizedTextView tvShare3;

  @NonNull
  public final LocalizedTextView tvSkuDetails1;

  @NonNull
  public final LocalizedTextView tvSkuDetails2;

  @NonNull
  public final LocalizedTextView tvSkuDetails3;

  @NonNull
  public final LocalizedTextView tvWishList;

  @NonNull
  public final View viewBorder;

  /**
   * Private and reached only through bind after every lookup has succeeded. It stores the
   * arguments as given with no checks of its own, so the non-null promise on each field rests
   * entirely on bind.
   */
  private RowBeTheFirstToGrapPostBinding(@NonNull FrameLayout rootView,
      @NonNull LocalizedTextView currencyValue, @NonNull AppCompatImageView fav,
      @NonNull FrameLayout fmViewType2, @NonNull CardView fmViewType3, @NonNull LinearLayout head,
      @NonNull View hr, @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivProduct3, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivShare2, @NonNull AppCompatImageView ivShare3,
      @NonNull AppCompatImageView ivWishlist, @NonNull LinearLayoutCompat llBuyNow,
      @NonNull LinearLayoutCompat llDay, @NonNull LinearLayoutCompat llDay3,
      @NonNull LinearLayoutCompat llHours, @NonNull LinearLayoutCompat llHours3,
      @NonNull LinearLayoutCompat llMinute, @NonNull LinearLayoutCompat llMinute3,
      @NonNull LinearLayoutCompat llProductDetails1, @NonNull LinearLayoutCompat llSeconds,
      @NonNull LinearLayoutCompat llSeconds3, @NonNull LinearLayoutCompat llShare,
      @NonNull LinearLayoutCompat llShare3, @NonNull LinearLayoutCompat llTime3,
      @NonNull LinearLayoutCompat llViewType2, @NonNull LinearLayoutCompat llViewType3,
      @NonNull LinearLayoutCompat llWishlist, @NonNull FrameLayout mainDiv,
      @NonNull LocalizedTextView next, @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull ProgressBar progressBar, @NonNull LocalizedTextView saveValue,
      @NonNull LocalizedTextView share, @NonNull LocalizedTextView timeLeftTxt,
      @NonNull LocalizedTextView timeLeftValue, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvBuyNow, @NonNull LocalizedTextView tvBuyNow3,
      @NonNull LocalizedTextView tvDays, @NonNull LocalizedTextView tvDays3,
      @NonNull LocalizedTextView tvHours, @NonNull LocalizedTextView tvHours3,
      @NonNull LocalizedTextView tvLabel1, @NonNull LocalizedTextView tvLabel2,
      @NonNull LocalizedTextView tvLabel3, @NonNull LocalizedTextView tvMinute,
      @NonNull LocalizedTextView tvMinute3, @NonNull LocalizedTextView tvName,
      @NonNull LocalizedTextView tvName3, @NonNull LocalizedTextView tvPrice,
      @NonNull LocalizedTextView tvPrice3, @NonNull LocalizedTextView tvSecond,
      @NonNull LocalizedTextView tvSecond3, @NonNull LocalizedTextView tvShare,
      @NonNull LocalizedTextView tvShare3, @NonNull LocalizedTextView tvSkuDetails1,
      @NonNull LocalizedTextView tvSkuDetails2, @NonNull LocalizedTextView tvSkuDetails3,
      @NonNull LocalizedTextView tvWishList, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.currencyValue = currencyValue;
    this.fav = fav;
    this.fmViewType2 = fmViewType2;
    this.fmViewType3 = fmViewType3;
    this.head = head;
    this.hr = hr;
    this.image = image;
    this.ivProduct = ivProduct;
    this.ivProduct3 = ivProduct3;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.ivShare3 = ivShare3;
    this.ivWishlist = ivWishlist;
    this.llBuyNow = llBuyNow;
    this.llDay = llDay;
    this.llDay3 = llDay3;
    this.llHours = llHours;
    this.llHours3 = llHours3;
    this.llMinute = llMinute;
    this.llMinute3 = llMinute3;
    this.llProductDetails1 = llProductDetails1;
    this.llSeconds = llSeconds;
    this.llSeconds3 = llSeconds3;
    this.llShare = llShare;
    this.llShare3 = llShare3;
    this.llTime3 = llTime3;
    this.llViewType2 = llViewType2;
    this.llViewType3 = llViewType3;
    this.llWishlist = llWishlist;
    this.mainDiv = mainDiv;
    this.next = next;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.progressBar = progressBar;
    this.saveValue = saveValue;
    this.share = share;
    this.timeLeftTxt = timeLeftTxt;
    this.timeLeftValue = timeLeftValue;
    this.title = title;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyNow3 = tvBuyNow3;
    this.tvDays = tvDays;
    this.tvDays3 = tvDays3;
    this.tvHours = tvHours;
    this.tvHours3 = tvHours3;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvMinute = tvMinute;
    this.tvMinute3 = tvMinute3;
    this.tvName = tvName;
    this.tvName3 = tvName3;
    this.tvPrice = tvPrice;
    this.tvPrice3 = tvPrice3;
    this.tvSecond = tvSecond;
    this.tvSecond3 = tvSecond3;
    this.tvShare = tvShare;
    this.tvShare3 = tvShare3;
    this.tvSkuDetails1 = tvSkuDetails1;
    this.tvSkuDetails2 = tvSkuDetails2;
    this.tvSkuDetails3 = tvSkuDetails3;
    this.tvWishList = tvWishList;
    this.viewBorder = viewBorder;
  }

  /**
   * Returns the layout root typed as FrameLayout rather than plain View; this is the view a caller
   * attaches or displays, and it equals mainDiv.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is never attached, and the inflater has no parent to create
   * layout params from, so the caller supplies them when it adds the returned root to a container.
   */
  @NonNull
  public static RowBeTheFirstToGrapPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly. Example: inflate(inflater, list, true) inflates against list, appends
   * the root as list's last child, then binds; with false, attaching is left to the caller.
   */
  @NonNull
  public static RowBeTheFirstToGrapPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach; parent is still
    // given so the root gets layout params fitted to it, and the attach happens separately below.
    View root = inflater.inflate(R.layout.row_be_the_first_to_grap_post, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before bind runs, so a failed lookup throws with
      // the root already added to the parent.
      parent.addView(root);
    }
    // bind does all the lookups and throws if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as its root is a FrameLayout and
   * every id below is present. Lookups follow the constructor's parameter order, so when several
   * views are missing the earliest one is reported: if fav and title are both absent, the message
   * names fav because fav is tried first.
   */
  @NonNull
  public static RowBeTheFirstToGrapPostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so that it can be reported.
    int id;
    // A labeled block rather than a loop: each break jumps past the block's end, and since the
    // block finishes with a return, the code after it runs only after a break.
    missingId: {
      // id is set before each lookup, never after, so at a break it holds the id that failed;
      // moving an assignment below its lookup would make the error name the previous view instead.
      id = R.id.currencyValue;
      // findChildViewById is generic, so its result is cast to the local's type on assignment; a
      // view of another class under this id fails here with ClassCastException, not with the
      // missing-id message.
      LocalizedTextView currencyValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyValue == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.fmViewType2;
      FrameLayout fmViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (fmViewType2 == null) {
        break missingId;
      }

      id = R.id.fmViewType3;
      // This id must carry a CardView, while fmViewType2 above must be a FrameLayout; changing
      // either class in the layout means changing the field type as well.
      CardView fmViewType3 = ViewBindings.findChildViewById(rootView, id);
      if (fmViewType3 == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hr;
      // hr is typed View, so any view class under this id passes; only its absence stops the
      // binding.
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivProduct3;
      AppCompatImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShare2;
      AppCompatImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.ivShare3;
      AppCompatImageView ivShare3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare3 == null) {
        break missingId;
      }

      id = R.id.ivWishlist;
      AppCompatImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = R.id.llBuyNow;
      LinearLayoutCompat llBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNow == null) {
        break missingId;
      }

      id = R.id.llDay;
      LinearLayoutCompat llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.llDay3;
      LinearLayoutCompat llDay3 = ViewBindings.findChildViewById(rootView, id);
      if (llDay3 == null) {
        break missingId;
      }

      id = R.id.llHours;
      LinearLayoutCompat llHours = ViewBindings.findChildViewById(rootView, id);
      if (llHours == null) {
        break missingId;
      }

      id = R.id.llHours3;
      LinearLayoutCompat llHours3 = ViewBindings.findChildViewById(rootView, id);
      if (llHours3 == null) {
        break missingId;
      }

      id = R.id.llMinute;
      LinearLayoutCompat llMinute = ViewBindings.findChildViewById(rootView, id);
      if (llMinute == null) {
        break missingId;
      }

      id = R.id.llMinute3;
      LinearLayoutCompat llMinute3 = ViewBindings.findChildViewById(rootView, id);
      if (llMinute3 == null) {
        break missingId;
      }

      id = R.id.llProductDetails1;
      LinearLayoutCompat llProductDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetails1 == null) {
        break missingId;
      }

      id = R.id.llSeconds;
      LinearLayoutCompat llSeconds = ViewBindings.findChildViewById(rootView, id);
      if (llSeconds == null) {
        break missingId;
      }

      id = R.id.llSeconds3;
      LinearLayoutCompat llSeconds3 = ViewBindings.findChildViewById(rootView, id);
      if (llSeconds3 == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShare3;
      LinearLayoutCompat llShare3 = ViewBindings.findChildViewById(rootView, id);
      if (llShare3 == null) {
        break missingId;
      }

      id = R.id.llTime3;
      LinearLayoutCompat llTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llTime3 == null) {
        break missingId;
      }

      id = R.id.llViewType2;
      LinearLayoutCompat llViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType2 == null) {
        break missingId;
      }

      id = R.id.llViewType3;
      LinearLayoutCompat llViewType3 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType3 == null) {
        break missingId;
      }

      id = R.id.llWishlist;
      LinearLayoutCompat llWishlist = ViewBindings.findChildViewById(rootView, id);
      if (llWishlist == null) {
        break missingId;
      }

      // mainDiv is the root itself, so there is no lookup, no null check, and id keeps the
      // previous value. If rootView is not a FrameLayout this cast throws ClassCastException,
      // which escapes bind in place of the missing-id message.
      FrameLayout mainDiv = (FrameLayout) rootView;

      id = R.id.next;
      LocalizedTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.oldCurrencyWithValue;
      LocalizedTextView oldCurrencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyWithValue == null) {
        break missingId;
      }

      // The only lookup whose id is spelled in snake case; the local and field use progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveValue;
      LocalizedTextView saveValue = ViewBindings.findChildViewById(rootView, id);
      if (saveValue == null) {
        break missingId;
      }

      id = R.id.share;
      LocalizedTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.timeLeftTxt;
      LocalizedTextView timeLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTxt == null) {
        break missingId;
      }

      id = R.id.timeLeftValue;
      LocalizedTextView timeLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftValue == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      LocalizedTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvBuyNow3;
      LocalizedTextView tvBuyNow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow3 == null) {
        break missingId;
      }

      id = R.id.tvDays;
      LocalizedTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDays3;
      LocalizedTextView tvDays3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDays3 == null) {
        break missingId;
      }

      id = R.id.tvHours;
      LocalizedTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvHours3;
      LocalizedTextView tvHours3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHours3 == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      LocalizedTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      LocalizedTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      LocalizedTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      LocalizedTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMinute3;
      LocalizedTextView tvMinute3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName3;
      LocalizedTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      LocalizedTextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      LocalizedTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSecond3;
      LocalizedTextView tvSecond3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond3 == null) {
        break missingId;
      }

      id = R.id.tvShare;
      LocalizedTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShare3;
      LocalizedTextView tvShare3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShare3 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails1;
      LocalizedTextView tvSkuDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails1 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails2;
      LocalizedTextView tvSkuDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails2 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails3;
      LocalizedTextView tvSkuDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails3 == null) {
        break missingId;
      }

      id = R.id.tvWishList;
      LocalizedTextView tvWishList = ViewBindings.findChildViewById(rootView, id);
      if (tvWishList == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every required id was found.
      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so together with mainDiv the same object is
      // passed twice. The arguments must match the constructor's parameter order exactly: many
      // neighbours share the type LocalizedTextView, and a swap would still compile while binding
      // the wrong views.
      return new RowBeTheFirstToGrapPostBinding((FrameLayout) rootView, currencyValue, fav,
          fmViewType2, fmViewType3, head, hr, image, ivProduct, ivProduct3, ivShare, ivShare2,
          ivShare3, ivWishlist, llBuyNow, llDay, llDay3, llHours, llHours3, llMinute, llMinute3,
          llProductDetails1, llSeconds, llSeconds3, llShare, llShare3, llTime3, llViewType2,
          llViewType3, llWishlist, mainDiv, next, oldCurrencyWithValue, progressBar, saveValue,
          share, timeLeftTxt, timeLeftValue, title, tvBuyNow, tvBuyNow3, tvDays, tvDays3, tvHours,
          tvHours3, tvLabel1, tvLabel2, tvLabel3, tvMinute, tvMinute3, tvName, tvName3, tvPrice,
          tvPrice3, tvSecond, tvSecond3, tvShare, tvShare3, tvSkuDetails1, tvSkuDetails2,
          tvSkuDetails3, tvWishList, viewBorder);
    }
    // Reached only through a break, with id holding the failing id. getResourceName turns the
    // integer into its full name of the form package:type/entry, so a missing tvPrice gives a
    // message ending in id/tvPrice rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and no binding object exists when
    // any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
