/*
 * Inflates placeholder_row_item_my_order and binds the seven children of its CardView root: the
 * logo image and six text views for date, prices, status and reorder. Both inflate overloads end
 * in bind, which looks each child up by id in field order and builds the instance only when all
 * are present. The first id not found stops the lookup and is reported by resource name, and a
 * root that is not a CardView fails at the cast before construction.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class PlaceholderRowItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalizedTextView dateTime;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView price;

  @NonNull
  public final LocalizedTextView reorderBtn;

  @NonNull
  public final LocalizedTextView status;

  @NonNull
  public final LocalizedTextView totalPrice;

  private PlaceholderRowItemMyOrderBinding(@NonNull CardView rootView,
      @NonNull LocalizedTextView dateTime, @NonNull ImageView logo,
      @NonNull LocalizedTextView offPrice, @NonNull LocalizedTextView price,
      @NonNull LocalizedTextView reorderBtn, @NonNull LocalizedTextView status,
      @NonNull LocalizedTextView totalPrice) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.logo = logo;
    this.offPrice = offPrice;
    this.price = price;
    this.reorderBtn = reorderBtn;
    this.status = status;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderRowItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderRowItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves parent as the LayoutParams source only; attaching is the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_row_item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderRowItemMyOrderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported below.
    int id;
    // With dateTime and status both missing, the break at dateTime leaves id as R.id.dateTime, so
    // only that name appears in the message.
    missingId: {
      id = R.id.dateTime;
      LocalizedTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.logo;
      // Typed as ImageView; a view with id logo of an unrelated class fails with
      // ClassCastException here instead of being reported as missing.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.offPrice;
      LocalizedTextView offPrice = ViewBindings.findChildViewById(rootView, id);
      if (offPrice == null) {
        break missingId;
      }

      id = R.id.price;
      LocalizedTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reorderBtn;
      LocalizedTextView reorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (reorderBtn == null) {
        break missingId;
      }

      id = R.id.status;
      LocalizedTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      LocalizedTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new PlaceholderRowItemMyOrderBinding((CardView) rootView, dateTime, logo, offPrice,
          price, reorderBtn, status, totalPrice);
    }
    // Reached only via a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
