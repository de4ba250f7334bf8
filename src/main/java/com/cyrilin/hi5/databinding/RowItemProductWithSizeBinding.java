/*
 * Binds the row_item_product_with_size layout: a CardView root with sixteen named children. They
 * are nine LocalizedTextViews, a LinearLayoutCompat, an ImageView, a plain View, a
 * RoundedImageView, a LinearProgressIndicator, a RecyclerView and a LinearLayout. inflate feeds
 * the new root into bind, which finds every child before anything is built. The private
 * constructor only copies the found views into final fields, so callers reading them after a
 * successful bind never see null. Nothing here sets text, images, adapters or visibility; the
 * class only hands out the views.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowItemProductWithSizeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the sixteen child fields are public and final.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalizedTextView addToCart;

  @NonNull
  public final LocalizedTextView addToCartTxt;

  @NonNull
  public final LinearLayoutCompat cartDiv;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final ImageView fav;

  /**
   * Typed as plain View, so any widget under this ID passes the lookup without a cast failure.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Only the RecyclerView itself is bound; nothing in this class gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvVariant13;

  @NonNull
  public final LinearLayout timeDiv;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView timeLeftTxt;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvLabel1;

  /**
   * Parameter order matches the argument list built in bind. Nine parameters share the
   * LocalizedTextView type, so swapping two of them would still compile but store the wrong view
   * in a field.
   */
  private RowItemProductWithSizeBinding(@NonNull CardView rootView,
      @NonNull LocalizedTextView addToCart, @NonNull LocalizedTextView addToCartTxt,
      @NonNull LinearLayoutCompat cartDiv, @NonNull LocalizedTextView currencyWithValue,
      @NonNull ImageView fav, @NonNull View hr, @NonNull RoundedImageView image,
      @NonNull LocalizedTextView offPrice, @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvVariant13,
      @NonNull LinearLayout timeDiv, @NonNull LocalizedTextView timeLeft,
      @NonNull LocalizedTextView timeLeftTxt, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvLabel1) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.addToCartTxt = addToCartTxt;
    this.cartDiv = cartDiv;
    this.currencyWithValue = currencyWithValue;
    this.fav = fav;
    this.hr = hr;
    this.image = image;
    this.offPrice = offPrice;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.progressBar = progressBar;
    this.rvVariant13 = rvVariant13;
    this.timeDiv = timeDiv;
    this.timeLeft = timeLeft;
    this.timeLeftTxt = timeLeftTxt;
    this.title = title;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemProductWithSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemProductWithSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. When attachToParent is true, the root is added right afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_item_product_with_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemProductWithSizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The sixteen lookups run in the order written below, and the error names the first absent
    // one. With both timeLeft and title missing, id holds R.id.timeLeft when the block is left, so
    // the message names timeLeft.
    missingId: {
      id = R.id.add_to_cart;
      LocalizedTextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.add_to_cart_txt;
      LocalizedTextView addToCartTxt = ViewBindings.findChildViewById(rootView, id);
      if (addToCartTxt == null) {
        break missingId;
      }

      id = R.id.cartDiv;
      LinearLayoutCompat cartDiv = ViewBindings.findChildViewById(rootView, id);
      if (cartDiv == null) {
        break missingId;
      }

      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      // Declared as ImageView, so any ImageView subclass under this ID is accepted.
      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The lookup goes by the resource name progress_bar, not by the field name, so renaming the
      // field alone changes nothing at runtime.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvVariant13;
      RecyclerView rvVariant13 = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant13 == null) {
        break missingId;
      }

      id = R.id.timeDiv;
      LinearLayout timeDiv = ViewBindings.findChildViewById(rootView, id);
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
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      LocalizedTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      // The cast to CardView must match the layout's root. A root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new RowItemProductWithSizeBinding((CardView) rootView, addToCart, addToCartTxt, cartDiv,
          currencyWithValue, fav, hr, image, offPrice, oldCurrencyWithValue, progressBar,
          rvVariant13, timeDiv, timeLeft, timeLeftTxt, title, tvLabel1);
    }
    // This line is reached only through a break, so id holds the ID assigned just before the
    // failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
