/*
 * Binds the row_salon_details layout to typed final fields: a LinearLayoutCompat row holding
 * quantity buttons, two check images, a service image frame and several localized texts. inflate
 * creates the tree without attaching it, optionally adds it to the parent, then calls bind. bind
 * looks up twelve children in a fixed order and fails on the first absent one. llMain is the root
 * view itself rather than a looked-up child, so the binding keeps the same object in both rootView
 * and llMain.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the row_salon_details.xml layout
 * file.
 */
public final class RowSalonDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnMinus;

  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final AppCompatImageView ccCheckOff;

  @NonNull
  public final AppCompatImageView ccCheckOn;

  @NonNull
  public final LocalizedTextView etQty;

  @NonNull
  public final FrameLayout flServiceImage;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayoutCompat llCount;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LocalizedTextView tvDescription;

  @NonNull
  public final LocalizedTextView tvKD;

  @NonNull
  public final LocalizedTextView tvTime;

  @NonNull
  public final LocalizedTextView tvTitle;

  /**
   * Only stores the references; bind, the sole caller, has already checked every argument for
   * null.
   */
  private RowSalonDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnMinus, @NonNull AppCompatImageView btnPlus,
      @NonNull AppCompatImageView ccCheckOff, @NonNull AppCompatImageView ccCheckOn,
      @NonNull LocalizedTextView etQty, @NonNull FrameLayout flServiceImage,
      @NonNull RoundedImageView image, @NonNull LinearLayoutCompat llCount,
      @NonNull LinearLayoutCompat llMain, @NonNull LocalizedTextView tvDescription,
      @NonNull LocalizedTextView tvKD, @NonNull LocalizedTextView tvTime,
      @NonNull LocalizedTextView tvTitle) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.ccCheckOff = ccCheckOff;
    this.ccCheckOn = ccCheckOn;
    this.etQty = etQty;
    this.flServiceImage = flServiceImage;
    this.image = image;
    this.llCount = llCount;
    this.llMain = llMain;
    this.tvDescription = tvDescription;
    this.tvKD = tvKD;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so bind receives the row's own
    // root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_salon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalonDetailsBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Checks run in field order and the first null decides the message: if both btnPlus and
      // tvTime are absent, bind stops at btnPlus and never searches for tvTime.
      id = R.id.btnMinus;
      AppCompatImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.ccCheckOff;
      AppCompatImageView ccCheckOff = ViewBindings.findChildViewById(rootView, id);
      if (ccCheckOff == null) {
        break missingId;
      }

      id = R.id.ccCheckOn;
      AppCompatImageView ccCheckOn = ViewBindings.findChildViewById(rootView, id);
      if (ccCheckOn == null) {
        break missingId;
      }

      id = R.id.etQty;
      LocalizedTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.flServiceImage;
      FrameLayout flServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (flServiceImage == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayoutCompat llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // llMain is the root itself, so no search and no id update happen here; if the root is not a
      // LinearLayoutCompat, this cast throws ClassCastException instead of the missing-view error.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.tvDescription;
      LocalizedTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // Reached only when all twelve lookups succeed; rootView is cast again for the typed root
      // field and is the same object as llMain.
      return new RowSalonDetailsBinding((LinearLayoutCompat) rootView, btnMinus, btnPlus,
          ccCheckOff, ccCheckOn, etQty, flServiceImage, image, llCount, llMain, tvDescription, tvKD,
          tvTime, tvTitle);
    }
    // id still holds the last id tried, which is the one that was not found, so its resource name
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
