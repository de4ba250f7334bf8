/*
 * Binds the selected_calendar_item layout, whose LinearLayout root also serves as the
 * clCalendarItem field and holds three text views for date, day and month. inflate builds the tree
 * and delegates to bind. bind casts the root before searching for the three children, so it either
 * returns a binding with every field set or throws.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class SelectedCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clCalendarItem;

  @NonNull
  public final LocalizedTextView tvDateCalendarItem;

  @NonNull
  public final LocalizedTextView tvDayCalendarItem;

  @NonNull
  public final LocalizedTextView tvMonth;

  private SelectedCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCalendarItem, @NonNull LocalizedTextView tvDateCalendarItem,
      @NonNull LocalizedTextView tvDayCalendarItem, @NonNull LocalizedTextView tvMonth) {
    this.rootView = rootView;
    this.clCalendarItem = clCalendarItem;
    this.tvDateCalendarItem = tvDateCalendarItem;
    this.tvDayCalendarItem = tvDayCalendarItem;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching by the inflater; parent only lends layout parameters, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.selected_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCalendarItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    LinearLayout clCalendarItem = (LinearLayout) rootView;

    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase, so renaming an id in the
      // layout changes which R.id constant these lookups must use.
      id = R.id.tv_date_calendar_item;
      LocalizedTextView tvDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCalendarItem == null) {
        break missingId;
      }

      id = R.id.tv_day_calendar_item;
      LocalizedTextView tvDayCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCalendarItem == null) {
        break missingId;
      }

      id = R.id.tv_month;
      LocalizedTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // clCalendarItem and the first argument are the same root view, cast twice.
      return new SelectedCalendarItemBinding((LinearLayout) rootView, clCalendarItem,
          tvDateCalendarItem, tvDayCalendarItem, tvMonth);
    }
    // The message names whichever of the three ids was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
