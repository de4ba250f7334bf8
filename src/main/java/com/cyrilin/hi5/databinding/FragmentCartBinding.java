/*
 * Declares typed view references for the fragment_cart layout on top of the data binding
 * framework. Every static inflate and bind method ends in a ViewDataBinding call with
 * R.layout.fragment_cart. The framework then builds a concrete subclass, which supplies the field
 * values through the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil's default component, and the overloads that take one explicitly are deprecated.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * The class is abstract, so instances come only from the framework's factory paths, which create a
 * subclass such as FragmentCartBindingImpl.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final LocalizedTextView Checkout;

  @NonNull
  public final LinearLayout bottomDiv;

  @NonNull
  public final LocalizedTextView cartSubTitle;

  @NonNull
  public final AppCompatImageView cartTitle;

  @NonNull
  public final LocalizedTextView continueShopping;

  @NonNull
  public final LocalizedTextView exploreBtn;

  @NonNull
  public final LinearLayout hasDataLayout;

  @NonNull
  public final NestedScrollView llNested;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final LocalizedEditTextView orderNotes;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvProductQnt;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final LocalizedTextView seeFavBtn;

  @NonNull
  public final LocalizedTextView totalPrice;

  @NonNull
  public final LocalizedTextView totalPriceValue;

  @NonNull
  public final LocalizedTextView tvTaxLabel;

  @NonNull
  public final LocalizedTextView txtAddNoteLable;

  @NonNull
  public final LocalizedTextView txtOrderSummaryLable;

  @NonNull
  public final LocalizedTextView yourSavedPrice;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. Each later parameter
   * must arrive in the order the subclass passes them, because the subclass casts each one from an
   * array slot.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocalizedTextView Checkout, LinearLayout bottomDiv, LocalizedTextView cartSubTitle,
      AppCompatImageView cartTitle, LocalizedTextView continueShopping,
      LocalizedTextView exploreBtn, LinearLayout hasDataLayout, NestedScrollView llNested,
      LinearLayout noDataFound, LocalizedEditTextView orderNotes, RecyclerView recyclerview,
      RecyclerView rvProductQnt, RecyclerView rvTax, LocalizedTextView seeFavBtn,
      LocalizedTextView totalPrice, LocalizedTextView totalPriceValue, LocalizedTextView tvTaxLabel,
      LocalizedTextView txtAddNoteLable, LocalizedTextView txtOrderSummaryLable,
      LocalizedTextView yourSavedPrice) {
    // The superclass records the root view and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.Checkout = Checkout;
    this.bottomDiv = bottomDiv;
    this.cartSubTitle = cartSubTitle;
    this.cartTitle = cartTitle;
    this.continueShopping = continueShopping;
    this.exploreBtn = exploreBtn;
    this.hasDataLayout = hasDataLayout;
    this.llNested = llNested;
    this.noDataFound = noDataFound;
    this.orderNotes = orderNotes;
    this.recyclerview = recyclerview;
    this.rvProductQnt = rvProductQnt;
    this.rvTax = rvTax;
    this.seeFavBtn = seeFavBtn;
    this.totalPrice = totalPrice;
    this.totalPriceValue = totalPriceValue;
    this.tvTaxLabel = tvTaxLabel;
    this.txtAddNoteLable = txtAddNoteLable;
    this.txtOrderSummaryLable = txtOrderSummaryLable;
    this.yourSavedPrice = yourSavedPrice;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the one registered as DataBindingUtil's default is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_cart and returns its binding, attaching the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the inflated view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  /**
   * bind expects a view that was already inflated from fragment_cart; it does not inflate
   * anything.
   */
  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind returns a general ViewDataBinding for the given layout ID, so the
    // result is cast to this type.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
