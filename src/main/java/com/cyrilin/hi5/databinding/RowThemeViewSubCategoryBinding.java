/*
 * Binds the row_theme_view_sub_category layout, a LinearLayout root with one title text view. bind
 * uses the root as the root field and looks up only the title. The binding therefore holds the
 * root twice, once behind getRoot and once as the public root field.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowThemeViewSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LocalizedTextView title;

  private RowThemeViewSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowThemeViewSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowThemeViewSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_theme_view_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowThemeViewSubCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // The root cast sits outside this block, so a root that is not a LinearLayout throws
    // ClassCastException before the title is searched. Inside the block, title is the only id that
    // can be reported missing.
    missingId: {
      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowThemeViewSubCategoryBinding((LinearLayout) rootView, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
