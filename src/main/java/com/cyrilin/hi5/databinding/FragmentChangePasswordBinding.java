/*
 * Wraps the change-password layout as typed views. The layout holds three password inputs, two
 * text views and an update button. Inflating goes through bind, which finds each of the six
 * children by id, in order. It builds the binding only when all six are present, and otherwise
 * throws a NullPointerException naming the first missing id. The root is cast to ConstraintLayout,
 * so the layout's top element must be one.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView border;

  @NonNull
  public final LocalizedTextInputEditText confirmPassword;

  @NonNull
  public final LocalizedTextInputEditText currentPassword;

  @NonNull
  public final LocalizedTextInputEditText newPassword;

  @NonNull
  public final LocalizedTextView txtAccountInfo;

  @NonNull
  public final LocalizedMaterialButton updatePasswordButton;

  /**
   * Only stores the views; private so that bind is the single place that checks them for null
   * first.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView border,
      @NonNull LocalizedTextInputEditText confirmPassword,
      @NonNull LocalizedTextInputEditText currentPassword,
      @NonNull LocalizedTextInputEditText newPassword,
      @NonNull LocalizedTextView txtAccountInfo,
      @NonNull LocalizedMaterialButton updatePasswordButton) {
    this.rootView = rootView;
    this.border = border;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.txtAccountInfo = txtAccountInfo;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the layout's root,
    // so bind searches the right tree. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the failed lookup; for
    // example, if only new_password is absent, it holds that id when control reaches the throw.
    int id;
    missingId: {
      id = R.id.border;
      LocalizedTextView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocalizedTextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.current_password;
      LocalizedTextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocalizedTextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.txtAccountInfo;
      LocalizedTextView txtAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountInfo == null) {
        break missingId;
      }

      id = R.id.update_password_button;
      LocalizedMaterialButton updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the ConstraintLayout cast fails with
      // ClassCastException if the root has another type.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, border, confirmPassword,
          currentPassword, newPassword, txtAccountInfo, updatePasswordButton);
    }
    // Resolves the id to its resource name for a readable error; the reported view is always the
    // first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
