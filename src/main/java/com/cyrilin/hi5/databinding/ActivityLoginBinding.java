/*
 * Exposes the views of the login layout as typed final fields and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * the data binding library. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_login, and bind goes through ViewDataBinding.bind; both return the binding
 * object the library builds for that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers normally use the shorter forms. The
 * constructor only stores references and does no lookup or checking of its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedSwitch;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LocalizedTextInputEditText etEmail;

  @NonNull
  public final LocalizedTextInputEditText etPassword;

  @NonNull
  public final LocalizedTextView forgotPassword;

  @NonNull
  public final ImageView google;

  @NonNull
  public final LinearLayoutCompat llChangeType;

  @NonNull
  public final LinearLayoutCompat llEmailAndPhone;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final LinearLayoutCompat llSignUp;

  @NonNull
  public final LinearLayoutCompat llSocialLogin;

  @NonNull
  public final LocalizedTextView llSubTitle;

  @NonNull
  public final LocalizedEditTextView mobileEditTxt;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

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
  public final LocalizedTextView tvSignUp;

  @NonNull
  public final LocalizedTextView tvSkip;

  @NonNull
  public final LocalizedTextView tvTitle;

  @NonNull
  public final View viewPlaceSocial;

  /**
   * _localFieldCount is forwarded untouched to ViewDataBinding. The view parameters that follow
   * must be passed in exactly this order. Eight share the LocalizedTextView type and five share
   * LinearLayoutCompat, so a swapped argument would still compile and leave a field pointing at
   * the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, TextInputLayout emailTextInputLayout,
      LocalizedTextInputEditText etEmail, LocalizedTextInputEditText etPassword,
      LocalizedTextView forgotPassword, ImageView google, LinearLayoutCompat llChangeType,
      LinearLayoutCompat llEmailAndPhone, LinearLayoutCompat llPassword,
      LinearLayoutCompat llSignUp, LinearLayoutCompat llSocialLogin, LocalizedTextView llSubTitle,
      LocalizedEditTextView mobileEditTxt, TextInputLayout passwordTextInputLayout,
      LinearLayout phoneNoWithCode, LocalizedTextView privacyPolicy, LocalizedTextView sendButton,
      LocalizedSwitch switchLoginType, LocalizedTextView tvLoginTitle, LocalizedTextView tvSignUp,
      LocalizedTextView tvSkip, LocalizedTextView tvTitle, View viewPlaceSocial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.emailTextInputLayout = emailTextInputLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.forgotPassword = forgotPassword;
    this.google = google;
    this.llChangeType = llChangeType;
    this.llEmailAndPhone = llEmailAndPhone;
    this.llPassword = llPassword;
    this.llSignUp = llSignUp;
    this.llSocialLogin = llSocialLogin;
    this.llSubTitle = llSubTitle;
    this.mobileEditTxt = mobileEditTxt;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.phoneNoWithCode = phoneNoWithCode;
    this.privacyPolicy = privacyPolicy;
    this.sendButton = sendButton;
    this.switchLoginType = switchLoginType;
    this.tvLoginTitle = tvLoginTitle;
    this.tvSignUp = tvSignUp;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.viewPlaceSocial = viewPlaceSocial;
  }

  /**
   * root, when non-null, supplies layout parameters for the inflated root view, and attachToRoot
   * decides whether the view is also added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which inflates with no parent and attachToRoot false. The
    // returned root therefore carries no parent layout parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a view already inflated from activity_login, for example one passed to setContentView; the
   * default component is filled in.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.activity_login, because the layout id
    // passed here is fixed.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
