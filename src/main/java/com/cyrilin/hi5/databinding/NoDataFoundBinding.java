/*
 * Binds the no_data_found layout, whose root view is also the only exposed field: bind checks the
 * root for null, casts it to LinearLayout, and stores the same object as both rootView and
 * LottieAnimationNoDataFound. No child lookup takes place, so bind fails only on a null or
 * non-LinearLayout root.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilin.hi5.R;

public final class NoDataFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LottieAnimationNoDataFound;

  private NoDataFoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LottieAnimationNoDataFound) {
    this.rootView = rootView;
    this.LottieAnimationNoDataFound = LottieAnimationNoDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_found, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, so changes made through either field affect one view.
    LinearLayout LottieAnimationNoDataFound = (LinearLayout) rootView;

    return new NoDataFoundBinding((LinearLayout) rootView, LottieAnimationNoDataFound);
  }
}
