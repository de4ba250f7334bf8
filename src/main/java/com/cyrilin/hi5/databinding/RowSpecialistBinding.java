/*
 * Binds the row_specialist layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up a name text view, a rounded image and a
 * RecyclerView by id, then wraps them with the root in one immutable instance. bind can also be
 * called on a tree inflated elsewhere, and it either returns a complete binding or throws, so
 * every public field is non-null once constructed.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedVerticalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowSpecialistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedVerticalTextView SpecialistName;

  @NonNull
  public final RoundedImageView imgSpecialist;

  @NonNull
  public final RecyclerView rvTimeSlot;

  private RowSpecialistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedVerticalTextView SpecialistName,
      @NonNull RoundedImageView imgSpecialist, @NonNull RecyclerView rvTimeSlot) {
    this.rootView = rootView;
    this.SpecialistName = SpecialistName;
    this.imgSpecialist = imgSpecialist;
    this.rvTimeSlot = rvTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpecialistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpecialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the view; parent is passed only so the
    // root's layout parameters are read against it. The lines below do the attaching, and when
    // attachToParent is true they need a non-null parent.
    View root = inflater.inflate(R.layout.row_specialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpecialistBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // id keeps the last id tried, so a break reports the first view not found. For example, if the
    // name and image exist but rvTimeSlot is absent, the message carries the resource name of
    // R.id.rvTimeSlot.
    missingId: {
      id = R.id.SpecialistName;
      LocalizedVerticalTextView SpecialistName = ViewBindings.findChildViewById(rootView, id);
      if (SpecialistName == null) {
        break missingId;
      }

      id = R.id.imgSpecialist;
      RoundedImageView imgSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialist == null) {
        break missingId;
      }

      id = R.id.rvTimeSlot;
      RecyclerView rvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat, even
      // after all three lookups succeed.
      return new RowSpecialistBinding((LinearLayoutCompat) rootView, SpecialistName, imgSpecialist,
          rvTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
