/*
 * Binds the row_item_boarding layout, a ConstraintLayout root with a bottom LinearLayout, header
 * and description texts, and two images. inflate creates the tree and passes it to bind. bind
 * requires all five children to be present, checks them in field order and throws with the first
 * missing id. Every field of a returned binding is therefore non-null.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LocalizedTextView description;

  @NonNull
  public final LocalizedTextView headerText;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Bound as a separate required view next to image, so the inflated layout must contain both
   * image and imageTablet for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView imageTablet;

  private RowItemBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LocalizedTextView description, @NonNull LocalizedTextView headerText,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageTablet) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.description = description;
    this.headerText = headerText;
    this.image = image;
    this.imageTablet = imageTablet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout attributes are ignored, and the view stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below; parent here only shapes the layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_item_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBoardingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.description;
      LocalizedTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The layout id is spelled header_text while the field is headerText, so renaming either
      // side must keep this mapping.
      id = R.id.header_text;
      LocalizedTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageTablet;
      AppCompatImageView imageTablet = ViewBindings.findChildViewById(rootView, id);
      if (imageTablet == null) {
        break missingId;
      }

      return new RowItemBoardingBinding((ConstraintLayout) rootView, bottom, description,
          headerText, image, imageTablet);
    }
    // Example: a layout lacking both description and imageTablet reports description, because that
    // lookup comes first and breaks out before imageTablet is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
