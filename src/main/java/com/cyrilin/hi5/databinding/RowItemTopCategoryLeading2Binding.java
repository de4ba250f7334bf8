/*
 * Binds the row_item_top_category_leading_2 layout, a CardView root with an image and a
 * LocalizedTextView title. The CardView is exposed twice, through getRoot and as llDetails. bind
 * checks image, then title, stopping at the first one absent and reporting its ID.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemTopCategoryLeading2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Not a separate child: bind stores the root CardView here, so changes made through llDetails
   * apply to the whole card.
   */
  @NonNull
  public final CardView llDetails;

  @NonNull
  public final LocalizedTextView title;

  private RowItemTopCategoryLeading2Binding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull CardView llDetails,
      @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.llDetails = llDetails;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemTopCategoryLeading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemTopCategoryLeading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.row_item_top_category_leading_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemTopCategoryLeading2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken between the two lookups because it needs no ID check. id still holds R.id.image
      // here, but only a null title can reach the throw after this point, and by then id is
      // R.id.title.
      CardView llDetails = (CardView) rootView;

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowItemTopCategoryLeading2Binding((CardView) rootView, image, llDetails, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
