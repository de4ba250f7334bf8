/*
 * Binds the reset-password layout to typed references for its seven views. The inflate overloads
 * build the tree from R.layout.activity_reset_password and defer to bind. bind finds each view by
 * id and returns a binding only when all are present; otherwise it throws, naming the first id it
 * could not find.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LocalizedTextInputEditText confirmPassword;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LocalizedTextInputEditText newPassword;

    @NonNull
    public final LocalizedMaterialButton resetPasswordButton;

    @NonNull
    public final LocalizedTextView txtAccountInfo;

    @NonNull
    public final LocalizedTextView txtValidationMsg;

    /**
     * Private, so a binding is only built by bind after every argument has been checked against
     * null.
     */
    private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
            @NonNull LocalizedTextInputEditText confirmPassword, @NonNull ImageView logo,
            @NonNull LocalizedTextInputEditText newPassword,
            @NonNull LocalizedMaterialButton resetPasswordButton,
            @NonNull LocalizedTextView txtAccountInfo, @NonNull LocalizedTextView txtValidationMsg) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.confirmPassword = confirmPassword;
        this.logo = logo;
        this.newPassword = newPassword;
        this.resetPasswordButton = resetPasswordButton;
        this.txtAccountInfo = txtAccountInfo;
        this.txtValidationMsg = txtValidationMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view given to bind, the RelativeLayout at the top of the bound tree.
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets it supply layout parameters without attaching; when attachToParent
        // is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The attach happens before bind, so a missing view throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so that after a break the error path can name the
        // missing view.
        int id;
        missingId: {
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            // Resource ids with underscores map to camelCase fields here: confirm_password to
            // confirmPassword, new_password to newPassword and reset_password_button to
            // resetPasswordButton.
            id = R.id.confirm_password;
            LocalizedTextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (confirmPassword == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.new_password;
            LocalizedTextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.reset_password_button;
            LocalizedMaterialButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordButton == null) {
                break missingId;
            }

            id = R.id.txtAccountInfo;
            LocalizedTextView txtAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountInfo == null) {
                break missingId;
            }

            id = R.id.txtValidationMsg;
            LocalizedTextView txtValidationMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtValidationMsg == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws a ClassCastException if the layout's
            // outermost element is another type. newPassword and confirmPassword share a type, so
            // swapping them in this call would still compile.
            return new ActivityResetPasswordBinding((RelativeLayout) rootView, backArrow, confirmPassword, logo,
                    newPassword, resetPasswordButton, txtAccountInfo, txtValidationMsg);
        }
        // getResourceName turns the int id back into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
