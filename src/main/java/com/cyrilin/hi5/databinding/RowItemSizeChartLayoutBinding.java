/*
 * Wraps the row_item_size_chart_layout layout, whose root is a GridLayout, so callers can reach it
 * through typed fields instead of findViewById. Both inflate overloads lead into bind. bind checks
 * the view for null, casts it once and stores that one object under two names.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilin.hi5.R;

/**
 * A view binding for the root layout of `row_item_size_chart_layout` layout.
 */
public final class RowItemSizeChartLayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * This is the very same GridLayout object as rootView, because bind passes one cast view for
   * both. Rows added here change the root itself.
   */
  @NonNull
  public final GridLayout dynamicRowContainer;

  private RowItemSizeChartLayoutBinding(
          @NonNull GridLayout rootView,

      @NonNull GridLayout dynamicRowContainer) {
    this.rootView = rootView;

    this.dynamicRowContainer = dynamicRowContainer;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSizeChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSizeChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. The view is
    // attached below only when asked, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_item_size_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSizeChartLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // A root that is not a GridLayout fails here with ClassCastException.
      GridLayout dynamicRowContainer = (GridLayout) rootView;
      return new RowItemSizeChartLayoutBinding((GridLayout) rootView, dynamicRowContainer);
  }
}
