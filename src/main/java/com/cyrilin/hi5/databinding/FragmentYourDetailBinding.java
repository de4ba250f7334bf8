/*
 * Binds the fragment_your_detail layout, a NestedScrollView holding a contact-details form. The
 * form has name, email and mobile inputs, a contact-role input, a country-code picker inside a
 * phone row, three buttons and four validation texts, one per input. inflate builds the tree from
 * the layout and passes its root to bind, which finds all thirteen views by id in declaration
 * order and throws naming the first one absent. A returned binding therefore always holds every
 * one of these views.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * All thirteen view fields are final and non-null once constructed; the only way to get an
 * instance is through inflate or bind.
 */
public final class FragmentYourDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocalizedMaterialButton btnPackage;

  @NonNull
  public final LocalizedMaterialButton btnPackagePurchase;

  /**
   * The CountryCodePicker comes from a library, not from the app's localization package, so it is
   * the one input here not wrapped in a Localized type.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * contactRole is a LocalizedTextInputEditText while the other text inputs are
   * LocalizedEditTextView, so code that treats the inputs alike must allow for the two different
   * types.
   */
  @NonNull
  public final LocalizedTextInputEditText contactRole;

  @NonNull
  public final LocalizedEditTextView emailAddress;

  @NonNull
  public final LocalizedEditTextView fullName;

  @NonNull
  public final LocalizedEditTextView mobileEditTxt;

  @NonNull
  public final LocalizedMaterialButton next;

  /**
   * The row that groups the country-code picker with the mobile input; it is bound separately so
   * it can be handled as one unit apart from its children.
   */
  @NonNull
  public final LinearLayout phoneNoWithCode;

  /**
   * The four tvValid texts pair one-to-one with emailAddress, fullName, mobileEditTxt and
   * contactRole, matching by their name suffixes.
   */
  @NonNull
  public final LocalizedTextView tvValidEmail;

  @NonNull
  public final LocalizedTextView tvValidName;

  @NonNull
  public final LocalizedTextView tvValidNumber;

  @NonNull
  public final LocalizedTextView tvValidRole;

  /**
   * Private; it only stores the views bind has already found, so no field can be null when the
   * constructor runs.
   */
  private FragmentYourDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LocalizedMaterialButton btnPackage,
      @NonNull LocalizedMaterialButton btnPackagePurchase, @NonNull CountryCodePicker ccp,
      @NonNull LocalizedTextInputEditText contactRole, @NonNull LocalizedEditTextView emailAddress,
      @NonNull LocalizedEditTextView fullName, @NonNull LocalizedEditTextView mobileEditTxt,
      @NonNull LocalizedMaterialButton next, @NonNull LinearLayout phoneNoWithCode,
      @NonNull LocalizedTextView tvValidEmail, @NonNull LocalizedTextView tvValidName,
      @NonNull LocalizedTextView tvValidNumber, @NonNull LocalizedTextView tvValidRole) {
    this.rootView = rootView;
    this.btnPackage = btnPackage;
    this.btnPackagePurchase = btnPackagePurchase;
    this.ccp = ccp;
    this.contactRole = contactRole;
    this.emailAddress = emailAddress;
    this.fullName = fullName;
    this.mobileEditTxt = mobileEditTxt;
    this.next = next;
    this.phoneNoWithCode = phoneNoWithCode;
    this.tvValidEmail = tvValidEmail;
    this.tvValidName = tvValidName;
    this.tvValidNumber = tvValidNumber;
    this.tvValidRole = tvValidRole;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root has no parent layout params until the caller adds getRoot() to
   * a container.
   */
  @NonNull
  public static FragmentYourDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the form root itself; parent, if given, only
    // supplies layout params, and attachment happens in the addView call below.
    View root = inflater.inflate(R.layout.fragment_your_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a view is already attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the layout's NestedScrollView root, or the final cast throws
   * ClassCastException even when every child lookup succeeded.
   */
  @NonNull
  public static FragmentYourDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Each null lookup breaks here to the throw; because id is assigned before each lookup, it
    // always names the view that failed. For example, if btnPackage and btnPackagePurchase are
    // found but ccp is not, the message names id/ccp and no later view is checked.
    missingId: {
      id = R.id.btnPackage;
      LocalizedMaterialButton btnPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPackage == null) {
        break missingId;
      }

      id = R.id.btnPackagePurchase;
      LocalizedMaterialButton btnPackagePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPackagePurchase == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.contactRole;
      LocalizedTextInputEditText contactRole = ViewBindings.findChildViewById(rootView, id);
      if (contactRole == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      LocalizedEditTextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.fullName;
      LocalizedEditTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.mobileEditTxt;
      LocalizedEditTextView mobileEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditTxt == null) {
        break missingId;
      }

      id = R.id.next;
      LocalizedMaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phoneNoWithCode;
      LinearLayout phoneNoWithCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoWithCode == null) {
        break missingId;
      }

      id = R.id.tvValidEmail;
      LocalizedTextView tvValidEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvValidEmail == null) {
        break missingId;
      }

      id = R.id.tvValidName;
      LocalizedTextView tvValidName = ViewBindings.findChildViewById(rootView, id);
      if (tvValidName == null) {
        break missingId;
      }

      id = R.id.tvValidNumber;
      LocalizedTextView tvValidNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvValidNumber == null) {
        break missingId;
      }

      id = R.id.tvValidRole;
      LocalizedTextView tvValidRole = ViewBindings.findChildViewById(rootView, id);
      if (tvValidRole == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, which is what the @NonNull
      // field annotations rely on.
      return new FragmentYourDetailBinding((NestedScrollView) rootView, btnPackage,
          btnPackagePurchase, ccp, contactRole, emailAddress, fullName, mobileEditTxt, next,
          phoneNoWithCode, tvValidEmail, tvValidName, tvValidNumber, tvValidRole);
    }
    // getResourceName turns the numeric id back into package:id/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
