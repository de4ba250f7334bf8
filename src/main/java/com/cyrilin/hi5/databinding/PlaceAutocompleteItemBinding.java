/*
 * Inflates place_autocomplete_item and binds its address and area text views. bind finds address,
 * then area, under the root and reports the first one missing by resource name. placeItemView is
 * not looked up but taken as the root itself, cast to LinearLayout, so it and rootView are the
 * same object.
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
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class PlaceAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView address;

  @NonNull
  public final LocalizedTextView area;

  /**
   * Refers to the root view, not a child; getRoot() returns the same instance.
   */
  @NonNull
  public final LinearLayout placeItemView;

  private PlaceAutocompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView address, @NonNull LocalizedTextView area,
      @NonNull LinearLayout placeItemView) {
    this.rootView = rootView;
    this.address = address;
    this.area = area;
    this.placeItemView = placeItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.place_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceAutocompleteItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.address;
      LocalizedTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.area;
      LocalizedTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      // This is a cast of the root itself, so a root of another class fails with
      // ClassCastException even though both children were found.
      LinearLayout placeItemView = (LinearLayout) rootView;

      return new PlaceAutocompleteItemBinding((LinearLayout) rootView, address, area,
          placeItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
