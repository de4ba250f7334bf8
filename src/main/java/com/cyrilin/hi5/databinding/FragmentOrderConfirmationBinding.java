/*
 * Gives typed access to the fragment_order_confirmation layout, whose root is a NestedScrollView,
 * and to six views inside it: five LocalizedTextView fields and one LinearLayout. inflate creates
 * the tree from the layout resource and passes its root to bind, which resolves the six ids in a
 * fixed order. The first id not found ends the lookup with a NullPointerException naming it. Only
 * a complete set reaches the private constructor, so each returned instance has every field
 * filled.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

@SuppressWarnings("ALL")
public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocalizedTextView continueShopping;

  @NonNull
  public final LocalizedTextView date;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final LocalizedTextView orderHistory;

  @NonNull
  public final LocalizedTextView orderNumber;

  @NonNull
  public final LocalizedTextView transitionId;

  private FragmentOrderConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull LocalizedTextView continueShopping, @NonNull LocalizedTextView date,
      @NonNull LinearLayout llTransaction, @NonNull LocalizedTextView orderHistory,
      @NonNull LocalizedTextView orderNumber, @NonNull LocalizedTextView transitionId) {
    this.rootView = rootView;
    this.continueShopping = continueShopping;
    this.date = date;
    this.llTransaction = llTransaction;
    this.orderHistory = orderHistory;
    this.orderNumber = orderNumber;
    this.transitionId = transitionId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returned as NestedScrollView, the root's own type, so callers can use its methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflating with attachment would
    // return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    // parent must be non-null on this path, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id in id before the lookup, and a break carries that id out to the
    // message built after the block. Example: if date and transitionId are both missing, the
    // search stops at date, the second id, and only date is named.
    missingId: {
      id = R.id.continueShopping;
      LocalizedTextView continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.date;
      LocalizedTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.llTransaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.orderHistory;
      LocalizedTextView orderHistory = ViewBindings.findChildViewById(rootView, id);
      if (orderHistory == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      LocalizedTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.transitionId;
      LocalizedTextView transitionId = ViewBindings.findChildViewById(rootView, id);
      if (transitionId == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView here, or the cast throws ClassCastException.
      return new FragmentOrderConfirmationBinding((NestedScrollView) rootView, continueShopping,
          date, llTransaction, orderHistory, orderNumber, transitionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
