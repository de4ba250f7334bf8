/*
 * Binds the row_theme_4_category_and_product layout: a LinearLayoutCompat root containing two
 * RecyclerViews, a title text view and a text view for the no-data case. inflate creates the tree
 * and passes its root to bind. bind resolves the four children by id in a fixed order and builds
 * an immutable binding, or throws naming the first id it could not find. llMain and getRoot return
 * the same view.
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

public final class RowTheme4CategoryAndProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RecyclerView rvFeatureCategory;

  @NonNull
  public final RecyclerView rvFeatureProduct;

  @NonNull
  public final LocalizedTextView tvNotData;

  @NonNull
  public final LocalizedTextView tvTitleFeature;

  private RowTheme4CategoryAndProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMain, @NonNull RecyclerView rvFeatureCategory,
      @NonNull RecyclerView rvFeatureProduct, @NonNull LocalizedTextView tvNotData,
      @NonNull LocalizedTextView tvTitleFeature) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvFeatureCategory = rvFeatureCategory;
    this.rvFeatureProduct = rvFeatureProduct;
    this.tvNotData = tvNotData;
    this.tvTitleFeature = tvTitleFeature;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTheme4CategoryAndProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTheme4CategoryAndProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only lends layout parameters, and attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_theme_4_category_and_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTheme4CategoryAndProductBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      // llMain is the root view itself, not a lookup, so it can never be reported missing. The
      // cast throws ClassCastException if the root is another type, before any child is searched.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      // Lookups run in this order: category list, product list, no-data text, title. With both
      // lists present but tvNotData absent, id is R.id.tvNotData when the block breaks.
      id = R.id.rvFeatureCategory;
      RecyclerView rvFeatureCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureCategory == null) {
        break missingId;
      }

      id = R.id.rvFeatureProduct;
      RecyclerView rvFeatureProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureProduct == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      LocalizedTextView tvNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.tvTitleFeature;
      LocalizedTextView tvTitleFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeature == null) {
        break missingId;
      }

      return new RowTheme4CategoryAndProductBinding((LinearLayoutCompat) rootView, llMain,
          rvFeatureCategory, rvFeatureProduct, tvNotData, tvTitleFeature);
    }
    // The message names the id held at the break, converted by getResourceName to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
