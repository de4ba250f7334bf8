/*
 * Binds the row_gender layout to typed fields for its check image and its text label. Callers
 * either inflate the layout, optionally adding it to a parent, or pass an already inflated view to
 * bind. Both routes end in bind, which looks up each child by id and fails on the first missing id
 * before any binding is built. The binding only holds the views and does not change them.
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

public final class RowGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCheckGender;

  @NonNull
  public final LocalizedTextView tvGender;

  private RowGenderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCheckGender, @NonNull LocalizedTextView tvGender) {
    this.rootView = rootView;
    this.ivCheckGender = ivCheckGender;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are built for that container.
    // Attaching happens separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGenderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivCheckGender;
      AppCompatImageView ivCheckGender = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGender == null) {
        break missingId;
      }

      id = R.id.tvGender;
      LocalizedTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; a root of any other type
      // throws ClassCastException here.
      return new RowGenderBinding((LinearLayoutCompat) rootView, ivCheckGender, tvGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
