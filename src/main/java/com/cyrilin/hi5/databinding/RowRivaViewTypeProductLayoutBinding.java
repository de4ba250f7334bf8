/*
 * Binds a row layout rooted at a LinearLayoutCompat that holds five image views, a RecyclerView
 * and nine LocalizedTextView children, fifteen in all, every one of them required. inflate builds
 * the tree and forwards the root to bind. bind resolves the children by id one after another and
 * either builds the holder with every field set or throws NullPointerException naming the first id
 * it could not find. The fields are final and public, so callers read them directly; nothing here
 * sets text, images or adapters. A layout lacking any one of these ids cannot be bound by this
 * class.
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

public final class RowRivaViewTypeProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBannerRiva;

  @NonNull
  public final AppCompatImageView ivCategoryRiva;

  @NonNull
  public final AppCompatImageView ivHomeRivaProduct;

  @NonNull
  public final AppCompatImageView ivMainCategoryRiva;

  @NonNull
  public final AppCompatImageView ivRivaProduct;

  /**
   * Only the RecyclerView reference is kept; setting its adapter and layout manager is left to
   * callers.
   */
  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final LocalizedTextView tvRivaBanner;

  @NonNull
  public final LocalizedTextView tvRivaMainCategory;

  /**
   * tvRivaOriginalPrice and tvRivaPriceOriginal below are separate ids, and bind requires both;
   * the same holds for tvRivaSellingPrice and tvRivaPriceSelling.
   */
  @NonNull
  public final LocalizedTextView tvRivaOriginalPrice;

  @NonNull
  public final LocalizedTextView tvRivaPriceOriginal;

  @NonNull
  public final LocalizedTextView tvRivaPriceSelling;

  @NonNull
  public final LocalizedTextView tvRivaProduct;

  @NonNull
  public final LocalizedTextView tvRivaSellingPrice;

  @NonNull
  public final LocalizedTextView tvTitleCategory;

  @NonNull
  public final LocalizedTextView tvTitleRivaProduct;

  /**
   * Private so that only bind, after all fifteen lookups succeed, can create an instance.
   */
  private RowRivaViewTypeProductLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBannerRiva, @NonNull AppCompatImageView ivCategoryRiva,
      @NonNull AppCompatImageView ivHomeRivaProduct, @NonNull AppCompatImageView ivMainCategoryRiva,
      @NonNull AppCompatImageView ivRivaProduct, @NonNull RecyclerView rvVariant,
      @NonNull LocalizedTextView tvRivaBanner, @NonNull LocalizedTextView tvRivaMainCategory,
      @NonNull LocalizedTextView tvRivaOriginalPrice,
      @NonNull LocalizedTextView tvRivaPriceOriginal,
      @NonNull LocalizedTextView tvRivaPriceSelling, @NonNull LocalizedTextView tvRivaProduct,
      @NonNull LocalizedTextView tvRivaSellingPrice, @NonNull LocalizedTextView tvTitleCategory,
      @NonNull LocalizedTextView tvTitleRivaProduct) {
    this.rootView = rootView;
    this.ivBannerRiva = ivBannerRiva;
    this.ivCategoryRiva = ivCategoryRiva;
    this.ivHomeRivaProduct = ivHomeRivaProduct;
    this.ivMainCategoryRiva = ivMainCategoryRiva;
    this.ivRivaProduct = ivRivaProduct;
    this.rvVariant = rvVariant;
    this.tvRivaBanner = tvRivaBanner;
    this.tvRivaMainCategory = tvRivaMainCategory;
    this.tvRivaOriginalPrice = tvRivaOriginalPrice;
    this.tvRivaPriceOriginal = tvRivaPriceOriginal;
    this.tvRivaPriceSelling = tvRivaPriceSelling;
    this.tvRivaProduct = tvRivaProduct;
    this.tvRivaSellingPrice = tvRivaSellingPrice;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleRivaProduct = tvTitleRivaProduct;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRivaViewTypeProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRivaViewTypeProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the inflater returns this
    // row's root rather than the parent.
    View root = inflater.inflate(R.layout.row_riva_view_type_product_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRivaViewTypeProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the child's id, so a break leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.ivBannerRiva;
      AppCompatImageView ivBannerRiva = ViewBindings.findChildViewById(rootView, id);
      // Leaving the block on the first null means later children are never searched once one is
      // missing.
      if (ivBannerRiva == null) {
        break missingId;
      }

      id = R.id.ivCategoryRiva;
      AppCompatImageView ivCategoryRiva = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryRiva == null) {
        break missingId;
      }

      id = R.id.ivHomeRivaProduct;
      AppCompatImageView ivHomeRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRivaProduct == null) {
        break missingId;
      }

      id = R.id.ivMainCategoryRiva;
      AppCompatImageView ivMainCategoryRiva = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCategoryRiva == null) {
        break missingId;
      }

      id = R.id.ivRivaProduct;
      AppCompatImageView ivRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivRivaProduct == null) {
        break missingId;
      }

      // Lookup order follows field order, so if rvVariant and tvRivaBanner are both absent the
      // exception names rvVariant, found missing first.
      id = R.id.rvVariant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.tvRivaBanner;
      LocalizedTextView tvRivaBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaBanner == null) {
        break missingId;
      }

      id = R.id.tvRivaMainCategory;
      LocalizedTextView tvRivaMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaMainCategory == null) {
        break missingId;
      }

      id = R.id.tvRivaOriginalPrice;
      LocalizedTextView tvRivaOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvRivaPriceOriginal;
      LocalizedTextView tvRivaPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvRivaPriceSelling;
      LocalizedTextView tvRivaPriceSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaPriceSelling == null) {
        break missingId;
      }

      id = R.id.tvRivaProduct;
      LocalizedTextView tvRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaProduct == null) {
        break missingId;
      }

      id = R.id.tvRivaSellingPrice;
      LocalizedTextView tvRivaSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvTitleCategory;
      LocalizedTextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleRivaProduct;
      LocalizedTextView tvTitleRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRivaProduct == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root passed to bind is not a
      // LinearLayoutCompat.
      return new RowRivaViewTypeProductLayoutBinding((LinearLayoutCompat) rootView, ivBannerRiva,
          ivCategoryRiva, ivHomeRivaProduct, ivMainCategoryRiva, ivRivaProduct, rvVariant,
          tvRivaBanner, tvRivaMainCategory, tvRivaOriginalPrice, tvRivaPriceOriginal,
          tvRivaPriceSelling, tvRivaProduct, tvRivaSellingPrice, tvTitleCategory, tvTitleRivaProduct);
    }
    // Reached only through a break, so the message carries the resource name of the first missing
    // child rather than a bare numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
