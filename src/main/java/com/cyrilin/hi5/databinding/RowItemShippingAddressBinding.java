/*
 * Binds the row_item_shipping_address layout, whose root is a SwipeRevealLayout holding two
 * FrameLayouts, two AppCompatImageViews and two LocalizedTextViews. bind finds all six children by
 * ID and only then builds the instance, and both inflate overloads end in bind. The class attaches
 * no listeners and sets no content; it only exposes the views.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.custom_control.SwipeRevealLayout;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemShippingAddressBinding implements ViewBinding {
  /**
   * Kept as SwipeRevealLayout so that getRoot returns the root already typed, with no cast needed
   * by callers.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final AppCompatImageView checked;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LocalizedTextView msg;

  /**
   * rowBg and visibleRoot share the FrameLayout type but have separate IDs, and bind requires both
   * to be present.
   */
  @NonNull
  public final FrameLayout rowBg;

  @NonNull
  public final LocalizedTextView tvAddressType;

  @NonNull
  public final FrameLayout visibleRoot;

  private RowItemShippingAddressBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatImageView checked, @NonNull AppCompatImageView delete,
      @NonNull LocalizedTextView msg, @NonNull FrameLayout rowBg,
      @NonNull LocalizedTextView tvAddressType, @NonNull FrameLayout visibleRoot) {
    this.rootView = rootView;
    this.checked = checked;
    this.delete = delete;
    this.msg = msg;
    this.rowBg = rowBg;
    this.tvAddressType = tvAddressType;
    this.visibleRoot = visibleRoot;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which bind's cast needs. Attaching, when asked for, happens right after.
    View root = inflater.inflate(R.layout.row_item_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemShippingAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The lookups run checked, delete, msg, rowBg, tvAddressType, visibleRoot. If delete and
    // visibleRoot are both absent, the message names delete.
    missingId: {
      id = R.id.checked;
      AppCompatImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.msg;
      LocalizedTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rowBg;
      FrameLayout rowBg = ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      LocalizedTextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.visibleRoot;
      FrameLayout visibleRoot = ViewBindings.findChildViewById(rootView, id);
      if (visibleRoot == null) {
        break missingId;
      }

      // A root that is not a SwipeRevealLayout can pass every child lookup and still fail this
      // cast with ClassCastException.
      return new RowItemShippingAddressBinding((SwipeRevealLayout) rootView, checked, delete, msg,
          rowBg, tvAddressType, visibleRoot);
    }
    // id still holds the value set just before the failed check, so the name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
