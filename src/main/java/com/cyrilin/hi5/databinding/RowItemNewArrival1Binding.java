/*
 * Gives typed access to the five children of the row_item_new_arrival_1 layout, whose top view is
 * a LinearLayoutCompat. inflate creates the view tree and passes it to bind. bind resolves each id
 * and, if all are present, calls the private constructor; otherwise it throws naming the first
 * missing id. Fields are final and set once, so an instance always reflects the view it was bound
 * to.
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

public final class RowItemNewArrival1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvLabel;

  @NonNull
  public final LocalizedTextView tvOutOfStock1;

  @NonNull
  public final LocalizedTextView tvSkuDetails1;

  private RowItemNewArrival1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvLabel, @NonNull LocalizedTextView tvOutOfStock1,
      @NonNull LocalizedTextView tvSkuDetails1) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.tvLabel = tvLabel;
    this.tvOutOfStock1 = tvOutOfStock1;
    this.tvSkuDetails1 = tvSkuDetails1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewArrival1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewArrival1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root for bind; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.row_item_new_arrival_1, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewArrival1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.image;
      // Searches below rootView, not rootView itself, and casts the match to the field type.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      LocalizedTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock1;
      LocalizedTextView tvOutOfStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock1 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails1;
      LocalizedTextView tvSkuDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails1 == null) {
        break missingId;
      }

      // All five lookups returned views by this point; the cast to LinearLayoutCompat throws
      // ClassCastException if the top view has another class.
      return new RowItemNewArrival1Binding((LinearLayoutCompat) rootView, image, title, tvLabel,
          tvOutOfStock1, tvSkuDetails1);
    }
    // For example, a missing tvSkuDetails1 gives "Missing required view with ID: " plus its
    // resource name; the ids found earlier are not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
