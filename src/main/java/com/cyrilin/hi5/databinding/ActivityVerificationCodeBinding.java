/*
 * Connects the activity_verification_code layout to typed fields for the code entry, a progress
 * bar, timer and try-again texts, a title, a verification text and a bottom container. inflate
 * builds the tree and hands it to bind, which resolves the seven ids in order. The first one
 * missing ends the labeled block and is reported by name; otherwise every view and the root go to
 * the private constructor together.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds the views of activity_verification_code: the code entry, the resend timer and its try-
 * again button. The root must be a LinearLayoutCompat.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. The cast in bind decides its type, so a root of another class
   * fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomButton;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LocalizedTextView timer;

  @NonNull
  public final LocalizedTextView tryAgain;

  @NonNull
  public final LocalizedTextView tvTitle;

  @NonNull
  public final LocalizedTextView verificationTxt;

  /**
   * Private, so every instance comes out of bind with all seven views found. Four parameters share
   * LocalizedTextView and are told apart only by position.
   */
  private ActivityVerificationCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomButton, @NonNull OtpView otpView,
      @NonNull ProgressBar progressBar, @NonNull LocalizedTextView timer,
      @NonNull LocalizedTextView tryAgain, @NonNull LocalizedTextView tvTitle,
      @NonNull LocalizedTextView verificationTxt) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.timer = timer;
    this.tryAgain = tryAgain;
    this.tvTitle = tvTitle;
    this.verificationTxt = verificationTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params. Attaching happens below and needs parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it still holds the failing id, for example otp_view if
    // the code entry is absent.
    int id;
    missingId: {
      id = R.id.bottomButton;
      LinearLayoutCompat bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer;
      LocalizedTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      LocalizedTextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id verification_txt feeds the field verificationTxt. It is the last lookup, so it is
      // reported only when all six before it were found.
      id = R.id.verification_txt;
      LocalizedTextView verificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (verificationTxt == null) {
        break missingId;
      }

      return new ActivityVerificationCodeBinding((LinearLayoutCompat) rootView, bottomButton,
          otpView, progressBar, timer, tryAgain, tvTitle, verificationTxt);
    }
    // getResourceName gives the full resource name of the id that broke out, which ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
