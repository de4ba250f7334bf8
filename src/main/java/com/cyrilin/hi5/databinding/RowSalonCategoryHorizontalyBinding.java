/*
 * Wraps the row_salon_category_horizontaly layout so callers get typed references to its views.
 * The two inflate overloads build the view tree and pass it to bind, which checks each required
 * child and builds the binding; bind can also be called on its own for a view that already exists.
 * The root is a LinearLayout that also serves as mainDiv, so tvTitle is the only child searched
 * for.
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

/**
 * A view binding class for the row_salon_category_horizontaly.xml layout
 * file.
 */
public final class RowSalonCategoryHorizontalyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainDiv;

  @NonNull
  public final LocalizedTextView tvTitle;

  /**
   * Private, so instances only come from bind after every reference has been found.
   */
  private RowSalonCategoryHorizontalyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainDiv, @NonNull LocalizedTextView tvTitle) {
    this.rootView = rootView;
    this.mainDiv = mainDiv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalonCategoryHorizontalyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalonCategoryHorizontalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout's params be resolved against it, while attaching is left
    // to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_salon_category_horizontaly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalonCategoryHorizontalyBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      LinearLayout mainDiv = (LinearLayout) rootView;

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowSalonCategoryHorizontalyBinding((LinearLayout) rootView, mainDiv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
