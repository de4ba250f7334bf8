/*
 * Gives typed access to the fragment_reviews layout, whose root is a LinearLayoutCompat, through
 * fields for a RelativeLayout, a RecyclerView and a nested NoDataFoundBinding. inflate inflates
 * the layout and hands the root to bind. bind looks up the three children by ID in order and
 * throws on the first one that is missing, naming its resource.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout llHeader;

  /**
   * Holds the included no_data_found view wrapped in its own binding type rather than as a raw
   * View.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentReviewsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout llHeader, @NonNull NoDataFoundBinding noDataFound,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.noDataFound = noDataFound;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.no_data_found;
      // Looked up as a plain View because NoDataFoundBinding.bind on the next step builds the
      // nested binding from it.
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // Runs before the recyclerview lookup, so any exception from the nested bind is raised
      // before R.id.recyclerview is checked.
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentReviewsBinding((LinearLayoutCompat) rootView, llHeader,
          binding_noDataFound, recyclerview);
    }
    // id still holds the ID whose lookup returned null. For example, it is R.id.recyclerview when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
