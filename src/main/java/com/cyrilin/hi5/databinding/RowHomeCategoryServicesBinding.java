/*
 * Binds the row_home_category_services layout to its service image, its service text and its own
 * root container. Both inflate overloads lead into bind, which finds the two child views by id and
 * throws on the first missing id. The root is not looked up but reused, so llHomeService and
 * getRoot() hand out the same view.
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

public final class RowHomeCategoryServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHomeService;

  @NonNull
  public final LinearLayoutCompat llHomeService;

  @NonNull
  public final LocalizedTextView tvHomeService;

  private RowHomeCategoryServicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivHomeService, @NonNull LinearLayoutCompat llHomeService,
      @NonNull LocalizedTextView tvHomeService) {
    this.rootView = rootView;
    this.ivHomeService = ivHomeService;
    this.llHomeService = llHomeService;
    this.tvHomeService = tvHomeService;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeCategoryServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's XML layout attributes. The row then gets
    // whatever default layout parameters its later container assigns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeCategoryServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_home_category_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeCategoryServicesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivHomeService;
      AppCompatImageView ivHomeService = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeService == null) {
        break missingId;
      }

      // The root itself serves as this field. This cast runs before tvHomeService is checked, so a
      // root that is not a LinearLayoutCompat throws ClassCastException even when tvHomeService is
      // also missing.
      LinearLayoutCompat llHomeService = (LinearLayoutCompat) rootView;

      id = R.id.tvHomeService;
      LocalizedTextView tvHomeService = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeService == null) {
        break missingId;
      }

      return new RowHomeCategoryServicesBinding((LinearLayoutCompat) rootView, ivHomeService,
          llHomeService, tvHomeService);
    }
    // getResourceName yields the full package:id/entry name, so a missing tvHomeService is
    // reported by name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
