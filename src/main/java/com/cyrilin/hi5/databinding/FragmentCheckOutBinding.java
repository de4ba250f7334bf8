/*
 * Binds the views of the fragment_check_out layout to typed, final fields. Either inflate method
 * inflates that layout and hands the resulting root to bind. bind looks up 55 views under that
 * root by resource id, in a fixed order. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming the missing id; otherwise it passes every view to the private
 * constructor. The resulting object never changes: its fields are set once, and getRoot returns
 * the LinearLayoutCompat that bind received.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedCheckBox;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedSwitch;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds one reference per bound view plus the root, and keeps no other state. Any setup of
 * listeners, adapters or text happens in the code that uses the binding.
 */
public final class FragmentCheckOutBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it is given to LinearLayoutCompat, so a layout whose
   * top-level element is another class fails with a ClassCastException, and only after all child
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field below is final and assigned once in the constructor. Each is non-null,
   * because bind throws before construction whenever one of its lookups finds nothing, so callers
   * need no null checks on these views.
   */
  @NonNull
  public final LocalizedTextView address;

  @NonNull
  public final LocalizedCheckBox cashRad;

  @NonNull
  public final AppCompatImageView cbCouponCode;

  @NonNull
  public final LocalizedTextView changeAddress;

  @NonNull
  public final LocalizedTextView checkOutTotalPrice;

  @NonNull
  public final LocalizedTextView checkOutTotalPriceValue;

  @NonNull
  public final LocalizedCheckBox creditCardRad;

  @NonNull
  public final LocalizedEditTextView etCouponCode;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivCheckIn;

  @NonNull
  public final LocalizedTextView labeled;

  @NonNull
  public final LinearLayoutCompat llAddNotes;

  @NonNull
  public final LinearLayoutCompat llCard;

  @NonNull
  public final LinearLayoutCompat llCash;

  @NonNull
  public final LinearLayoutCompat llChooseDeliveryMethod;

  @NonNull
  public final LinearLayoutCompat llCouponCodeEnter;

  @NonNull
  public final LinearLayoutCompat llCouponCodeShow;

  /**
   * Typed CardView. The declared type decides the cast in bind, so the layout element with this id
   * must be a CardView or a subclass; otherwise binding fails with a ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public final CardView llDeliveryAddress;

  /**
   * The one plain LinearLayout among these containers. Changing its class in the layout means
   * changing this field, the matching constructor parameter and the local variable in bind
   * together.
   */
  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayoutCompat llNoPaymentMethod;

  @NonNull
  public final CardView llPickUpAddress;

  @NonNull
  public final LinearLayoutCompat llPickUpAddressData;

  @NonNull
  public final LinearLayoutCompat llPickUpAddressHint;

  @NonNull
  public final LinearLayoutCompat llSelectPaymentMethod;

  @NonNull
  public final LinearLayoutCompat llWallet;

  @NonNull
  public final LinearLayoutCompat llWalletSummary;

  /**
   * Plain ImageView, unlike the three AppCompatImageView fields. AppCompatImageView extends
   * ImageView, so either class in the layout satisfies this field's cast in bind.
   */
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final LocalizedEditTextView orderNotes;

  @NonNull
  public final LocalizedTextView orderSummary;

  @NonNull
  public final LinearLayoutCompat placeOrder;

  /**
   * Only the RecyclerView itself is held; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final ImageView staticMap;

  @NonNull
  public final LocalizedSwitch switchWallet;

  @NonNull
  public final LocalizedTextView total;

  @NonNull
  public final LocalizedTextView totalCartPriceValue;

  @NonNull
  public final LocalizedTextView totalDeliveryPriceValue;

  @NonNull
  public final LocalizedTextView tvChooseDeliveryMethod;

  @NonNull
  public final LocalizedTextView tvCouponCode;

  @NonNull
  public final LocalizedTextView tvCouponCodeTotal;

  @NonNull
  public final LocalizedTextView tvDeliveryNote;

  @NonNull
  public final LocalizedTextView tvLabelPickLocation;

  @NonNull
  public final LocalizedTextView tvPaymentMethod;

  @NonNull
  public final LocalizedTextView tvPickUpStoreName;

  @NonNull
  public final LocalizedTextView tvPickupStoreAddress;

  @NonNull
  public final LocalizedTextView tvSelectPaymentMethod;

  @NonNull
  public final LocalizedTextView tvShowMap;

  @NonNull
  public final LocalizedTextView tvWalletBalance;

  @NonNull
  public final LocalizedTextView tvWalletTotal;

  @NonNull
  public final LocalizedTextView txtAddNoteLable;

  @NonNull
  public final LocalizedTextView txtCartTotalLable;

  @NonNull
  public final LocalizedTextView txtDelivaryLable;

  @NonNull
  public final LocalizedTextView txtPayWithLabel;

  @NonNull
  public final LocalizedTextView txtYourShippingLable;

  /**
   * Declared as plain View, so whatever view class carries this id in the layout passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewPlaceHolderGoogle;

  @NonNull
  public final LocalizedTextView yourSavedPrice;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share the type
   * LocalizedTextView, so the argument order in bind's constructor call must match this list
   * exactly. Swapping two of them still compiles, but binds each field to the other's view.
   */
  private FragmentCheckOutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView address, @NonNull LocalizedCheckBox cashRad,
      @NonNull AppCompatImageView cbCouponCode, @NonNull LocalizedTextView changeAddress,
      @NonNull LocalizedTextView checkOutTotalPrice, @NonNull LocalizedTextView checkOutTotalPriceValue,
      @NonNull LocalizedCheckBox creditCardRad, @NonNull LocalizedEditTextView etCouponCode,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivCheckIn,
      @NonNull LocalizedTextView labeled, @NonNull LinearLayoutCompat llAddNotes,
      @NonNull LinearLayoutCompat llCard, @NonNull LinearLayoutCompat llCash,
      @NonNull LinearLayoutCompat llChooseDeliveryMethod,
      @NonNull LinearLayoutCompat llCouponCodeEnter,
      @NonNull LinearLayoutCompat llCouponCodeShow, @NonNull CardView llDeliveryAddress,
      @NonNull LinearLayout llDeliveryFee, @NonNull LinearLayoutCompat llNoPaymentMethod,
      @NonNull CardView llPickUpAddress, @NonNull LinearLayoutCompat llPickUpAddressData,
      @NonNull LinearLayoutCompat llPickUpAddressHint,
      @NonNull LinearLayoutCompat llSelectPaymentMethod, @NonNull LinearLayoutCompat llWallet,
      @NonNull LinearLayoutCompat llWalletSummary, @NonNull ImageView nextButton,
      @NonNull LocalizedEditTextView orderNotes, @NonNull LocalizedTextView orderSummary,
      @NonNull LinearLayoutCompat placeOrder, @NonNull RecyclerView rvTax,
      @NonNull ImageView staticMap, @NonNull LocalizedSwitch switchWallet,
      @NonNull LocalizedTextView total, @NonNull LocalizedTextView totalCartPriceValue,
      @NonNull LocalizedTextView totalDeliveryPriceValue,
      @NonNull LocalizedTextView tvChooseDeliveryMethod,
      @NonNull LocalizedTextView tvCouponCode, @NonNull LocalizedTextView tvCouponCodeTotal,
      @NonNull LocalizedTextView tvDeliveryNote, @NonNull LocalizedTextView tvLabelPickLocation,
      @NonNull LocalizedTextView tvPaymentMethod,
      @NonNull LocalizedTextView tvPickUpStoreName,
      @NonNull LocalizedTextView tvPickupStoreAddress,
      @NonNull LocalizedTextView tvSelectPaymentMethod, @NonNull LocalizedTextView tvShowMap,
      @NonNull LocalizedTextView tvWalletBalance, @NonNull LocalizedTextView tvWalletTotal,
      @NonNull LocalizedTextView txtAddNoteLable,
      @NonNull LocalizedTextView txtCartTotalLable,
      @NonNull LocalizedTextView txtDelivaryLable, @NonNull LocalizedTextView txtPayWithLabel,
      @NonNull LocalizedTextView txtYourShippingLable,
      @NonNull View viewPlaceHolderGoogle, @NonNull LocalizedTextView yourSavedPrice) {
    // Plain assignments with no checks. The values are non-null because bind rejects any null
    // lookup before it reaches this constructor.
    this.rootView = rootView;
    this.address = address;
    this.cashRad = cashRad;
    this.cbCouponCode = cbCouponCode;
    this.changeAddress = changeAddress;
    this.checkOutTotalPrice = checkOutTotalPrice;
    this.checkOutTotalPriceValue = checkOutTotalPriceValue;
    this.creditCardRad = creditCardRad;
    this.etCouponCode = etCouponCode;
    this.ivCheck = ivCheck;
    this.ivCheckIn = ivCheckIn;
    this.labeled = labeled;
    this.llAddNotes = llAddNotes;
    this.llCard = llCard;
    this.llCash = llCash;
    this.llChooseDeliveryMethod = llChooseDeliveryMethod;
    this.llCouponCodeEnter = llCouponCodeEnter;
    this.llCouponCodeShow = llCouponCodeShow;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llDeliveryFee = llDeliveryFee;
    this.llNoPaymentMethod = llNoPaymentMethod;
    this.llPickUpAddress = llPickUpAddress;
    this.llPickUpAddressData = llPickUpAddressData;
    this.llPickUpAddressHint = llPickUpAddressHint;
    this.llSelectPaymentMethod = llSelectPaymentMethod;
    this.llWallet = llWallet;
    this.llWalletSummary = llWalletSummary;
    this.nextButton = nextButton;
    this.orderNotes = orderNotes;
    this.orderSummary = orderSummary;
    this.placeOrder = placeOrder;
    this.rvTax = rvTax;
    this.staticMap = staticMap;
    this.switchWallet = switchWallet;
    this.total = total;
    this.totalCartPriceValue = totalCartPriceValue;
    this.totalDeliveryPriceValue = totalDeliveryPriceValue;
    this.tvChooseDeliveryMethod = tvChooseDeliveryMethod;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponCodeTotal = tvCouponCodeTotal;
    this.tvDeliveryNote = tvDeliveryNote;
    this.tvLabelPickLocation = tvLabelPickLocation;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPickUpStoreName = tvPickUpStoreName;
    this.tvPickupStoreAddress = tvPickupStoreAddress;
    this.tvSelectPaymentMethod = tvSelectPaymentMethod;
    this.tvShowMap = tvShowMap;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletTotal = tvWalletTotal;
    this.txtAddNoteLable = txtAddNoteLable;
    this.txtCartTotalLable = txtCartTotalLable;
    this.txtDelivaryLable = txtDelivaryLable;
    this.txtPayWithLabel = txtPayWithLabel;
    this.txtYourShippingLable = txtYourShippingLable;
    this.viewPlaceHolderGoogle = viewPlaceHolderGoogle;
    this.yourSavedPrice = yourSavedPrice;
  }

  /**
   * Returns the same root object that bind received, narrowed to LinearLayoutCompat; repeated
   * calls return that one instance.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and is
   * not attached anywhere, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used during inflation only to build the root's layout parameters; attachment
   * is controlled by attachToParent. Passing true requires a non-null parent, because the root is
   * then added through parent.addView.
   */
  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off. With attachment on, LayoutInflater returns the parent
    // rather than the inflated root, and bind would then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
    // Attaches the root only after inflation, so bind below still receives the inflated layout's
    // own root. addView keeps the layout parameters that were built from the parent during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already among the parent's children.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayoutCompat holding views with all 55 required
   * ids. The lookups run in the field order of this class, and the first one that comes back null
   * ends the search.
   */
  @NonNull
  public static FragmentCheckOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. break missingId jumps past the
    // constructor call to the error code below, while success returns from inside the block, so
    // the code after the block runs only on failure. The label shares its name with the String
    // declared after the block, but Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step sets id before its lookup, so at any break id still holds the id that failed.
      // findChildViewById is generic, and the local's declared type fixes the cast. A view with
      // the right id but an unrelated class therefore ends in a ClassCastException here instead of
      // a null.
      id = R.id.address;
      LocalizedTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Worked case: if both cashRad and total are absent, the search stops here with id equal to
      // R.id.cashRad. The message names only cashRad, and total is never looked up, so fixing one
      // missing view can reveal the next one on the following run.
      id = R.id.cashRad;
      LocalizedCheckBox cashRad = ViewBindings.findChildViewById(rootView, id);
      if (cashRad == null) {
        break missingId;
      }

      id = R.id.cbCouponCode;
      AppCompatImageView cbCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (cbCouponCode == null) {
        break missingId;
      }

      id = R.id.changeAddress;
      LocalizedTextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.checkOutTotalPrice;
      LocalizedTextView checkOutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTotalPrice == null) {
        break missingId;
      }

      id = R.id.checkOutTotalPriceValue;
      LocalizedTextView checkOutTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTotalPriceValue == null) {
        break missingId;
      }

      id = R.id.creditCardRad;
      LocalizedCheckBox creditCardRad = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRad == null) {
        break missingId;
      }

      id = R.id.etCouponCode;
      LocalizedEditTextView etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCheckIn;
      AppCompatImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.labeled;
      LocalizedTextView labeled = ViewBindings.findChildViewById(rootView, id);
      if (labeled == null) {
        break missingId;
      }

      id = R.id.llAddNotes;
      LinearLayoutCompat llAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (llAddNotes == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayoutCompat llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llCash;
      LinearLayoutCompat llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.llChooseDeliveryMethod;
      LinearLayoutCompat llChooseDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.llCouponCodeEnter;
      LinearLayoutCompat llCouponCodeEnter = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCodeEnter == null) {
        break missingId;
      }

      id = R.id.llCouponCodeShow;
      LinearLayoutCompat llCouponCodeShow = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCodeShow == null) {
        break missingId;
      }

      id = R.id.llDeliveryAddress;
      CardView llDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee;
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      id = R.id.llNoPaymentMethod;
      LinearLayoutCompat llNoPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llNoPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llPickUpAddress;
      CardView llPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpAddress == null) {
        break missingId;
      }

      id = R.id.llPickUpAddressData;
      LinearLayoutCompat llPickUpAddressData = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpAddressData == null) {
        break missingId;
      }

      id = R.id.llPickUpAddressHint;
      LinearLayoutCompat llPickUpAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpAddressHint == null) {
        break missingId;
      }

      id = R.id.llSelectPaymentMethod;
      LinearLayoutCompat llSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayoutCompat llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.llWalletSummary;
      LinearLayoutCompat llWalletSummary = ViewBindings.findChildViewById(rootView, id);
      if (llWalletSummary == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.orderNotes;
      LocalizedEditTextView orderNotes = ViewBindings.findChildViewById(rootView, id);
      if (orderNotes == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      LocalizedTextView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      LinearLayoutCompat placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.rvTax;
      RecyclerView rvTax = ViewBindings.findChildViewById(rootView, id);
      if (rvTax == null) {
        break missingId;
      }

      id = R.id.staticMap;
      ImageView staticMap = ViewBindings.findChildViewById(rootView, id);
      if (staticMap == null) {
        break missingId;
      }

      id = R.id.switchWallet;
      LocalizedSwitch switchWallet = ViewBindings.findChildViewById(rootView, id);
      if (switchWallet == null) {
        break missingId;
      }

      id = R.id.total;
      LocalizedTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalCartPriceValue;
      LocalizedTextView totalCartPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCartPriceValue == null) {
        break missingId;
      }

      id = R.id.totalDeliveryPriceValue;
      LocalizedTextView totalDeliveryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalDeliveryPriceValue == null) {
        break missingId;
      }

      id = R.id.tvChooseDeliveryMethod;
      LocalizedTextView tvChooseDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      LocalizedTextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCouponCodeTotal;
      LocalizedTextView tvCouponCodeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCodeTotal == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNote;
      LocalizedTextView tvDeliveryNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNote == null) {
        break missingId;
      }

      id = R.id.tvLabelPickLocation;
      LocalizedTextView tvLabelPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPickLocation == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      LocalizedTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPickUpStoreName;
      LocalizedTextView tvPickUpStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpStoreName == null) {
        break missingId;
      }

      id = R.id.tvPickupStoreAddress;
      LocalizedTextView tvPickupStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvSelectPaymentMethod;
      LocalizedTextView tvSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvShowMap;
      LocalizedTextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      LocalizedTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletTotal;
      LocalizedTextView tvWalletTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTotal == null) {
        break missingId;
      }

      id = R.id.txtAddNoteLable;
      LocalizedTextView txtAddNoteLable = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNoteLable == null) {
        break missingId;
      }

      id = R.id.txtCartTotalLable;
      LocalizedTextView txtCartTotalLable = ViewBindings.findChildViewById(rootView, id);
      if (txtCartTotalLable == null) {
        break missingId;
      }

      id = R.id.txtDelivaryLable;
      LocalizedTextView txtDelivaryLable = ViewBindings.findChildViewById(rootView, id);
      if (txtDelivaryLable == null) {
        break missingId;
      }

      id = R.id.txtPayWithLabel;
      LocalizedTextView txtPayWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPayWithLabel == null) {
        break missingId;
      }

      id = R.id.txtYourShippingLable;
      LocalizedTextView txtYourShippingLable = ViewBindings.findChildViewById(rootView, id);
      if (txtYourShippingLable == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolderGoogle;
      // Typed as View, this lookup can fail only by returning null; no cast can reject the view it
      // finds.
      View viewPlaceHolderGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolderGoogle == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, id is left at R.id.yourSavedPrice but is never read
      // again, since the block returns next.
      id = R.id.yourSavedPrice;
      LocalizedTextView yourSavedPrice = ViewBindings.findChildViewById(rootView, id);
      if (yourSavedPrice == null) {
        break missingId;
      }

      // Reached only after all 55 lookups have returned non-null. The cast of rootView is
      // evaluated here, after the lookups, so a root of the wrong class surfaces only once every
      // child id has been found. The arguments follow the constructor's parameter order one for
      // one.
      return new FragmentCheckOutBinding((LinearLayoutCompat) rootView, address, cashRad,
          cbCouponCode, changeAddress, checkOutTotalPrice, checkOutTotalPriceValue, creditCardRad,
          etCouponCode, ivCheck, ivCheckIn, labeled, llAddNotes, llCard, llCash,
          llChooseDeliveryMethod, llCouponCodeEnter, llCouponCodeShow, llDeliveryAddress,
          llDeliveryFee, llNoPaymentMethod, llPickUpAddress, llPickUpAddressData,
          llPickUpAddressHint, llSelectPaymentMethod, llWallet, llWalletSummary, nextButton,
          orderNotes, orderSummary, placeOrder, rvTax, staticMap, switchWallet, total,
          totalCartPriceValue, totalDeliveryPriceValue, tvChooseDeliveryMethod, tvCouponCode,
          tvCouponCodeTotal, tvDeliveryNote, tvLabelPickLocation, tvPaymentMethod, tvPickUpStoreName,
          tvPickupStoreAddress, tvSelectPaymentMethod, tvShowMap, tvWalletBalance, tvWalletTotal,
          txtAddNoteLable, txtCartTotalLable, txtDelivaryLable, txtPayWithLabel,
          txtYourShippingLable, viewPlaceHolderGoogle, yourSavedPrice);
    }
    // Turns the failing numeric id into its full resource name, in the package:type/entry form
    // that getResourceName returns, so the message names the view rather than a bare integer. With
    // id equal to R.id.cashRad, the name ends in id/cashRad.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind, and both inflate methods through it, either
    // produce a complete binding or fail; no caller ever holds a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
