/*
 * Wraps the dailog_rating layout, exposing its progress bar, its list and an included empty-state
 * section that gets its own NoDataFoundBinding. inflate builds the tree and delegates to bind,
 * which resolves each required child in turn. It returns a holder only when all three are found;
 * otherwise it throws with the missing ID.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class DailogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding rather than a plain view, so the included section's own children are reached
   * through it.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRateList;

  private DailogRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NoDataFoundBinding noDataFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRateList) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvRateList = rvRateList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params without attaching it. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dailog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.noDataFound;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // The included root is bound right after it is found and before progressBar and rvRateList
      // are checked, so any failure inside that nested bind surfaces first.
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRateList;
      RecyclerView rvRateList = ViewBindings.findChildViewById(rootView, id);
      if (rvRateList == null) {
        break missingId;
      }

      return new DailogRatingBinding((LinearLayoutCompat) rootView, binding_noDataFound, progressBar,
          rvRateList);
    }
    // id still holds whichever of noDataFound, progressBar or rvRateList was missing, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
