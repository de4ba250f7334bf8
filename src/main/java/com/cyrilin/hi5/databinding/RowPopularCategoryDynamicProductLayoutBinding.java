/*
 * Binds a popular category row: a LinearLayoutCompat root with an image, an inner
 * LinearLayoutCompat, a title LocalizedTextView and a plain View. bind checks the four children in
 * declaration order and builds the holder only when all are found; otherwise it throws, naming the
 * first absent id. Unlike llMainMethod in the payment row, llPopularCategory is looked up among
 * the root's descendants, so it is a separate view from getRoot.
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

public final class RowPopularCategoryDynamicProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat llPopularCategory;

  @NonNull
  public final LocalizedTextView tvTitlePopularCategory;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewPlace;

  private RowPopularCategoryDynamicProductLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat llPopularCategory,
      @NonNull LocalizedTextView tvTitlePopularCategory, @NonNull View viewPlace) {
    this.rootView = rootView;
    this.image = image;
    this.llPopularCategory = llPopularCategory;
    this.tvTitlePopularCategory = tvTitlePopularCategory;
    this.viewPlace = viewPlace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPopularCategoryDynamicProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPopularCategoryDynamicProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the row as the returned view. parent only supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_popular_category_dynamic_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPopularCategoryDynamicProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If image and viewPlace are both missing, the break at image fires first and the message
    // names image; the later lookups never run.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llPopularCategory;
      LinearLayoutCompat llPopularCategory = ViewBindings.findChildViewById(rootView, id);
      if (llPopularCategory == null) {
        break missingId;
      }

      id = R.id.tvTitlePopularCategory;
      LocalizedTextView tvTitlePopularCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePopularCategory == null) {
        break missingId;
      }

      id = R.id.viewPlace;
      // View is the widest type, so any view carrying this id satisfies the lookup.
      View viewPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewPlace == null) {
        break missingId;
      }

      return new RowPopularCategoryDynamicProductLayoutBinding((LinearLayoutCompat) rootView, image,
          llPopularCategory, tvTitlePopularCategory, viewPlace);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
