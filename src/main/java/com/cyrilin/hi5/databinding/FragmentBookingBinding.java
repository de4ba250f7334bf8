/*
 * Wraps the fragment_booking layout and exposes fourteen named children: seven LinearLayoutCompat
 * containers, a progress bar, a booking RecyclerView and five localized labels. inflate builds the
 * tree from R.layout.fragment_booking and routes it through bind, which can also be used on an
 * already inflated tree. bind looks up each child under the root in a fixed order and builds the
 * holder only when every lookup returns non-null, so callers can use any field without a null
 * check. If a child is missing, no instance is returned; a NullPointerException names the first
 * missing ID instead.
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

public final class FragmentBookingBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the supplied root to LinearLayoutCompat before
   * storing it here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llActive;

  @NonNull
  public final LinearLayoutCompat llAllSalon;

  @NonNull
  public final LinearLayoutCompat llBookingEmpty;

  @NonNull
  public final LinearLayoutCompat llBusinessSalon;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final LinearLayoutCompat llPastBooking;

  @NonNull
  public final LinearLayoutCompat llPersonalSalon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBookingList;

  @NonNull
  public final LocalizedTextView tvActive;

  @NonNull
  public final LocalizedTextView tvBusinessName;

  @NonNull
  public final LocalizedTextView tvName;

  @NonNull
  public final LocalizedTextView tvPast;

  @NonNull
  public final LocalizedTextView tvPersonalName;

  /**
   * The constructor is private, so bind is the only way to get an instance. That is what
   * guarantees all fourteen arguments are non-null.
   */
  private FragmentBookingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llActive, @NonNull LinearLayoutCompat llAllSalon,
      @NonNull LinearLayoutCompat llBookingEmpty, @NonNull LinearLayoutCompat llBusinessSalon,
      @NonNull LinearLayoutCompat llFilter, @NonNull LinearLayoutCompat llPastBooking,
      @NonNull LinearLayoutCompat llPersonalSalon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBookingList, @NonNull LocalizedTextView tvActive,
      @NonNull LocalizedTextView tvBusinessName, @NonNull LocalizedTextView tvName,
      @NonNull LocalizedTextView tvPast, @NonNull LocalizedTextView tvPersonalName) {
    this.rootView = rootView;
    this.llActive = llActive;
    this.llAllSalon = llAllSalon;
    this.llBookingEmpty = llBookingEmpty;
    this.llBusinessSalon = llBusinessSalon;
    this.llFilter = llFilter;
    this.llPastBooking = llPastBooking;
    this.llPersonalSalon = llPersonalSalon;
    this.progressBar = progressBar;
    this.rvBookingList = rvBookingList;
    this.tvActive = tvActive;
    this.tvBusinessName = tvBusinessName;
    this.tvName = tvName;
    this.tvPast = tvPast;
    this.tvPersonalName = tvPersonalName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the layout root, which bind needs.
    // Attaching is done by hand below, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break carries the ID of the first missing child to
    // the throw below. For example, if both tvName and tvPast are absent, only tvName is reported,
    // since it is checked first.
    missingId: {
      id = R.id.llActive;
      LinearLayoutCompat llActive = ViewBindings.findChildViewById(rootView, id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.llAllSalon;
      LinearLayoutCompat llAllSalon = ViewBindings.findChildViewById(rootView, id);
      if (llAllSalon == null) {
        break missingId;
      }

      id = R.id.llBookingEmpty;
      LinearLayoutCompat llBookingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llBookingEmpty == null) {
        break missingId;
      }

      id = R.id.llBusinessSalon;
      LinearLayoutCompat llBusinessSalon = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessSalon == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayoutCompat llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llPastBooking;
      LinearLayoutCompat llPastBooking = ViewBindings.findChildViewById(rootView, id);
      if (llPastBooking == null) {
        break missingId;
      }

      id = R.id.llPersonalSalon;
      LinearLayoutCompat llPersonalSalon = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalSalon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBookingList;
      RecyclerView rvBookingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingList == null) {
        break missingId;
      }

      id = R.id.tvActive;
      LocalizedTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      LocalizedTextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPast;
      LocalizedTextView tvPast = ViewBindings.findChildViewById(rootView, id);
      if (tvPast == null) {
        break missingId;
      }

      id = R.id.tvPersonalName;
      LocalizedTextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded, with the arguments in the constructor's
      // parameter order. The cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new FragmentBookingBinding((LinearLayoutCompat) rootView, llActive, llAllSalon,
          llBookingEmpty, llBusinessSalon, llFilter, llPastBooking, llPersonalSalon, progressBar,
          rvBookingList, tvActive, tvBusinessName, tvName, tvPast, tvPersonalName);
    }
    // getResourceName renders the ID as package:id/name, for example package:id/tvName in the case
    // above, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
