/*
 * Binds the four views of the activity_country_not_found layout, under a LinearLayoutCompat root,
 * to final fields. inflate builds the tree and delegates to bind. bind looks up btnContactUs,
 * llChooseCountry, tvName and txtHello in that order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null view.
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
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class ActivityCountryNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedMaterialButton btnContactUs;

  @NonNull
  public final LinearLayoutCompat llChooseCountry;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView txtHello;

  private ActivityCountryNotFoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedMaterialButton btnContactUs,
      @NonNull LinearLayoutCompat llChooseCountry, @NonNull LocalizedTextView tvName,
      @NonNull LocalizedTextView txtHello) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.llChooseCountry = llChooseCountry;
    this.tvName = tvName;
    this.txtHello = txtHello;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is done by hand below, so root rather than parent
    // goes to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_country_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, and the
    // error path reads it, so each assignment to id must stay before its lookup.
    missingId: {
      id = R.id.btnContactUs;
      LocalizedMaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.llChooseCountry;
      LinearLayoutCompat llChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtHello;
      LocalizedTextView txtHello = ViewBindings.findChildViewById(rootView, id);
      if (txtHello == null) {
        break missingId;
      }

      // Only this cast checks the root's type; it throws a ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new ActivityCountryNotFoundBinding((LinearLayoutCompat) rootView, btnContactUs,
          llChooseCountry, tvName, txtHello);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
