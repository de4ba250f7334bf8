/*
 * Gives typed access to the views of the fragment_result_by_product layout through one object with
 * a final, non-null field for each of six child views. The inflate overloads inflate the layout
 * and pass its root to bind, and a caller that already has the root can call bind directly. bind
 * looks up the children by ID in a fixed order and builds the instance only when all six are
 * found. The first missing view stops the lookups and is reported by its resource name.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentResultByProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView cancel;

  @NonNull
  public final LocalizedTextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LocalizedTextView tvResults;

  /**
   * Private, so every instance comes from bind, after all six lookups have returned non-null
   * views.
   */
  private FragmentResultByProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView cancel, @NonNull LocalizedTextView noDataFound,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview,
      @NonNull EditText searchBar, @NonNull LocalizedTextView tvResults) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.searchBar = searchBar;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultByProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. Without a parent, the root's layout_
    // attributes produce no LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultByProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent only supplies
    // LayoutParams for the root. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_result_by_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultByProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before the lookup, so after a break id names the view that was not
    // found. For example, if cancel is found but noDataFound is not, the block exits with id equal
    // to R.id.noDataFound and the remaining four lookups never run.
    missingId: {
      id = R.id.cancel;
      LocalizedTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LocalizedTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvResults;
      LocalizedTextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded.
      return new FragmentResultByProductBinding((RelativeLayout) rootView, cancel, noDataFound,
          progressBar, recyclerview, searchBar, tvResults);
    }
    // getResourceName turns the failed ID into its package:type/entry name, which becomes the text
    // of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
