/*
 * Binds the row_item_new_arrival_view_3 layout to nine typed child references under a CardView top
 * view. Unlike the view_2 row, it has no llDetails or timeLeftText field. inflate builds the tree
 * and passes it to bind. bind looks up nine ids in a fixed order and stops at the first missing
 * one, throwing with its name; otherwise it casts the top view to CardView and creates the
 * instance.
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

public final class RowItemNewArrivalView3Binding implements ViewBinding {
  /**
   * Top card of the row, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  /**
   * The view with this id must be a LinearLayout, since the lookup result is cast to that type.
   */
  @NonNull
  public final LinearLayout timeDiv;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvLabe3;

  @NonNull
  public final LocalizedTextView tvOutOfStock3;

  @NonNull
  public final LocalizedTextView tvSkuDetails3;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has been checked
   * non-null first.
   */
  private RowItemNewArrivalView3Binding(@NonNull CardView rootView,
      @NonNull LocalizedTextView currencyWithValue, @NonNull AppCompatImageView image,
      @NonNull LocalizedTextView oldCurrencyWithValue, @NonNull LinearLayout timeDiv,
      @NonNull LocalizedTextView timeLeft, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvLabe3, @NonNull LocalizedTextView tvOutOfStock3,
      @NonNull LocalizedTextView tvSkuDetails3) {
    this.rootView = rootView;
    this.currencyWithValue = currencyWithValue;
    this.image = image;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.timeDiv = timeDiv;
    this.timeLeft = timeLeft;
    this.title = title;
    this.tvLabe3 = tvLabe3;
    this.tvOutOfStock3 = tvOutOfStock3;
    this.tvSkuDetails3 = tvSkuDetails3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewArrivalView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewArrivalView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so that inflate returns the card for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.row_item_new_arrival_view_3, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewArrivalView3Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message.
    int id;
    missingId: {
      // First of nine lookups; each searches below rootView and casts its match to the declared
      // type.
      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabe3;
      LocalizedTextView tvLabe3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabe3 == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock3;
      LocalizedTextView tvOutOfStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock3 == null) {
        break missingId;
      }

      // Last lookup; passing it means all nine views exist.
      id = R.id.tvSkuDetails3;
      LocalizedTextView tvSkuDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails3 == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new RowItemNewArrivalView3Binding((CardView) rootView, currencyWithValue, image,
          oldCurrencyWithValue, timeDiv, timeLeft, title, tvLabe3, tvOutOfStock3, tvSkuDetails3);
    }
    // For example, if oldCurrencyWithValue is absent, the first two lookups pass, id becomes
    // R.id.oldCurrencyWithValue, and the NullPointerException message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
