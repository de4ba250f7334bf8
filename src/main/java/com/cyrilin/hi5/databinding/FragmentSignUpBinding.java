/*
 * Gives typed access to the fragment_sign_up layout: a ScrollView root holding localized text
 * inputs, a checkbox, a button, a ProgressBar and a nested SocialLayoutBinding. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves ten children by ID in a
 * fixed order and wraps the socialLogin view in its own binding partway through. The instance is
 * built only if all lookups succeed. Otherwise bind throws NullPointerException naming the first
 * missing resource.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedCheckBox;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputLayout;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ScrollView, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocalizedTextInputEditText emailAddress;

  /**
   * fullName shares the LocalizedTextInputEditText type with emailAddress and password. These
   * three fields are told apart only by the ID each was found under.
   */
  @NonNull
  public final LocalizedTextInputEditText fullName;

  @NonNull
  public final LocalizedTextView labeled;

  @NonNull
  public final LocalizedMaterialButton next;

  @NonNull
  public final LocalizedTextInputEditText password;

  @NonNull
  public final LocalizedTextInputLayout passwordTextInputLayout;

  @NonNull
  public final LocalizedTextView privacyPolicyOld;

  /**
   * A plain ProgressBar bound from R.id.progress_circular. The field name is the camel-case form
   * of that ID.
   */
  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Holds the included socialLogin view wrapped in its own binding type rather than as a raw View.
   */
  @NonNull
  public final SocialLayoutBinding socialLogin;

  @NonNull
  public final LocalizedCheckBox terms;

  /**
   * Eleven positional arguments in the same order as the call in bind. The three
   * LocalizedTextInputEditText parameters and the two LocalizedTextView parameters could be
   * swapped without a compile error.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView,
      @NonNull LocalizedTextInputEditText emailAddress,
      @NonNull LocalizedTextInputEditText fullName, @NonNull LocalizedTextView labeled,
      @NonNull LocalizedMaterialButton next, @NonNull LocalizedTextInputEditText password,
      @NonNull LocalizedTextInputLayout passwordTextInputLayout,
      @NonNull LocalizedTextView privacyPolicyOld, @NonNull ProgressBar progressCircular,
      @NonNull SocialLayoutBinding socialLogin, @NonNull LocalizedCheckBox terms) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.fullName = fullName;
    this.labeled = labeled;
    this.next = next;
    this.password = password;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacyPolicyOld = privacyPolicyOld;
    this.progressCircular = progressCircular;
    this.socialLogin = socialLogin;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent only supplies LayoutParams, and it must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are ten lookups, each assigning id first so that a break leaves the ID of the missing
    // view. For example, if labeled is absent, id becomes R.id.labeled and the seven lookups after
    // it are skipped.
    missingId: {
      id = R.id.emailAddress;
      LocalizedTextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.fullName;
      LocalizedTextInputEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.labeled;
      LocalizedTextView labeled = ViewBindings.findChildViewById(rootView, id);
      if (labeled == null) {
        break missingId;
      }

      id = R.id.next;
      LocalizedMaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password;
      LocalizedTextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      LocalizedTextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyOld;
      LocalizedTextView privacyPolicyOld = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyOld == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.socialLogin;
      // Looked up as a plain View so the next step can wrap it in a SocialLayoutBinding.
      View socialLogin = ViewBindings.findChildViewById(rootView, id);
      if (socialLogin == null) {
        break missingId;
      }
      // Runs before the terms lookup, so an exception from the nested bind is raised before
      // R.id.terms is checked.
      SocialLayoutBinding binding_socialLogin = SocialLayoutBinding.bind(socialLogin);

      // The last lookup. If only terms is missing, the exception names R.id.terms after the nested
      // binding has already been built and discarded.
      id = R.id.terms;
      LocalizedCheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Reached only when all ten views were found and the nested binding was created.
      return new FragmentSignUpBinding((ScrollView) rootView, emailAddress, fullName, labeled, next,
          password, passwordTextInputLayout, privacyPolicyOld, progressCircular, binding_socialLogin,
          terms);
    }
    // The message names the ID left in id when the labeled block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
