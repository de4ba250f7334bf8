/*
 * Holds typed references to the nine child views of the activity_home_filter layout plus its
 * LinearLayoutCompat root. inflate builds the tree from R.layout.activity_home_filter and passes
 * the root to bind. bind finds and null-checks each child in a fixed order before the private
 * constructor stores them in final fields, and the first missing view stops binding with an
 * exception.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class ActivityHomeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final LocalizedTextView tvCountry;

  @NonNull
  public final LocalizedTextView tvGender;

  @NonNull
  public final LocalizedTextView tvTextChange;

  /**
   * Private, so bind is its only caller; every argument has already been found and checked
   * non-null.
   */
  private ActivityHomeFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etCountry, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llCountry, @NonNull LinearLayoutCompat llGender,
      @NonNull LinearLayoutCompat llHeader, @NonNull RecyclerView rvFilterList,
      @NonNull LocalizedTextView tvCountry, @NonNull LocalizedTextView tvGender,
      @NonNull LocalizedTextView tvTextChange) {
    this.rootView = rootView;
    this.etCountry = etCountry;
    this.ivBack = ivBack;
    this.llCountry = llCountry;
    this.llGender = llGender;
    this.llHeader = llHeader;
    this.rvFilterList = rvFilterList;
    this.tvCountry = tvCountry;
    this.tvGender = tvGender;
    this.tvTextChange = tvTextChange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind;
    // attaching afterwards with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // On a break, id holds the lookup that failed; for example, if etCountry, ivBack and llCountry
    // are found but llGender is not, the error names the llGender id.
    missingId: {
      id = R.id.etCountry;
      // As with every lookup here, a view under this id of a class other than EditText fails with
      // ClassCastException at this assignment, not with the missing-view error.
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayoutCompat llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayoutCompat llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvFilterList;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      LocalizedTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvGender;
      LocalizedTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvTextChange;
      LocalizedTextView tvTextChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTextChange == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's root element to
      // be a LinearLayoutCompat.
      return new ActivityHomeFilterBinding((LinearLayoutCompat) rootView, etCountry, ivBack,
          llCountry, llGender, llHeader, rvFilterList, tvCountry, tvGender, tvTextChange);
    }
    // The resource name, in package:type/entry form, replaces the bare integer id in the message;
    // only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
