/*
 * Exposes the fragment_notification layout's root RelativeLayout and three of its child views, a
 * LinearLayout, a ProgressBar and a RecyclerView, as typed fields. inflate creates the tree and
 * passes its root to bind. bind finds the three ids in order and throws a NullPointerException
 * naming the first one that is missing. Only when all three are found does it build an instance
 * through the private constructor.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

@SuppressWarnings("ALL")
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LottieAnimationNoDataFound;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LottieAnimationNoDataFound, @NonNull ProgressBar bottomProgressBar,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.LottieAnimationNoDataFound = LottieAnimationNoDataFound;
    this.bottomProgressBar = bottomProgressBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching is done by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits with id still set to the lookup that failed; reaching the return means all
    // three views were found. Example: if bottomProgressBar and recyclerview are both absent, only
    // bottomProgressBar is named.
    missingId: {
      id = R.id.LottieAnimationNoDataFound;
      LinearLayout LottieAnimationNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (LottieAnimationNoDataFound == null) {
        break missingId;
      }

      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentNotificationBinding((RelativeLayout) rootView,
          LottieAnimationNoDataFound, bottomProgressBar, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
