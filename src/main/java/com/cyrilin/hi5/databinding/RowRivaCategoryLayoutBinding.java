/*
 * Binds a row layout whose root is a LinearLayoutCompat to an image view, a RecyclerView and two
 * LocalizedTextView fields. inflate builds the tree and passes its root to bind, which looks up
 * each child by id, stops at the first one absent and throws, or else returns a holder whose
 * fields are final.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.custom_control.AspectRatioImageView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowRivaCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AspectRatioImageView ivMainCategoryRiva;

  /**
   * Only the reference is held; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final LocalizedTextView tvRivaMainCategory;

  @NonNull
  public final LocalizedTextView tvShopViewAll;

  private RowRivaCategoryLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AspectRatioImageView ivMainCategoryRiva, @NonNull RecyclerView rvProduct,
      @NonNull LocalizedTextView tvRivaMainCategory, @NonNull LocalizedTextView tvShopViewAll) {
    this.rootView = rootView;
    this.ivMainCategoryRiva = ivMainCategoryRiva;
    this.rvProduct = rvProduct;
    this.tvRivaMainCategory = tvRivaMainCategory;
    this.tvShopViewAll = tvShopViewAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRivaCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRivaCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so the returned view is
    // the row root, added below only on request.
    View root = inflater.inflate(R.layout.row_riva_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRivaCategoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so the exception after this block names the missing view,
    // for example rvProduct when the image is found but the list is not.
    missingId: {
      id = R.id.ivMainCategoryRiva;
      AspectRatioImageView ivMainCategoryRiva = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCategoryRiva == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvRivaMainCategory;
      LocalizedTextView tvRivaMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaMainCategory == null) {
        break missingId;
      }

      id = R.id.tvShopViewAll;
      LocalizedTextView tvShopViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShopViewAll == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayoutCompat.
      return new RowRivaCategoryLayoutBinding((LinearLayoutCompat) rootView, ivMainCategoryRiva,
          rvProduct, tvRivaMainCategory, tvShopViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
