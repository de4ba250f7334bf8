/*
 * Binds the views of the fragment_recent_search layout to typed fields. The inflate methods build
 * the view tree from the layout resource and always hand its root to bind. bind looks up each
 * required child by ID and either builds the binding or throws, naming the first ID it could not
 * find. All fields are final and set once in the private constructor, so a binding always refers
 * to one view tree, and inflating again gives a new binding over new views.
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
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentRecentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView cancel;

  @NonNull
  public final LocalizedTextView label;

  @NonNull
  public final LocalizedTextView noDataFound;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalizedEditTextView searchBar;

  private FragmentRecentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView cancel, @NonNull LocalizedTextView label,
      @NonNull LocalizedTextView noDataFound, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerview, @NonNull LocalizedEditTextView searchBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.label = label;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from parent
    // without adding the view; attaching is done by hand below. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // id is written before each lookup, so after a break it still holds the ID that failed. For
    // example, if the progress bar is missing, the first three lookups succeeded and id equals
    // R.id.progress_bar.
    missingId: {
      id = R.id.cancel;
      LocalizedTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.label;
      LocalizedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LocalizedTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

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

      id = R.id.search_bar;
      LocalizedEditTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new FragmentRecentSearchBinding((RelativeLayout) rootView, cancel, label, noDataFound,
          progressBar, recyclerview, searchBar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
