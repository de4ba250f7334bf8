/*
 * Gives typed access to the fragment_saved layout through one object holding twelve child views
 * under a RelativeLayout root. Among them are two RecyclerViews, three LinearLayoutCompat
 * containers, two LinearLayouts and a Material LinearProgressIndicator. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each child by ID in a fixed order
 * and constructs the binding only if all twelve exist. Otherwise it throws with the resource name
 * of the first missing ID.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentSavedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView findDealButton;

  @NonNull
  public final LinearLayout hasDataLayout;

  @NonNull
  public final AppCompatImageView ivFavoriteNoData;

  @NonNull
  public final LinearLayoutCompat llProduct;

  @NonNull
  public final LinearLayoutCompat llSalon;

  @NonNull
  public final LinearLayoutCompat llTab;

  /**
   * Here noDataFound is a LinearLayout, while FragmentResultByProductBinding types its field of
   * the same name as LocalizedTextView. Code that handles one cannot be reused on the other
   * without change.
   */
  @NonNull
  public final LinearLayout noDataFound;

  /**
   * Typed as the Material LinearProgressIndicator and bound from R.id.progress_bar. As with
   * find_deal_button and findDealButton, the field name is the camel-case form of the ID.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * rvProduct and rvSalon are separate views found under different IDs, so each one is configured
   * on its own.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvSalon;

  @NonNull
  public final LocalizedTextView tvMySalon;

  @NonNull
  public final LocalizedTextView tvProduct;

  /**
   * Arguments are positional and follow the same order as the call in bind. Swapping two of the
   * same type, such as llProduct and llSalon or rvProduct and rvSalon, would still compile but
   * would bind the wrong views.
   */
  private FragmentSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView findDealButton, @NonNull LinearLayout hasDataLayout,
      @NonNull AppCompatImageView ivFavoriteNoData, @NonNull LinearLayoutCompat llProduct,
      @NonNull LinearLayoutCompat llSalon, @NonNull LinearLayoutCompat llTab,
      @NonNull LinearLayout noDataFound, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvSalon,
      @NonNull LocalizedTextView tvMySalon, @NonNull LocalizedTextView tvProduct) {
    this.rootView = rootView;
    this.findDealButton = findDealButton;
    this.hasDataLayout = hasDataLayout;
    this.ivFavoriteNoData = ivFavoriteNoData;
    this.llProduct = llProduct;
    this.llSalon = llSalon;
    this.llTab = llTab;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvProduct = rvProduct;
    this.rvSalon = rvSalon;
    this.tvMySalon = tvMySalon;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root gets no LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies LayoutParams, and it must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are twelve lookups, and each one assigns id before searching so that the failure path
    // can name the missing view. For example, if llTab is absent, the block breaks with id equal
    // to R.id.llTab and the five lookups after it are skipped.
    missingId: {
      id = R.id.find_deal_button;
      LocalizedTextView findDealButton = ViewBindings.findChildViewById(rootView, id);
      if (findDealButton == null) {
        break missingId;
      }

      id = R.id.hasDataLayout;
      LinearLayout hasDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasDataLayout == null) {
        break missingId;
      }

      id = R.id.ivFavoriteNoData;
      AppCompatImageView ivFavoriteNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteNoData == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayoutCompat llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llSalon;
      LinearLayoutCompat llSalon = ViewBindings.findChildViewById(rootView, id);
      if (llSalon == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayoutCompat llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LinearLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The type argument of findChildViewById is taken from the declared variable type. A view of
      // another class under this ID would therefore fail with ClassCastException at this
      // assignment, not with the missing-view exception.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvSalon;
      RecyclerView rvSalon = ViewBindings.findChildViewById(rootView, id);
      if (rvSalon == null) {
        break missingId;
      }

      id = R.id.tvMySalon;
      LocalizedTextView tvMySalon = ViewBindings.findChildViewById(rootView, id);
      if (tvMySalon == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      LocalizedTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Reached only when all twelve views have been found.
      return new FragmentSavedBinding((RelativeLayout) rootView, findDealButton, hasDataLayout,
          ivFavoriteNoData, llProduct, llSalon, llTab, noDataFound, progressBar, rvProduct,
          rvSalon, tvMySalon, tvProduct);
    }
    // The failed ID is converted to its package:type/entry name for the message. Resolving that
    // name depends on rootView having usable resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
