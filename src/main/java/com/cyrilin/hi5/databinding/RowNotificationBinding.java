/*
 * Holds typed references to an inflated notification row: its root LinearLayoutCompat and three
 * LocalizedTextView children for the message, time and title. Both inflate overloads lead into
 * bind. bind is the only path that resolves the children and calls the private constructor, so
 * every instance has all three views present.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowNotificationBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind gets it by casting the view it is given, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView tvNotifyMessage;

  @NonNull
  public final LocalizedTextView tvNotifyTime;

  @NonNull
  public final LocalizedTextView tvNotifyTitle;

  private RowNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView tvNotifyMessage, @NonNull LocalizedTextView tvNotifyTime,
      @NonNull LocalizedTextView tvNotifyTitle) {
    this.rootView = rootView;
    this.tvNotifyMessage = tvNotifyMessage;
    this.tvNotifyTime = tvNotifyTime;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root takes its layout params from it.
   * Attaching happens afterwards, so attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If
    // tvNotifyTime and tvNotifyTitle are both absent, the error names tvNotifyTime.
    missingId: {
      id = R.id.tvNotifyMessage;
      LocalizedTextView tvNotifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMessage == null) {
        break missingId;
      }

      id = R.id.tvNotifyTime;
      LocalizedTextView tvNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      LocalizedTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      return new RowNotificationBinding((LinearLayoutCompat) rootView, tvNotifyMessage,
          tvNotifyTime, tvNotifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
