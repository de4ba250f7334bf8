/*
 * Gives typed access to the row_item_product_your_interest layout: a CardView root holding two
 * parallel sets, each made of a RoundedImageView, a LinearLayoutCompat and a LocalizedTextView.
 * Callers inflate through either overload or pass an existing view to bind. bind finds all six
 * children and only then calls the private constructor, so each returned binding has every field
 * filled.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowItemProductYourInterestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * image and image1, like llProduct/llProduct1 and title/title1, are separate IDs looked up on
   * their own. One half of a pair being absent fails the whole bind.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final LinearLayoutCompat llProduct;

  @NonNull
  public final LinearLayoutCompat llProduct1;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView title1;

  /**
   * Arguments arrive in field order. Each pair shares a type, so swapping two arguments would
   * compile and store the wrong view in a field.
   */
  private RowItemProductYourInterestBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView image, @NonNull RoundedImageView image1,
      @NonNull LinearLayoutCompat llProduct, @NonNull LinearLayoutCompat llProduct1,
      @NonNull LocalizedTextView title, @NonNull LocalizedTextView title1) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.llProduct = llProduct;
    this.llProduct1 = llProduct1;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemProductYourInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemProductYourInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching is a separate addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_product_your_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemProductYourInterestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The order of the checks decides which ID is reported. If llProduct1 and title1 are both
    // absent, the message names llProduct1.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayoutCompat llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llProduct1;
      LinearLayoutCompat llProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct1 == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      LocalizedTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new RowItemProductYourInterestBinding((CardView) rootView, image, image1, llProduct,
          llProduct1, title, title1);
    }
    // The numeric ID is turned into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
