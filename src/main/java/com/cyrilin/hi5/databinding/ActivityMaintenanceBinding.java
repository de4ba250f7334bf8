/*
 * Gives typed access to the maintenance screen's views: a contact button and four localized text
 * views under a LinearLayoutCompat root. inflate builds the tree from activity_maintenance and
 * passes it to bind. bind can also be called directly on a tree that already exists. bind resolves
 * the children by id in a fixed order, returns a binding only when all five exist, and otherwise
 * throws with the name of the first one missing.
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

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedMaterialButton btnContactUs;

  @NonNull
  public final LocalizedTextView tvMaintenancTitle;

  @NonNull
  public final LocalizedTextView tvMaintenanceDescription;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView txtHello;

  /**
   * Stores references only. Four parameters share the LocalizedTextView type, so the argument
   * order in bind must match this order; a swap would compile and silently mislabel the views.
   */
  private ActivityMaintenanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedMaterialButton btnContactUs,
      @NonNull LocalizedTextView tvMaintenancTitle,
      @NonNull LocalizedTextView tvMaintenanceDescription, @NonNull LocalizedTextView tvName,
      @NonNull LocalizedTextView txtHello) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.tvMaintenancTitle = tvMaintenancTitle;
    this.tvMaintenanceDescription = tvMaintenanceDescription;
    this.tvName = tvName;
    this.txtHello = txtHello;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflation only borrows parent's layout parameters. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnContactUs;
      // Lookups run in this order, so if several views are absent, the exception names
      // btnContactUs before any later one.
      LocalizedMaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.tvMaintenancTitle;
      LocalizedTextView tvMaintenancTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenancTitle == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceDescription;
      LocalizedTextView tvMaintenanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtHello;
      LocalizedTextView txtHello = ViewBindings.findChildViewById(rootView, id);
      if (txtHello == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root of the wrong type
      // therefore surfaces as ClassCastException only when all five children exist.
      return new ActivityMaintenanceBinding((LinearLayoutCompat) rootView, btnContactUs,
          tvMaintenancTitle, tvMaintenanceDescription, tvName, txtHello);
    }
    // Converts the failing id into its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
