/*
 * Gives typed access to the twenty-three child views of the row_booking_category_list layout and
 * to its LinearLayoutCompat root. inflate turns the layout into views and passes the root to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only after all
 * are present, so every public field of a binding is non-null. When a child is missing, bind stops
 * at the first absent id and throws a NullPointerException naming it. getRoot returns that same
 * root.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowBookingCategoryListBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind casts the view passed to it to LinearLayoutCompat, so it must
   * be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set once in the constructor to the view with the matching id. Because the field is typed
   * CardView, the layout's view with this id must be a CardView, or the assignment from
   * findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView cardimage;

  /**
   * Typed AppCompatImageView here, while the bindings for best salon, best specialist and category
   * type their image field as RoundedImageView. Each binding's types follow its own layout, so
   * code shared across rows cannot assume one image type.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Like every field here, it is public and final: callers may change the view's state but cannot
   * replace the reference.
   */
  @NonNull
  public final LocalizedTextView instructorName;

  @NonNull
  public final RoundedImageView ivSpecialist;

  @NonNull
  public final LinearLayoutCompat llCancelBy;

  @NonNull
  public final LinearLayoutCompat llInstructions;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final LinearLayoutCompat llReason;

  @NonNull
  public final LocalizedTextView showLess;

  @NonNull
  public final LocalizedTextView showMore;

  @NonNull
  public final LocalizedTextView tvBookingDate;

  @NonNull
  public final LocalizedTextView tvCancelBy;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvReason;

  @NonNull
  public final LocalizedTextView tvReminder;

  @NonNull
  public final LocalizedTextView tvSpecialInstructions;

  @NonNull
  public final LocalizedTextView tvStatus;

  @NonNull
  public final LocalizedTextView tvTime;

  @NonNull
  public final LocalizedTextView txtByYouLabal;

  @NonNull
  public final LocalizedTextView txtServiceTime;

  @NonNull
  public final LocalizedTextView txtSpicialInstructionLable;

  @NonNull
  public final LocalizedTextView txtYourInstructor;

  /**
   * Private; bind is the sole caller, and it calls only after all twenty-three lookups succeed.
   * This keeps the non-null promise of the fields.
   */
  private RowBookingCategoryListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardimage, @NonNull AppCompatImageView image,
      @NonNull LocalizedTextView instructorName, @NonNull RoundedImageView ivSpecialist,
      @NonNull LinearLayoutCompat llCancelBy, @NonNull LinearLayoutCompat llInstructions,
      @NonNull LinearLayoutCompat llPrice, @NonNull LinearLayoutCompat llReason,
      @NonNull LocalizedTextView showLess, @NonNull LocalizedTextView showMore,
      @NonNull LocalizedTextView tvBookingDate, @NonNull LocalizedTextView tvCancelBy,
      @NonNull LocalizedTextView tvName, @NonNull LocalizedTextView tvPrice,
      @NonNull LocalizedTextView tvReason, @NonNull LocalizedTextView tvReminder,
      @NonNull LocalizedTextView tvSpecialInstructions, @NonNull LocalizedTextView tvStatus,
      @NonNull LocalizedTextView tvTime, @NonNull LocalizedTextView txtByYouLabal,
      @NonNull LocalizedTextView txtServiceTime,
      @NonNull LocalizedTextView txtSpicialInstructionLable,
      @NonNull LocalizedTextView txtYourInstructor) {
    this.rootView = rootView;
    this.cardimage = cardimage;
    this.image = image;
    this.instructorName = instructorName;
    this.ivSpecialist = ivSpecialist;
    this.llCancelBy = llCancelBy;
    this.llInstructions = llInstructions;
    this.llPrice = llPrice;
    this.llReason = llReason;
    this.showLess = showLess;
    this.showMore = showMore;
    this.tvBookingDate = tvBookingDate;
    this.tvCancelBy = tvCancelBy;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvReason = tvReason;
    this.tvReminder = tvReminder;
    this.tvSpecialInstructions = tvSpecialInstructions;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.txtByYouLabal = txtByYouLabal;
    this.txtServiceTime = txtServiceTime;
    this.txtSpicialInstructionLable = txtSpicialInstructionLable;
    this.txtYourInstructor = txtYourInstructor;
  }

  /**
   * Returns the same root on every call; no new views are made.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBookingCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has nothing to build layout parameters from, so the new
    // root's XML layout attributes are not turned into parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBookingCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // while inflate returns the row's own root, which bind must receive. With true it would return
    // the parent instead.
    View root = inflater.inflate(R.layout.row_booking_category_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBookingCategoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so after a break it names the view that failed.
    // With twenty-three checks in this order, a row missing only tvStatus passes the first
    // seventeen, breaks at the eighteenth and reports tvStatus. Views listed after it are never
    // looked up.
    missingId: {
      id = R.id.cardimage;
      CardView cardimage = ViewBindings.findChildViewById(rootView, id);
      if (cardimage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instructorName;
      LocalizedTextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.ivSpecialist;
      RoundedImageView ivSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialist == null) {
        break missingId;
      }

      id = R.id.llCancelBy;
      LinearLayoutCompat llCancelBy = ViewBindings.findChildViewById(rootView, id);
      if (llCancelBy == null) {
        break missingId;
      }

      id = R.id.llInstructions;
      LinearLayoutCompat llInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayoutCompat llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      // showLess and showMore are both required, so a layout that keeps only one of them fails
      // bind.
      id = R.id.showLess;
      LocalizedTextView showLess = ViewBindings.findChildViewById(rootView, id);
      if (showLess == null) {
        break missingId;
      }

      id = R.id.showMore;
      LocalizedTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.tvBookingDate;
      LocalizedTextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tvCancelBy;
      LocalizedTextView tvCancelBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBy == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReason;
      LocalizedTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      LocalizedTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvSpecialInstructions;
      LocalizedTextView tvSpecialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      LocalizedTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      LocalizedTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtByYouLabal;
      LocalizedTextView txtByYouLabal = ViewBindings.findChildViewById(rootView, id);
      if (txtByYouLabal == null) {
        break missingId;
      }

      id = R.id.txtServiceTime;
      LocalizedTextView txtServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTime == null) {
        break missingId;
      }

      id = R.id.txtSpicialInstructionLable;
      LocalizedTextView txtSpicialInstructionLable = ViewBindings.findChildViewById(rootView, id);
      if (txtSpicialInstructionLable == null) {
        break missingId;
      }

      id = R.id.txtYourInstructor;
      LocalizedTextView txtYourInstructor = ViewBindings.findChildViewById(rootView, id);
      if (txtYourInstructor == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Most arguments share the
      // type LocalizedTextView, so swapping two of them would still compile but fill the wrong
      // fields.
      return new RowBookingCategoryListBinding((LinearLayoutCompat) rootView, cardimage, image,
          instructorName, ivSpecialist, llCancelBy, llInstructions, llPrice, llReason, showLess,
          showMore, tvBookingDate, tvCancelBy, tvName, tvPrice, tvReason, tvReminder,
          tvSpecialInstructions, tvStatus, tvTime, txtByYouLabal, txtServiceTime,
          txtSpicialInstructionLable, txtYourInstructor);
    }
    // Reached only after a break. getResourceName gives a readable name such as
    // com.cyrilin.hi5:id/cardimage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
