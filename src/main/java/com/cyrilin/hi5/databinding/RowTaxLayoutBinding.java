/*
 * Binds the row_tax_layout layout, whose LinearLayoutCompat root holds two text views, one for a
 * price and one for a tax name. inflate only creates the view tree and delegates to bind. bind
 * resolves both children by id and returns a binding whose fields are all set, or throws naming
 * the first absent one.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowTaxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView tvPrice;

  @NonNull
  public final LocalizedTextView tvTaxname;

  private RowTaxLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvPrice, @NonNull LocalizedTextView tvTaxname) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTaxname = tvTaxname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only supplies layout parameters.
    // If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.row_tax_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaxLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // tvPrice is checked before tvTaxname, so if both are missing the exception names tvPrice.
    missingId: {
      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTaxname;
      LocalizedTextView tvTaxname = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxname == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or the cast throws.
      return new RowTaxLayoutBinding((LinearLayoutCompat) rootView, tvPrice, tvTaxname);
    }
    // getResourceName turns the integer id left by the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
