/*
 * Wraps the fragment_account layout, exposing two cards, a menu list inside a nested scroll view,
 * a linear progress indicator and two localized labels. inflate creates the tree from
 * R.layout.fragment_account and calls bind. bind resolves all seven children in order and returns
 * a holder only when each one exists; otherwise it throws with the first missing ID. The root is a
 * plain LinearLayout rather than a LinearLayoutCompat, and both the cast in bind and getRoot use
 * that type.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardGeustUser;

  @NonNull
  public final CardView llCardLoginSignup;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as a material LinearProgressIndicator, not a framework ProgressBar, and bound from the
   * ID progress_bar, so the field name and the layout ID differ.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final LocalizedTextView tvLoginSignup;

  @NonNull
  public final LocalizedTextView tvWelcome;

  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardGeustUser, @NonNull CardView llCardLoginSignup,
      @NonNull RecyclerView menuRecyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearProgressIndicator progressBar, @NonNull LocalizedTextView tvLoginSignup,
      @NonNull LocalizedTextView tvWelcome) {
    this.rootView = rootView;
    this.cardGeustUser = cardGeustUser;
    this.llCardLoginSignup = llCardLoginSignup;
    this.menuRecyclerView = menuRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tvLoginSignup = tvLoginSignup;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the next step, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that a break leaves it on the missing view. The checks
    // run in the order cardGeustUser, llCardLoginSignup, menuRecyclerView, nestedScrollView,
    // progress_bar, tvLoginSignup, tvWelcome.
    missingId: {
      id = R.id.cardGeustUser;
      CardView cardGeustUser = ViewBindings.findChildViewById(rootView, id);
      if (cardGeustUser == null) {
        break missingId;
      }

      id = R.id.llCardLoginSignup;
      CardView llCardLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (llCardLoginSignup == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This lookup uses R.id.progress_bar, so a missing indicator is reported as
      // package:id/progress_bar, not by the field name progressBar.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoginSignup;
      LocalizedTextView tvLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSignup == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      LocalizedTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast. Any other root type fails with
      // ClassCastException, even after all seven children were found.
      return new FragmentAccountBinding((LinearLayout) rootView, cardGeustUser, llCardLoginSignup,
          menuRecyclerView, nestedScrollView, progressBar, tvLoginSignup, tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
