/*
 * Gives typed access to the fragment_new_arrival layout: its root LinearLayoutCompat, ten views
 * found inside it, and one field, rootLayout, that is the root itself. inflate builds the tree
 * from the layout resource and hands its root to bind, and bind can also be called directly on a
 * root inflated elsewhere. bind looks ids up one at a time and stops at the first missing one with
 * a NullPointerException naming it. Otherwise it passes every view to the private constructor, so
 * each returned instance has all fields set.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

@SuppressWarnings("ALL")
public final class FragmentNewArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView headerSeeAll;

  @NonNull
  public final LocalizedTextView headerTitle;

  @NonNull
  public final AppCompatImageView ivMore2;

  @NonNull
  public final LinearLayoutCompat llLayoutType;

  @NonNull
  public final LinearLayoutCompat llSeeAll2;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The same object as rootView, so rootLayout and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LocalizedTextView tvSellAll2;

  @NonNull
  public final LocalizedTextView tvTitle2;

  private FragmentNewArrivalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView headerSeeAll, @NonNull LocalizedTextView headerTitle,
      @NonNull AppCompatImageView ivMore2, @NonNull LinearLayoutCompat llLayoutType,
      @NonNull LinearLayoutCompat llSeeAll2, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayoutCompat rootLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LocalizedTextView tvSellAll2,
      @NonNull LocalizedTextView tvTitle2) {
    this.rootView = rootView;
    this.headerSeeAll = headerSeeAll;
    this.headerTitle = headerTitle;
    this.ivMore2 = ivMore2;
    this.llLayoutType = llLayoutType;
    this.llSeeAll2 = llSeeAll2;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.rootLayout = rootLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvSellAll2 = tvSellAll2;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params; the
    // caller adds getRoot() to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent, and
    // bind would search and cast that instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_new_arrival, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewArrivalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the first id that could
    // not be found, which the code after this block turns into the exception message.
    missingId: {
      id = R.id.header_see_all;
      LocalizedTextView headerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAll == null) {
        break missingId;
      }

      id = R.id.header_title;
      LocalizedTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ivMore2;
      AppCompatImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.llLayoutType;
      LinearLayoutCompat llLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutType == null) {
        break missingId;
      }

      id = R.id.llSeeAll2;
      LinearLayoutCompat llSeeAll2 = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root view itself cast to LinearLayoutCompat,
      // so this step never breaks out, but it throws ClassCastException if the root has another
      // type.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvSellAll2;
      LocalizedTextView tvSellAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAll2 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      LocalizedTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // This second cast of the same rootView yields the object already stored in rootLayout.
      return new FragmentNewArrivalBinding((LinearLayoutCompat) rootView, headerSeeAll, headerTitle,
          ivMore2, llLayoutType, llSeeAll2, progressBar, recyclerview, rootLayout,
          shimmerViewContainer, tvSellAll2, tvTitle2);
    }
    // Example: a layout missing both header_title and tvTitle2 stops at header_title, the second
    // lookup, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
