/*
 * Binds the row_merchant_mekeup layout, a LinearLayoutCompat root with two images, a rate
 * container and four LocalizedTextView labels for address, distance, name and rate. The root is
 * also published as llMain, so the binding holds one view under two fields. bind resolves the
 * children by ID in a fixed order, taking the root between the ivRound and llRate lookups. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * missing ID.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowMerchantMekeupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RoundedImageView ivRound;

  /**
   * Same object as the private rootView; bind stores the cast root here.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  /**
   * A child container looked up by ID, unlike llMain, which is the root itself.
   */
  @NonNull
  public final LinearLayoutCompat llRate;

  @NonNull
  public final LocalizedTextView tvAddress;

  @NonNull
  public final LocalizedTextView tvDistance;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView tvRate;

  private RowMerchantMekeupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image, @NonNull RoundedImageView ivRound,
      @NonNull LinearLayoutCompat llMain, @NonNull LinearLayoutCompat llRate,
      @NonNull LocalizedTextView tvAddress, @NonNull LocalizedTextView tvDistance,
      @NonNull LocalizedTextView tvName, @NonNull LocalizedTextView tvRate) {
    this.rootView = rootView;
    this.image = image;
    this.ivRound = ivRound;
    this.llMain = llMain;
    this.llRate = llRate;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMerchantMekeupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMerchantMekeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_merchant_mekeup, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMerchantMekeupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivRound;
      RoundedImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      // No lookup happens here, so id stays R.id.ivRound until the llRate lookup sets it again.
      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.llRate;
      LinearLayoutCompat llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocalizedTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tvRate;
      LocalizedTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new RowMerchantMekeupBinding((LinearLayoutCompat) rootView, image, ivRound, llMain,
          llRate, tvAddress, tvDistance, tvName, tvRate);
    }
    // Example: with image, ivRound, llRate and tvAddress present but tvDistance missing, the break
    // leaves id at R.id.tvDistance, and tvName and tvRate are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
