/*
 * Binds the views of the activity_complated_profile layout to typed final fields so callers reach
 * them without their own lookups. Either inflate overload produces the view tree and passes it to
 * bind. bind resolves each child id in a fixed order and builds the instance through the private
 * constructor. If any view is absent, bind stops with a NullPointerException naming that id, so a
 * binding that is returned has every field set. The root must be a LinearLayoutCompat, and getRoot
 * returns it.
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
import com.cyrilin.hi5.utils.translation.LocalizedTextInputLayout;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one tree
 * passed to bind; a new tree needs a new instance.
 */
public final class ActivityComplatedProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts it to
   * LinearLayoutCompat before it reaches here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedTextView btnSignUp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LocalizedTextInputEditText etEmail;

  @NonNull
  public final LocalizedTextInputEditText etName;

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

  /**
   * Declared as the localized layout type, unlike emailTextInputLayout, so a plain TextInputLayout
   * under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LocalizedTextInputLayout usernameTextInputLayout;

  private ActivityComplatedProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView btnSignUp, @NonNull CountryCodePicker ccp,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull LocalizedTextInputEditText etEmail,
      @NonNull LocalizedTextInputEditText etName, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llCountry, @NonNull LinearLayoutCompat llEmail,
      @NonNull LinearLayoutCompat llGender, @NonNull LinearLayoutCompat llPhoneNumber,
      @NonNull LocalizedEditTextView mobileEditTxt, @NonNull LinearLayout phoneNoWithCode,
      @NonNull LocalizedTextView tvCountry, @NonNull LocalizedTextView tvCountryError,
      @NonNull LocalizedTextView tvGender, @NonNull LocalizedTextView tvGenderError,
      @NonNull LocalizedTextView txtTitle,
      @NonNull LocalizedTextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.emailTextInputLayout = emailTextInputLayout;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivBack = ivBack;
    this.llCountry = llCountry;
    this.llEmail = llEmail;
    this.llGender = llGender;
    this.llPhoneNumber = llPhoneNumber;
    this.mobileEditTxt = mobileEditTxt;
    this.phoneNoWithCode = phoneNoWithCode;
    this.tvCountry = tvCountry;
    this.tvCountryError = tvCountryError;
    this.tvGender = tvGender;
    this.tvGenderError = tvGenderError;
    this.txtTitle = txtTitle;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: there is no parent to take layout parameters from and nothing
   * to attach to.
   */
  @NonNull
  public static ActivityComplatedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplatedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout parameters apply to root, but never lets the inflater attach;
    // attaching happens below, so bind gets root itself rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_complated_profile, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplatedProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails it still names that view for
    // the error path below.
    int id;
    // Labeled block used as an early exit: each break skips the return and jumps to the error
    // path, so lookups stop at the first missing view and later ids are never checked.
    missingId: {
      id = R.id.btnSignUp;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws a ClassCastException here before the null check.
      LocalizedTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ccp;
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
      LocalizedTextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the cast throws a ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivityComplatedProfileBinding((LinearLayoutCompat) rootView, btnSignUp, ccp,
          emailTextInputLayout, etEmail, etName, ivBack, llCountry, llEmail, llGender, llPhoneNumber,
          mobileEditTxt, phoneNoWithCode, tvCountry, tvCountryError, tvGender, tvGenderError,
          txtTitle, usernameTextInputLayout);
    }
    // Only reached after a lookup returned null. The full resource name, such as
    // "com.cyrilin.hi5:id/ccp", makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
