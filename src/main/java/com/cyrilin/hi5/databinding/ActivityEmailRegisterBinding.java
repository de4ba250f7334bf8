/*
 * Connects the activity_email_register layout to typed fields for nineteen child views plus the
 * root. inflate builds the tree from the layout resource and always ends in bind. bind looks each
 * child up by id in a fixed order and jumps out of a labeled block at the first one that is
 * absent; otherwise it passes all of them to the private constructor in one call. The result holds
 * final references only, so it reflects the tree as it was bound and nothing is looked up again
 * later.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedSwitch;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds the views of activity_email_register: the email or mobile entry with its switch, the
 * Google button, the skip and sign-in links and the terms text. The root must be a
 * LinearLayoutCompat.
 */
public final class ActivityEmailRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type follows the cast in bind, so the layout's root view must really
   * be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LocalizedTextInputEditText etEmail;

  @NonNull
  public final ImageView google;

  @NonNull
  public final LinearLayoutCompat llChangeType;

  @NonNull
  public final LinearLayoutCompat llEmailAndPhone;

  @NonNull
  public final LinearLayoutCompat llSignUp;

  @NonNull
  public final LinearLayoutCompat llSocialLogin;

  @NonNull
  public final LocalizedEditTextView mobileEditTxt;

  @NonNull
  public final LinearLayout phoneNoWithCode;

  @NonNull
  public final LocalizedTextView privacyPolicy;

  @NonNull
  public final LocalizedTextView sendButton;

  @NonNull
  public final LocalizedSwitch switchLoginType;

  @NonNull
  public final LocalizedTextView tvLoginTitle;

  @NonNull
  public final LocalizedTextView tvSignIn;

  @NonNull
  public final LocalizedTextView tvSkip;

  @NonNull
  public final LocalizedTextView tvSubTitle;

  @NonNull
  public final LocalizedTextView tvTitle;

  /**
   * Typed as plain View, so a view of any class under this id passes the lookup, and callers get
   * no more than the View API from it.
   */
  @NonNull
  public final View viewPlaceSocial;

  /**
   * Private, so instances come only from bind after every view has been found. The parameter order
   * must match the argument list in bind: many parameters share the type LocalizedTextView, and a
   * swap would still compile.
   */
  private ActivityEmailRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CountryCodePicker ccp, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull LocalizedTextInputEditText etEmail, @NonNull ImageView google,
      @NonNull LinearLayoutCompat llChangeType, @NonNull LinearLayoutCompat llEmailAndPhone,
      @NonNull LinearLayoutCompat llSignUp, @NonNull LinearLayoutCompat llSocialLogin,
      @NonNull LocalizedEditTextView mobileEditTxt, @NonNull LinearLayout phoneNoWithCode,
      @NonNull LocalizedTextView privacyPolicy, @NonNull LocalizedTextView sendButton,
      @NonNull LocalizedSwitch switchLoginType, @NonNull LocalizedTextView tvLoginTitle,
      @NonNull LocalizedTextView tvSignIn, @NonNull LocalizedTextView tvSkip,
      @NonNull LocalizedTextView tvSubTitle, @NonNull LocalizedTextView tvTitle,
      @NonNull View viewPlaceSocial) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.emailTextInputLayout = emailTextInputLayout;
    this.etEmail = etEmail;
    this.google = google;
    this.llChangeType = llChangeType;
    this.llEmailAndPhone = llEmailAndPhone;
    this.llSignUp = llSignUp;
    this.llSocialLogin = llSocialLogin;
    this.mobileEditTxt = mobileEditTxt;
    this.phoneNoWithCode = phoneNoWithCode;
    this.privacyPolicy = privacyPolicy;
    this.sendButton = sendButton;
    this.switchLoginType = switchLoginType;
    this.tvLoginTitle = tvLoginTitle;
    this.tvSignIn = tvSignIn;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewPlaceSocial = viewPlaceSocial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params built from parent,
    // while leaving the attach to the explicit addView. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in alphabetical order of id. If both tvSkip and tvTitle were absent, the break
    // happens at tvSkip, and tvTitle is never looked up.
    missingId: {
      id = R.id.ccp;
      // The generic lookup result is cast to the declared local type here. A view of another class
      // under this id throws ClassCastException rather than breaking out.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      LocalizedTextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.google;
      ImageView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.llChangeType;
      LinearLayoutCompat llChangeType = ViewBindings.findChildViewById(rootView, id);
      if (llChangeType == null) {
        break missingId;
      }

      id = R.id.llEmailAndPhone;
      LinearLayoutCompat llEmailAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEmailAndPhone == null) {
        break missingId;
      }

      id = R.id.llSignUp;
      LinearLayoutCompat llSignUp = ViewBindings.findChildViewById(rootView, id);
      if (llSignUp == null) {
        break missingId;
      }

      id = R.id.llSocialLogin;
      LinearLayoutCompat llSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSocialLogin == null) {
        break missingId;
      }

      id = R.id.mobileEditTxt;
      LocalizedEditTextView mobileEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditTxt == null) {
        break missingId;
      }

      // A plain LinearLayout, unlike the LinearLayoutCompat containers above. The view under this
      // id has to be a LinearLayout or a subclass of it.
      id = R.id.phoneNoWithCode;
      LinearLayout phoneNoWithCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoWithCode == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LocalizedTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.sendButton;
      LocalizedTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.switchLoginType;
      LocalizedSwitch switchLoginType = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginType == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      LocalizedTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      LocalizedTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      LocalizedTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      LocalizedTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceSocial;
      View viewPlaceSocial = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceSocial == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast of rootView is the last
      // check and throws ClassCastException for any other root class.
      return new ActivityEmailRegisterBinding((LinearLayoutCompat) rootView, ccp,
          emailTextInputLayout, etEmail, google, llChangeType, llEmailAndPhone, llSignUp,
          llSocialLogin, mobileEditTxt, phoneNoWithCode, privacyPolicy, sendButton, switchLoginType,
          tvLoginTitle, tvSignIn, tvSkip, tvSubTitle, tvTitle, viewPlaceSocial);
    }
    // The failure is raised as a NullPointerException whose message carries the full resource name
    // of the absent id, built by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
