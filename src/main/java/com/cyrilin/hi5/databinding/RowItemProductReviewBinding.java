/*
 * Holds typed references into the row_item_product_review layout: a CircleImageView, a RatingBar
 * and four LocalizedTextViews under a LinearLayoutCompat root. Both inflate overloads end in bind,
 * which finds all six children by ID and only then calls the private constructor. Each instance
 * therefore carries non-null fields that are set once, and getRoot returns the root that was
 * passed to bind.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowItemProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LocalizedTextView postedTime;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final LocalizedTextView reviewsMsg;

  @NonNull
  public final LocalizedTextView tvRatingText;

  @NonNull
  public final LocalizedTextView userName;

  private RowItemProductReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView image, @NonNull LocalizedTextView postedTime,
      @NonNull RatingBar rating, @NonNull LocalizedTextView reviewsMsg,
      @NonNull LocalizedTextView tvRatingText, @NonNull LocalizedTextView userName) {
    this.rootView = rootView;
    this.image = image;
    this.postedTime = postedTime;
    this.rating = rating;
    this.reviewsMsg = reviewsMsg;
    this.tvRatingText = tvRatingText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into layout
   * parameters and the view stays detached.
   */
  @NonNull
  public static RowItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout parameters, and false keeps
    // the inflater from attaching it. Because of that, the returned view is the layout's own root,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.row_item_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemProductReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Six lookups run in a fixed order. If rating and userName were both absent, id would hold
    // R.id.rating when the block is left, and that name would go into the message.
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.postedTime;
      LocalizedTextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reviewsMsg;
      LocalizedTextView reviewsMsg = ViewBindings.findChildViewById(rootView, id);
      if (reviewsMsg == null) {
        break missingId;
      }

      id = R.id.tvRatingText;
      LocalizedTextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.userName;
      LocalizedTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. A root of another class throws
      // ClassCastException here even after every child was found.
      return new RowItemProductReviewBinding((LinearLayoutCompat) rootView, image, postedTime,
          rating, reviewsMsg, tvRatingText, userName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
