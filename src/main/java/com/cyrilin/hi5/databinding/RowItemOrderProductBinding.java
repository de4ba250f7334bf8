/*
 * Gives typed, null-free access to the 27 child views of one order product row built from
 * R.layout.row_item_order_product. inflate creates the row and hands its root to bind, which looks
 * up each child by id one after another. bind stops at the first child that is absent and throws a
 * NullPointerException naming it. Only when every lookup succeeds does bind cast the root to
 * LinearLayoutCompat and pass it, with all 27 views, to the private constructor, whose parameter
 * order the call must follow.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemOrderProductBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot; it is the object bind received, not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout isRatedLayout;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivResRate;

  @NonNull
  public final ConstraintLayout llDiscount;

  @NonNull
  public final LinearLayoutCompat llOtherAppProduct;

  @NonNull
  public final LinearLayoutCompat llResAddOns;

  @NonNull
  public final LinearLayoutCompat llResOrder;

  @NonNull
  public final LinearLayout llResRatedLayout;

  @NonNull
  public final LinearLayoutCompat llResVariant;

  @NonNull
  public final LocalizedTextView price;

  @NonNull
  public final LocalizedTextView qty;

  @NonNull
  public final LocalizedTextView rateUs;

  @NonNull
  public final LocalizedTextView ratedValue;

  /**
   * Held like any other child; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrderAddOns;

  /**
   * Typed as a LinearLayout, not a text view, unlike tvTitle, which is a LocalizedTextView.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final LocalizedTextView tvDiscountPrice;

  @NonNull
  public final LocalizedTextView tvResDiscountPrice;

  @NonNull
  public final LocalizedTextView tvResPrice;

  @NonNull
  public final LocalizedTextView tvResRateUs;

  @NonNull
  public final LocalizedTextView tvResRatedValue;

  @NonNull
  public final LocalizedTextView tvResTitle;

  @NonNull
  public final LocalizedTextView tvResVariant;

  @NonNull
  public final LocalizedTextView tvSkuDetails;

  @NonNull
  public final LocalizedTextView tvSkuDetailsRes;

  @NonNull
  public final LocalizedTextView tvTitle;

  @NonNull
  public final LocalizedTextView tvTitleVariant;

  /**
   * Declared as plain View, so bind checks only that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View viewDiscount;

  /**
   * Private and reached only from bind after all 27 lookups succeed, so every field is non-null;
   * the fields are final, so a binding keeps the views it was built with for its whole life.
   */
  private RowItemOrderProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout isRatedLayout, @NonNull ImageView ivRate, @NonNull ImageView ivResRate,
      @NonNull ConstraintLayout llDiscount, @NonNull LinearLayoutCompat llOtherAppProduct,
      @NonNull LinearLayoutCompat llResAddOns, @NonNull LinearLayoutCompat llResOrder,
      @NonNull LinearLayout llResRatedLayout, @NonNull LinearLayoutCompat llResVariant,
      @NonNull LocalizedTextView price, @NonNull LocalizedTextView qty,
      @NonNull LocalizedTextView rateUs, @NonNull LocalizedTextView ratedValue,
      @NonNull RecyclerView rvOrderAddOns, @NonNull LinearLayout title,
      @NonNull LocalizedTextView tvDiscountPrice, @NonNull LocalizedTextView tvResDiscountPrice,
      @NonNull LocalizedTextView tvResPrice, @NonNull LocalizedTextView tvResRateUs,
      @NonNull LocalizedTextView tvResRatedValue, @NonNull LocalizedTextView tvResTitle,
      @NonNull LocalizedTextView tvResVariant, @NonNull LocalizedTextView tvSkuDetails,
      @NonNull LocalizedTextView tvSkuDetailsRes, @NonNull LocalizedTextView tvTitle,
      @NonNull LocalizedTextView tvTitleVariant, @NonNull View viewDiscount) {
    this.rootView = rootView;
    this.isRatedLayout = isRatedLayout;
    this.ivRate = ivRate;
    this.ivResRate = ivResRate;
    this.llDiscount = llDiscount;
    this.llOtherAppProduct = llOtherAppProduct;
    this.llResAddOns = llResAddOns;
    this.llResOrder = llResOrder;
    this.llResRatedLayout = llResRatedLayout;
    this.llResVariant = llResVariant;
    this.price = price;
    this.qty = qty;
    this.rateUs = rateUs;
    this.ratedValue = ratedValue;
    this.rvOrderAddOns = rvOrderAddOns;
    this.title = title;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvResDiscountPrice = tvResDiscountPrice;
    this.tvResPrice = tvResPrice;
    this.tvResRateUs = tvResRateUs;
    this.tvResRatedValue = tvResRatedValue;
    this.tvResTitle = tvResTitle;
    this.tvResVariant = tvResVariant;
    this.tvSkuDetails = tvSkuDetails;
    this.tvSkuDetailsRes = tvSkuDetailsRes;
    this.tvTitle = tvTitle;
    this.tvTitleVariant = tvTitleVariant;
    this.viewDiscount = viewDiscount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because an attaching inflate returns the parent rather
    // than the new row, and bind needs the row. The parent is still passed so its layout params
    // apply, and the addView below then attaches. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemOrderProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run in the same order as the fields are declared. For example, a layout lacking both
    // qty and viewDiscount fails at qty, the eleventh lookup, so the message names qty and
    // viewDiscount is never searched for.
    missingId: {
      id = R.id.isRatedLayout;
      // findChildViewById looks only beneath rootView and returns null for an absent id. If the id
      // exists on a view that is not a LinearLayout, the assignment throws ClassCastException
      // rather than reaching the break.
      LinearLayout isRatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (isRatedLayout == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivResRate;
      ImageView ivResRate = ViewBindings.findChildViewById(rootView, id);
      if (ivResRate == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      ConstraintLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llOtherAppProduct;
      LinearLayoutCompat llOtherAppProduct = ViewBindings.findChildViewById(rootView, id);
      if (llOtherAppProduct == null) {
        break missingId;
      }

      id = R.id.llResAddOns;
      LinearLayoutCompat llResAddOns = ViewBindings.findChildViewById(rootView, id);
      if (llResAddOns == null) {
        break missingId;
      }

      id = R.id.llResOrder;
      LinearLayoutCompat llResOrder = ViewBindings.findChildViewById(rootView, id);
      if (llResOrder == null) {
        break missingId;
      }

      id = R.id.llResRatedLayout;
      LinearLayout llResRatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llResRatedLayout == null) {
        break missingId;
      }

      id = R.id.llResVariant;
      LinearLayoutCompat llResVariant = ViewBindings.findChildViewById(rootView, id);
      if (llResVariant == null) {
        break missingId;
      }

      id = R.id.price;
      LocalizedTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      LocalizedTextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.rateUs;
      LocalizedTextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.ratedValue;
      LocalizedTextView ratedValue = ViewBindings.findChildViewById(rootView, id);
      if (ratedValue == null) {
        break missingId;
      }

      id = R.id.rvOrderAddOns;
      RecyclerView rvOrderAddOns = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderAddOns == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      LocalizedTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvResDiscountPrice;
      LocalizedTextView tvResDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvResPrice;
      LocalizedTextView tvResPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResPrice == null) {
        break missingId;
      }

      id = R.id.tvResRateUs;
      LocalizedTextView tvResRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvResRateUs == null) {
        break missingId;
      }

      id = R.id.tvResRatedValue;
      LocalizedTextView tvResRatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResRatedValue == null) {
        break missingId;
      }

      id = R.id.tvResTitle;
      LocalizedTextView tvResTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResTitle == null) {
        break missingId;
      }

      id = R.id.tvResVariant;
      LocalizedTextView tvResVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvResVariant == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails;
      LocalizedTextView tvSkuDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails == null) {
        break missingId;
      }

      id = R.id.tvSkuDetailsRes;
      LocalizedTextView tvSkuDetailsRes = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetailsRes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleVariant;
      LocalizedTextView tvTitleVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVariant == null) {
        break missingId;
      }

      id = R.id.viewDiscount;
      // The last lookup; reaching the return below means all 27 ids were found.
      View viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      // Arguments are positional and most share the LocalizedTextView type, so swapping two of
      // them still compiles but binds each field to the other's view; keep this list in the
      // constructor's parameter order. The root cast throws ClassCastException if the root is not
      // a LinearLayoutCompat.
      return new RowItemOrderProductBinding((LinearLayoutCompat) rootView, isRatedLayout, ivRate,
          ivResRate, llDiscount, llOtherAppProduct, llResAddOns, llResOrder, llResRatedLayout,
          llResVariant, price, qty, rateUs, ratedValue, rvOrderAddOns, title, tvDiscountPrice,
          tvResDiscountPrice, tvResPrice, tvResRateUs, tvResRatedValue, tvResTitle, tvResVariant,
          tvSkuDetails, tvSkuDetailsRes, tvTitle, tvTitleVariant, viewDiscount);
    }
    // Reached only through a break; id holds the first missing view's id, which getResourceName
    // expands to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
