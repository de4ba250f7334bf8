/*
 * Wraps the row_item_more_menu layout, whose only looked-up child is txtMyOrder. inflate builds
 * the view from that layout and passes it to bind. bind casts the top view to RelativeLayout,
 * finds txtMyOrder and builds the instance, or throws naming the missing id.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemMoreMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView and getRoot, since bind passes the cast top view for
   * both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LocalizedTextView txtMyOrder;

  private RowItemMoreMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull LocalizedTextView txtMyOrder) {
    this.rootView = rootView;
    this.root = root;
    this.txtMyOrder = txtMyOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row itself; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_item_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with ClassCastException
      // before the id check.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.txtMyOrder;
      LocalizedTextView txtMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtMyOrder == null) {
        break missingId;
      }

      return new RowItemMoreMenuBinding((RelativeLayout) rootView, root, txtMyOrder);
    }
    // Only txtMyOrder can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
