/*
 * Binds the row_item_variant_child layout, a LinearLayout root with one LocalizedTextView child
 * named value. The root is stored twice, as rootView and as mainDiv. bind fails with a
 * NullPointerException naming the value ID when that child is missing.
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

public final class RowItemVariantChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout mainDiv;

  @NonNull
  public final LocalizedTextView value;

  private RowItemVariantChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainDiv, @NonNull LocalizedTextView value) {
    this.rootView = rootView;
    this.mainDiv = mainDiv;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemVariantChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its layout_ attributes have
    // no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemVariantChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_variant_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemVariantChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong class throws ClassCastException before the
      // value check runs.
      LinearLayout mainDiv = (LinearLayout) rootView;

      id = R.id.value;
      LocalizedTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RowItemVariantChildBinding((LinearLayout) rootView, mainDiv, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
