/*
 * Binds a product section row: a LinearLayoutCompat root containing an inner LinearLayoutCompat, a
 * title LocalizedTextView and a plain View. inflate produces the row and bind resolves the three
 * children in order. bind builds the holder only when all three exist; otherwise it throws with
 * the resource name of the first one missing.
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

public final class RowProductSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * findChildViewById finds this among the root's descendants, so it is a view inside the row, not
   * the root.
   */
  @NonNull
  public final LinearLayoutCompat llViewType2;

  @NonNull
  public final LocalizedTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  private RowProductSectionLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llViewType2, @NonNull LocalizedTextView tvTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.llViewType2 = llViewType2;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives bind the row itself. The parent supplies layout params and must be
    // non-null when attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.row_product_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductSectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing viewBottomLine reaches the throw only after llViewType2 and tvTitle were found,
    // with id then equal to R.id.viewBottomLine.
    missingId: {
      id = R.id.llViewType2;
      LinearLayoutCompat llViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new RowProductSectionLayoutBinding((LinearLayoutCompat) rootView, llViewType2, tvTitle,
          viewBottomLine);
    }
    // getResourceName maps the leftover id to its name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
