/*
 * Wraps the fragment_home_category layout so callers get typed references instead of repeated ID
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has passed the check that all fourteen child views exist. bind
 * looks up the views, hands them to the constructor, and the constructor stores them in final
 * fields that are never reassigned. A layout lacking any of these views fails creation with an
 * exception naming the first absent ID.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentHomeCategoryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the supplied view to LinearLayoutCompat
   * only after all lookups succeed, so a root of another type raises ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final AppCompatImageView ivAtSalon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHomeService;

  @NonNull
  public final AppCompatImageView ivVideoConferance;

  @NonNull
  public final LinearLayoutCompat llAtTheSalon;

  @NonNull
  public final LinearLayoutCompat llHomeService;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final LinearLayoutCompat llVideoConferance;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final LocalizedTextView tvAtSalon;

  @NonNull
  public final LocalizedTextView tvDataNotFound;

  @NonNull
  public final LocalizedTextView tvHOmeService;

  @NonNull
  public final LocalizedTextView tvVideoConferance;

  /**
   * Private, so instances come only from bind after every reference has been confirmed non-null.
   * The constructor itself only stores the references and checks nothing.
   */
  private FragmentHomeCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull AppCompatImageView ivAtSalon,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHomeService,
      @NonNull AppCompatImageView ivVideoConferance, @NonNull LinearLayoutCompat llAtTheSalon,
      @NonNull LinearLayoutCompat llHomeService, @NonNull LinearLayoutCompat llNoData,
      @NonNull LinearLayoutCompat llVideoConferance, @NonNull RecyclerView rvCategory,
      @NonNull LocalizedTextView tvAtSalon, @NonNull LocalizedTextView tvDataNotFound,
      @NonNull LocalizedTextView tvHOmeService, @NonNull LocalizedTextView tvVideoConferance) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.ivAtSalon = ivAtSalon;
    this.ivClose = ivClose;
    this.ivHomeService = ivHomeService;
    this.ivVideoConferance = ivVideoConferance;
    this.llAtTheSalon = llAtTheSalon;
    this.llHomeService = llHomeService;
    this.llNoData = llNoData;
    this.llVideoConferance = llVideoConferance;
    this.rvCategory = rvCategory;
    this.tvAtSalon = tvAtSalon;
    this.tvDataNotFound = tvDataNotFound;
    this.tvHOmeService = tvHOmeService;
    this.tvVideoConferance = tvVideoConferance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not applied and the
   * view is attached nowhere.
   */
  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root by hand when requested, so
   * bind receives the layout root itself rather than the parent that attaching inflation would
   * return. Passing parent still lets the root's layout parameters be built for that container.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // Views are resolved in a fixed order, and the first null breaks out of the block. Reaching
    // the return means all fourteen were found. For example, if ivClose is absent,
    // bottomProgressBar and ivAtSalon are found and then discarded, id equals R.id.ivClose, and
    // the exception names that resource.
    missingId: {
      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.ivAtSalon;
      AppCompatImageView ivAtSalon = ViewBindings.findChildViewById(rootView, id);
      if (ivAtSalon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHomeService;
      AppCompatImageView ivHomeService = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeService == null) {
        break missingId;
      }

      id = R.id.ivVideoConferance;
      AppCompatImageView ivVideoConferance = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoConferance == null) {
        break missingId;
      }

      id = R.id.llAtTheSalon;
      LinearLayoutCompat llAtTheSalon = ViewBindings.findChildViewById(rootView, id);
      if (llAtTheSalon == null) {
        break missingId;
      }

      id = R.id.llHomeService;
      LinearLayoutCompat llHomeService = ViewBindings.findChildViewById(rootView, id);
      if (llHomeService == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayoutCompat llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llVideoConferance;
      LinearLayoutCompat llVideoConferance = ViewBindings.findChildViewById(rootView, id);
      if (llVideoConferance == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvAtSalon;
      LocalizedTextView tvAtSalon = ViewBindings.findChildViewById(rootView, id);
      if (tvAtSalon == null) {
        break missingId;
      }

      id = R.id.tvDataNotFound;
      LocalizedTextView tvDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNotFound == null) {
        break missingId;
      }

      id = R.id.tvHOmeService;
      LocalizedTextView tvHOmeService = ViewBindings.findChildViewById(rootView, id);
      if (tvHOmeService == null) {
        break missingId;
      }

      id = R.id.tvVideoConferance;
      LocalizedTextView tvVideoConferance = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConferance == null) {
        break missingId;
      }

      return new FragmentHomeCategoryBinding((LinearLayoutCompat) rootView, bottomProgressBar,
          ivAtSalon, ivClose, ivHomeService, ivVideoConferance, llAtTheSalon, llHomeService,
          llNoData, llVideoConferance, rvCategory, tvAtSalon, tvDataNotFound, tvHOmeService,
          tvVideoConferance);
    }
    // Converts the numeric ID into its resource name for the message. Callers see the same
    // NullPointerException type whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
