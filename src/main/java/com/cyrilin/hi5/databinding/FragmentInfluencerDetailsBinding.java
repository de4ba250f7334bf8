/*
 * Binds the fragment_influencer_details layout, whose RelativeLayout root holds a progress
 * indicator, two RecyclerViews and an included no-data section. The included section is wrapped in
 * its own NoDataFoundBinding instead of being exposed as a plain View. Creation flows from inflate
 * into bind, which stops at the first missing ID and otherwise passes the four children to the
 * private constructor.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;

public final class FragmentInfluencerDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout, built in bind from the view found under
   * R.id.no_data_found.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView subCatRecyclerview;

  private FragmentInfluencerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDataFoundBinding noDataFound, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView subCatRecyclerview) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.subCatRecyclerview = subCatRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfluencerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflation, so bind always receives the layout root. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentInfluencerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_influencer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfluencerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the included root is located here. Its own children are resolved by
      // NoDataFoundBinding.bind, which runs before the remaining lookups, so its outcome precedes
      // any check of progress_bar or the RecyclerViews.
      id = R.id.no_data_found;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.subCatRecyclerview;
      RecyclerView subCatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subCatRecyclerview == null) {
        break missingId;
      }

      return new FragmentInfluencerDetailsBinding((RelativeLayout) rootView, binding_noDataFound,
          progressBar, recyclerview, subCatRecyclerview);
    }
    // id still holds whichever lookup returned null, and that ID's resource name is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
