/*
 * Inflates row_item_language and binds its LinearLayoutCompat root plus an AppCompatImageView and
 * a LocalizedTextView found below it. Unlike the other row bindings here, one public field,
 * bottom, is the root itself rather than a descendant.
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

public final class RowItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat bottom;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final LocalizedTextView name;

  private RowItemLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottom, @NonNull AppCompatImageView checkbox,
      @NonNull LocalizedTextView name) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back for bind; addView attaches it afterwards
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemLanguageBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Filled by a cast rather than findChildViewById because that search covers only
      // descendants; a root that is not a LinearLayoutCompat fails here with ClassCastException
      // before any id is checked.
      LinearLayoutCompat bottom = (LinearLayoutCompat) rootView;

      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      LocalizedTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new RowItemLanguageBinding((LinearLayoutCompat) rootView, bottom, checkbox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
