/*
 * Connects the activity_full_screen_image layout to typed fields for an image pager, its dots
 * indicator and a close button. inflate builds the tree and always finishes in bind. bind resolves
 * the three ids in order and either returns the holder or throws with the name of the first one it
 * could not find.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.cyrilin.hi5.R;

/**
 * Holds the views of activity_full_screen_image: the image pager, its dots and the close button.
 * The root must be a LinearLayoutCompat.
 */
public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DotsIndicator dotsIndicator2;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A ViewPager2 found under the id rvImage; the field takes its name from the id as it stands.
   */
  @NonNull
  public final ViewPager2 rvImage;

  private ActivityFullScreenImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DotsIndicator dotsIndicator2, @NonNull AppCompatImageView ivClose,
      @NonNull ViewPager2 rvImage) {
    this.rootView = rootView;
    this.dotsIndicator2 = dotsIndicator2;
    this.ivClose = ivClose;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root. Attaching is left to addView below, which
    // requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // If dotsIndicator2 is absent, the block exits at once and the later ids are never looked up,
    // so the message names dotsIndicator2 alone.
    missingId: {
      id = R.id.dotsIndicator2;
      DotsIndicator dotsIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvImage;
      ViewPager2 rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // The cast of rootView is the final check; a root of another class throws
      // ClassCastException.
      return new ActivityFullScreenImageBinding((LinearLayoutCompat) rootView, dotsIndicator2,
          ivClose, rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
