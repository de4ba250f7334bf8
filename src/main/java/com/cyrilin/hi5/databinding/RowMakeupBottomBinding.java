/*
 * Binds the row_makeup_bottom layout, a LinearLayoutCompat root holding a description, a
 * CircleImageView, a RatingBar and three LocalizedTextView labels for created, rating and user.
 * The inflate overloads build the tree and hand it to bind, which finds the six children by ID one
 * after another. A complete set yields a binding whose public fields let callers fill the row
 * directly. Any gap ends the lookups and throws a NullPointerException naming that ID.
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

public final class RowMakeupBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView desc;

  /**
   * bind gets this view through type inference, so a view of another class under this ID fails
   * with ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LocalizedTextView tvCreated;

  @NonNull
  public final LocalizedTextView tvRating;

  @NonNull
  public final LocalizedTextView tvUser;

  private RowMakeupBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView desc, @NonNull CircleImageView image,
      @NonNull RatingBar ratingBar, @NonNull LocalizedTextView tvCreated,
      @NonNull LocalizedTextView tvRating, @NonNull LocalizedTextView tvUser) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.ratingBar = ratingBar;
    this.tvCreated = tvCreated;
    this.tvRating = tvRating;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMakeupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMakeupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; attaching is left to the check that
    // follows.
    View root = inflater.inflate(R.layout.row_makeup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMakeupBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: desc, image, ratingBar, tvCreated, tvRating, tvUser. For
    // example, a layout lacking both tvRating and tvUser reports only tvRating, since the break
    // happens at the first miss.
    missingId: {
      id = R.id.desc;
      LocalizedTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      LocalizedTextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvRating;
      LocalizedTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvUser;
      LocalizedTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root is cast to
      // LinearLayoutCompat only at this point.
      return new RowMakeupBottomBinding((LinearLayoutCompat) rootView, desc, image, ratingBar,
          tvCreated, tvRating, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
