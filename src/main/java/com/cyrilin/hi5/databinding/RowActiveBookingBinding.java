/*
 * Binds a booking row layout whose LinearLayoutCompat root holds three image views, three nested
 * LinearLayoutCompat containers, a RecyclerView and thirteen LocalizedTextView children. Each is
 * exposed as a final public field. Inflation goes through bind, which looks up these twenty
 * children by ID in declared order and builds the binding only if every lookup succeeds. llMain is
 * not searched for: bind takes it from the root, so llMain and getRoot() are one object. A missing
 * child ends binding with a NullPointerException naming the first missing ID.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowActiveBookingBinding implements ViewBinding {
  /**
   * Same object as llMain; it is held separately so getRoot can return it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoService;

  @NonNull
  public final AppCompatImageView ivRateUs;

  /**
   * Holds the root view itself, not a descendant, so any change made through it affects the whole
   * row.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llRate;

  @NonNull
  public final LinearLayoutCompat llReason;

  @NonNull
  public final LinearLayoutCompat llServiceType;

  /**
   * A nested list inside the row; no adapter or layout manager is set here, so whoever uses the
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView rvBookingList;

  @NonNull
  public final LocalizedTextView tvAddress;

  @NonNull
  public final LocalizedTextView tvDate;

  @NonNull
  public final LocalizedTextView tvDistance;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView tvNameService;

  @NonNull
  public final LocalizedTextView tvPaymentStatus;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvRate;

  @NonNull
  public final LocalizedTextView tvReason;

  @NonNull
  public final LocalizedTextView tvRefund;

  @NonNull
  public final LocalizedTextView tvStatus;

  @NonNull
  public final LocalizedTextView tvTag;

  @NonNull
  public final LocalizedTextView tvUniqueId;

  /**
   * Private; every argument comes from bind after its null check, and rootView and llMain receive
   * the same view.
   */
  private RowActiveBookingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivLogoService,
      @NonNull AppCompatImageView ivRateUs, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat llRate, @NonNull LinearLayoutCompat llReason,
      @NonNull LinearLayoutCompat llServiceType, @NonNull RecyclerView rvBookingList,
      @NonNull LocalizedTextView tvAddress, @NonNull LocalizedTextView tvDate,
      @NonNull LocalizedTextView tvDistance, @NonNull LocalizedTextView tvName,
      @NonNull LocalizedTextView tvNameService, @NonNull LocalizedTextView tvPaymentStatus,
      @NonNull LocalizedTextView tvPrice, @NonNull LocalizedTextView tvRate,
      @NonNull LocalizedTextView tvReason, @NonNull LocalizedTextView tvRefund,
      @NonNull LocalizedTextView tvStatus, @NonNull LocalizedTextView tvTag,
      @NonNull LocalizedTextView tvUniqueId) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogoService = ivLogoService;
    this.ivRateUs = ivRateUs;
    this.llMain = llMain;
    this.llRate = llRate;
    this.llReason = llReason;
    this.llServiceType = llServiceType;
    this.rvBookingList = rvBookingList;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvNameService = tvNameService;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvReason = tvReason;
    this.tvRefund = tvRefund;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvUniqueId = tvUniqueId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-generated layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back; parent only shapes its layout params,
    // and attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.row_active_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveBookingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Twenty lookups follow, each recording its ID in id before searching; the first null result
    // breaks out with that ID. For example, with every view present except tvDate and tvTag,
    // binding stops at tvDate, the message names tvDate, and tvTag is never searched.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoService;
      AppCompatImageView ivLogoService = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoService == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so this step cannot raise the
      // missing-ID error, but a root of another type throws ClassCastException here.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.llRate;
      LinearLayoutCompat llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayoutCompat llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llServiceType;
      LinearLayoutCompat llServiceType = ViewBindings.findChildViewById(rootView, id);
      if (llServiceType == null) {
        break missingId;
      }

      id = R.id.rvBookingList;
      RecyclerView rvBookingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocalizedTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      LocalizedTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      LocalizedTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameService;
      LocalizedTextView tvNameService = ViewBindings.findChildViewById(rootView, id);
      if (tvNameService == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      LocalizedTextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      LocalizedTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvReason;
      LocalizedTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      LocalizedTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      LocalizedTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      LocalizedTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUniqueId;
      LocalizedTextView tvUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueId == null) {
        break missingId;
      }

      // The first argument and llMain are both casts of rootView, which keeps getRoot() and llMain
      // identical.
      return new RowActiveBookingBinding((LinearLayoutCompat) rootView, ivLogo, ivLogoService,
          ivRateUs, llMain, llRate, llReason, llServiceType, rvBookingList, tvAddress, tvDate,
          tvDistance, tvName, tvNameService, tvPaymentStatus, tvPrice, tvRate, tvReason, tvRefund,
          tvStatus, tvTag, tvUniqueId);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
