/*
 * Binds the row_item_new_arrival layout, which has two image views and one text view under a
 * LinearLayoutCompat top view. inflate creates the tree and calls bind. bind resolves
 * categoryImage, image and title in that order and constructs the instance only when all three
 * exist.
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

public final class RowItemNewArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LocalizedTextView title;

  private RowItemNewArrivalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView categoryImage, @NonNull AppCompatImageView image,
      @NonNull LocalizedTextView title) {
    // Fields are final and assigned once, so the binding never points at another view tree.
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that inflate returns the row, which bind needs.
    View root = inflater.inflate(R.layout.row_item_new_arrival, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewArrivalBinding bind(@NonNull View rootView) {
    // Last id tried; used after the block to name the missing view.
    int id;
    missingId: {
      // Checked first, so it is the one reported when both image views are absent.
      id = R.id.categoryImage;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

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

      // Reached only after all three lookups returned views.
      return new RowItemNewArrivalBinding((LinearLayoutCompat) rootView, categoryImage, image, title);
    }
    // Throws NullPointerException carrying the resource name of the id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
