/*
 * Gives typed access to the seven required child views of the fragment_home_category_services
 * layout, which includes two RecyclerViews and a Space. Inflation through either inflate overload
 * flows into bind, which verifies each view in turn and builds the instance through the private
 * constructor. Once built, the references are final and describe only the view tree passed to
 * bind.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentHomeCategoryServicesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayoutCompat, so that type is
   * required for binding to finish.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvHomeCategoryService;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LocalizedTextView tvDataNotFound;

  private FragmentHomeCategoryServicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat llNoData, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvHomeCategoryService, @NonNull Space spacer,
      @NonNull LocalizedTextView tvDataNotFound) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.ivClose = ivClose;
    this.llNoData = llNoData;
    this.rvCategory = rvCategory;
    this.rvHomeCategoryService = rvHomeCategoryService;
    this.spacer = spacer;
    this.tvDataNotFound = tvDataNotFound;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation with attach set to false, so the returned
   * binding wraps the inflated layout rather than the container. A null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static FragmentHomeCategoryServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_category_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its ID in id before searching, and a null result breaks out of the labeled
   * block. If, say, spacer is absent, the five views found before it are dropped and the error
   * names R.id.spacer. rvHomeCategoryService is never reached in that case only if it comes later,
   * which it does not: it was already found, since lookups run in field order.
   */
  @NonNull
  public static FragmentHomeCategoryServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayoutCompat llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvHomeCategoryService;
      RecyclerView rvHomeCategoryService = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeCategoryService == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvDataNotFound;
      LocalizedTextView tvDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNotFound == null) {
        break missingId;
      }

      return new FragmentHomeCategoryServicesBinding((LinearLayoutCompat) rootView, bottomProgressBar,
          ivClose, llNoData, rvCategory, rvHomeCategoryService, spacer, tvDataNotFound);
    }
    // Reached only through a break, so id always refers to a view that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
