/*
 * Holds typed references to the thirty-three child views of the fragment_home layout plus its
 * LinearLayoutCompat root. Both inflate overloads build the layout and end in bind, which also
 * serves callers that inflated the view themselves. bind checks every ID in alphabetical order of
 * field name, stops at the first one absent from the view tree and throws with that ID's resource
 * name; otherwise it hands all the views to the private constructor, so an instance always has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentHomeBinding implements ViewBinding {
   /**
    * Kept so getRoot returns the exact view given to bind, which contains every field below; its
    * type fixes the layout's top element to LinearLayoutCompat.
    */
   @NonNull
   private final LinearLayoutCompat rootView;

   @NonNull
   public final LocalizedTextView bestSalonTitle;

   /**
    * The only field typed from the external dots-indicator library; bound from
    * R.id.dots_indicator, whose underscore becomes camel case in the field name.
    */
   @NonNull
   public final DotsIndicator dotsIndicator;

   @NonNull
   public final AppCompatImageView ivEmpty;

   @NonNull
   public final AppCompatImageView ivNotification;

   /**
    * Four numbered image fields; a fifth such view added to the layout would not be reachable
    * here, since bind looks up only the IDs it lists.
    */
   @NonNull
   public final AppCompatImageView ivSlider1;

   @NonNull
   public final AppCompatImageView ivSlider2;

   @NonNull
   public final AppCompatImageView ivSlider3;

   @NonNull
   public final AppCompatImageView ivSlider4;

   @NonNull
   public final LinearLayoutCompat llAtSalon;

   @NonNull
   public final LinearLayoutCompat llChangeGC;

   /**
    * Typed FrameLayout, unlike the LinearLayoutCompat fields around it, so the layout element with
    * this ID must be a FrameLayout or bind fails with ClassCastException.
    */
   @NonNull
   public final FrameLayout llEmpty;

   @NonNull
   public final LinearLayoutCompat llHomeService;

   @NonNull
   public final LinearLayoutCompat llVideoConferance;

   @NonNull
   public final LinearLayoutCompat merchantService;

   /**
    * Four RecyclerView fields; this class only holds them and sets no adapter or layout manager.
    */
   @NonNull
   public final RecyclerView rvBestSalon;

   @NonNull
   public final RecyclerView rvBestSpecialist;

   @NonNull
   public final RecyclerView rvCategory;

   @NonNull
   public final RecyclerView rvMerchantServiceCategory;

   @NonNull
   public final LocalizedTextView tvBestSpecialist;

   /**
    * Only slides 2 and 3 have a tvBtnSlider field, and the tvSubSlider fields start at 2, so code
    * for slide 1 cannot reach such views through this class.
    */
   @NonNull
   public final LocalizedTextView tvBtnSlider2;

   @NonNull
   public final LocalizedTextView tvBtnSlider3;

   @NonNull
   public final LocalizedTextView tvCategory;

   @NonNull
   public final LocalizedTextView tvMerchantCategory;

   @NonNull
   public final LocalizedTextView tvSlider1;

   @NonNull
   public final LocalizedTextView tvSlider2;

   @NonNull
   public final LocalizedTextView tvSlider3;

   @NonNull
   public final LocalizedTextView tvSlider4;

   @NonNull
   public final LocalizedTextView tvSubSlider2;

   @NonNull
   public final LocalizedTextView tvSubSlider3;

   @NonNull
   public final LocalizedTextView tvSubSlider4;

   /**
    * Bound under their plain IDs userCountry and userGender; this class sets no text on them.
    */
   @NonNull
   public final LocalizedTextView userCountry;

   @NonNull
   public final LocalizedTextView userGender;

   /**
    * Last lookup in bind, so a layout missing only this view fails after all thirty-two other
    * lookups have run.
    */
   @NonNull
   public final ViewPager2 viewPager;

   /**
    * Private, with one parameter per field in the same order bind looks them up; adding a view
    * means extending this list, the fields and the call in bind together.
    */
   private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
       @NonNull LocalizedTextView bestSalonTitle, @NonNull DotsIndicator dotsIndicator,
       @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatImageView ivNotification,
       @NonNull AppCompatImageView ivSlider1, @NonNull AppCompatImageView ivSlider2,
       @NonNull AppCompatImageView ivSlider3, @NonNull AppCompatImageView ivSlider4,
       @NonNull LinearLayoutCompat llAtSalon, @NonNull LinearLayoutCompat llChangeGC,
       @NonNull FrameLayout llEmpty, @NonNull LinearLayoutCompat llHomeService,
       @NonNull LinearLayoutCompat llVideoConferance, @NonNull LinearLayoutCompat merchantService,
       @NonNull RecyclerView rvBestSalon, @NonNull RecyclerView rvBestSpecialist,
       @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvMerchantServiceCategory,
       @NonNull LocalizedTextView tvBestSpecialist, @NonNull LocalizedTextView tvBtnSlider2,
       @NonNull LocalizedTextView tvBtnSlider3, @NonNull LocalizedTextView tvCategory,
       @NonNull LocalizedTextView tvMerchantCategory, @NonNull LocalizedTextView tvSlider1,
       @NonNull LocalizedTextView tvSlider2, @NonNull LocalizedTextView tvSlider3,
       @NonNull LocalizedTextView tvSlider4, @NonNull LocalizedTextView tvSubSlider2,
       @NonNull LocalizedTextView tvSubSlider3, @NonNull LocalizedTextView tvSubSlider4,
       @NonNull LocalizedTextView userCountry, @NonNull LocalizedTextView userGender,
       @NonNull ViewPager2 viewPager) {
     this.rootView = rootView;
     this.bestSalonTitle = bestSalonTitle;
     this.dotsIndicator = dotsIndicator;
     this.ivEmpty = ivEmpty;
     this.ivNotification = ivNotification;
     this.ivSlider1 = ivSlider1;
     this.ivSlider2 = ivSlider2;
     this.ivSlider3 = ivSlider3;
     this.ivSlider4 = ivSlider4;
     this.llAtSalon = llAtSalon;
     this.llChangeGC = llChangeGC;
     this.llEmpty = llEmpty;
     this.llHomeService = llHomeService;
     this.llVideoConferance = llVideoConferance;
     this.merchantService = merchantService;
     this.rvBestSalon = rvBestSalon;
     this.rvBestSpecialist = rvBestSpecialist;
     this.rvCategory = rvCategory;
     this.rvMerchantServiceCategory = rvMerchantServiceCategory;
     this.tvBestSpecialist = tvBestSpecialist;
     this.tvBtnSlider2 = tvBtnSlider2;
     this.tvBtnSlider3 = tvBtnSlider3;
     this.tvCategory = tvCategory;
     this.tvMerchantCategory = tvMerchantCategory;
     this.tvSlider1 = tvSlider1;
     this.tvSlider2 = tvSlider2;
     this.tvSlider3 = tvSlider3;
     this.tvSlider4 = tvSlider4;
     this.tvSubSlider2 = tvSubSlider2;
     this.tvSubSlider3 = tvSubSlider3;
     this.tvSubSlider4 = tvSubSlider4;
     this.userCountry = userCountry;
     this.userGender = userGender;
     this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
     // Returns the same root on every call; no view is created here.
     return rootView;
   }

   @NonNull
   public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent, so the root receives no layout parameters from a container and stays unattached
     // until the caller adds it.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so the returned View is the layout's own LinearLayoutCompat; with
     // true, LayoutInflater would return the parent and the cast in bind would apply to the wrong
     // view.
     View root = inflater.inflate(R.layout.fragment_home, parent, false);
     // Attaching happens here instead, so a true flag needs a non-null parent because addView is
     // called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentHomeBinding bind(@NonNull View rootView) {
     // Stops at the first missing view and reports its resource name.
     int id;
     // Success on every lookup falls through to the constructor call at the block's end; any break
     // skips it and lands on the throw below.
     missingId: {
       // Each step records the ID in id before looking it up, so after a break id holds the ID
       // whose view was missing.
       id = R.id.bestSalonTitle;
       LocalizedTextView bestSalonTitle = ViewBindings.findChildViewById(rootView, id);
       if (bestSalonTitle == null) {
         break missingId;
       }

       // Example: with dots_indicator and viewPager both absent, this check fails first and the
       // message names dots_indicator; viewPager is never looked up.
       id = R.id.dots_indicator;
       DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
       if (dotsIndicator == null) {
         break missingId;
       }

       id = R.id.ivEmpty;
       // The generic return type is inferred from the variable, so a view of another class under
       // ivEmpty throws ClassCastException here instead of a missing-view error.
       AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
       if (ivEmpty == null) {
         break missingId;
       }

       id = R.id.ivNotification;
       AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
       if (ivNotification == null) {
         break missingId;
       }

       id = R.id.ivSlider1;
       AppCompatImageView ivSlider1 = ViewBindings.findChildViewById(rootView, id);
       if (ivSlider1 == null) {
         break missingId;
       }

       id = R.id.ivSlider2;
       AppCompatImageView ivSlider2 = ViewBindings.findChildViewById(rootView, id);
       if (ivSlider2 == null) {
         break missingId;
       }

       id = R.id.ivSlider3;
       AppCompatImageView ivSlider3 = ViewBindings.findChildViewById(rootView, id);
       if (ivSlider3 == null) {
         break missingId;
       }

       id = R.id.ivSlider4;
       AppCompatImageView ivSlider4 = ViewBindings.findChildViewById(rootView, id);
       if (ivSlider4 == null) {
         break missingId;
       }

       id = R.id.llAtSalon;
       LinearLayoutCompat llAtSalon = ViewBindings.findChildViewById(rootView, id);
       if (llAtSalon == null) {
         break missingId;
       }

       id = R.id.llChangeGC;
       LinearLayoutCompat llChangeGC = ViewBindings.findChildViewById(rootView, id);
       if (llChangeGC == null) {
         break missingId;
       }

       id = R.id.llEmpty;
       FrameLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
       if (llEmpty == null) {
         break missingId;
       }

       id = R.id.llHomeService;
       LinearLayoutCompat llHomeService = ViewBindings.findChildViewById(rootView, id);
       if (llHomeService == null) {
         break missingId;
       }

       id = R.id.llVideoConferance;
       LinearLayoutCompat llVideoConferance = ViewBindings.findChildViewById(rootView, id);
       if (llVideoConferance == null) {
         break missingId;
       }

       id = R.id.merchantService;
       LinearLayoutCompat merchantService = ViewBindings.findChildViewById(rootView, id);
       if (merchantService == null) {
         break missingId;
       }

       id = R.id.rvBestSalon;
       RecyclerView rvBestSalon = ViewBindings.findChildViewById(rootView, id);
       if (rvBestSalon == null) {
         break missingId;
       }

       id = R.id.rvBestSpecialist;
       RecyclerView rvBestSpecialist = ViewBindings.findChildViewById(rootView, id);
       if (rvBestSpecialist == null) {
         break missingId;
       }

       id = R.id.rvCategory;
       RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
       if (rvCategory == null) {
         break missingId;
       }

       // An ID with underscores; the local and field use the camel-case form
       // rvMerchantServiceCategory.
       id = R.id.rv_merchant_service_category;
       RecyclerView rvMerchantServiceCategory = ViewBindings.findChildViewById(rootView, id);
       if (rvMerchantServiceCategory == null) {
         break missingId;
       }

       id = R.id.tvBestSpecialist;
       LocalizedTextView tvBestSpecialist = ViewBindings.findChildViewById(rootView, id);
       if (tvBestSpecialist == null) {
         break missingId;
       }

       id = R.id.tvBtnSlider2;
       LocalizedTextView tvBtnSlider2 = ViewBindings.findChildViewById(rootView, id);
       if (tvBtnSlider2 == null) {
         break missingId;
       }

       id = R.id.tvBtnSlider3;
       LocalizedTextView tvBtnSlider3 = ViewBindings.findChildViewById(rootView, id);
       if (tvBtnSlider3 == null) {
         break missingId;
       }

       id = R.id.tvCategory;
       LocalizedTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
       if (tvCategory == null) {
         break missingId;
       }

       id = R.id.tvMerchantCategory;
       LocalizedTextView tvMerchantCategory = ViewBindings.findChildViewById(rootView, id);
       if (tvMerchantCategory == null) {
         break missingId;
       }

       id = R.id.tvSlider1;
       LocalizedTextView tvSlider1 = ViewBindings.findChildViewById(rootView, id);
       if (tvSlider1 == null) {
         break missingId;
       }

       id = R.id.tvSlider2;
       LocalizedTextView tvSlider2 = ViewBindings.findChildViewById(rootView, id);
       if (tvSlider2 == null) {
         break missingId;
       }

       id = R.id.tvSlider3;
       LocalizedTextView tvSlider3 = ViewBindings.findChildViewById(rootView, id);
       if (tvSlider3 == null) {
         break missingId;
       }

       id = R.id.tvSlider4;
       LocalizedTextView tvSlider4 = ViewBindings.findChildViewById(rootView, id);
       if (tvSlider4 == null) {
         break missingId;
       }

       id = R.id.tvSubSlider2;
       LocalizedTextView tvSubSlider2 = ViewBindings.findChildViewById(rootView, id);
       if (tvSubSlider2 == null) {
         break missingId;
       }

       id = R.id.tvSubSlider3;
       LocalizedTextView tvSubSlider3 = ViewBindings.findChildViewById(rootView, id);
       if (tvSubSlider3 == null) {
         break missingId;
       }

       id = R.id.tvSubSlider4;
       LocalizedTextView tvSubSlider4 = ViewBindings.findChildViewById(rootView, id);
       if (tvSubSlider4 == null) {
         break missingId;
       }

       id = R.id.userCountry;
       LocalizedTextView userCountry = ViewBindings.findChildViewById(rootView, id);
       if (userCountry == null) {
         break missingId;
       }

       id = R.id.userGender;
       LocalizedTextView userGender = ViewBindings.findChildViewById(rootView, id);
       if (userGender == null) {
         break missingId;
       }

       id = R.id.viewPager;
       ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
       if (viewPager == null) {
         break missingId;
       }

       // The cast assumes the view passed to bind is a LinearLayoutCompat; none of the child
       // lookups checks the root's own class.
       return new FragmentHomeBinding((LinearLayoutCompat) rootView, bestSalonTitle, dotsIndicator,
           ivEmpty, ivNotification, ivSlider1, ivSlider2, ivSlider3, ivSlider4, llAtSalon,
           llChangeGC, llEmpty, llHomeService, llVideoConferance, merchantService, rvBestSalon,
           rvBestSpecialist, rvCategory, rvMerchantServiceCategory, tvBestSpecialist, tvBtnSlider2,
           tvBtnSlider3, tvCategory, tvMerchantCategory, tvSlider1, tvSlider2, tvSlider3,
           tvSlider4, tvSubSlider2, tvSubSlider3, tvSubSlider4, userCountry, userGender, viewPager);
     }
     // Converts the numeric ID to its full package:type/entry name, e.g. one ending in
     // id/viewPager, so the message is readable.
     String missingId = rootView.getResources().getResourceName(id);
     // An exception rather than a null return, so no caller ever holds an instance with absent
     // fields.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
