/*
 * Wraps the row_item_product_interest_view_3 layout in an object whose final fields point at its
 * image and three LocalizedTextViews, under a LinearLayoutCompat root. Both inflate overloads end
 * in bind, and callers may also pass an existing view to bind directly. bind finds every child by
 * ID before it builds the object, so a returned instance never holds a null view.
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

public final class RowItemProductInterestView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvLabel;

  @NonNull
  public final LocalizedTextView tvOutOfStock3;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * there.
   */
  private RowItemProductInterestView3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvLabel, @NonNull LocalizedTextView tvOutOfStock3) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.tvLabel = tvLabel;
    this.tvOutOfStock3 = tvOutOfStock3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemProductInterestView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to turn the root's XML layout attributes into layout parameters,
   * because attachToRoot is false. Attaching happens afterwards through addView, so attachToParent
   * set with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static RowItemProductInterestView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_product_interest_view_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemProductInterestView3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Views are checked in the order image, title, tvLabel, tvOutOfStock3, so when several are
    // absent the error names the first of them. A child of the wrong class fails its typed
    // assignment with a ClassCastException instead.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      LocalizedTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock3;
      LocalizedTextView tvOutOfStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock3 == null) {
        break missingId;
      }

      return new RowItemProductInterestView3Binding((LinearLayoutCompat) rootView, image, title,
          tvLabel, tvOutOfStock3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
