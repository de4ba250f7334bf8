/*
 * Binds the row_item_my_orders layout, whose top view is a CardView, to eight typed child
 * references. inflate builds the view from the layout and passes it to bind. bind looks up each
 * child id in a fixed order and builds the instance only if all are found, so every field is
 * non-null afterwards. Callers can also pass a view that is already inflated straight to bind.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemMyOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the CardView that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalizedTextView dateTime;

  @NonNull
  public final AppCompatImageView logo;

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

  @NonNull
  public final LocalizedTextView tvOrcer;

  private RowItemMyOrdersBinding(@NonNull CardView rootView, @NonNull LocalizedTextView dateTime,
      @NonNull AppCompatImageView logo, @NonNull LocalizedTextView offPrice,
      @NonNull LocalizedTextView price, @NonNull LocalizedTextView reorderBtn,
      @NonNull LocalizedTextView status, @NonNull LocalizedTextView totalPrice,
      @NonNull LocalizedTextView tvOrcer) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.logo = logo;
    this.offPrice = offPrice;
    this.price = price;
    this.reorderBtn = reorderBtn;
    this.status = status;
    this.totalPrice = totalPrice;
    this.tvOrcer = tvOrcer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built without a container's layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching through inflate would return parent
    // instead of the card, and bind must receive the card itself.
    View root = inflater.inflate(R.layout.row_item_my_orders, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemMyOrdersBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both dateTime and status were
      // missing, only dateTime is reported.
      id = R.id.dateTime;
      LocalizedTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.logo;
      // The found view is cast to the declared type on assignment; a view of another class under
      // this id throws ClassCastException instead.
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvOrcer;
      LocalizedTextView tvOrcer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrcer == null) {
        break missingId;
      }

      // The CardView cast is done only after all lookups pass, so a missing child is reported
      // before a wrong root type would be.
      return new RowItemMyOrdersBinding((CardView) rootView, dateTime, logo, offPrice, price, reorderBtn,
          status, totalPrice, tvOrcer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
