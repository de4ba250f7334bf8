/*
 * Holds the root FrameLayout of a small row layout along with its image view and one
 * LocalizedTextView, both located by id. bind checks the two children in turn and throws naming
 * the first one absent; inflate only creates the tree and delegates to bind.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowRivaProductVarientLayoutBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot and cast to this type in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductVariant;

  @NonNull
  public final LocalizedTextView tvVariantName1;

  private RowRivaProductVarientLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivProductVariant, @NonNull LocalizedTextView tvVariantName1) {
    this.rootView = rootView;
    this.ivProductVariant = ivProductVariant;
    this.tvVariantName1 = tvVariantName1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRivaProductVarientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRivaProductVarientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, while attachToRoot false keeps the return
    // value the row root.
    View root = inflater.inflate(R.layout.row_riva_product_varient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRivaProductVarientLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ivProductVariant is found but tvVariantName1 is not, id holds the second id when the
    // break leaves this block, and the message names tvVariantName1.
    missingId: {
      id = R.id.ivProductVariant;
      AppCompatImageView ivProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (ivProductVariant == null) {
        break missingId;
      }

      id = R.id.tvVariantName1;
      LocalizedTextView tvVariantName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName1 == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a FrameLayout.
      return new RowRivaProductVarientLayoutBinding((FrameLayout) rootView, ivProductVariant,
          tvVariantName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
