/*
 * Binds the social_layout layout, a NestedScrollView root containing two image views, a guest text
 * view, a heading text view and a LinearLayout named socialButton. inflate builds the tree and
 * delegates to bind. bind resolves all five children by id in declaration order and returns a
 * binding with every field set, or throws a NullPointerException naming the first id that was not
 * found.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class SocialLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView google;

  @NonNull
  public final LocalizedTextView guest;

  @NonNull
  public final ImageView icFacebook;

  @NonNull
  public final LocalizedTextView loginViaSocialMedia;

  @NonNull
  public final LinearLayout socialButton;

  private SocialLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView google,
      @NonNull LocalizedTextView guest, @NonNull ImageView icFacebook,
      @NonNull LocalizedTextView loginViaSocialMedia, @NonNull LinearLayout socialButton) {
    this.rootView = rootView;
    this.google = google;
    this.guest = guest;
    this.icFacebook = icFacebook;
    this.loginViaSocialMedia = loginViaSocialMedia;
    this.socialButton = socialButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.social_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run google, guest, ic_facebook, login_via_social_media, socialButton. For example,
      // if only socialButton is missing, four lookups succeed and the fifth id is reported.
      id = R.id.google;
      ImageView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.guest;
      LocalizedTextView guest = ViewBindings.findChildViewById(rootView, id);
      if (guest == null) {
        break missingId;
      }

      // Two ids from here on are snake_case in the layout while their fields are camelCase.
      id = R.id.ic_facebook;
      ImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icFacebook == null) {
        break missingId;
      }

      id = R.id.login_via_social_media;
      LocalizedTextView loginViaSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (loginViaSocialMedia == null) {
        break missingId;
      }

      id = R.id.socialButton;
      LinearLayout socialButton = ViewBindings.findChildViewById(rootView, id);
      if (socialButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException after all five
      // lookups have already succeeded.
      return new SocialLayoutBinding((NestedScrollView) rootView, google, guest, icFacebook,
          loginViaSocialMedia, socialButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
