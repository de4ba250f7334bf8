/*
 * Binds the fragment_with_see_all_influencer layout, a RelativeLayout root holding a header title,
 * a see-all text, a divider-like view and a list. inflate builds the tree and hands its root to
 * bind, which checks the four child ids in order and throws on the first missing one. The
 * rootLayout field is the root view itself, so it refers to the same object that getRoot returns.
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

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentWithSeeAllInfluencerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView headerSeeAll;

  @NonNull
  public final LocalizedTextView headerTitle;

  /**
   * Typed as plain View, so whatever view class the layout puts under this id passes the lookup
   * without a cast error.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Not looked up by id; bind fills it by casting the root, so rootLayout == getRoot() always
   * holds.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentWithSeeAllInfluencerBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView headerSeeAll, @NonNull LocalizedTextView headerTitle,
      @NonNull View line, @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.headerSeeAll = headerSeeAll;
    this.headerTitle = headerTitle;
    this.line = line;
    this.recyclerview = recyclerview;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithSeeAllInfluencerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithSeeAllInfluencerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not parent; a true attachToParent
    // then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_with_see_all_influencer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithSeeAllInfluencerBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Four lookups in order; the first that returns null leaves its id in id and jumps to the
    // throw, so later views are not checked.
    missingId: {
      id = R.id.header_see_all;
      LocalizedTextView headerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAll == null) {
        break missingId;
      }

      id = R.id.header_title;
      LocalizedTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast rather than searched, since the child lookups cover descendants of
      // rootView; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentWithSeeAllInfluencerBinding((RelativeLayout) rootView, headerSeeAll,
          headerTitle, line, recyclerview, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example ending in id/line when only that
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
