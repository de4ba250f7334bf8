/*
 * Wraps the top-leading-category layout, whose LinearLayoutCompat root holds header and title
 * labels, an image view, two inner LinearLayoutCompat containers, a progress indicator, a
 * RecyclerView and a shimmer container. inflate creates the views from the layout resource and
 * hands the root to bind. bind resolves ten children by id in order and throws, naming the first
 * absent one. The root is reachable both through getRoot and through the public rootLayout field.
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

public final class FragmentTopLeadingCategoriOfMonthlBinding implements ViewBinding {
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
   * Same object as the private root; bind fills it by casting the root, not by an id lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LocalizedTextView tvSellAll2;

  @NonNull
  public final LocalizedTextView tvTitle2;

  /**
   * Private, so instances come only from bind after all ten lookups and the root cast have
   * succeeded.
   */
  private FragmentTopLeadingCategoriOfMonthlBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentTopLeadingCategoriOfMonthlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopLeadingCategoriOfMonthlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only shapes the root's layout params,
    // and the attachment is done just below.
    View root = inflater.inflate(R.layout.fragment_top_leading_categori_of_monthl, parent, false);
    // parent must be non-null when this is true, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopLeadingCategoriOfMonthlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Steps run top to bottom, so if llSeeAll2 and tvTitle2 are both absent, the message names
    // llSeeAll2, the earlier of the two.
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
      // The found view is assigned to a LinearLayoutCompat variable, so a view of another type
      // under this id throws ClassCastException rather than producing the missing-view message.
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

      // This step sets no id and sits between the recyclerview and shimmer_view_container lookups,
      // so a root that is not a LinearLayoutCompat fails here with ClassCastException before the
      // remaining three children are checked.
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

      // The root is cast a second time, so the rootView and rootLayout fields end up holding the
      // same object.
      return new FragmentTopLeadingCategoriOfMonthlBinding((LinearLayoutCompat) rootView,
          headerSeeAll, headerTitle, ivMore2, llLayoutType, llSeeAll2, progressBar, recyclerview,
          rootLayout, shimmerViewContainer, tvSellAll2, tvTitle2);
    }
    // Reached only after a break; the id left from the failed step becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
