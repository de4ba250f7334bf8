/*
 * Holds typed references to the views of the my-profile layout, each found once by id so that
 * callers never look it up again. inflate builds R.layout.fragment_my_profile, attaches it to a
 * parent if asked, and passes the root to bind. bind looks up every child in a fixed order and
 * then either builds the binding or throws, naming the first id it could not find. The root must
 * be a LinearLayout, because bind casts it. Every field is final and set only by the private
 * constructor, so one binding always refers to the one view tree it was bound to.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputLayout;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Implements ViewBinding, with getRoot narrowed to LinearLayout so callers can use the root
 * without a cast.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot, and it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LocalizedTextInputEditText edDob;

  /**
   * edOne through edSix and their Phone-suffixed counterparts are twelve separate
   * LocalizedEditTextView fields, each found by its own id. Nothing in this class links them in
   * pairs or in order; any grouping is up to the calling code.
   */
  @NonNull
  public final LocalizedEditTextView edFive;

  @NonNull
  public final LocalizedEditTextView edFivePhone;

  @NonNull
  public final LocalizedEditTextView edFour;

  @NonNull
  public final LocalizedEditTextView edFourPhone;

  @NonNull
  public final LocalizedTextInputEditText edLiveIn;

  @NonNull
  public final LocalizedTextInputEditText edNAtionality;

  @NonNull
  public final LocalizedEditTextView edOne;

  @NonNull
  public final LocalizedEditTextView edOnePhone;

  @NonNull
  public final LocalizedEditTextView edSix;

  @NonNull
  public final LocalizedEditTextView edSixPhone;

  @NonNull
  public final LocalizedEditTextView edThree;

  @NonNull
  public final LocalizedEditTextView edThreePhone;

  @NonNull
  public final LocalizedEditTextView edTwo;

  @NonNull
  public final LocalizedEditTextView edTwoPhone;

  @NonNull
  public final LocalizedTextInputEditText emailAddress;

  /**
   * The female and male views come in matching sets of circle, div and image (RelativeLayout,
   * RelativeLayout, ImageView). bind finds each set independently, so either set can be
   * restructured in the layout only if its types stay the same.
   */
  @NonNull
  public final RelativeLayout femaleCircle;

  @NonNull
  public final RelativeLayout femaleDiv;

  @NonNull
  public final ImageView femaleImg;

  @NonNull
  public final LocalizedTextInputEditText fullName;

  /**
   * llEdob and llGender are LocalizedTextInputLayout containers. edDob and tvGender are found
   * separately from the root and not through these layouts, so reaching a field never requires its
   * container.
   */
  @NonNull
  public final LocalizedTextInputLayout llEdob;

  @NonNull
  public final LocalizedTextInputLayout llGender;

  /**
   * llValidateCode and llValidateCodePhone are LinearLayoutCompat, not LinearLayout. Changing the
   * tag in the layout without changing this type would break the assignment when bind runs.
   */
  @NonNull
  public final LinearLayoutCompat llValidateCode;

  @NonNull
  public final LinearLayoutCompat llValidateCodePhone;

  @NonNull
  public final RelativeLayout maleCircle;

  @NonNull
  public final RelativeLayout maleDiv;

  @NonNull
  public final ImageView maleImg;

  @NonNull
  public final LocalizedTextInputEditText mobileEditTxt;

  /**
   * A FrameLayout in the layout. Only its id and type matter here; its children are bound through
   * their own ids.
   */
  @NonNull
  public final FrameLayout phoneNoWithCode;

  @NonNull
  public final LocalizedTextView tvCompleteProfile;

  @NonNull
  public final LocalizedTextView tvDeleteAccountBtn;

  @NonNull
  public final LocalizedTextView tvEmailVerify;

  /**
   * Unlike the other tv-prefixed fields, this one is a LocalizedTextInputEditText, so code using
   * it gets edit-text behaviour, not a plain LocalizedTextView.
   */
  @NonNull
  public final LocalizedTextInputEditText tvGender;

  @NonNull
  public final LocalizedTextView tvOtpTimer;

  @NonNull
  public final LocalizedTextView tvOtpTimerPhone;

  @NonNull
  public final LocalizedTextView tvPhoneVerify;

  @NonNull
  public final LocalizedTextView tvValidate;

  @NonNull
  public final LocalizedTextView tvValidatePhone;

  @NonNull
  public final LocalizedTextView txtAccountInfo;

  @NonNull
  public final LocalizedTextView txtFemale;

  @NonNull
  public final LocalizedTextView txtMale;

  @NonNull
  public final LocalizedTextView txtOptional;

  @NonNull
  public final LocalizedTextView txtPersonalInfo;

  /**
   * Typed as LocalizedTextView, not as a Button, so click handling relies on listeners set on a
   * text view.
   */
  @NonNull
  public final LocalizedTextView updateAccountBtn;

  /**
   * A plain View with no specific type. It is still required: bind throws if the id is absent,
   * just as it does for any other field.
   */
  @NonNull
  public final View viewSpacing;

  /**
   * Private so that bind is its only caller, and bind calls it only after every lookup has
   * succeeded. The parameters are positional and many share a type, for example twelve
   * LocalizedEditTextView in a row. A reordering here that is not matched in the call in bind
   * would still compile but would wire the wrong view into a field.
   */
  private FragmentMyProfileBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull LocalizedTextInputEditText edDob, @NonNull LocalizedEditTextView edFive,
      @NonNull LocalizedEditTextView edFivePhone, @NonNull LocalizedEditTextView edFour,
      @NonNull LocalizedEditTextView edFourPhone, @NonNull LocalizedTextInputEditText edLiveIn,
      @NonNull LocalizedTextInputEditText edNAtionality, @NonNull LocalizedEditTextView edOne,
      @NonNull LocalizedEditTextView edOnePhone, @NonNull LocalizedEditTextView edSix,
      @NonNull LocalizedEditTextView edSixPhone, @NonNull LocalizedEditTextView edThree,
      @NonNull LocalizedEditTextView edThreePhone, @NonNull LocalizedEditTextView edTwo,
      @NonNull LocalizedEditTextView edTwoPhone, @NonNull LocalizedTextInputEditText emailAddress,
      @NonNull RelativeLayout femaleCircle, @NonNull RelativeLayout femaleDiv,
      @NonNull ImageView femaleImg, @NonNull LocalizedTextInputEditText fullName,
      @NonNull LocalizedTextInputLayout llEdob, @NonNull LocalizedTextInputLayout llGender,
      @NonNull LinearLayoutCompat llValidateCode,
      @NonNull LinearLayoutCompat llValidateCodePhone, @NonNull RelativeLayout maleCircle,
      @NonNull RelativeLayout maleDiv, @NonNull ImageView maleImg,
      @NonNull LocalizedTextInputEditText mobileEditTxt, @NonNull FrameLayout phoneNoWithCode,
      @NonNull LocalizedTextView tvCompleteProfile, @NonNull LocalizedTextView tvDeleteAccountBtn,
      @NonNull LocalizedTextView tvEmailVerify, @NonNull LocalizedTextInputEditText tvGender,
      @NonNull LocalizedTextView tvOtpTimer, @NonNull LocalizedTextView tvOtpTimerPhone,
      @NonNull LocalizedTextView tvPhoneVerify, @NonNull LocalizedTextView tvValidate,
      @NonNull LocalizedTextView tvValidatePhone, @NonNull LocalizedTextView txtAccountInfo,
      @NonNull LocalizedTextView txtFemale, @NonNull LocalizedTextView txtMale,
      @NonNull LocalizedTextView txtOptional, @NonNull LocalizedTextView txtPersonalInfo,
      @NonNull LocalizedTextView updateAccountBtn, @NonNull View viewSpacing) {
    // Plain assignment with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.ccp = ccp;
    this.edDob = edDob;
    this.edFive = edFive;
    this.edFivePhone = edFivePhone;
    this.edFour = edFour;
    this.edFourPhone = edFourPhone;
    this.edLiveIn = edLiveIn;
    this.edNAtionality = edNAtionality;
    this.edOne = edOne;
    this.edOnePhone = edOnePhone;
    this.edSix = edSix;
    this.edSixPhone = edSixPhone;
    this.edThree = edThree;
    this.edThreePhone = edThreePhone;
    this.edTwo = edTwo;
    this.edTwoPhone = edTwoPhone;
    this.emailAddress = emailAddress;
    this.femaleCircle = femaleCircle;
    this.femaleDiv = femaleDiv;
    this.femaleImg = femaleImg;
    this.fullName = fullName;
    this.llEdob = llEdob;
    this.llGender = llGender;
    this.llValidateCode = llValidateCode;
    this.llValidateCodePhone = llValidateCodePhone;
    this.maleCircle = maleCircle;
    this.maleDiv = maleDiv;
    this.maleImg = maleImg;
    this.mobileEditTxt = mobileEditTxt;
    this.phoneNoWithCode = phoneNoWithCode;
    this.tvCompleteProfile = tvCompleteProfile;
    this.tvDeleteAccountBtn = tvDeleteAccountBtn;
    this.tvEmailVerify = tvEmailVerify;
    this.tvGender = tvGender;
    this.tvOtpTimer = tvOtpTimer;
    this.tvOtpTimerPhone = tvOtpTimerPhone;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvValidate = tvValidate;
    this.tvValidatePhone = tvValidatePhone;
    this.txtAccountInfo = txtAccountInfo;
    this.txtFemale = txtFemale;
    this.txtMale = txtMale;
    this.txtOptional = txtOptional;
    this.txtPersonalInfo = txtPersonalInfo;
    this.updateAccountBtn = updateAccountBtn;
    this.viewSpacing = viewSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, which is the view a fragment would hand back
    // as its content.
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. LayoutInflater then has no parent from which to
   * generate LayoutParams, so the root's layout_ attributes from the XML take effect only once the
   * root is added to a container.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Attachment
    // is therefore done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      // Adds the root using the LayoutParams that inflation derived from parent, so the XML layout
      // attributes take effect.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws while the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only on one from inflate, as long as it contains every
   * required id beneath it and is itself a LinearLayout. ViewBindings.findChildViewById searches
   * the children of rootView, so the root's own id is never matched.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // Labelled block: break missingId skips the return and lands at the error path with id still
    // holding the failing id. Adding a view means adding a step here, a constructor parameter and
    // a field, all three in matching order.
    missingId: {
      // Example: if ccp is found but edDob is absent, id was set to R.id.edDob just before that
      // lookup. The break leaves that value in place, so the exception names edDob and not ccp.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edDob;
      LocalizedTextInputEditText edDob = ViewBindings.findChildViewById(rootView, id);
      if (edDob == null) {
        break missingId;
      }

      id = R.id.edFive;
      LocalizedEditTextView edFive = ViewBindings.findChildViewById(rootView, id);
      if (edFive == null) {
        break missingId;
      }

      id = R.id.edFivePhone;
      LocalizedEditTextView edFivePhone = ViewBindings.findChildViewById(rootView, id);
      if (edFivePhone == null) {
        break missingId;
      }

      id = R.id.edFour;
      LocalizedEditTextView edFour = ViewBindings.findChildViewById(rootView, id);
      if (edFour == null) {
        break missingId;
      }

      id = R.id.edFourPhone;
      LocalizedEditTextView edFourPhone = ViewBindings.findChildViewById(rootView, id);
      if (edFourPhone == null) {
        break missingId;
      }

      id = R.id.edLiveIn;
      LocalizedTextInputEditText edLiveIn = ViewBindings.findChildViewById(rootView, id);
      if (edLiveIn == null) {
        break missingId;
      }

      // The id keeps the spelling edNAtionality. The lookup and the field both depend on it, so
      // renaming the layout id alone makes bind throw here.
      id = R.id.edNAtionality;
      LocalizedTextInputEditText edNAtionality = ViewBindings.findChildViewById(rootView, id);
      if (edNAtionality == null) {
        break missingId;
      }

      id = R.id.edOne;
      LocalizedEditTextView edOne = ViewBindings.findChildViewById(rootView, id);
      if (edOne == null) {
        break missingId;
      }

      id = R.id.edOnePhone;
      LocalizedEditTextView edOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (edOnePhone == null) {
        break missingId;
      }

      id = R.id.edSix;
      LocalizedEditTextView edSix = ViewBindings.findChildViewById(rootView, id);
      if (edSix == null) {
        break missingId;
      }

      id = R.id.edSixPhone;
      LocalizedEditTextView edSixPhone = ViewBindings.findChildViewById(rootView, id);
      if (edSixPhone == null) {
        break missingId;
      }

      id = R.id.edThree;
      LocalizedEditTextView edThree = ViewBindings.findChildViewById(rootView, id);
      if (edThree == null) {
        break missingId;
      }

      id = R.id.edThreePhone;
      LocalizedEditTextView edThreePhone = ViewBindings.findChildViewById(rootView, id);
      if (edThreePhone == null) {
        break missingId;
      }

      id = R.id.edTwo;
      LocalizedEditTextView edTwo = ViewBindings.findChildViewById(rootView, id);
      if (edTwo == null) {
        break missingId;
      }

      id = R.id.edTwoPhone;
      LocalizedEditTextView edTwoPhone = ViewBindings.findChildViewById(rootView, id);
      if (edTwoPhone == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      LocalizedTextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.femaleCircle;
      RelativeLayout femaleCircle = ViewBindings.findChildViewById(rootView, id);
      if (femaleCircle == null) {
        break missingId;
      }

      id = R.id.femaleDiv;
      RelativeLayout femaleDiv = ViewBindings.findChildViewById(rootView, id);
      if (femaleDiv == null) {
        break missingId;
      }

      id = R.id.femaleImg;
      ImageView femaleImg = ViewBindings.findChildViewById(rootView, id);
      if (femaleImg == null) {
        break missingId;
      }

      id = R.id.fullName;
      LocalizedTextInputEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.llEdob;
      LocalizedTextInputLayout llEdob = ViewBindings.findChildViewById(rootView, id);
      if (llEdob == null) {
        break missingId;
      }

      id = R.id.llGender;
      LocalizedTextInputLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llValidateCode;
      LinearLayoutCompat llValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (llValidateCode == null) {
        break missingId;
      }

      id = R.id.llValidateCodePhone;
      LinearLayoutCompat llValidateCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (llValidateCodePhone == null) {
        break missingId;
      }

      id = R.id.maleCircle;
      RelativeLayout maleCircle = ViewBindings.findChildViewById(rootView, id);
      if (maleCircle == null) {
        break missingId;
      }

      id = R.id.maleDiv;
      RelativeLayout maleDiv = ViewBindings.findChildViewById(rootView, id);
      if (maleDiv == null) {
        break missingId;
      }

      id = R.id.maleImg;
      ImageView maleImg = ViewBindings.findChildViewById(rootView, id);
      if (maleImg == null) {
        break missingId;
      }

      id = R.id.mobileEditTxt;
      LocalizedTextInputEditText mobileEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditTxt == null) {
        break missingId;
      }

      id = R.id.phoneNoWithCode;
      FrameLayout phoneNoWithCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoWithCode == null) {
        break missingId;
      }

      id = R.id.tvCompleteProfile;
      LocalizedTextView tvCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteProfile == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccountBtn;
      LocalizedTextView tvDeleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.tvEmailVerify;
      LocalizedTextView tvEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerify == null) {
        break missingId;
      }

      // The generic findChildViewById infers LocalizedTextInputEditText from the local variable.
      // If the layout puts a different view type under this id, the failure is a
      // ClassCastException at this line, not the missing-view exception below.
      id = R.id.tvGender;
      LocalizedTextInputEditText tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvOtpTimer;
      LocalizedTextView tvOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimer == null) {
        break missingId;
      }

      id = R.id.tvOtpTimerPhone;
      LocalizedTextView tvOtpTimerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimerPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerify;
      LocalizedTextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tvValidate;
      LocalizedTextView tvValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidate == null) {
        break missingId;
      }

      id = R.id.tvValidatePhone;
      LocalizedTextView tvValidatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvValidatePhone == null) {
        break missingId;
      }

      id = R.id.txtAccountInfo;
      LocalizedTextView txtAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountInfo == null) {
        break missingId;
      }

      id = R.id.txtFemale;
      LocalizedTextView txtFemale = ViewBindings.findChildViewById(rootView, id);
      if (txtFemale == null) {
        break missingId;
      }

      id = R.id.txtMale;
      LocalizedTextView txtMale = ViewBindings.findChildViewById(rootView, id);
      if (txtMale == null) {
        break missingId;
      }

      id = R.id.txtOptional;
      LocalizedTextView txtOptional = ViewBindings.findChildViewById(rootView, id);
      if (txtOptional == null) {
        break missingId;
      }

      id = R.id.txtPersonalInfo;
      LocalizedTextView txtPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalInfo == null) {
        break missingId;
      }

      id = R.id.updateAccountBtn;
      LocalizedTextView updateAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountBtn == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all forty-six child views were found.
      id = R.id.viewSpacing;
      View viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup has succeeded. A root of any other
      // type passes all the lookups and then throws ClassCastException here, not the missing-view
      // error.
      return new FragmentMyProfileBinding((LinearLayout) rootView, ccp, edDob, edFive, edFivePhone,
          edFour, edFourPhone, edLiveIn, edNAtionality, edOne, edOnePhone, edSix, edSixPhone,
          edThree, edThreePhone, edTwo, edTwoPhone, emailAddress, femaleCircle, femaleDiv, femaleImg,
          fullName, llEdob, llGender, llValidateCode, llValidateCodePhone, maleCircle, maleDiv,
          maleImg, mobileEditTxt, phoneNoWithCode, tvCompleteProfile, tvDeleteAccountBtn,
          tvEmailVerify, tvGender, tvOtpTimer, tvOtpTimerPhone, tvPhoneVerify, tvValidate,
          tvValidatePhone, txtAccountInfo, txtFemale, txtMale, txtOptional, txtPersonalInfo,
          updateAccountBtn, viewSpacing);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException for an id
    // the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing required view. Callers see a single failure
    // naming only the first missing id, even if later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
