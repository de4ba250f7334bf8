/*
 * Declares typed references to the 24 views of the activity_drop_off_detail layout for the data
 * binding library, where ViewDataBinding handles dirty tracking and rebinding. This class only
 * stores the views handed to its protected constructor; a subclass such as
 * ActivityDropOffDetailBindingImpl locates them and passes them in. The static inflate and bind
 * overloads resolve the layout id through ViewDataBinding. The overloads without a component
 * argument fill it from DataBindingUtil.getDefaultComponent().
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Abstract, so instances come only from a subclass that knows where each view sits; the fields are
 * final and fixed at construction.
 */
public abstract class ActivityDropOffDetailBinding extends ViewDataBinding {
  @NonNull
  public final LocalizedTextView btnApartment;

  @NonNull
  public final LocalizedTextView btnHome;

  @NonNull
  public final LocalizedTextView btnOffice;

  @NonNull
  public final LocalizedTextView confirmLocationBtn;

  @NonNull
  public final LocalizedEditTextView etApartmentNo;

  @NonNull
  public final LocalizedEditTextView etBlock;

  @NonNull
  public final LocalizedEditTextView etBuilding;

  @NonNull
  public final LocalizedEditTextView etFloor;

  @NonNull
  public final LocalizedEditTextView etHouse;

  @NonNull
  public final LocalizedEditTextView etLandMark;

  @NonNull
  public final LocalizedEditTextView etOfficeNo;

  @NonNull
  public final LocalizedEditTextView etPostCode;

  @NonNull
  public final LocalizedEditTextView etStreet;

  @NonNull
  public final LocalizedEditTextView etStreetLane;

  @NonNull
  public final LinearLayoutCompat llApartment;

  @NonNull
  public final LinearLayoutCompat llArea;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llGoogleMap;

  @NonNull
  public final LinearLayoutCompat llManuelAddress;

  @NonNull
  public final CardView mapClick;

  @NonNull
  public final LocalizedTextView tvAddress;

  @NonNull
  public final LocalizedTextView tvAddressLine;

  @NonNull
  public final LocalizedTextView tvArea;

  @NonNull
  public final LocalizedTextView tvCountry;

  /**
   * _localFieldCount is the number of observable fields the superclass must track. The views
   * arrive in alphabetical field order, not layout order, so a subclass must pass them in exactly
   * this sequence.
   */
  protected ActivityDropOffDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocalizedTextView btnApartment, LocalizedTextView btnHome, LocalizedTextView btnOffice,
      LocalizedTextView confirmLocationBtn, LocalizedEditTextView etApartmentNo,
      LocalizedEditTextView etBlock, LocalizedEditTextView etBuilding,
      LocalizedEditTextView etFloor, LocalizedEditTextView etHouse,
      LocalizedEditTextView etLandMark, LocalizedEditTextView etOfficeNo,
      LocalizedEditTextView etPostCode, LocalizedEditTextView etStreet,
      LocalizedEditTextView etStreetLane, LinearLayoutCompat llApartment,
      LinearLayoutCompat llArea, LinearLayoutCompat llCountry, LinearLayoutCompat llGoogleMap,
      LinearLayoutCompat llManuelAddress, CardView mapClick, LocalizedTextView tvAddress,
      LocalizedTextView tvAddressLine, LocalizedTextView tvArea, LocalizedTextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApartment = btnApartment;
    this.btnHome = btnHome;
    this.btnOffice = btnOffice;
    this.confirmLocationBtn = confirmLocationBtn;
    this.etApartmentNo = etApartmentNo;
    this.etBlock = etBlock;
    this.etBuilding = etBuilding;
    this.etFloor = etFloor;
    this.etHouse = etHouse;
    this.etLandMark = etLandMark;
    this.etOfficeNo = etOfficeNo;
    this.etPostCode = etPostCode;
    this.etStreet = etStreet;
    this.etStreetLane = etStreetLane;
    this.llApartment = llApartment;
    this.llArea = llArea;
    this.llCountry = llCountry;
    this.llGoogleMap = llGoogleMap;
    this.llManuelAddress = llManuelAddress;
    this.mapClick = mapClick;
    this.tvAddress = tvAddress;
    this.tvAddressLine = tvAddressLine;
    this.tvArea = tvArea;
    this.tvCountry = tvCountry;
  }

  @NonNull
  public static ActivityDropOffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDropOffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library maps to that
    // id; the type argument casts it to this class, so the mapping must produce a subclass.
    return ViewDataBinding.<ActivityDropOffDetailBinding>inflateInternal(inflater, R.layout.activity_drop_off_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDropOffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDropOffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityDropOffDetailBinding>inflateInternal(inflater, R.layout.activity_drop_off_detail, null, false, component);
  }

  public static ActivityDropOffDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDropOffDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind, not this method; the layout id selects the
    // binding to build, and the cast throws a ClassCastException if that binding is not this type.
    return (ActivityDropOffDetailBinding)bind(component, view, R.layout.activity_drop_off_detail);
  }
}
