/*
 * Gathers the views of the fragment_drop_pin_map_view layout into typed fields so callers need no
 * lookups of their own. Both inflate overloads build the layout and hand its top view to bind,
 * which also serves callers that inflated the view themselves. bind checks the ten IDs in a fixed
 * order and either passes every view to the private constructor or throws, so any instance has all
 * fields set.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentDropPinMapViewBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final CardView cardCurrentLocation;

   @NonNull
   public final CardView cardSearch;

   @NonNull
   public final ImageView currentLocation;

   @NonNull
   public final FrameLayout llSearch;

   @NonNull
   public final LocalizedMaterialButton next;

   @NonNull
   public final ImageView pin;

   @NonNull
   public final LocalizedTextView searchBar;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final LocalizedTextView toolbarTitle;

   private FragmentDropPinMapViewBinding(@NonNull RelativeLayout rootView,
       @NonNull AppBarLayout appBar, @NonNull CardView cardCurrentLocation,
       @NonNull CardView cardSearch, @NonNull ImageView currentLocation,
       @NonNull FrameLayout llSearch, @NonNull LocalizedMaterialButton next,
       @NonNull ImageView pin, @NonNull LocalizedTextView searchBar, @NonNull Toolbar toolbar,
       @NonNull LocalizedTextView toolbarTitle) {
     this.rootView = rootView;
     this.appBar = appBar;
     this.cardCurrentLocation = cardCurrentLocation;
     this.cardSearch = cardSearch;
     this.currentLocation = currentLocation;
     this.llSearch = llSearch;
     this.next = next;
     this.pin = pin;
     this.searchBar = searchBar;
     this.toolbar = toolbar;
     this.toolbarTitle = toolbarTitle;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentDropPinMapViewBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes no parent, so the root gets no layout parameters from a container and stays
     // unattached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDropPinMapViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false because LayoutInflater would otherwise return the parent instead
     // of the layout's own top view, which bind needs; passing parent still lets the root's layout
     // parameters be built from it.
     View root = inflater.inflate(R.layout.fragment_drop_pin_map_view, parent, false);
     // Attaching is done by hand, so a true flag requires a non-null parent for addView.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentDropPinMapViewBinding bind(@NonNull View rootView) {
     // Stops at the first missing view and reports its resource name.
     int id;
     // id is reassigned before every lookup, so after a break it still holds the ID whose view was
     // not found.
     missingId: {
       // Lookups follow field-name order: if pin and toolbar were both absent, the exception names
       // pin because it is checked first.
       id = R.id.appBar;
       // The result type is inferred from the variable, so a view of another class under this ID
       // throws ClassCastException rather than reaching the break.
       AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
       if (appBar == null) {
         break missingId;
       }

       id = R.id.cardCurrentLocation;
       CardView cardCurrentLocation = ViewBindings.findChildViewById(rootView, id);
       if (cardCurrentLocation == null) {
         break missingId;
       }

       id = R.id.cardSearch;
       CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
       if (cardSearch == null) {
         break missingId;
       }

       id = R.id.currentLocation;
       ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
       if (currentLocation == null) {
         break missingId;
       }

       id = R.id.llSearch;
       FrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
       if (llSearch == null) {
         break missingId;
       }

       id = R.id.next;
       LocalizedMaterialButton next = ViewBindings.findChildViewById(rootView, id);
       if (next == null) {
         break missingId;
       }

       id = R.id.pin;
       ImageView pin = ViewBindings.findChildViewById(rootView, id);
       if (pin == null) {
         break missingId;
       }

       id = R.id.search_bar;
       LocalizedTextView searchBar = ViewBindings.findChildViewById(rootView, id);
       if (searchBar == null) {
         break missingId;
       }

       id = R.id.toolbar;
       Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.toolbar_title;
       LocalizedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
       if (toolbarTitle == null) {
         break missingId;
       }

       // Reached only when all ten lookups succeed; the cast requires the layout's top view to be
       // a RelativeLayout.
       return new FragmentDropPinMapViewBinding((RelativeLayout) rootView, appBar,
           cardCurrentLocation, cardSearch, currentLocation, llSearch, next, pin, searchBar,
           toolbar, toolbarTitle);
     }
     // Turns the numeric ID into its package:type/entry name, e.g. one ending in id/pin.
     String missingId = rootView.getResources().getResourceName(id);
     // Throwing instead of returning null means no caller holds a partly bound instance.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
