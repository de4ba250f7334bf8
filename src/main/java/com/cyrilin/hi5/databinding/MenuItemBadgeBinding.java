/*
 * Binds the cart badge item. Its FrameLayout root also serves as llCart, with an
 * AppCompatImageView for ivCart and a LocalizedTextView for badge. bind looks up badge and then
 * ivCart, and throws naming the first missing one. inflate creates the tree and delegates to bind,
 * the only caller of the private constructor.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class MenuItemBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedTextView badge;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final FrameLayout llCart;

  private MenuItemBadgeBinding(@NonNull FrameLayout rootView, @NonNull LocalizedTextView badge,
      @NonNull AppCompatImageView ivCart, @NonNull FrameLayout llCart) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivCart = ivCart;
    this.llCart = llCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBadgeBinding bind(@NonNull View rootView) {
    // id ends up holding R.id.badge or R.id.ivCart, whichever lookup failed first.
    int id;
    missingId: {
      id = R.id.badge;
      LocalizedTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      // The root view itself is the cart container.
      FrameLayout llCart = (FrameLayout) rootView;

      // rootView is cast both here and just above, so getRoot() and llCart are the same
      // FrameLayout. Both casts come after the lookups, so a wrong root type surfaces only once
      // both children were found.
      return new MenuItemBadgeBinding((FrameLayout) rootView, badge, ivCart, llCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
