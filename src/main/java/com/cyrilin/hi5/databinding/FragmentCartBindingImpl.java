/*
 * Concrete data binding for the fragment_cart layout that finds its views once and passes them up
 * to FragmentCartBinding. A static table pairs each view ID with a slot in the array that
 * mapBindings fills. The private constructor then casts each slot to the matching field. The
 * layout has no binding variables or observed fields, so setVariable, executeBindings and
 * onFieldChange bind nothing. The only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.cyrilin.hi5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrilin.hi5.R;

public class FragmentCartBindingImpl extends FragmentCartBinding {

    /**
     * Null means the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 are assigned here, and slot 0 is reserved for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNested, 1);
        sViewsWithIds.put(R.id.noDataFound, 2);
        sViewsWithIds.put(R.id.cartTitle, 3);
        sViewsWithIds.put(R.id.cartSubTitle, 4);
        sViewsWithIds.put(R.id.seeFavBtn, 5);
        sViewsWithIds.put(R.id.exploreBtn, 6);
        sViewsWithIds.put(R.id.hasDataLayout, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.txtAddNoteLable, 9);
        sViewsWithIds.put(R.id.orderNotes, 10);
        sViewsWithIds.put(R.id.txtOrderSummaryLable, 11);
        sViewsWithIds.put(R.id.tvTaxLabel, 12);
        sViewsWithIds.put(R.id.rvTax, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
        sViewsWithIds.put(R.id.yourSavedPrice, 15);
        sViewsWithIds.put(R.id.totalPriceValue, 16);
        sViewsWithIds.put(R.id.rvProductQnt, 17);
        sViewsWithIds.put(R.id.bottomDiv, 18);
        sViewsWithIds.put(R.id.continueShopping, 19);
        sViewsWithIds.put(R.id.Checkout, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 21 covers the root in slot 0 plus the 20 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the table above. For example, Checkout comes first in the
     * argument list and reads slot 20, which the table assigns to R.id.Checkout.
     */
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[19]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cyrilin.hi5.utils.translation.LocalizedEditTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[5]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[14]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[16]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[12]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[9]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[11]
            , (com.cyrilin.hi5.utils.translation.LocalizedTextView) bindings[15]
            );
        // Slot 0 holds the layout's root ConstraintLayout, and clearing its tag removes any tag
        // the inflated root carried.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root, so the framework can find the binding again from
        // the view.
        setRootTag(root);
        // Marking everything dirty at construction schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock.
        synchronized(this) {
                // A single bit is enough because no variables exist whose changes would need
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
