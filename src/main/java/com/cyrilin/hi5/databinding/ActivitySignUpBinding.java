/*
 * Binds the activity_sign_up layout to twenty typed view references. These mix the layout's own
 * Localized* widgets with Material TextInputLayout containers, a CountryCodePicker, a plain
 * LinearLayout and LinearLayoutCompat groups. inflate builds the tree and hands it to bind, which
 * looks up every required child by id in alphabetical order and passes them to the private
 * constructor. If any lookup finds nothing, bind throws, naming the first missing id.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * The fields are final and set once, so the binding refers only to the tree it was built from.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Typed to match the cast in bind, so the layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView btnSignUp;

  /**
   * Typed as the library's CountryCodePicker, so the view under this id must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LocalizedTextInputEditText etEmail;

  @NonNull
  public final LocalizedTextInputEditText etName;

  @NonNull
  public final LocalizedTextInputEditText etPassword;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llEmail;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llPhoneNumber;

  @NonNull
  public final LocalizedEditTextView mobileEditTxt;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * A plain LinearLayout, unlike the LinearLayoutCompat containers here. LinearLayoutCompat does
   * not extend LinearLayout, so changing the element's class in the layout means changing this
   * type too.
   */
  @NonNull
  public final LinearLayout phoneNoWithCode;

  @NonNull
  public final LocalizedTextView tvCountry;

  @NonNull
  public final LocalizedTextView tvCountryError;

  @NonNull
  public final LocalizedTextView tvGender;

  @NonNull
  public final LocalizedTextView tvGenderError;

  @NonNull
  public final LocalizedTextView txtTitle;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * Private, so only bind creates instances, after checking every argument against null. The
   * parameter order must match bind's final call.
   */
  private ActivitySignUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView btnSignUp, @NonNull CountryCodePicker ccp,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull LocalizedTextInputEditText etEmail,
      @NonNull LocalizedTextInputEditText etName, @NonNull LocalizedTextInputEditText etPassword,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llCountry,
      @NonNull LinearLayoutCompat llEmail, @NonNull LinearLayoutCompat llGender,
      @NonNull LinearLayoutCompat llPhoneNumber, @NonNull LocalizedEditTextView mobileEditTxt,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull LinearLayout phoneNoWithCode,
      @NonNull LocalizedTextView tvCountry, @NonNull LocalizedTextView tvCountryError,
      @NonNull LocalizedTextView tvGender, @NonNull LocalizedTextView tvGenderError,
      @NonNull LocalizedTextView txtTitle, @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.emailTextInputLayout = emailTextInputLayout;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.llCountry = llCountry;
    this.llEmail = llEmail;
    this.llGender = llGender;
    this.llPhoneNumber = llPhoneNumber;
    this.mobileEditTxt = mobileEditTxt;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.phoneNoWithCode = phoneNoWithCode;
    this.tvCountry = tvCountry;
    this.tvCountryError = tvCountryError;
    this.tvGender = tvGender;
    this.tvGenderError = tvGenderError;
    this.txtTitle = txtTitle;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  /**
   * Returns the LinearLayoutCompat root that bind cast, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching layout params for the root.
    // attachToRoot stays false, and attaching is done explicitly after it.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any requested attach, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id is reassigned before each lookup so that it holds the failing id after a break. With both
    // ccp and txtTitle absent, the error names ccp because lookups follow alphabetical order.
    missingId: {
      id = R.id.btnSignUp;
      LocalizedTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The generic lookup result is cast to the declared type on assignment. A different view
      // class under this id throws ClassCastException here rather than being reported as missing.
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

      id = R.id.etName;
      LocalizedTextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      LocalizedTextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayoutCompat llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayoutCompat llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayoutCompat llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayoutCompat llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mobileEditTxt;
      LocalizedEditTextView mobileEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditTxt == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNoWithCode;
      LinearLayout phoneNoWithCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoWithCode == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      LocalizedTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryError;
      LocalizedTextView tvCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryError == null) {
        break missingId;
      }

      id = R.id.tvGender;
      LocalizedTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderError;
      LocalizedTextView tvGenderError = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderError == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      LocalizedTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.usernameTextInputLayout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast assumes rootView is this
      // layout's LinearLayoutCompat root.
      return new ActivitySignUpBinding((LinearLayoutCompat) rootView, btnSignUp, ccp,
          emailTextInputLayout, etEmail, etName, etPassword, ivBack, llCountry, llEmail, llGender,
          llPhoneNumber, mobileEditTxt, passwordTextInputLayout, phoneNoWithCode, tvCountry,
          tvCountryError, tvGender, tvGenderError, txtTitle, usernameTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every public field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
