/*
 * Binds the row_time_slot layout: a FrameLayout root whose llMain container and three text views,
 * tvTime, tvAt and tvAmPm, are resolved by id. inflate delegates to bind, which returns only a
 * fully populated binding or throws naming the first missing id.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowTimeSlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LocalizedTextView tvAmPm;

  @NonNull
  public final LocalizedTextView tvAt;

  @NonNull
  public final LocalizedTextView tvTime;

  private RowTimeSlotBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat llMain,
      @NonNull LocalizedTextView tvAmPm, @NonNull LocalizedTextView tvAt,
      @NonNull LocalizedTextView tvTime) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAmPm = tvAmPm;
    this.tvAt = tvAt;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below; parent is used only for layout parameters
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeSlotBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      // llMain here is a child found by id, not the root as in some other bindings. It is checked
      // like the others, and if it is absent the lookup ends at once.
      id = R.id.llMain;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvAmPm;
      LocalizedTextView tvAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmPm == null) {
        break missingId;
      }

      id = R.id.tvAt;
      LocalizedTextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      // tvTime is tried last, so it is reported only when llMain, tvAmPm and tvAt were all found.
      id = R.id.tvTime;
      LocalizedTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new RowTimeSlotBinding((FrameLayout) rootView, llMain, tvAmPm, tvAt, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
