/*
 * Holds typed references to the fragment_my_salon layout's root LinearLayoutCompat and to thirteen
 * views inside it, so callers use fields instead of looking views up by id. A caller either lets
 * inflate build the view tree and bind it, or passes an already inflated root straight to bind.
 * bind resolves every id in a fixed order and only then calls the private constructor, so each
 * instance it returns has every field set. The first id it cannot resolve stops the whole lookup
 * with a NullPointerException that names that resource.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

@SuppressWarnings("ALL")
public final class FragmentMySalonBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayoutCompat rather
   * than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedEditTextView etSearch;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivFilters;

  @NonNull
  public final AppCompatImageView ivGreenDot;

  @NonNull
  public final RecyclerView rvBestSalon;

  @NonNull
  public final RecyclerView rvBestSpecialist;

  @NonNull
  public final RecyclerView rvMerchantServiceCategory;

  @NonNull
  public final LocalizedTextView tvMerchantCategory;

  @NonNull
  public final LocalizedTextView tvNoDataFound;

  @NonNull
  public final LocalizedTextView tvServiceCategory;

  @NonNull
  public final LocalizedTextView userCountry;

  @NonNull
  public final LocalizedTextView userGender;

  private FragmentMySalonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedEditTextView etSearch, @NonNull AppCompatImageView imgFilter,
      @NonNull AppCompatImageView ivAppLogo, @NonNull AppCompatImageView ivFilters,
      @NonNull AppCompatImageView ivGreenDot, @NonNull RecyclerView rvBestSalon,
      @NonNull RecyclerView rvBestSpecialist, @NonNull RecyclerView rvMerchantServiceCategory,
      @NonNull LocalizedTextView tvMerchantCategory, @NonNull LocalizedTextView tvNoDataFound,
      @NonNull LocalizedTextView tvServiceCategory, @NonNull LocalizedTextView userCountry,
      @NonNull LocalizedTextView userGender) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgFilter = imgFilter;
    this.ivAppLogo = ivAppLogo;
    this.ivFilters = ivFilters;
    this.ivGreenDot = ivGreenDot;
    this.rvBestSalon = rvBestSalon;
    this.rvBestSpecialist = rvBestSpecialist;
    this.rvMerchantServiceCategory = rvMerchantServiceCategory;
    this.tvMerchantCategory = tvMerchantCategory;
    this.tvNoDataFound = tvNoDataFound;
    this.tvServiceCategory = tvServiceCategory;
    this.userCountry = userCountry;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySalonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing is
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent rather than the inflated layout, and bind would then search and cast the wrong view;
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_salon, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySalonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before trying it, so a break out of this block leaves id
    // holding the id that failed, and the code after the block can name it; reaching the return
    // means all thirteen lookups succeeded.
    missingId: {
      id = R.id.etSearch;
      // A null result means no view with this id was found under rootView.
      LocalizedEditTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivFilters;
      AppCompatImageView ivFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivFilters == null) {
        break missingId;
      }

      id = R.id.ivGreenDot;
      AppCompatImageView ivGreenDot = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDot == null) {
        break missingId;
      }

      id = R.id.rvBestSalon;
      RecyclerView rvBestSalon = ViewBindings.findChildViewById(rootView, id);
      if (rvBestSalon == null) {
        break missingId;
      }

      id = R.id.rvBestSpecialist;
      RecyclerView rvBestSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (rvBestSpecialist == null) {
        break missingId;
      }

      id = R.id.rvMerchantServiceCategory;
      RecyclerView rvMerchantServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchantServiceCategory == null) {
        break missingId;
      }

      id = R.id.tvMerchantCategory;
      LocalizedTextView tvMerchantCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantCategory == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      LocalizedTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvServiceCategory;
      LocalizedTextView tvServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategory == null) {
        break missingId;
      }

      id = R.id.userCountry;
      LocalizedTextView userCountry = ViewBindings.findChildViewById(rootView, id);
      if (userCountry == null) {
        break missingId;
      }

      id = R.id.userGender;
      LocalizedTextView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all the children were found.
      return new FragmentMySalonBinding((LinearLayoutCompat) rootView, etSearch, imgFilter,
          ivAppLogo, ivFilters, ivGreenDot, rvBestSalon, rvBestSpecialist, rvMerchantServiceCategory,
          tvMerchantCategory, tvNoDataFound, tvServiceCategory, userCountry, userGender);
    }
    // Example: if both etSearch and userGender are absent, the first lookup breaks, so id is
    // R.id.etSearch and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
