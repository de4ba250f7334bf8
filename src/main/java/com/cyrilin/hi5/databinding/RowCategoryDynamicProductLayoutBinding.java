/*
 * Binds the row_category_dynamic_product_layout layout to its LinearLayoutCompat root and twelve
 * typed child views. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. After that, callers only read the
 * public final fields and call getRoot, and nothing in the object changes.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowCategoryDynamicProductLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the view it was given, so
   * it is the same object that was searched for children.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final AppCompatImageView ivCustomBanner;

  @NonNull
  public final AppCompatImageView ivMainCategory;

  @NonNull
  public final MaterialCardView llCardView;

  @NonNull
  public final LinearLayoutCompat llCategoryShop;

  @NonNull
  public final LinearLayoutCompat llCategorySubCategory;

  @NonNull
  public final ConstraintLayout llCustomBanner;

  @NonNull
  public final LinearLayoutCompat llTvAndImage;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final LocalizedTextView tvBrand;

  @NonNull
  public final LocalizedTextView tvMainCategory;

  @NonNull
  public final View viewPlace;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check by the time this runs.
   */
  private RowCategoryDynamicProductLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBrand, @NonNull AppCompatImageView ivCustomBanner,
      @NonNull AppCompatImageView ivMainCategory, @NonNull MaterialCardView llCardView,
      @NonNull LinearLayoutCompat llCategoryShop, @NonNull LinearLayoutCompat llCategorySubCategory,
      @NonNull ConstraintLayout llCustomBanner, @NonNull LinearLayoutCompat llTvAndImage,
      @NonNull RecyclerView rvSubCategory, @NonNull LocalizedTextView tvBrand,
      @NonNull LocalizedTextView tvMainCategory, @NonNull View viewPlace) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.ivCustomBanner = ivCustomBanner;
    this.ivMainCategory = ivMainCategory;
    this.llCardView = llCardView;
    this.llCategoryShop = llCategoryShop;
    this.llCategorySubCategory = llCategorySubCategory;
    this.llCustomBanner = llCustomBanner;
    this.llTvAndImage = llTvAndImage;
    this.rvSubCategory = rvSubCategory;
    this.tvBrand = tvBrand;
    this.tvMainCategory = tvMainCategory;
    this.viewPlace = viewPlace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryDynamicProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the root
    // element's layout_ attributes from XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryDynamicProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and the call returns the inflated root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.row_category_dynamic_product_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryDynamicProductLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that failed; only a run where all twelve lookups succeed reaches the return.
    missingId: {
      id = R.id.ivBrand;
      // findChildViewById returns null when no view with that id is found; its generic result is
      // cast on assignment, so a view of another type under this id throws ClassCastException
      // instead.
      AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivCustomBanner;
      AppCompatImageView ivCustomBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBanner == null) {
        break missingId;
      }

      id = R.id.ivMainCategory;
      AppCompatImageView ivMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCategory == null) {
        break missingId;
      }

      id = R.id.llCardView;
      MaterialCardView llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.llCategoryShop;
      LinearLayoutCompat llCategoryShop = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryShop == null) {
        break missingId;
      }

      id = R.id.llCategorySubCategory;
      LinearLayoutCompat llCategorySubCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategorySubCategory == null) {
        break missingId;
      }

      id = R.id.llCustomBanner;
      ConstraintLayout llCustomBanner = ViewBindings.findChildViewById(rootView, id);
      if (llCustomBanner == null) {
        break missingId;
      }

      id = R.id.llTvAndImage;
      LinearLayoutCompat llTvAndImage = ViewBindings.findChildViewById(rootView, id);
      if (llTvAndImage == null) {
        break missingId;
      }

      id = R.id.rvSubCategory;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      LocalizedTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvMainCategory;
      LocalizedTextView tvMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCategory == null) {
        break missingId;
      }

      id = R.id.viewPlace;
      View viewPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewPlace == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a LinearLayoutCompat; any
      // other root type throws ClassCastException even when every child was found.
      return new RowCategoryDynamicProductLayoutBinding((LinearLayoutCompat) rootView, ivBrand,
          ivCustomBanner, ivMainCategory, llCardView, llCategoryShop, llCategorySubCategory,
          llCustomBanner, llTvAndImage, rvSubCategory, tvBrand, tvMainCategory, viewPlace);
    }
    // Example: if ivBrand and ivCustomBanner are found but ivMainCategory is not, id equals
    // R.id.ivMainCategory here, and getResourceName turns it into a full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
