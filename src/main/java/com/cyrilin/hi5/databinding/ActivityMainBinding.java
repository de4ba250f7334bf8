/*
 * Holds typed references to the views of the main activity layout and offers two ways to get them.
 * inflate builds the view tree and then calls bind; bind alone attaches to a tree that already
 * exists. bind looks up each required child by id in a fixed order and either returns a fully
 * filled binding or throws, so a returned object never has a null field. The fields rootView_ and
 * rootView end up referring to the same root RelativeLayout.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyrilin.hi5.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout mainContainer1;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final View toolbarSeperator;

  /**
   * Parameter names are crossed with the field names: the first argument goes to rootView_, which
   * getRoot returns, and the fourth goes to rootView. bind passes the same root in both places, so
   * either field gives the same object.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull FrameLayout mainContainer1,
      @NonNull RelativeLayout rootView_, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull View toolbarSeperator) {
    this.rootView_ = rootView;
    this.bottomNavView = bottomNavView;
    this.mainContainer1 = mainContainer1;
    this.rootView = rootView_;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSeperator = toolbarSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the view is added explicitly below. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.bottomNavView;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id.
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.main_container1;
      FrameLayout mainContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer1 == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // Reached only when all five lookups have succeeded.
      return new ActivityMainBinding(rootView_, bottomNavView, mainContainer1,
          (RelativeLayout) rootView, toolbar, toolbarLayout, toolbarSeperator);
    }
    // Turns the numeric id left in id into its resource name; for example, a missing toolbar gives
    // a name ending in id/toolbar, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
