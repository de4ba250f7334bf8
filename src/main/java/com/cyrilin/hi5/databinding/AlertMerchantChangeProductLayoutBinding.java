/*
 * Holds typed references to the alert_merchant_change__product_layout views: a LinearLayoutCompat
 * root with three LocalizedTextView children. Both inflate overloads end in bind, which looks up
 * each child by id and builds the binding only when all three are present. The fields are final
 * and set once, so a binding always points into a single inflated tree.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class AlertMerchantChangeProductLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LocalizedTextView tvContinue;

    @NonNull
    public final LocalizedTextView tvMerchantProduct;

    @NonNull
    public final LocalizedTextView tvSkip;

    private AlertMerchantChangeProductLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LocalizedTextView tvContinue, @NonNull LocalizedTextView tvMerchantProduct,
            @NonNull LocalizedTextView tvSkip) {
        this.rootView = rootView;
        this.tvContinue = tvContinue;
        this.tvMerchantProduct = tvMerchantProduct;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertMerchantChangeProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertMerchantChangeProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be resolved against it while attaching is
        // left to the next step; when attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.alert_merchant_change__product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertMerchantChangeProductLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the first missing view in
        // check order; if tvContinue and tvSkip are both absent, the error names tvContinue and
        // tvSkip is never searched.
        missingId: {
            id = R.id.tvContinue;
            LocalizedTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvMerchantProduct;
            LocalizedTextView tvMerchantProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantProduct == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            LocalizedTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // The root itself is cast, so bind must receive this layout's root; any other view
            // class here fails with a ClassCastException instead of the missing-id error.
            return new AlertMerchantChangeProductLayoutBinding((LinearLayoutCompat) rootView, tvContinue,
                    tvMerchantProduct, tvSkip);
        }
        // Reached only through a break, with id still holding the failed lookup, whose resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
