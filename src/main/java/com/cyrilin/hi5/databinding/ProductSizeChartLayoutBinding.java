/*
 * Binds the size chart layout under a LinearLayoutCompat root to three typed fields: a
 * HorizontalScrollView, a close image and a RecyclerView. The inflate overloads pass the new root
 * to bind, which looks up the three children by ID in a fixed order. The binding is built only
 * when all three are present; otherwise bind throws, naming the first ID it could not find.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class ProductSizeChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HorizontalScrollView hrScroll;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvSizeChart;

  private ProductSizeChartLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HorizontalScrollView hrScroll, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvSizeChart) {
    this.rootView = rootView;
    this.hrScroll = hrScroll;
    this.ivClose = ivClose;
    this.rvSizeChart = rvSizeChart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSizeChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no parent-derived layout params, and the caller
    // must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSizeChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root; parent only supplies layout
    // params, and attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.product_size_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSizeChartLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // id is set before each search, so after a break it names the child that failed. If hrScroll
    // and ivClose are found but rvSizeChart is not, the message names rvSizeChart.
    missingId: {
      id = R.id.hrScroll;
      HorizontalScrollView hrScroll = ViewBindings.findChildViewById(rootView, id);
      if (hrScroll == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSizeChart;
      RecyclerView rvSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat, even though
      // every child was found.
      return new ProductSizeChartLayoutBinding((LinearLayoutCompat) rootView, hrScroll, ivClose,
          rvSizeChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
