/*
 * Holds typed references to the views of the row_item_menu layout, so callers avoid repeated
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind finds
 * each required child by id and only then calls the private constructor; it can also be called
 * directly on a row that is already inflated. Every public field is therefore non-null once an
 * instance exists, and getRoot returns the same RelativeLayout as the root field.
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
import com.cyrilin.hi5.utils.translation.LocalizedSwitch;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView iconOrder;

  @NonNull
  public final LocalizedSwitch notificationSwitch;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LocalizedTextView subTxt;

  @NonNull
  public final LocalizedTextView txtMyOrder;

  private RowItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevron,
      @NonNull ImageView iconOrder, @NonNull LocalizedSwitch notificationSwitch,
      @NonNull RelativeLayout root, @NonNull LocalizedTextView subTxt,
      @NonNull LocalizedTextView txtMyOrder) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.iconOrder = iconOrder;
    this.notificationSwitch = notificationSwitch;
    this.root = root;
    this.subTxt = subTxt;
    this.txtMyOrder = txtMyOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout params from a container and is not attached; the
    // caller adds getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return the parent
    // instead of the row, and bind would search the wrong view; the row is added by hand below.
    View root = inflater.inflate(R.layout.row_item_menu, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemMenuBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so when a break leaves the block the message after it
    // names the first view that was missing.
    int id;
    missingId: {
      id = R.id.chevron;
      // Looks among the descendants of rootView; the assignment casts the result, so a view of
      // another class under this id throws ClassCastException rather than reaching the missing-id
      // message.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon_order;
      ImageView iconOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconOrder == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      LocalizedSwitch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // The root field is taken from rootView itself by a cast; a top view that is not a
      // RelativeLayout throws ClassCastException here, after chevron, iconOrder and
      // notificationSwitch were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.subTxt;
      LocalizedTextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.txtMyOrder;
      LocalizedTextView txtMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtMyOrder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so the constructor never gets a null.
      return new RowItemMenuBinding((RelativeLayout) rootView, chevron, iconOrder,
          notificationSwitch, root, subTxt, txtMyOrder);
    }
    // Example: if the layout lacked chevron, id is R.id.chevron here and the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
