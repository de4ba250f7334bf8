/*
 * Gives typed access to the bottom_sheet_fragment_add_to_cart layout, whose NestedScrollView root
 * holds twenty-five required children: images, quantity and size-chart rows, two RecyclerViews,
 * price and label texts, a progress bar and a Toolbar. Callers inflate through either inflate
 * overload or pass an existing root to bind. bind checks each child in field order and stops at
 * the first missing one. A binding is built only when every child was found, so no field is ever
 * null.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomSheetFragmentAddToCartBinding implements ViewBinding {
  /**
   * Root of the layout; every child below is searched for beneath this scroll container, and
   * getRoot returns it as-is.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayoutCompat addQtyDiv;

  /**
   * Filled from the view with id add_to_cart; the field name differs from the resource id, so the
   * layout must keep the underscored id.
   */
  @NonNull
  public final LocalizedTextView addToCart;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Typed as RoundedImageView, so the view under the image id must be of that class or the lookup
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView ivColorSize;

  @NonNull
  public final AppCompatImageView ivSize;

  @NonNull
  public final LinearLayoutCompat llChildTitle;

  @NonNull
  public final LinearLayoutCompat llColorSizeChart;

  @NonNull
  public final LinearLayoutCompat llSizeChart;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LocalizedTextView selectColor;

  @NonNull
  public final LocalizedTextView selectSize;

  @NonNull
  public final RecyclerView sizeRecyclerView;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalizedTextView tvSizeGuide;

  @NonNull
  public final LocalizedTextView tvSubChildSizeGuide;

  @NonNull
  public final LocalizedTextView value;

  /**
   * Parameter order matches the field order and the argument order in bind; adding or removing a
   * view means changing the field, this signature, the lookup and the call together.
   */
  private BottomSheetFragmentAddToCartBinding(@NonNull NestedScrollView rootView, @NonNull ImageView add,
      @NonNull LinearLayoutCompat addQtyDiv, @NonNull LocalizedTextView addToCart, @NonNull ImageView backBtn,
      @NonNull RecyclerView colorRecyclerView, @NonNull LinearLayout content,
      @NonNull LocalizedTextView currencyWithValue, @NonNull RelativeLayout headerLayout,
      @NonNull RoundedImageView image, @NonNull AppCompatImageView ivColorSize,
      @NonNull AppCompatImageView ivSize, @NonNull LinearLayoutCompat llChildTitle,
      @NonNull LinearLayoutCompat llColorSizeChart, @NonNull LinearLayoutCompat llSizeChart,
      @NonNull ImageView minus, @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull ProgressBar progressBar, @NonNull LocalizedTextView selectColor,
      @NonNull LocalizedTextView selectSize, @NonNull RecyclerView sizeRecyclerView,
      @NonNull LocalizedTextView title, @NonNull Toolbar toolbar, @NonNull LocalizedTextView tvSizeGuide,
      @NonNull LocalizedTextView tvSubChildSizeGuide, @NonNull LocalizedTextView value) {
    this.rootView = rootView;
    this.add = add;
    this.addQtyDiv = addQtyDiv;
    this.addToCart = addToCart;
    this.backBtn = backBtn;
    this.colorRecyclerView = colorRecyclerView;
    this.content = content;
    this.currencyWithValue = currencyWithValue;
    this.headerLayout = headerLayout;
    this.image = image;
    this.ivColorSize = ivColorSize;
    this.ivSize = ivSize;
    this.llChildTitle = llChildTitle;
    this.llColorSizeChart = llColorSizeChart;
    this.llSizeChart = llSizeChart;
    this.minus = minus;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.progressBar = progressBar;
    this.selectColor = selectColor;
    this.selectSize = selectSize;
    this.sizeRecyclerView = sizeRecyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSizeGuide = tvSizeGuide;
    this.tvSubChildSizeGuide = tvSubChildSizeGuide;
    this.value = value;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentAddToCartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id in it; with both
    // title and value absent, title, the 21st of 25 checks, is reported and value is never
    // searched.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addQtyDiv;
      LinearLayoutCompat addQtyDiv = ViewBindings.findChildViewById(rootView, id);
      if (addQtyDiv == null) {
        break missingId;
      }

      // Uses the add_to_cart resource id for the addToCart field.
      id = R.id.add_to_cart;
      LocalizedTextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // findChildViewById returns its result through a generic cast, so a view of the wrong class
      // under an id fails on this assignment rather than returning null.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivColorSize;
      AppCompatImageView ivColorSize = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize == null) {
        break missingId;
      }

      id = R.id.ivSize;
      AppCompatImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.llChildTitle;
      LinearLayoutCompat llChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChildTitle == null) {
        break missingId;
      }

      id = R.id.llColorSizeChart;
      LinearLayoutCompat llColorSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (llColorSizeChart == null) {
        break missingId;
      }

      id = R.id.llSizeChart;
      LinearLayoutCompat llSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (llSizeChart == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.oldCurrencyWithValue;
      LocalizedTextView oldCurrencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyWithValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectColor;
      LocalizedTextView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.selectSize;
      LocalizedTextView selectSize = ViewBindings.findChildViewById(rootView, id);
      if (selectSize == null) {
        break missingId;
      }

      id = R.id.sizeRecyclerView;
      RecyclerView sizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Toolbar here is the AppCompat class, so the layout must use that widget under the toolbar
      // id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSizeGuide;
      LocalizedTextView tvSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuide == null) {
        break missingId;
      }

      id = R.id.tvSubChildSizeGuide;
      LocalizedTextView tvSubChildSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChildSizeGuide == null) {
        break missingId;
      }

      id = R.id.value;
      LocalizedTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView; the 25 children follow
      // in constructor order.
      return new BottomSheetFragmentAddToCartBinding((NestedScrollView) rootView, add, addQtyDiv,
          addToCart, backBtn, colorRecyclerView, content, currencyWithValue, headerLayout, image,
          ivColorSize, ivSize, llChildTitle, llColorSizeChart, llSizeChart, minus,
          oldCurrencyWithValue, progressBar, selectColor, selectSize, sizeRecyclerView, title,
          toolbar, tvSizeGuide, tvSubChildSizeGuide, value);
    }
    // Only a break reaches here; the failing id's resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
