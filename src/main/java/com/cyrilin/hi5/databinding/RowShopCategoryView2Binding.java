/*
 * Binds the row_shop_category_view_2 layout, a LinearLayoutCompat row with a localized category
 * label and a plain View, to typed fields. inflate builds the row unattached, optionally adds it
 * to the parent and passes it to bind. bind requires tvCategory and then viewCategory before
 * constructing the binding.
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
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * A view binding class for the row_shop_category_view_2.xml layout
 * file.
 */
public final class RowShopCategoryView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView tvCategory;

  /**
   * Typed as a plain View, so callers get only View methods on it, such as visibility or
   * background.
   */
  @NonNull
  public final View viewCategory;

  private RowShopCategoryView2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvCategory, @NonNull View viewCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.viewCategory = viewCategory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShopCategoryView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShopCategoryView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps bind's input as this row's root; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.row_shop_category_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShopCategoryView2Binding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.tvCategory;
      LocalizedTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      // Any view type is accepted for this id, so only its absence can fail the check.
      View viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      return new RowShopCategoryView2Binding((LinearLayoutCompat) rootView, tvCategory,
          viewCategory);
    }
    // Names whichever of the two ids was tried last, which is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
