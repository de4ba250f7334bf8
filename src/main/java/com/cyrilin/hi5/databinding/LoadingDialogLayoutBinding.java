/*
 * Binds the loading dialog layout, whose RelativeLayout root also serves as the loading field, so
 * getRoot() and loading return the same object. Only progressBar is looked up by ID. inflate
 * builds the tree and delegates to bind.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class LoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the "loading" view.
    RelativeLayout loading = (RelativeLayout) rootView;

    // findChildViewById searches the root's descendants, not the root itself, which is why loading
    // is taken from rootView directly. Because that cast runs first, a root that is not a
    // RelativeLayout fails with ClassCastException before the progress bar is checked.
    int id;
    missingId: {
      // The ID here is progressBar in camel case, unlike progress_bar in the loader layout. Each
      // binding must use the ID its own layout declares.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingDialogLayoutBinding((RelativeLayout) rootView, loading, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
