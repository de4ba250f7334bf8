/*
 * Gives typed access to the views of one pickup location row built from
 * R.layout.row_item_pickup_location. inflate creates the row and passes its root to bind. bind
 * first takes the root itself as bottom, then looks up four children by id, throwing a
 * NullPointerException that names the first missing id. Because bottom is the root, bottom and
 * rootView refer to the same LinearLayoutCompat.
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

public final class RowItemPickupLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottom;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final LocalizedTextView tvAddress;

  @NonNull
  public final LocalizedTextView tvShowMap;

  @NonNull
  public final LocalizedTextView tvTitle;

  /**
   * Private; bind calls it only after all four lookups succeed, so no field is null.
   */
  private RowItemPickupLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottom, @NonNull AppCompatImageView checkbox,
      @NonNull LocalizedTextView tvAddress, @NonNull LocalizedTextView tvShowMap,
      @NonNull LocalizedTextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.tvAddress = tvAddress;
    this.tvShowMap = tvShowMap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPickupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that the call returns the row rather than the parent, while
    // the parent still supplies layout params. A true attachToParent requires a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_item_pickup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPickupLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      // Cast instead of looked up, because the child search never matches the root itself. The
      // cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      LinearLayoutCompat bottom = (LinearLayoutCompat) rootView;

      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocalizedTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvShowMap;
      LocalizedTextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as bottom.
      return new RowItemPickupLocationBinding((LinearLayoutCompat) rootView, bottom, checkbox,
          tvAddress, tvShowMap, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
