/*
 * Binds the row_service_category_merchant layout, whose LinearLayoutCompat root doubles as
 * llCategory and contains one rounded image. inflate creates the tree and calls bind. bind
 * searches only for image; llCategory and rootView are both the root cast to LinearLayoutCompat.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the row_service_category_merchant.xml layout
 * file.
 */
public final class RowServiceCategoryMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayoutCompat llCategory;

  /**
   * rootView and llCategory receive the same view object from bind.
   */
  private RowServiceCategoryMerchantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView image, @NonNull LinearLayoutCompat llCategory) {
    this.rootView = rootView;
    this.image = image;
    this.llCategory = llCategory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServiceCategoryMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowServiceCategoryMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView only when asked keeps bind working on this row's
    // own root.
    View root = inflater.inflate(R.layout.row_service_category_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServiceCategoryMerchantBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // llCategory is the root cast to LinearLayoutCompat, so it cannot be missing; a root of
      // another type throws ClassCastException here.
      LinearLayoutCompat llCategory = (LinearLayoutCompat) rootView;

      return new RowServiceCategoryMerchantBinding((LinearLayoutCompat) rootView, image,
          llCategory);
    }
    // Reached only when image is absent, so this message always names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
