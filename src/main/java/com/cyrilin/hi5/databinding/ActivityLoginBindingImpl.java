/*
 * Concrete binding for the login layout. A static table gives each view with an id a fixed slot,
 * mapBindings walks the inflated tree once to fill a 24-slot array, and the private constructor
 * casts those slots into the parent's typed fields. Slot 0 is the root LinearLayoutCompat, kept
 * privately. The class declares no variables and observes no fields, so the rebind cycle tracks a
 * single dirty bit: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. No view is written to during binding.
 */
package com.cyrilin.hi5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrilin.hi5.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot in the bindings array. Slots 1 through 23 are assigned here,
        // and with the root in slot 0 they add up to the 24 passed to mapBindings. A view added to
        // the layout needs both a new entry here and a larger count there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSkip, 1);
        sViewsWithIds.put(R.id.llEmailAndPhone, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llSubTitle, 4);
        sViewsWithIds.put(R.id.tvLoginTitle, 5);
        sViewsWithIds.put(R.id.llChangeType, 6);
        sViewsWithIds.put(R.id.switchLoginType, 7);
        sViewsWithIds.put(R.id.phoneNoWithCode, 8);
        sViewsWithIds.put(R.id.ccp, 9);
        sViewsWithIds.put(R.id.mobileEditTxt, 10);
        sViewsWithIds.put(R.id.emailTextInputLayout, 11);
        sViewsWithIds.put(R.id.etEmail, 12);
        sViewsWithIds.put(R.id.llPassword, 13);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 14);
        sViewsWithIds.put(R.id.etPassword, 15);
        sViewsWithIds.put(R.id.forgotPassword, 16);
        sViewsWithIds.put(R.id.sendButton, 17);
        sViewsWithIds.put(R.id.viewPlaceSocial, 18);
        sViewsWithIds.put(R.id.llSignUp, 19);
        sViewsWithIds.put(R.id.tvSignUp, 20);
        sViewsWithIds.put(R.id.llSocialLogin, 21);
        sViewsWithIds.put(R.id.google, 22);
        sViewsWithIds.put(R.id.privacyPolicy, 23);
    }
    /**
     * Root view taken from slot 0. It has no entry in the id table, so it is reached only by
     * position.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be located before the private constructor runs, because its super call
        // takes them as arguments. Delegating through this(...) lets mapBindings run first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched. Each index below must match
        // the slot assigned in the static block; for example, ccp is put at 9 there and read from
        // bindings[9] here. A mismatch either throws ClassCastException or stores the wrong view.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText) bindings[12]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText) bindings[15]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[4]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[23]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[17]
            , (com.cyrilin.hi5.utils.translation.LocalizedSwitch) bindings[7]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[5]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[20]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[1]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[3]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears whatever plain tag the root carried from inflation. setRootTag then records this
        // binding on the root so the library can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings is true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as the mapping note at the end of the class shows.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later binding pass rather than
        // binding on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. Before the constructor's invalidateAll, the field still holds
            // its all-ones starting value, which also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable is ever registered, so no
        // field change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so a pass only resets the flags. It takes the same lock as
                // invalidateAll and hasPendingBindings, so the three always see a consistent
                // value.
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
