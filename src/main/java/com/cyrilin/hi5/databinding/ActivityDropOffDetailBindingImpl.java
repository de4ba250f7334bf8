/*
 * Implements the drop-off detail binding for a layout with no variables and no expressions, so its
 * work is to locate the views once and keep the rebind bookkeeping empty. The public constructor
 * has mapBindings walk the tree into a 25-slot array, using sViewsWithIds to pick each view's
 * slot. The private constructor then casts those slots into the superclass fields. After that,
 * invalidateAll marks the binding dirty, and executeBindings just clears the flag.
 */
package com.cyrilin.hi5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrilin.hi5.R;

public class ActivityDropOffDetailBindingImpl extends ActivityDropOffDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * use 1 through 24 and the array needs 25 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnHome, 1);
        sViewsWithIds.put(R.id.btnApartment, 2);
        sViewsWithIds.put(R.id.btnOffice, 3);
        sViewsWithIds.put(R.id.llArea, 4);
        sViewsWithIds.put(R.id.tvArea, 5);
        sViewsWithIds.put(R.id.etBlock, 6);
        sViewsWithIds.put(R.id.etLandMark, 7);
        sViewsWithIds.put(R.id.etStreet, 8);
        sViewsWithIds.put(R.id.etHouse, 9);
        sViewsWithIds.put(R.id.llApartment, 10);
        sViewsWithIds.put(R.id.etBuilding, 11);
        sViewsWithIds.put(R.id.etStreetLane, 12);
        sViewsWithIds.put(R.id.etFloor, 13);
        sViewsWithIds.put(R.id.etApartmentNo, 14);
        sViewsWithIds.put(R.id.etOfficeNo, 15);
        sViewsWithIds.put(R.id.llManuelAddress, 16);
        sViewsWithIds.put(R.id.llCountry, 17);
        sViewsWithIds.put(R.id.tvCountry, 18);
        sViewsWithIds.put(R.id.etPostCode, 19);
        sViewsWithIds.put(R.id.llGoogleMap, 20);
        sViewsWithIds.put(R.id.tvAddress, 21);
        sViewsWithIds.put(R.id.mapClick, 22);
        sViewsWithIds.put(R.id.tvAddressLine, 23);
        sViewsWithIds.put(R.id.confirmLocationBtn, 24);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityDropOffDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 must be one more than the highest index in sViewsWithIds, or a slot lookup in the
        // private constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDropOffDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order, not slot order:
        // btnApartment, the first parameter, is bindings[2] because sViewsWithIds maps
        // R.id.btnApartment to 2. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[2]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[1]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[3]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[24]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[14]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[6]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[11]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[13]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[9]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[7]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[15]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[19]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[8]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[21]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[23]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[5]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[18]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root scroll view; setRootTag then records this binding on root so
        // it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flag value is replaced here by 0x1, the only bit this binding uses;
        // with no expressions, the pass it schedules only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the reset in executeBindings from interleaving;
        // requestRebind runs outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the method returns true for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no expressions to evaluate or views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
