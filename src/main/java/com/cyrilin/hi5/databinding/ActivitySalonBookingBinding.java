/*
 * Binds the activity_salon_booking layout to typed view references. inflate builds the view tree,
 * and bind looks up each of nineteen required children by id. The private constructor then stores
 * them with the LinearLayoutCompat root, which callers reach through the public final fields and
 * getRoot. bind throws at the first required view it cannot find, so an instance exists only when
 * every listed id was found under the root.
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
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each instance is tied to one inflated tree, and its fields are set once in the constructor, so a
 * freshly inflated copy of the layout needs a new binding from inflate or bind.
 */
public final class ActivitySalonBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type matches the cast at the end of bind, so the
   * layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnMinus;

  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final LocalizedTextInputEditText etBookingDescription;

  @NonNull
  public final LocalizedTextView etQty;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llContinue;

  @NonNull
  public final LinearLayoutCompat llInstruction;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RecyclerView rvSelectSpecialist;

  @NonNull
  public final LocalizedTextView slotMessage;

  @NonNull
  public final LocalizedTextView titleTimeSlot;

  @NonNull
  public final LocalizedTextView tvKD;

  @NonNull
  public final LocalizedTextView tvTime;

  @NonNull
  public final LocalizedTextView tvTitle;

  @NonNull
  public final LocalizedTextView tvTitleMerchant;

  @NonNull
  public final LocalizedTextView tvWordCount;

  @NonNull
  public final LocalizedTextView txtSelectBookingDate;

  @NonNull
  public final LocalizedTextView txtSpecialInstruction;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The argument order here must match the call at the end of bind.
   */
  private ActivitySalonBookingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnMinus, @NonNull AppCompatImageView btnPlus,
      @NonNull LocalizedTextInputEditText etBookingDescription, @NonNull LocalizedTextView etQty,
      @NonNull RoundedImageView image, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llContinue, @NonNull LinearLayoutCompat llInstruction,
      @NonNull RecyclerView rvDates, @NonNull RecyclerView rvSelectSpecialist,
      @NonNull LocalizedTextView slotMessage, @NonNull LocalizedTextView titleTimeSlot,
      @NonNull LocalizedTextView tvKD, @NonNull LocalizedTextView tvTime,
      @NonNull LocalizedTextView tvTitle, @NonNull LocalizedTextView tvTitleMerchant,
      @NonNull LocalizedTextView tvWordCount, @NonNull LocalizedTextView txtSelectBookingDate,
      @NonNull LocalizedTextView txtSpecialInstruction) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etBookingDescription = etBookingDescription;
    this.etQty = etQty;
    this.image = image;
    this.ivBack = ivBack;
    this.llContinue = llContinue;
    this.llInstruction = llInstruction;
    this.rvDates = rvDates;
    this.rvSelectSpecialist = rvSelectSpecialist;
    this.slotMessage = slotMessage;
    this.titleTimeSlot = titleTimeSlot;
    this.tvKD = tvKD;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleMerchant = tvTitleMerchant;
    this.tvWordCount = tvWordCount;
    this.txtSelectBookingDate = txtSelectBookingDate;
    this.txtSpecialInstruction = txtSpecialInstruction;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayoutCompat, so callers can use layout methods
   * without a cast, and returns the same root instance on every call.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which leaves the caller to place getRoot into a
   * hierarchy.
   */
  @NonNull
  public static ActivitySalonBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalonBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root.
    // attachToRoot stays false because attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_salon_booking, parent, false);
    // A true attachToParent requires a non-null parent, since parent is used directly with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any requested attach. If a required view is missing, the exception comes
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree. Lookups run in alphabetical order of id name and stop
   * at the first miss, so with both btnPlus and tvKD absent the error names only btnPlus. rootView
   * must be the layout's LinearLayoutCompat root, or the final cast fails with ClassCastException
   * even after every lookup succeeded.
   */
  @NonNull
  public static ActivitySalonBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.btnMinus;
      // The generic result is cast to the declared type on assignment. A view found under this id
      // but of another class fails here with ClassCastException instead of yielding null.
      AppCompatImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.etBookingDescription;
      LocalizedTextInputEditText etBookingDescription = ViewBindings.findChildViewById(rootView, id);
      if (etBookingDescription == null) {
        break missingId;
      }

      id = R.id.etQty;
      LocalizedTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContinue;
      LinearLayoutCompat llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.llInstruction;
      LinearLayoutCompat llInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.rvSelectSpecialist;
      RecyclerView rvSelectSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSpecialist == null) {
        break missingId;
      }

      id = R.id.slotMessage;
      LocalizedTextView slotMessage = ViewBindings.findChildViewById(rootView, id);
      if (slotMessage == null) {
        break missingId;
      }

      id = R.id.titleTimeSlot;
      LocalizedTextView titleTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeSlot == null) {
        break missingId;
      }

      id = R.id.tvKD;
      LocalizedTextView tvKD = ViewBindings.findChildViewById(rootView, id);
      if (tvKD == null) {
        break missingId;
      }

      id = R.id.tvTime;
      LocalizedTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleMerchant;
      LocalizedTextView tvTitleMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMerchant == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      LocalizedTextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.txtSelectBookingDate;
      LocalizedTextView txtSelectBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectBookingDate == null) {
        break missingId;
      }

      id = R.id.txtSpecialInstruction;
      LocalizedTextView txtSpecialInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialInstruction == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new ActivitySalonBookingBinding((LinearLayoutCompat) rootView, btnMinus, btnPlus,
          etBookingDescription, etQty, image, ivBack, llContinue, llInstruction, rvDates,
          rvSelectSpecialist, slotMessage, titleTimeSlot, tvKD, tvTime, tvTitle, tvTitleMerchant,
          tvWordCount, txtSelectBookingDate, txtSpecialInstruction);
    }
    // Turns the numeric id into its resource name, such as "com.cyrilin.hi5:id/btnMinus", so the
    // message names the view. The exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
