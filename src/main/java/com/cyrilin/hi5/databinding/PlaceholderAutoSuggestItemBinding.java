/*
 * Inflates placeholder_auto_suggest_item and binds its single looked-up child, area, typed as a
 * plain View so that a view of any class with that id is accepted. The root doubles as
 * placeItemView, cast to LinearLayout.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class PlaceholderAutoSuggestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View area;

  @NonNull
  public final LinearLayout placeItemView;

  private PlaceholderAutoSuggestItemBinding(@NonNull LinearLayout rootView, @NonNull View area,
      @NonNull LinearLayout placeItemView) {
    this.rootView = rootView;
    this.area = area;
    this.placeItemView = placeItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderAutoSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderAutoSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.placeholder_auto_suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderAutoSuggestItemBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block: a null result is reported straight away with
    // the resource name of area.
    View area = ViewBindings.findChildViewById(rootView, R.id.area);
    if (area == null) {
      String missingId = rootView.getResources().getResourceName(R.id.area);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Same object as rootView; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout placeItemView = (LinearLayout) rootView;

    return new PlaceholderAutoSuggestItemBinding((LinearLayout) rootView, area, placeItemView);
  }
}
