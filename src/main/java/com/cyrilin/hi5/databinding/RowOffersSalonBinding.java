/*
 * Binds the offers row layout: a LinearLayoutCompat root holding a RecyclerView for details and a
 * LocalizedTextView for the offer name. inflate builds the view tree and hands it to bind, which
 * checks that both children exist before building the holder with final fields.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowOffersSalonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This view is found among the root's descendants. This class only hands out the reference and
   * sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final LocalizedTextView tvOfferName;

  private RowOffersSalonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvDetails, @NonNull LocalizedTextView tvOfferName) {
    this.rootView = rootView;
    this.rvDetails = rvDetails;
    this.tvOfferName = tvOfferName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOffersSalonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOffersSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the row itself and bind receives it.
    // When attachToParent is set, the row is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.row_offers_salon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOffersSalonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run rvDetails first, then tvOfferName. The first null breaks out with id still
    // holding that view's id, and the code below turns it into a resource name for the exception
    // message.
    missingId: {
      id = R.id.rvDetails;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tvOfferName;
      LocalizedTextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      return new RowOffersSalonBinding((LinearLayoutCompat) rootView, rvDetails, tvOfferName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
