/*
 * Binds the row_shop_new_arrival_view_2 layout to typed fields: a CardView with an add-to-cart
 * label, product and favourite images, a progress bar, and title, label and price texts. inflate
 * creates the card unattached, attaches it when asked and defers to bind. bind searches for seven
 * children in order and takes llDetails from the root. It returns a binding only when all of them
 * are present.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * A view binding class for the row_shop_new_arrival_view_2.xml layout
 * file.
 */
public final class RowShopNewArrivalView2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalizedTextView addToCart;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivfav;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final CardView llDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView tvLabel;

  @NonNull
  public final LocalizedTextView tvPrice;

  /**
   * Private, so a binding never has a null view field.
   */
  private RowShopNewArrivalView2Binding(@NonNull CardView rootView,
      @NonNull LocalizedTextView addToCart, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView ivfav, @NonNull CardView llDetails,
      @NonNull ProgressBar progressBar, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView tvLabel, @NonNull LocalizedTextView tvPrice) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.image = image;
    this.ivfav = ivfav;
    this.llDetails = llDetails;
    this.progressBar = progressBar;
    this.title = title;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShopNewArrivalView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShopNewArrivalView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent then needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.row_shop_new_arrival_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShopNewArrivalView2Binding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Each step records its id before searching, so a break leaves id naming the failed lookup;
      // for example, a present addToCart but absent image reports image.
      id = R.id.addToCart;
      LocalizedTextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivfav;
      AppCompatImageView ivfav = ViewBindings.findChildViewById(rootView, id);
      if (ivfav == null) {
        break missingId;
      }

      // No search happens for the root; a root that is not a CardView throws ClassCastException
      // here instead of the missing-view error.
      CardView llDetails = (CardView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tvPrice;
      LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is cast again for the typed root field; it and llDetails point to one CardView.
      return new RowShopNewArrivalView2Binding((CardView) rootView, addToCart, image, ivfav,
          llDetails, progressBar, title, tvLabel, tvPrice);
    }
    // Reached only through a break above; the name comes from the app's resources for the stored
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
