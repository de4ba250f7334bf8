/*
 * Holds typed references to the views of the activity_home layout, so callers reach them without
 * their own findViewById calls. The static inflate methods build the view tree from
 * R.layout.activity_home and hand its root to bind. bind looks up 41 child views by id, checks
 * each one, and only then calls the private constructor; a missing view ends binding with an
 * exception rather than leaving a partly filled object. Every field is final and set once in the
 * constructor, so a binding always points at the one view tree it was bound to, and getRoot
 * returns that tree's root.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which meets the ViewBinding contract; bind casts the
   * passed root to LinearLayoutCompat, so the layout's top-level element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final AppCompatImageView ivAccountShop;

  @NonNull
  public final AppCompatImageView ivBooking;

  @NonNull
  public final AppCompatImageView ivCartShop;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivCategoryShop;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivHomeShop;

  @NonNull
  public final AppCompatImageView ivMySalon;

  @NonNull
  public final AppCompatImageView ivNotificationShop;

  @NonNull
  public final AppCompatImageView ivShop;

  @NonNull
  public final LinearLayoutCompat llAccount;

  @NonNull
  public final LinearLayoutCompat llAccountShop;

  @NonNull
  public final LinearLayoutCompat llBooking;

  @NonNull
  public final LinearLayoutCompat llCartShop;

  @NonNull
  public final LinearLayoutCompat llCategory;

  @NonNull
  public final LinearLayoutCompat llCategoryShop;

  @NonNull
  public final LinearLayoutCompat llHome;

  @NonNull
  public final LinearLayoutCompat llHomeShop;

  @NonNull
  public final LinearLayoutCompat llMySalon;

  @NonNull
  public final LinearLayoutCompat llNotificationShop;

  @NonNull
  public final LinearLayoutCompat llServiceFlowMenu;

  @NonNull
  public final LinearLayoutCompat llShop;

  @NonNull
  public final LinearLayoutCompat llShopFlowMenu;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Declared as plain View, so bind accepts any view class under this id; every other field is
   * narrowed to the class named here, and a view of a different class under its id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final View toolbarSeperator;

  @NonNull
  public final LocalizedTextView tvAccount;

  @NonNull
  public final LocalizedTextView tvAccountShop;

  @NonNull
  public final LocalizedTextView tvBooking;

  @NonNull
  public final LocalizedTextView tvCartBudgetCount;

  @NonNull
  public final LocalizedTextView tvCartShop;

  @NonNull
  public final LocalizedTextView tvCategory;

  @NonNull
  public final LocalizedTextView tvCategoryShop;

  @NonNull
  public final LocalizedTextView tvHome;

  @NonNull
  public final LocalizedTextView tvHomeShop;

  @NonNull
  public final LocalizedTextView tvMySalon;

  @NonNull
  public final LocalizedTextView tvNotificationShop;

  @NonNull
  public final LocalizedTextView tvShop;

  @NonNull
  public final LocalizedTextView tvVersionCode;

  /**
   * Private so that bind is the only way to create an instance; it receives each view already
   * found and checked non-null, and does no lookups or checks of its own.
   */
  private ActivityHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivAccount,
      @NonNull AppCompatImageView ivAccountShop, @NonNull AppCompatImageView ivBooking,
      @NonNull AppCompatImageView ivCartShop, @NonNull AppCompatImageView ivCategory,
      @NonNull AppCompatImageView ivCategoryShop, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivHomeShop, @NonNull AppCompatImageView ivMySalon,
      @NonNull AppCompatImageView ivNotificationShop, @NonNull AppCompatImageView ivShop,
      @NonNull LinearLayoutCompat llAccount, @NonNull LinearLayoutCompat llAccountShop,
      @NonNull LinearLayoutCompat llBooking, @NonNull LinearLayoutCompat llCartShop,
      @NonNull LinearLayoutCompat llCategory, @NonNull LinearLayoutCompat llCategoryShop,
      @NonNull LinearLayoutCompat llHome, @NonNull LinearLayoutCompat llHomeShop,
      @NonNull LinearLayoutCompat llMySalon, @NonNull LinearLayoutCompat llNotificationShop,
      @NonNull LinearLayoutCompat llServiceFlowMenu, @NonNull LinearLayoutCompat llShop,
      @NonNull LinearLayoutCompat llShopFlowMenu, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull View toolbarSeperator,
      @NonNull LocalizedTextView tvAccount, @NonNull LocalizedTextView tvAccountShop,
      @NonNull LocalizedTextView tvBooking, @NonNull LocalizedTextView tvCartBudgetCount,
      @NonNull LocalizedTextView tvCartShop, @NonNull LocalizedTextView tvCategory,
      @NonNull LocalizedTextView tvCategoryShop, @NonNull LocalizedTextView tvHome,
      @NonNull LocalizedTextView tvHomeShop, @NonNull LocalizedTextView tvMySalon,
      @NonNull LocalizedTextView tvNotificationShop, @NonNull LocalizedTextView tvShop,
      @NonNull LocalizedTextView tvVersionCode) {
    // Plain assignments in parameter order; a view added to the layout needs a matching field,
    // parameter, assignment and lookup in bind, or the binding will not expose it.
    this.rootView = rootView;
    this.container = container;
    this.ivAccount = ivAccount;
    this.ivAccountShop = ivAccountShop;
    this.ivBooking = ivBooking;
    this.ivCartShop = ivCartShop;
    this.ivCategory = ivCategory;
    this.ivCategoryShop = ivCategoryShop;
    this.ivHome = ivHome;
    this.ivHomeShop = ivHomeShop;
    this.ivMySalon = ivMySalon;
    this.ivNotificationShop = ivNotificationShop;
    this.ivShop = ivShop;
    this.llAccount = llAccount;
    this.llAccountShop = llAccountShop;
    this.llBooking = llBooking;
    this.llCartShop = llCartShop;
    this.llCategory = llCategory;
    this.llCategoryShop = llCategoryShop;
    this.llHome = llHome;
    this.llHomeShop = llHomeShop;
    this.llMySalon = llMySalon;
    this.llNotificationShop = llNotificationShop;
    this.llServiceFlowMenu = llServiceFlowMenu;
    this.llShop = llShop;
    this.llShopFlowMenu = llShopFlowMenu;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSeperator = toolbarSeperator;
    this.tvAccount = tvAccount;
    this.tvAccountShop = tvAccountShop;
    this.tvBooking = tvBooking;
    this.tvCartBudgetCount = tvCartBudgetCount;
    this.tvCartShop = tvCartShop;
    this.tvCategory = tvCategory;
    this.tvCategoryShop = tvCategoryShop;
    this.tvHome = tvHome;
    this.tvHomeShop = tvHomeShop;
    this.tvMySalon = tvMySalon;
    this.tvNotificationShop = tvNotificationShop;
    this.tvShop = tvShop;
    this.tvVersionCode = tvVersionCode;
  }

  /**
   * Returns the exact root object that bind received, so it is the view to attach when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater ignores the layout_ attributes on
   * the root element and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so the root gets LayoutParams from it, then attaches only if
   * asked; when attachToParent is true a non-null parent is required, because addView is called on
   * it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the inflated root, and bind needs the layout's own root to search and to cast.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching is done by hand after inflation so the root view object is still in hand for bind;
    // addView places it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a view tree built elsewhere, as long as it holds every id looked up below; the
   * result is never null, since any missing view throws before the constructor is reached.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup break straight to the error path below, with id
    // still holding the id that failed; control cannot fall off the end of the block because it
    // ends in a return.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the view just
      // searched for. For example, if ivAccount and ivAccountShop are found but ivBooking is not,
      // id equals R.id.ivBooking when control reaches the error path.
      id = R.id.container;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and its result is cast to the declared type at this assignment; if rootView is not
      // a ViewGroup every lookup returns null, so bind fails on this first id.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      AppCompatImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivAccountShop;
      AppCompatImageView ivAccountShop = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountShop == null) {
        break missingId;
      }

      id = R.id.ivBooking;
      AppCompatImageView ivBooking = ViewBindings.findChildViewById(rootView, id);
      if (ivBooking == null) {
        break missingId;
      }

      id = R.id.ivCartShop;
      AppCompatImageView ivCartShop = ViewBindings.findChildViewById(rootView, id);
      if (ivCartShop == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivCategoryShop;
      AppCompatImageView ivCategoryShop = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryShop == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivHomeShop;
      AppCompatImageView ivHomeShop = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeShop == null) {
        break missingId;
      }

      id = R.id.ivMySalon;
      AppCompatImageView ivMySalon = ViewBindings.findChildViewById(rootView, id);
      if (ivMySalon == null) {
        break missingId;
      }

      id = R.id.ivNotificationShop;
      AppCompatImageView ivNotificationShop = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationShop == null) {
        break missingId;
      }

      id = R.id.ivShop;
      AppCompatImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayoutCompat llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llAccountShop;
      LinearLayoutCompat llAccountShop = ViewBindings.findChildViewById(rootView, id);
      if (llAccountShop == null) {
        break missingId;
      }

      id = R.id.llBooking;
      LinearLayoutCompat llBooking = ViewBindings.findChildViewById(rootView, id);
      if (llBooking == null) {
        break missingId;
      }

      id = R.id.llCartShop;
      LinearLayoutCompat llCartShop = ViewBindings.findChildViewById(rootView, id);
      if (llCartShop == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayoutCompat llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llCategoryShop;
      LinearLayoutCompat llCategoryShop = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryShop == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayoutCompat llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llHomeShop;
      LinearLayoutCompat llHomeShop = ViewBindings.findChildViewById(rootView, id);
      if (llHomeShop == null) {
        break missingId;
      }

      id = R.id.llMySalon;
      LinearLayoutCompat llMySalon = ViewBindings.findChildViewById(rootView, id);
      if (llMySalon == null) {
        break missingId;
      }

      id = R.id.llNotificationShop;
      LinearLayoutCompat llNotificationShop = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationShop == null) {
        break missingId;
      }

      id = R.id.llServiceFlowMenu;
      LinearLayoutCompat llServiceFlowMenu = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFlowMenu == null) {
        break missingId;
      }

      id = R.id.llShop;
      LinearLayoutCompat llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.llShopFlowMenu;
      LinearLayoutCompat llShopFlowMenu = ViewBindings.findChildViewById(rootView, id);
      if (llShopFlowMenu == null) {
        break missingId;
      }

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

      id = R.id.tvAccount;
      LocalizedTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountShop;
      LocalizedTextView tvAccountShop = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountShop == null) {
        break missingId;
      }

      id = R.id.tvBooking;
      LocalizedTextView tvBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      id = R.id.tvCartBudgetCount;
      LocalizedTextView tvCartBudgetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBudgetCount == null) {
        break missingId;
      }

      id = R.id.tvCartShop;
      LocalizedTextView tvCartShop = ViewBindings.findChildViewById(rootView, id);
      if (tvCartShop == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      LocalizedTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryShop;
      LocalizedTextView tvCategoryShop = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryShop == null) {
        break missingId;
      }

      id = R.id.tvHome;
      LocalizedTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvHomeShop;
      LocalizedTextView tvHomeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShop == null) {
        break missingId;
      }

      id = R.id.tvMySalon;
      LocalizedTextView tvMySalon = ViewBindings.findChildViewById(rootView, id);
      if (tvMySalon == null) {
        break missingId;
      }

      id = R.id.tvNotificationShop;
      LocalizedTextView tvNotificationShop = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationShop == null) {
        break missingId;
      }

      id = R.id.tvShop;
      LocalizedTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // Last lookup; passing it means all 41 children were found, while views whose ids are not
      // listed here are never checked.
      id = R.id.tvVersionCode;
      LocalizedTextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayoutCompat
      // fails with ClassCastException rather than with the missing-view error.
      return new ActivityHomeBinding((LinearLayoutCompat) rootView, container, ivAccount,
          ivAccountShop, ivBooking, ivCartShop, ivCategory, ivCategoryShop, ivHome, ivHomeShop,
          ivMySalon, ivNotificationShop, ivShop, llAccount, llAccountShop, llBooking, llCartShop,
          llCategory, llCategoryShop, llHome, llHomeShop, llMySalon, llNotificationShop,
          llServiceFlowMenu, llShop, llShopFlowMenu, toolbar, toolbarLayout, toolbarSeperator,
          tvAccount, tvAccountShop, tvBooking, tvCartBudgetCount, tvCartShop, tvCategory,
          tvCategoryShop, tvHome, tvHomeShop, tvMySalon, tvNotificationShop, tvShop, tvVersionCode);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form, so a missing tvVersionCode is reported by a name ending in id/tvVersionCode rather
    // than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull promise; only the first
    // missing view in lookup order is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
