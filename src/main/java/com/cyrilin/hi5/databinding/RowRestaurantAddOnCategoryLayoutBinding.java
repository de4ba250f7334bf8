/*
 * Wraps one inflated row_restaurant_add_on__category_layout, whose LinearLayoutCompat root is also
 * exposed as llMain, along with a RecyclerView and two text views. The inflate overloads create
 * the tree and delegate to bind. bind takes llMain straight from the root and looks up the other
 * three children in order. It builds the binding only when all of them exist, and otherwise throws
 * with the first missing id.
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

public final class RowRestaurantAddOnCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RecyclerView rvAddOn;

  @NonNull
  public final LocalizedTextView tvAddOnCategory;

  @NonNull
  public final LocalizedTextView tvOptionalAddOn1;

  private RowRestaurantAddOnCategoryLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMain, @NonNull RecyclerView rvAddOn,
      @NonNull LocalizedTextView tvAddOnCategory, @NonNull LocalizedTextView tvOptionalAddOn1) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvAddOn = rvAddOn;
    this.tvAddOnCategory = tvAddOnCategory;
    this.tvOptionalAddOn1 = tvOptionalAddOn1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRestaurantAddOnCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRestaurantAddOnCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches the root when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_restaurant_add_on__category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, since it is cast both for llMain and for the root
   * field.
   */
  @NonNull
  public static RowRestaurantAddOnCategoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // llMain is the root itself, so it needs no lookup and no null check. llMain and getRoot
      // therefore return the same object.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      // The id is set before each lookup so that a break reports the failing view. If rvAddOn is
      // absent, id stays R.id.rvAddOn and neither text view is looked up.
      id = R.id.rvAddOn;
      RecyclerView rvAddOn = ViewBindings.findChildViewById(rootView, id);
      if (rvAddOn == null) {
        break missingId;
      }

      id = R.id.tvAddOnCategory;
      LocalizedTextView tvAddOnCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnCategory == null) {
        break missingId;
      }

      id = R.id.tvOptionalAddOn1;
      LocalizedTextView tvOptionalAddOn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalAddOn1 == null) {
        break missingId;
      }

      // Reached only when all three looked-up children are non-null. The root is passed twice,
      // once as rootView and once as llMain.
      return new RowRestaurantAddOnCategoryLayoutBinding((LinearLayoutCompat) rootView, llMain,
          rvAddOn, tvAddOnCategory, tvOptionalAddOn1);
    }
    // Reached only by a break. It maps the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
