/*
 * Binds a FrameLayout root that holds one required Button under the menu_badge ID. inflate creates
 * the view and hands it to bind, which checks for that Button before building the binding.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;

public final class MenuActionItemBadgeLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button menuBadge;

  private MenuActionItemBadgeLargeBinding(@NonNull FrameLayout rootView, @NonNull Button menuBadge) {
    this.rootView = rootView;
    this.menuBadge = menuBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionItemBadgeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionItemBadgeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.menu_action_item_badge_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionItemBadgeLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_badge;
      // The same menu_badge ID is typed as a TextView in MenuActionItemBadgeBinding but as a
      // Button here. Each binding reads its own layout, so the view in this layout must be a
      // Button or the assignment throws ClassCastException.
      Button menuBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuBadge == null) {
        break missingId;
      }

      // With one lookup, reaching the throw below always means menu_badge was absent.
      return new MenuActionItemBadgeLargeBinding((FrameLayout) rootView, menuBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
