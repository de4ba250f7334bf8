/*
 * Binds the row_merchant_product layout, a LinearLayoutCompat root holding two FrameLayout
 * containers, two RoundedImageView images, an inner LinearLayoutCompat and two LocalizedTextView
 * labels. Both inflate overloads lead into bind, which resolves the seven children by ID in
 * declaration order. A lookup that returns null stops the sequence and leads to a
 * NullPointerException naming that ID. Only a full set builds the binding, whose public fields
 * then give callers typed access to every view.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowMerchantProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final FrameLayout fmCategory;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView ivCheck;

  @NonNull
  public final LinearLayoutCompat llImgTitle;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvTitle;

  private RowMerchantProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flCheck, @NonNull FrameLayout fmCategory,
      @NonNull RoundedImageView image, @NonNull RoundedImageView ivCheck,
      @NonNull LinearLayoutCompat llImgTitle, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvTitle) {
    this.rootView = rootView;
    this.flCheck = flCheck;
    this.fmCategory = fmCategory;
    this.image = image;
    this.ivCheck = ivCheck;
    this.llImgTitle = llImgTitle;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMerchantProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMerchantProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent lend its layout params without the inflater attaching the view;
    // attaching is done below on request.
    View root = inflater.inflate(R.layout.row_merchant_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMerchantProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup to miss decides the message. If flCheck is absent, fmCategory through
      // tvTitle are not searched, and the error names flCheck.
      id = R.id.flCheck;
      FrameLayout flCheck = ViewBindings.findChildViewById(rootView, id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.fmCategory;
      FrameLayout fmCategory = ViewBindings.findChildViewById(rootView, id);
      if (fmCategory == null) {
        break missingId;
      }

      id = R.id.image;
      // RoundedImageView is inferred as the return type, so a view of another class under this ID
      // fails with ClassCastException instead of taking the missing-ID path.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      RoundedImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llImgTitle;
      LinearLayoutCompat llImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (llImgTitle == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passes, so a root of the wrong class shows
      // up only for layouts that have all their children.
      return new RowMerchantProductBinding((LinearLayoutCompat) rootView, flCheck, fmCategory,
          image, ivCheck, llImgTitle, title, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
