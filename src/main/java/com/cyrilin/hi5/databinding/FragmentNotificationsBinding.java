/*
 * Holds the fragment_notifications layout's root LinearLayoutCompat and four views inside it: a
 * ProgressBar, a LocalizedTextView, a nested LinearLayoutCompat and a RecyclerView. A caller gets
 * an instance either from inflate, which creates the tree and hands it to bind, or from bind on an
 * existing root. bind finds each id in turn and fails with a NullPointerException on the first one
 * absent, so every field of a returned binding is set.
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
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

@SuppressWarnings("ALL")
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * Typed as LocalizedTextView, so the view under this id in the layout must be of that type.
   */
  @NonNull
  public final LocalizedTextView ivClose;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final RecyclerView rvNotification;

  private FragmentNotificationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull LocalizedTextView ivClose,
      @NonNull LinearLayoutCompat llNoData, @NonNull RecyclerView rvNotification) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.ivClose = ivClose;
    this.llNoData = llNoData;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value the layout root; attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being tried, so a break leaves the failing one for the message; with both
    // ivClose and rvNotification absent, ivClose is reported.
    missingId: {
      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      LocalizedTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayoutCompat llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentNotificationsBinding((LinearLayoutCompat) rootView, bottomProgressBar,
          ivClose, llNoData, rvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
