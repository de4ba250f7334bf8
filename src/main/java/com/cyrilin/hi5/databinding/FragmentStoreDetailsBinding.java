/*
 * Wraps the views of the store-details layout in typed fields so callers do not repeat id lookups.
 * Callers either use an inflate overload, which builds the layout and passes its root to bind, or
 * pass an already-inflated root straight to bind. bind looks up each required child by id in a
 * fixed order. It then either builds an instance holding every child or throws, naming the first
 * id it could not find. All fields are final and set once in the constructor, so an instance
 * reflects the views that were present when it was bound.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentStoreDetailsBinding implements ViewBinding {
  /**
   * Outer scroll container of the layout, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocalizedMaterialButton next;

  @NonNull
  public final LocalizedEditTextView noOfBranches;

  @NonNull
  public final LocalizedTextInputEditText storeLocation;

  @NonNull
  public final LocalizedEditTextView storeName;

  @NonNull
  public final LocalizedEditTextView storeType;

  @NonNull
  public final LocalizedTextView tvValidBranch;

  @NonNull
  public final LocalizedTextView tvValidLink;

  @NonNull
  public final LocalizedTextView tvValidStoreLocation;

  @NonNull
  public final LocalizedTextView tvValidStoreName;

  @NonNull
  public final LocalizedTextView tvValidType;

  @NonNull
  public final LocalizedEditTextView webLink;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found before calling this.
   */
  private FragmentStoreDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LocalizedMaterialButton next, @NonNull LocalizedEditTextView noOfBranches,
      @NonNull LocalizedTextInputEditText storeLocation, @NonNull LocalizedEditTextView storeName,
      @NonNull LocalizedEditTextView storeType, @NonNull LocalizedTextView tvValidBranch,
      @NonNull LocalizedTextView tvValidLink, @NonNull LocalizedTextView tvValidStoreLocation,
      @NonNull LocalizedTextView tvValidStoreName, @NonNull LocalizedTextView tvValidType,
      @NonNull LocalizedEditTextView webLink) {
    this.rootView = rootView;
    this.next = next;
    this.noOfBranches = noOfBranches;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storeType = storeType;
    this.tvValidBranch = tvValidBranch;
    this.tvValidLink = tvValidLink;
    this.tvValidStoreLocation = tvValidStoreLocation;
    this.tvValidStoreName = tvValidStoreName;
    this.tvValidType = tvValidType;
    this.webLink = webLink;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached; it is
   * the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so LayoutInflater can use the parent to create layout
    // params for the root while attachment is handled separately below.
    View root = inflater.inflate(R.layout.fragment_store_details, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as the parent's last
    // child before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same missing-view check as direct calls
    // to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten just before each lookup, so when a break happens it still holds the id
    // that failed; for example, if next is found but noOfBranches is not, id equals
    // R.id.noOfBranches when control reaches the throw.
    missingId: {
      id = R.id.next;
      LocalizedMaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.noOfBranches;
      LocalizedEditTextView noOfBranches = ViewBindings.findChildViewById(rootView, id);
      if (noOfBranches == null) {
        break missingId;
      }

      id = R.id.store_location;
      LocalizedTextInputEditText storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.storeName;
      LocalizedEditTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeType;
      LocalizedEditTextView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      id = R.id.tvValidBranch;
      LocalizedTextView tvValidBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvValidBranch == null) {
        break missingId;
      }

      id = R.id.tvValidLink;
      LocalizedTextView tvValidLink = ViewBindings.findChildViewById(rootView, id);
      if (tvValidLink == null) {
        break missingId;
      }

      id = R.id.tvValidStoreLocation;
      LocalizedTextView tvValidStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidStoreLocation == null) {
        break missingId;
      }

      id = R.id.tvValidStoreName;
      LocalizedTextView tvValidStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvValidStoreName == null) {
        break missingId;
      }

      id = R.id.tvValidType;
      LocalizedTextView tvValidType = ViewBindings.findChildViewById(rootView, id);
      if (tvValidType == null) {
        break missingId;
      }

      id = R.id.webLink;
      LocalizedEditTextView webLink = ViewBindings.findChildViewById(rootView, id);
      if (webLink == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child lookup has succeeded, so a
      // root of another type passes all checks and then fails here with ClassCastException.
      return new FragmentStoreDetailsBinding((NestedScrollView) rootView, next, noOfBranches,
          storeLocation, storeName, storeType, tvValidBranch, tvValidLink, tvValidStoreLocation,
          tvValidStoreName, tvValidType, webLink);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
