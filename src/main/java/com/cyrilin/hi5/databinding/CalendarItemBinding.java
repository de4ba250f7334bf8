/*
 * Wraps one calendar item layout and gives typed access to its LinearLayout root and three
 * LocalizedTextView children. Both inflate overloads lead to bind, which casts the root, looks up
 * each child by id in a fixed order, and then either builds the binding or throws an exception
 * naming the first id it could not find.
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

public final class CalendarItemBinding implements ViewBinding {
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

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private CalendarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clCalendarItem,
      @NonNull LocalizedTextView tvDateCalendarItem, @NonNull LocalizedTextView tvDayCalendarItem,
      @NonNull LocalizedTextView tvMonth) {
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
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params suit its type. Attaching is done
    // by hand on the next lines, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // The root view itself is the calendar item container.
    LinearLayout clCalendarItem = (LinearLayout) rootView;

    // On each step id holds the id just tried, so if a break leaves the block it still names the
    // view that was not found.
    int id;
    missingId: {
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

      return new CalendarItemBinding((LinearLayout) rootView, clCalendarItem, tvDateCalendarItem,
          tvDayCalendarItem, tvMonth);
    }
    // getResourceName turns the int into the full resource name; for example, a missing tv_month
    // gives a message ending in tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
