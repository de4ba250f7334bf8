/*
 * Binds a product row layout to typed fields: a RelativeLayout root, two ImageView children, one
 * RoundedImageView and five LocalizedTextView children. Both inflate overloads end in bind, which
 * looks up each child by ID and passes them to the private constructor. A binding therefore exists
 * only once all eight children have been found. The first child that is missing stops binding with
 * a NullPointerException naming its resource.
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

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlaceholderRowItemProductWithSizeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; each public field below holds one of its
   * descendants, found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToCart;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView title;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before this
   * runs.
   */
  private PlaceholderRowItemProductWithSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToCart, @NonNull LocalizedTextView currencyWithValue,
      @NonNull ImageView fav, @NonNull RoundedImageView image, @NonNull LocalizedTextView offPrice,
      @NonNull LocalizedTextView oldCurrencyWithValue, @NonNull LocalizedTextView timeLeft,
      @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.currencyWithValue = currencyWithValue;
    this.fav = fav;
    this.image = image;
    this.offPrice = offPrice;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.timeLeft = timeLeft;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderRowItemProductWithSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderRowItemProductWithSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is this layout's own root; a given parent
    // only supplies layout params for it. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.placeholder_row_item_product_with_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same view that may have just been added to parent, so the binding and the
    // hierarchy share those views.
    return bind(root);
  }

  @NonNull
  public static PlaceholderRowItemProductWithSizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The labelled block has one exit: each step writes its ID into id before searching, so a
    // break leaves id holding the first absent child. For example, if add_to_cart and
    // currencyWithValue are found but fav is not, binding stops at fav and the error names fav,
    // even if title is also absent.
    missingId: {
      id = R.id.add_to_cart;
      ImageView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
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

      id = R.id.timeLeft;
      LocalizedTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new PlaceholderRowItemProductWithSizeBinding((RelativeLayout) rootView, addToCart,
          currencyWithValue, fav, image, offPrice, oldCurrencyWithValue, timeLeft, title);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name, so the message points to the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
