/*
 * Binds the row_item_new_arrival_view_2 layout to eleven typed references under a CardView top
 * view. inflate builds the tree and hands it to bind. bind resolves ten children by id in a fixed
 * order, takes llDetails from the top view itself, and constructs the instance only when every
 * lookup succeeds. A missing child stops the sequence and raises an exception naming that id.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemNewArrivalView2Binding implements ViewBinding {
  /**
   * The card returned by getRoot; llDetails refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Not found by id: bind assigns it from rootView, so it is the row's top card and not a nested
   * one.
   */
  @NonNull
  public final CardView llDetails;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  /**
   * Typed as LinearLayout, so the view with id timeDiv must be a LinearLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout timeDiv;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView timeLeftText;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvLabel;

  @NonNull
  public final LocalizedTextView tvOutOfStock2;

  @NonNull
  public final LocalizedTextView tvSkuDetails2;

  private RowItemNewArrivalView2Binding(@NonNull CardView rootView,
      @NonNull LocalizedTextView currencyWithValue, @NonNull AppCompatImageView image,
      @NonNull CardView llDetails, @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull LinearLayout timeDiv, @NonNull LocalizedTextView timeLeft,
      @NonNull LocalizedTextView timeLeftText, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvLabel, @NonNull LocalizedTextView tvOutOfStock2,
      @NonNull LocalizedTextView tvSkuDetails2) {
    this.rootView = rootView;
    this.currencyWithValue = currencyWithValue;
    this.image = image;
    this.llDetails = llDetails;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.timeDiv = timeDiv;
    this.timeLeft = timeLeft;
    this.timeLeftText = timeLeftText;
    this.title = title;
    this.tvLabel = tvLabel;
    this.tvOutOfStock2 = tvOutOfStock2;
    this.tvSkuDetails2 = tvSkuDetails2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewArrivalView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewArrivalView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card; with true, inflate would return
    // parent.
    View root = inflater.inflate(R.layout.row_item_new_arrival_view_2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewArrivalView2Binding bind(@NonNull View rootView) {
    // id records the lookup in progress; it is reassigned before each search, so the message names
    // the right view.
    int id;
    missingId: {
      id = R.id.currencyWithValue;
      // Searches the descendants of rootView; a match of another class fails the cast on
      // assignment.
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-CardView root throws ClassCastException once
      // currencyWithValue and image were both found, before the later ids are checked.
      CardView llDetails = (CardView) rootView;

      id = R.id.oldCurrencyWithValue;
      LocalizedTextView oldCurrencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyWithValue == null) {
        break missingId;
      }

      id = R.id.timeDiv;
      LinearLayout timeDiv = ViewBindings.findChildViewById(rootView, id);
      if (timeDiv == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      LocalizedTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      LocalizedTextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      LocalizedTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock2;
      LocalizedTextView tvOutOfStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock2 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails2;
      LocalizedTextView tvSkuDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails2 == null) {
        break missingId;
      }

      // Every one of the ten lookups returned a view, so no field of the new instance is null.
      return new RowItemNewArrivalView2Binding((CardView) rootView, currencyWithValue, image,
          llDetails, oldCurrencyWithValue, timeDiv, timeLeft, timeLeftText, title, tvLabel,
          tvOutOfStock2, tvSkuDetails2);
    }
    // Example: a layout without timeLeftText passes the first five lookups; then id is
    // R.id.timeLeftText and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
