/*
 * Gives typed access to the fragment_sign_in layout: a LinearLayout root with localized input and
 * text widgets and a nested SocialLayoutBinding. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves seven children by ID in a fixed order. For socialLogin it wraps
 * the found view with SocialLayoutBinding.bind before continuing. The instance is built only when
 * every lookup succeeds. Otherwise the first missing ID is reported in a NullPointerException.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputLayout;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * emailAddress and emailAddressTextInputLayout come from two separate IDs, so the edit field and
   * its layout are distinct objects that must each be updated on their own.
   */
  @NonNull
  public final LocalizedTextInputEditText emailAddress;

  @NonNull
  public final LocalizedTextInputLayout emailAddressTextInputLayout;

  @NonNull
  public final LocalizedTextView forgotPassword;

  @NonNull
  public final LocalizedMaterialButton next;

  @NonNull
  public final LocalizedTextInputEditText password;

  @NonNull
  public final LocalizedTextInputLayout passwordTextInputLayout;

  /**
   * Holds the included socialLogin view wrapped in its own binding type, not the raw View.
   */
  @NonNull
  public final SocialLayoutBinding socialLogin;

  /**
   * Positional arguments in the same order as the call in bind. The two LocalizedTextInputEditText
   * and the two LocalizedTextInputLayout parameters could be swapped without a compile error.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextInputEditText emailAddress,
      @NonNull LocalizedTextInputLayout emailAddressTextInputLayout,
      @NonNull LocalizedTextView forgotPassword, @NonNull LocalizedMaterialButton next,
      @NonNull LocalizedTextInputEditText password,
      @NonNull LocalizedTextInputLayout passwordTextInputLayout,
      @NonNull SocialLayoutBinding socialLogin) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.emailAddressTextInputLayout = emailAddressTextInputLayout;
    this.forgotPassword = forgotPassword;
    this.next = next;
    this.password = password;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.socialLogin = socialLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens below through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the view that was not
    // found. For example, a missing forgotPassword leaves id equal to R.id.forgotPassword, and
    // next, password, passwordTextInputLayout and socialLogin are never looked up.
    missingId: {
      id = R.id.emailAddress;
      LocalizedTextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.emailAddressTextInputLayout;
      LocalizedTextInputLayout emailAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      LocalizedTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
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

      id = R.id.socialLogin;
      // Fetched as a plain View because SocialLayoutBinding.bind on the next step builds the
      // nested binding from it.
      View socialLogin = ViewBindings.findChildViewById(rootView, id);
      if (socialLogin == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It is the last
      // step before the constructor, so an exception thrown inside it ends bind without a result.
      SocialLayoutBinding binding_socialLogin = SocialLayoutBinding.bind(socialLogin);

      // Reached only when all seven lookups and the nested bind have succeeded.
      return new FragmentSignInBinding((LinearLayout) rootView, emailAddress,
          emailAddressTextInputLayout, forgotPassword, next, password, passwordTextInputLayout,
          binding_socialLogin);
    }
    // The failed ID is turned into its package:type/entry name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
