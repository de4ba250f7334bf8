/*
 * Binds the row_category_dynamic_view_layout layout to its LinearLayoutCompat root, one
 * RecyclerView and two LocalizedTextViews. inflate creates the view tree and hands it to bind.
 * bind checks rvCategory, tvSeeAll and tvTitle in that order before building the immutable
 * binding.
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
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowCategoryDynamicViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final LocalizedTextView tvSeeAll;

  @NonNull
  public final LocalizedTextView tvTitle;

  private RowCategoryDynamicViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvCategory, @NonNull LocalizedTextView tvSeeAll,
      @NonNull LocalizedTextView tvTitle) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryDynamicViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryDynamicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated row itself; attaching is done by
    // hand below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_category_dynamic_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryDynamicViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the return to the throw, carrying that view's id in id.
    missingId: {
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      LocalizedTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayoutCompat, otherwise the cast throws
      // ClassCastException.
      return new RowCategoryDynamicViewLayoutBinding((LinearLayoutCompat) rootView, rvCategory,
          tvSeeAll, tvTitle);
    }
    // Example: with rvCategory present and tvSeeAll absent, id is R.id.tvSeeAll, and tvTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
