/*
 * Inflates placeholder_row_item_arrival_top_category and wraps only its root, a CardView; no child
 * is bound, so getRoot is the only way into the layout.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrilin.hi5.R;

public final class PlaceholderRowItemArrivalTopCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private PlaceholderRowItemArrivalTopCategoryBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderRowItemArrivalTopCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderRowItemArrivalTopCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true the CardView is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.placeholder_row_item_arrival_top_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderRowItemArrivalTopCategoryBinding bind(@NonNull View rootView) {
    // bind fails only on a null root or, at the cast below, on a root that is not a CardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlaceholderRowItemArrivalTopCategoryBinding((CardView) rootView);
  }
}
