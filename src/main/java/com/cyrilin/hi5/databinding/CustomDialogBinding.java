/*
 * Wraps the custom_dialog layout and gives callers direct, non-null references to its title,
 * message and three button text views. Callers either call inflate, which builds the view tree
 * from R.layout.custom_dialog and passes it to bind, or call bind on a tree they already have.
 * bind looks up each required child once and builds the holder only if all five are present, so a
 * finished instance never holds a null field.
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

public final class CustomDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its type is fixed by the cast in bind, so a root that is
   * not a LinearLayoutCompat fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView btnNegative;

  @NonNull
  public final LocalizedTextView btnNeutral;

  @NonNull
  public final LocalizedTextView btnPositive;

  @NonNull
  public final LocalizedTextView tvDialogTitle;

  @NonNull
  public final LocalizedTextView tvMessage;

  private CustomDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView btnNegative, @NonNull LocalizedTextView btnNeutral,
      @NonNull LocalizedTextView btnPositive, @NonNull LocalizedTextView tvDialogTitle,
      @NonNull LocalizedTextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it, and attaching is
    // left to the next step. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id set to the first
    // missing view. The order btnNegative, btnNeutral, btnPositive, tvDialogTitle, tvMessage
    // decides which one is reported when several are absent.
    missingId: {
      id = R.id.btnNegative;
      LocalizedTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnNeutral;
      LocalizedTextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      LocalizedTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      LocalizedTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      LocalizedTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomDialogBinding((LinearLayoutCompat) rootView, btnNegative, btnNeutral,
          btnPositive, tvDialogTitle, tvMessage);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/btnNeutral
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
