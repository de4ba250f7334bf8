/*
 * Connects the activity_forgot_password layout to typed fields for the back arrow, the email
 * field, the scroll container and the send control. inflate builds the tree and delegates to bind.
 * bind checks the four ids in order and either builds the holder or throws naming the first one
 * absent, so a holder that exists always has every field set.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds the views of activity_forgot_password. The root must be a LinearLayoutCompat.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayoutCompat. bind casts to this type, so another root
   * class fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LocalizedTextInputEditText emailAddress;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LocalizedTextView sendMail;

  /**
   * Private, so the only way in is bind, which has already checked each view.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backArrow, @NonNull LocalizedTextInputEditText emailAddress,
      @NonNull NestedScrollView nestedScrollView, @NonNull LocalizedTextView sendMail) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.emailAddress = emailAddress;
    this.nestedScrollView = nestedScrollView;
    this.sendMail = sendMail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false makes the inflater size the root from parent's layout params
    // without attaching it. The attach happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it points at the absent view. With
    // emailAddress and sendMail both absent, emailAddress is reported.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      LocalizedTextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sendMail;
      LocalizedTextView sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayoutCompat) rootView, backArrow,
          emailAddress, nestedScrollView, sendMail);
    }
    // Reached only through a break. getResourceName gives the full name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
