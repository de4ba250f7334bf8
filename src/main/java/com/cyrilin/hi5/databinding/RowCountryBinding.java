/*
 * Binds the row_country layout to its LinearLayoutCompat root, an AppCompatImageView and a
 * LocalizedTextView. inflate builds the views and passes the new root to bind. bind finds
 * ivCheckCountry and then tvCountry, returning the binding or throwing a NullPointerException that
 * names the first id it cannot find.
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

public final class RowCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCheckCountry;

  @NonNull
  public final LocalizedTextView tvCountry;

  private RowCountryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCheckCountry, @NonNull LocalizedTextView tvCountry) {
    this.rootView = rootView;
    this.ivCheckCountry = ivCheckCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated row; the manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out to the throw below, with id naming the view that was not found.
    missingId: {
      id = R.id.ivCheckCountry;
      AppCompatImageView ivCheckCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCountry == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      LocalizedTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new RowCountryBinding((LinearLayoutCompat) rootView, ivCheckCountry, tvCountry);
    }
    // Example: a root lacking ivCheckCountry stops at the first check, so id is
    // R.id.ivCheckCountry, and tvCountry is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
