/*
 * Binds the views of the main host layout, rooted at a CoordinatorLayout, to typed fields. inflate
 * creates the tree and then hands it to bind, which is also usable on its own for a tree inflated
 * elsewhere. bind fetches the five required children by id in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name. Otherwise it builds a binding in
 * which rootView_ and rootView both refer to the root itself.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyrilin.hi5.R;

public final class ActivityMainHostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final ConstraintLayout mainArea;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final View toolbarSeperator;

  /**
   * The first argument is stored in rootView_, which getRoot returns, and the fourth in rootView.
   * Because bind casts and passes the same root for both, the two fields never differ.
   */
  private ActivityMainHostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout mainArea, @NonNull FrameLayout mainContainer,
      @NonNull CoordinatorLayout rootView_, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull View toolbarSeperator) {
    this.rootView_ = rootView;
    this.mainArea = mainArea;
    this.mainContainer = mainContainer;
    this.rootView = rootView_;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSeperator = toolbarSeperator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. Attaching is a separate addView
    // call, which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_main_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.main_area;
      // Only views under rootView are searched. A null result means no view there has the id and
      // ends the block.
      ConstraintLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, before the
      // toolbar lookups run.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarSeperator;
      View toolbarSeperator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeperator == null) {
        break missingId;
      }

      // Both root arguments are cast from rootView again, so the rootView_ and rootView fields
      // hold the same CoordinatorLayout.
      return new ActivityMainHostBinding((CoordinatorLayout) rootView, mainArea, mainContainer,
          (CoordinatorLayout) rootView, toolbar, toolbarLayout, toolbarSeperator);
    }
    // getResourceName turns the id of the first missing view into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
