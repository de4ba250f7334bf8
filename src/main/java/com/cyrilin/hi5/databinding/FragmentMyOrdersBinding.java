/*
 * Binds the fragment_my_orders layout, exposing thirteen child views under a RelativeLayout root:
 * four LocalizedTextViews and four RecyclerViews, one for each order group, along with containers
 * for the data and no-data states, a progress indicator, and the views orderNow and hr.
 * Construction is possible only through bind, which every inflate path reaches, so an instance
 * never holds a null reference. A layout missing any required ID produces an exception naming that
 * ID instead of a partially filled binding.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentMyOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so binding a root of another
   * type fails after all thirteen lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView CompletedOrders;

  @NonNull
  public final LocalizedTextView InProgressOrders;

  @NonNull
  public final LocalizedTextView activeOrders;

  @NonNull
  public final RelativeLayout hasDataLayout;

  @NonNull
  public final View hr;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final LocalizedTextView orderNow;

  @NonNull
  public final LocalizedTextView pendingOrders;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerviewActive;

  @NonNull
  public final RecyclerView recyclerviewCompleted;

  @NonNull
  public final RecyclerView recyclerviewInProgress;

  @NonNull
  public final RecyclerView recyclerviewpendingOrders;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap would still compile but would point fields at the wrong views.
   */
  private FragmentMyOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView CompletedOrders, @NonNull LocalizedTextView InProgressOrders,
      @NonNull LocalizedTextView activeOrders, @NonNull RelativeLayout hasDataLayout, @NonNull View hr,
      @NonNull LinearLayout noDataFound, @NonNull LocalizedTextView orderNow,
      @NonNull LocalizedTextView pendingOrders, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerviewActive, @NonNull RecyclerView recyclerviewCompleted,
      @NonNull RecyclerView recyclerviewInProgress,
      @NonNull RecyclerView recyclerviewpendingOrders) {
    this.rootView = rootView;
    this.CompletedOrders = CompletedOrders;
    this.InProgressOrders = InProgressOrders;
    this.activeOrders = activeOrders;
    this.hasDataLayout = hasDataLayout;
    this.hr = hr;
    this.noDataFound = noDataFound;
    this.orderNow = orderNow;
    this.pendingOrders = pendingOrders;
    this.progressBar = progressBar;
    this.recyclerviewActive = recyclerviewActive;
    this.recyclerviewCompleted = recyclerviewCompleted;
    this.recyclerviewInProgress = recyclerviewInProgress;
    this.recyclerviewpendingOrders = recyclerviewpendingOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the XML root's layout parameters are not applied and nothing is attached.
   */
  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to parent afterwards when requested, so
   * bind gets the layout root rather than the container, and parent must be non-null in that case.
   */
  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null leaves id on that view's ID and jumps past the
    // return. For example, if recyclerviewCompleted is missing, the ten views before it are found
    // and discarded, and the error names R.id.recyclerviewCompleted.
    missingId: {
      id = R.id.CompletedOrders;
      LocalizedTextView CompletedOrders = ViewBindings.findChildViewById(rootView, id);
      if (CompletedOrders == null) {
        break missingId;
      }

      id = R.id.InProgressOrders;
      LocalizedTextView InProgressOrders = ViewBindings.findChildViewById(rootView, id);
      if (InProgressOrders == null) {
        break missingId;
      }

      id = R.id.activeOrders;
      LocalizedTextView activeOrders = ViewBindings.findChildViewById(rootView, id);
      if (activeOrders == null) {
        break missingId;
      }

      id = R.id.hasDataLayout;
      RelativeLayout hasDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasDataLayout == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LinearLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.orderNow;
      LocalizedTextView orderNow = ViewBindings.findChildViewById(rootView, id);
      if (orderNow == null) {
        break missingId;
      }

      id = R.id.pendingOrders;
      LocalizedTextView pendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrders == null) {
        break missingId;
      }

      // The resource ID is progress_bar while the field is progressBar, so a missing-view error
      // for this field names progress_bar.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerviewActive;
      RecyclerView recyclerviewActive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewActive == null) {
        break missingId;
      }

      id = R.id.recyclerviewCompleted;
      RecyclerView recyclerviewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCompleted == null) {
        break missingId;
      }

      id = R.id.recyclerviewInProgress;
      RecyclerView recyclerviewInProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInProgress == null) {
        break missingId;
      }

      id = R.id.recyclerviewpendingOrders;
      RecyclerView recyclerviewpendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewpendingOrders == null) {
        break missingId;
      }

      // The cast is the last step that can fail. It raises ClassCastException rather than the
      // NullPointerException below if the root is not a RelativeLayout.
      return new FragmentMyOrdersBinding((RelativeLayout) rootView, CompletedOrders, InProgressOrders,
          activeOrders, hasDataLayout, hr, noDataFound, orderNow, pendingOrders, progressBar,
          recyclerviewActive, recyclerviewCompleted, recyclerviewInProgress,
          recyclerviewpendingOrders);
    }
    // Reached only after a break, so id names the first view absent from the tree. The message
    // carries its resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
