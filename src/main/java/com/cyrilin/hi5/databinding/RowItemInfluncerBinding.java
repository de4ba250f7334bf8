/*
 * Inflates row_item_influncer and binds four descendants, an AppCompatImageView, a
 * MaterialCardView, a LinearLayoutCompat and a LocalizedTextView, under a LinearLayoutCompat root.
 * inflate passes the new tree to bind, which checks the ids in declaration order and either
 * returns a complete holder or throws naming the first missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemInfluncerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final MaterialCardView llCardView;

  /**
   * Found below the root by id, so it is a different view from rootView even though both have the
   * same type.
   */
  @NonNull
  public final LinearLayoutCompat llCategoryShop;

  @NonNull
  public final LocalizedTextView title;

  private RowItemInfluncerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBrand, @NonNull MaterialCardView llCardView,
      @NonNull LinearLayoutCompat llCategoryShop, @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.llCardView = llCardView;
    this.llCategoryShop = llCategoryShop;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemInfluncerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params; attachToParent true requires it to be non-null because
   * addView is called on it directly, and inflate itself never attaches.
   */
  @NonNull
  public static RowItemInfluncerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_influncer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemInfluncerBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The search stops at the first absent id: with llCardView missing, id still equals
    // R.id.llCardView when the break runs, and llCategoryShop and title are never searched.
    missingId: {
      id = R.id.ivBrand;
      AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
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

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowItemInfluncerBinding((LinearLayoutCompat) rootView, ivBrand, llCardView,
          llCategoryShop, title);
    }
    // getResourceName converts the int id into its full resource name so the exception message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
