/*
 * Connects the activity_gender_not_found layout to typed fields for two buttons and a text view.
 * Both inflate overloads end in bind. bind looks up btnChooseGender, btnContactUs and tvName in
 * that order and throws at the first gap, so a returned holder always has all three set.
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

/**
 * Holds the views of activity_gender_not_found. The root must be a LinearLayoutCompat.
 */
public final class ActivityGenderNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both buttons share the type LocalizedMaterialButton, so the constructor's parameter order is
   * what keeps them apart.
   */
  @NonNull
  public final LocalizedMaterialButton btnChooseGender;

  @NonNull
  public final LocalizedMaterialButton btnContactUs;

  @NonNull
  public final LocalizedTextView tvName;

  private ActivityGenderNotFoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedMaterialButton btnChooseGender,
      @NonNull LocalizedMaterialButton btnContactUs, @NonNull LocalizedTextView tvName) {
    this.rootView = rootView;
    this.btnChooseGender = btnChooseGender;
    this.btnContactUs = btnContactUs;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_gender_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // id always tracks the lookup in progress, so the throw after the block names the view that
    // was missing.
    missingId: {
      id = R.id.btnChooseGender;
      LocalizedMaterialButton btnChooseGender = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseGender == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      LocalizedMaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityGenderNotFoundBinding((LinearLayoutCompat) rootView, btnChooseGender,
          btnContactUs, tvName);
    }
    // Reached only through a break; the message carries the full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
