/*
 * Binds the row_category_new layout to its LinearLayoutCompat root plus an image, a
 * MaterialCardView and a LocalizedTextView title. Both inflate overloads route into bind, which
 * resolves the three children by id in order. bind then constructs the binding, or throws a
 * NullPointerException naming the first missing child.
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

public final class RowCategoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView llCardView;

  @NonNull
  public final LocalizedTextView title;

  private RowCategoryNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialCardView llCardView,
      @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.llCardView = llCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row's own root, not the parent; if
    // attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.row_category_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup either succeeds and moves on, or breaks here to the throw with id left at the
    // failing id.
    missingId: {
      id = R.id.image;
      // Returns null when no view with this id is found under rootView, which triggers the break.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llCardView;
      MaterialCardView llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; binding a view of another type
      // throws ClassCastException.
      return new RowCategoryNewBinding((LinearLayoutCompat) rootView, image, llCardView, title);
    }
    // If image and llCardView resolve but title does not, id is R.id.title, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
