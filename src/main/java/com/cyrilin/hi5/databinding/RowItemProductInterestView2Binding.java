/*
 * Gives typed access to the four child views of the row_item_product_interest_view_2 layout along
 * an inflate-then-bind path: inflation produces a LinearLayoutCompat root, bind checks every
 * required id in order, and a missing one aborts with its resource name.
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

public final class RowItemProductInterestView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is set once by bind after all lookups pass, so none is null on a built
   * instance.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvLabel;

  @NonNull
  public final LocalizedTextView tvOutOfStock2;

  private RowItemProductInterestView2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvLabel, @NonNull LocalizedTextView tvOutOfStock2) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.tvLabel = tvLabel;
    this.tvOutOfStock2 = tvOutOfStock2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemProductInterestView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemProductInterestView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root rather than parent; attaching,
    // which needs a non-null parent, is done separately below.
    View root = inflater.inflate(R.layout.row_item_product_interest_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemProductInterestView2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image;
      // The lookup covers only views below rootView, so ids such as image and title that other
      // layouts also use cannot match views outside this row.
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

      id = R.id.tvOutOfStock2;
      LocalizedTextView tvOutOfStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // layout's root element is not a LinearLayoutCompat.
      return new RowItemProductInterestView2Binding((LinearLayoutCompat) rootView, image, title,
          tvLabel, tvOutOfStock2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
