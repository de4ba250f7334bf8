/*
 * Binds the order-details layout to typed fields, so callers reach each view through a field
 * instead of repeated id lookups. Both inflate methods build the layout and end in bind, or a
 * caller can pass an already inflated root straight to bind. bind resolves every required id under
 * the root in a fixed order and throws with the resource name of the first id it cannot find. Only
 * when every id is present does it call the private constructor, which stores each reference once
 * in a final field. The root must be a LinearLayoutCompat, and it is reachable both through
 * getRoot and through llOrderDetails.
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

import com.google.android.material.card.MaterialCardView;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds one final reference per view, and instances come only from bind because the constructor is
 * private. A binding stays tied to the view tree it was bound from: the fields keep pointing at
 * those view objects for the binding's whole life and are never looked up again.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat; getRoot returns it, and it is the same
   * object that llOrderDetails holds.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView address;

  @NonNull
  public final LocalizedTextView cancel;

  /**
   * A plain CardView, unlike llPickUpAddress, which is a MaterialCardView; code that treats the
   * two alike must use only the methods they share.
   */
  @NonNull
  public final CardView cardMap;

  @NonNull
  public final LocalizedTextView dateTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and bind accepts
   * a view of any class under this id.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final LinearLayoutCompat llCartTotal;

  @NonNull
  public final LinearLayoutCompat llCouponCode;

  @NonNull
  public final LinearLayoutCompat llCouponCodeShow;

  /**
   * A framework LinearLayout, unlike the LinearLayoutCompat fields around it, so casting it to
   * LinearLayoutCompat would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llDeliveryFee;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() are one
   * object, and a change made through either, such as visibility or padding, affects the whole
   * screen.
   */
  @NonNull
  public final LinearLayoutCompat llOrderDetails;

  @NonNull
  public final LinearLayoutCompat llOrderNotes;

  @NonNull
  public final LinearLayoutCompat llPaymentMethod;

  /**
   * Typed as MaterialCardView, so card methods apply to it, unlike the LinearLayoutCompat fields
   * whose names share its prefix.
   */
  @NonNull
  public final MaterialCardView llPickUpAddress;

  @NonNull
  public final LinearLayoutCompat llTotalPrice;

  @NonNull
  public final LinearLayoutCompat llWalletSummary;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LocalizedTextView orderNumber;

  @NonNull
  public final LocalizedTextView orderSummary;

  @NonNull
  public final LocalizedTextView paymentMethodValue;

  /**
   * bind only locates this list and rvTax; it sets no adapter on either, which is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalizedTextView reorder;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final ImageView staticMap;

  @NonNull
  public final LocalizedTextView status;

  @NonNull
  public final LocalizedTextView totalCartPriceValue;

  @NonNull
  public final LocalizedTextView totalDeliveryPriceValue;

  @NonNull
  public final LocalizedTextView totalPrice;

  @NonNull
  public final LocalizedTextView totalPriceInDefaultCurrency;

  @NonNull
  public final LocalizedTextView totalPriceValue;

  @NonNull
  public final LocalizedTextView totalPriceValueInDefaultCurrency;

  @NonNull
  public final LocalizedTextView tvAddress;

  @NonNull
  public final LocalizedTextView tvCartTotalLabel;

  @NonNull
  public final LocalizedTextView tvCoupon;

  @NonNull
  public final LocalizedTextView tvCouponCode;

  @NonNull
  public final LocalizedTextView tvCouponCodeTotal;

  @NonNull
  public final LocalizedTextView tvDeliveryLabel;

  @NonNull
  public final LocalizedTextView tvLabelPickLocation;

  @NonNull
  public final LocalizedTextView tvOrderNotes;

  @NonNull
  public final LocalizedTextView tvPaymentMethodlabel;

  @NonNull
  public final LocalizedTextView tvPickUpStoreAddress;

  @NonNull
  public final LocalizedTextView tvPickUpStoreName;

  @NonNull
  public final LocalizedTextView tvShowMap;

  @NonNull
  public final LocalizedTextView tvTaxLabel;

  @NonNull
  public final LocalizedTextView tvWalletTotal;

  @NonNull
  public final LocalizedTextView tvYouShoppingAddress;

  @NonNull
  public final LocalizedTextView yourSavedPrice;

  /**
   * Does no checks of its own and relies on bind having rejected every null first. Arguments must
   * come in the same order as the fields; most parameters share the LocalizedTextView type, so
   * swapping two of them would still compile and would bind the wrong views without any error.
   */
  private FragmentOrderDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView address, @NonNull LocalizedTextView cancel,
      @NonNull CardView cardMap, @NonNull LocalizedTextView dateTime, @NonNull View hr,
      @NonNull LinearLayoutCompat llCartTotal, @NonNull LinearLayoutCompat llCouponCode,
      @NonNull LinearLayoutCompat llCouponCodeShow, @NonNull LinearLayout llDeliveryFee,
      @NonNull LinearLayoutCompat llOrderDetails, @NonNull LinearLayoutCompat llOrderNotes,
      @NonNull LinearLayoutCompat llPaymentMethod, @NonNull MaterialCardView llPickUpAddress,
      @NonNull LinearLayoutCompat llTotalPrice, @NonNull LinearLayoutCompat llWalletSummary,
      @NonNull AppCompatImageView logo, @NonNull LocalizedTextView orderNumber,
      @NonNull LocalizedTextView orderSummary, @NonNull LocalizedTextView paymentMethodValue,
      @NonNull RecyclerView recyclerview, @NonNull LocalizedTextView reorder,
      @NonNull RecyclerView rvTax, @NonNull ImageView staticMap, @NonNull LocalizedTextView status,
      @NonNull LocalizedTextView totalCartPriceValue,
      @NonNull LocalizedTextView totalDeliveryPriceValue, @NonNull LocalizedTextView totalPrice,
      @NonNull LocalizedTextView totalPriceInDefaultCurrency,
      @NonNull LocalizedTextView totalPriceValue,
      @NonNull LocalizedTextView totalPriceValueInDefaultCurrency,
      @NonNull LocalizedTextView tvAddress, @NonNull LocalizedTextView tvCartTotalLabel,
      @NonNull LocalizedTextView tvCoupon, @NonNull LocalizedTextView tvCouponCode,
      @NonNull LocalizedTextView tvCouponCodeTotal, @NonNull LocalizedTextView tvDeliveryLabel,
      @NonNull LocalizedTextView tvLabelPickLocation, @NonNull LocalizedTextView tvOrderNotes,
      @NonNull LocalizedTextView tvPaymentMethodlabel,
      @NonNull LocalizedTextView tvPickUpStoreAddress,
      @NonNull LocalizedTextView tvPickUpStoreName, @NonNull LocalizedTextView tvShowMap,
      @NonNull LocalizedTextView tvTaxLabel, @NonNull LocalizedTextView tvWalletTotal,
      @NonNull LocalizedTextView tvYouShoppingAddress,
      @NonNull LocalizedTextView yourSavedPrice) {
    this.rootView = rootView;
    this.address = address;
    this.cancel = cancel;
    this.cardMap = cardMap;
    this.dateTime = dateTime;
    this.hr = hr;
    this.llCartTotal = llCartTotal;
    this.llCouponCode = llCouponCode;
    this.llCouponCodeShow = llCouponCodeShow;
    this.llDeliveryFee = llDeliveryFee;
    this.llOrderDetails = llOrderDetails;
    this.llOrderNotes = llOrderNotes;
    this.llPaymentMethod = llPaymentMethod;
    this.llPickUpAddress = llPickUpAddress;
    this.llTotalPrice = llTotalPrice;
    this.llWalletSummary = llWalletSummary;
    this.logo = logo;
    this.orderNumber = orderNumber;
    this.orderSummary = orderSummary;
    this.paymentMethodValue = paymentMethodValue;
    this.recyclerview = recyclerview;
    this.reorder = reorder;
    this.rvTax = rvTax;
    this.staticMap = staticMap;
    this.status = status;
    this.totalCartPriceValue = totalCartPriceValue;
    this.totalDeliveryPriceValue = totalDeliveryPriceValue;
    this.totalPrice = totalPrice;
    this.totalPriceInDefaultCurrency = totalPriceInDefaultCurrency;
    this.totalPriceValue = totalPriceValue;
    this.totalPriceValueInDefaultCurrency = totalPriceValueInDefaultCurrency;
    this.tvAddress = tvAddress;
    this.tvCartTotalLabel = tvCartTotalLabel;
    this.tvCoupon = tvCoupon;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponCodeTotal = tvCouponCodeTotal;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvLabelPickLocation = tvLabelPickLocation;
    this.tvOrderNotes = tvOrderNotes;
    this.tvPaymentMethodlabel = tvPaymentMethodlabel;
    this.tvPickUpStoreAddress = tvPickUpStoreAddress;
    this.tvPickUpStoreName = tvPickUpStoreName;
    this.tvShowMap = tvShowMap;
    this.tvTaxLabel = tvTaxLabel;
    this.tvWalletTotal = tvWalletTotal;
    this.tvYouShoppingAddress = tvYouShoppingAddress;
    this.yourSavedPrice = yourSavedPrice;
  }

  /**
   * Returns the view given to bind, already cast to LinearLayoutCompat, so callers get the
   * concrete type without a cast of their own; each call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent, so the layout_
   * attributes on the layout's root element have no parent to produce LayoutParams from, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to LayoutInflater only so the root gets LayoutParams that match
   * it; attaching is always done by hand afterward. A caller passing attachToParent true must also
   * pass a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root to cast it to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, not only one made by inflate here. Lookups run in
   * the listed order, so when several views are absent the error names only the first of them.
   * Throws NullPointerException for a missing id and ClassCastException for a wrong view type, and
   * it never returns null.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error.
    int id;
    missingId: {
      // Example: if address is absent, the block is left at the first check with id equal to
      // R.id.address, and the message ends with that id's full resource name, which has the form
      // package:id/address.
      id = R.id.address;
      LocalizedTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cancel;
      LocalizedTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardMap;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.dateTime;
      LocalizedTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.hr;
      // The generic lookup infers View from the local's type, so any View subclass passes this
      // check.
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.llCartTotal;
      LinearLayoutCompat llCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (llCartTotal == null) {
        break missingId;
      }

      id = R.id.llCouponCode;
      LinearLayoutCompat llCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCode == null) {
        break missingId;
      }

      id = R.id.llCouponCodeShow;
      LinearLayoutCompat llCouponCodeShow = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCodeShow == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee;
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself fills the field. If the root is not a
      // LinearLayoutCompat, this cast throws ClassCastException instead of the missing-view error.
      // That happens only once the nine lookups above have all succeeded, so a missing earlier
      // view is reported first.
      LinearLayoutCompat llOrderDetails = (LinearLayoutCompat) rootView;

      id = R.id.llOrderNotes;
      LinearLayoutCompat llOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNotes == null) {
        break missingId;
      }

      id = R.id.llPaymentMethod;
      LinearLayoutCompat llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llPickUpAddress;
      // The generic call casts to the local's declared type, so a view with this id but of another
      // class throws ClassCastException on this line rather than giving null.
      MaterialCardView llPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpAddress == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayoutCompat llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.llWalletSummary;
      LinearLayoutCompat llWalletSummary = ViewBindings.findChildViewById(rootView, id);
      if (llWalletSummary == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      LocalizedTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      LocalizedTextView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.paymentMethodValue;
      LocalizedTextView paymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reorder;
      LocalizedTextView reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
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

      id = R.id.status;
      LocalizedTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      id = R.id.totalPrice;
      LocalizedTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceInDefaultCurrency;
      LocalizedTextView totalPriceInDefaultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceInDefaultCurrency == null) {
        break missingId;
      }

      id = R.id.totalPriceValue;
      LocalizedTextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }

      id = R.id.totalPriceValueInDefaultCurrency;
      LocalizedTextView totalPriceValueInDefaultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValueInDefaultCurrency == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocalizedTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCartTotalLabel;
      LocalizedTextView tvCartTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      LocalizedTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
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

      id = R.id.tvDeliveryLabel;
      LocalizedTextView tvDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelPickLocation;
      LocalizedTextView tvLabelPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPickLocation == null) {
        break missingId;
      }

      id = R.id.tvOrderNotes;
      LocalizedTextView tvOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotes == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodlabel;
      LocalizedTextView tvPaymentMethodlabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodlabel == null) {
        break missingId;
      }

      id = R.id.tvPickUpStoreAddress;
      LocalizedTextView tvPickUpStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvPickUpStoreName;
      LocalizedTextView tvPickUpStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpStoreName == null) {
        break missingId;
      }

      id = R.id.tvShowMap;
      LocalizedTextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      id = R.id.tvTaxLabel;
      LocalizedTextView tvTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLabel == null) {
        break missingId;
      }

      id = R.id.tvWalletTotal;
      LocalizedTextView tvWalletTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTotal == null) {
        break missingId;
      }

      id = R.id.tvYouShoppingAddress;
      LocalizedTextView tvYouShoppingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvYouShoppingAddress == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means every id was found, so the
      // constructor receives no nulls.
      id = R.id.yourSavedPrice;
      LocalizedTextView yourSavedPrice = ViewBindings.findChildViewById(rootView, id);
      if (yourSavedPrice == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once through llOrderDetails, which is why
      // both fields hold the same object.
      return new FragmentOrderDetailsBinding((LinearLayoutCompat) rootView, address, cancel,
          cardMap, dateTime, hr, llCartTotal, llCouponCode, llCouponCodeShow, llDeliveryFee,
          llOrderDetails, llOrderNotes, llPaymentMethod, llPickUpAddress, llTotalPrice,
          llWalletSummary, logo, orderNumber, orderSummary, paymentMethodValue, recyclerview,
          reorder, rvTax, staticMap, status, totalCartPriceValue, totalDeliveryPriceValue,
          totalPrice, totalPriceInDefaultCurrency, totalPriceValue, totalPriceValueInDefaultCurrency,
          tvAddress, tvCartTotalLabel, tvCoupon, tvCouponCode, tvCouponCodeTotal, tvDeliveryLabel,
          tvLabelPickLocation, tvOrderNotes, tvPaymentMethodlabel, tvPickUpStoreAddress,
          tvPickUpStoreName, tvShowMap, tvTaxLabel, tvWalletTotal, tvYouShoppingAddress,
          yourSavedPrice);
    }
    // Because id keeps the value set just before the failed lookup, getResourceName turns it into
    // the package:type/entry form. If that id were unknown to the root's resources, this call
    // would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a call that succeeds always yields a binding whose
    // fields are all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
