/*
 * Gives typed, null-free access to the views of one notification row built from
 * R.layout.row_item_notification. Both inflate overloads create the row and pass its root to bind.
 * bind finds each required child by id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. Only when every child is found does it call the private
 * constructor. The root must be a SwipeRevealLayout, and that one object is stored both as
 * rootView and as swipeRevealLayout.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.custom_control.SwipeRevealLayout;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowItemNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LocalizedTextView dateTime;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LocalizedTextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final CircleImageView unRead;

  @NonNull
  public final FrameLayout visibleRoot;

  private RowItemNotificationBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LocalizedTextView dateTime,
      @NonNull ImageView delete, @NonNull CircleImageView image, @NonNull LocalizedTextView name,
      @NonNull ProgressBar progressBar, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull CircleImageView unRead, @NonNull FrameLayout visibleRoot) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dateTime = dateTime;
    this.delete = delete;
    this.image = image;
    this.name = name;
    this.progressBar = progressBar;
    this.swipeRevealLayout = swipeRevealLayout;
    this.unRead = unRead;
    this.visibleRoot = visibleRoot;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching is wanted, because an attaching
    // inflate returns the parent rather than the new row, and bind needs the row itself. Passing
    // parent still lets the row take layout params from it. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.row_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the later lookups and the
    // constructor, and reaches the throw below with id still set to the missing view's id.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the id. A match whose class differs from the variable's type throws
      // ClassCastException on assignment instead of breaking out.
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.dateTime;
      LocalizedTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      LocalizedTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because this view is the root, which the child search
      // never returns. A root that is not a SwipeRevealLayout throws ClassCastException here,
      // after the six earlier lookups have succeeded.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.unRead;
      CircleImageView unRead = ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      id = R.id.visibleRoot;
      FrameLayout visibleRoot = ViewBindings.findChildViewById(rootView, id);
      if (visibleRoot == null) {
        break missingId;
      }

      return new RowItemNotificationBinding((SwipeRevealLayout) rootView, bottom, dateTime, delete,
          image, name, progressBar, swipeRevealLayout, unRead, visibleRoot);
    }
    // getResourceName expands the int id to its full package:type/entry name; if dateTime is the
    // first view absent, the message ends in id/dateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
