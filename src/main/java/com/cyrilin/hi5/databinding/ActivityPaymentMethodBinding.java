/*
 * Binds the payment-method screen's layout to typed view references, so callers reach each view
 * through a field instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_payment_method and hands its root to bind. bind finds all twenty-five child
 * views by id and passes them, with the root, to the private constructor. A binding exists only if
 * every lookup succeeded, so each public field is non-null and fixed for the binding's life. A
 * missing view ends bind with a NullPointerException instead.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedCheckBox;
import com.cyrilin.hi5.utils.translation.LocalizedEditTextView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Final and with a private constructor, so instances come only from bind, either directly or
 * through inflate.
 */
public final class ActivityPaymentMethodBinding implements ViewBinding {
    /**
     * The layout's outermost view, kept private and exposed only through getRoot; bind casts it to
     * LinearLayoutCompat, so a layout with a different root type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Switch WalletRed;

    @NonNull
    public final LocalizedCheckBox cashRad;

    @NonNull
    public final AppCompatImageView cbCouponCode;

    @NonNull
    public final LocalizedCheckBox creditCardRad;

    @NonNull
    public final LocalizedEditTextView etCouponCode;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LocalizedCheckBox knetRad;

    @NonNull
    public final LinearLayoutCompat llCard;

    @NonNull
    public final LinearLayoutCompat llCash;

    @NonNull
    public final LinearLayoutCompat llConformBooking;

    @NonNull
    public final LinearLayoutCompat llCouponCodeEnter;

    @NonNull
    public final LinearLayoutCompat llCouponCodeShow;

    @NonNull
    public final LinearLayoutCompat llKNet;

    @NonNull
    public final LinearLayoutCompat llNoPaymentMethod;

    @NonNull
    public final LinearLayoutCompat llWallet;

    @NonNull
    public final LinearLayoutCompat llWalletSummary;

    @NonNull
    public final LinearLayoutCompat paymentMethodRadio;

    @NonNull
    public final RecyclerView rvProductDetail;

    @NonNull
    public final LocalizedTextView tvCouponCode;

    @NonNull
    public final LocalizedTextView tvCouponCodeTotal;

    @NonNull
    public final LocalizedTextView tvSaloontitle;

    @NonNull
    public final LocalizedTextView tvSubTotal;

    @NonNull
    public final LocalizedTextView tvTotal;

    @NonNull
    public final LocalizedTextView tvWalletBalance;

    @NonNull
    public final LocalizedTextView tvWalletTotal;

    /**
     * Only stores references and does no checks of its own, so null arguments are kept out solely
     * because bind calls it after all lookups have succeeded.
     */
    private ActivityPaymentMethodBinding(@NonNull LinearLayoutCompat rootView, @NonNull Switch WalletRed,
            @NonNull LocalizedCheckBox cashRad, @NonNull AppCompatImageView cbCouponCode,
            @NonNull LocalizedCheckBox creditCardRad, @NonNull LocalizedEditTextView etCouponCode,
            @NonNull AppCompatImageView ivBack, @NonNull LocalizedCheckBox knetRad,
            @NonNull LinearLayoutCompat llCard, @NonNull LinearLayoutCompat llCash,
            @NonNull LinearLayoutCompat llConformBooking, @NonNull LinearLayoutCompat llCouponCodeEnter,
            @NonNull LinearLayoutCompat llCouponCodeShow, @NonNull LinearLayoutCompat llKNet,
            @NonNull LinearLayoutCompat llNoPaymentMethod, @NonNull LinearLayoutCompat llWallet,
            @NonNull LinearLayoutCompat llWalletSummary, @NonNull LinearLayoutCompat paymentMethodRadio,
            @NonNull RecyclerView rvProductDetail, @NonNull LocalizedTextView tvCouponCode,
            @NonNull LocalizedTextView tvCouponCodeTotal, @NonNull LocalizedTextView tvSaloontitle,
            @NonNull LocalizedTextView tvSubTotal, @NonNull LocalizedTextView tvTotal,
            @NonNull LocalizedTextView tvWalletBalance, @NonNull LocalizedTextView tvWalletTotal) {
        this.rootView = rootView;
        this.WalletRed = WalletRed;
        this.cashRad = cashRad;
        this.cbCouponCode = cbCouponCode;
        this.creditCardRad = creditCardRad;
        this.etCouponCode = etCouponCode;
        this.ivBack = ivBack;
        this.knetRad = knetRad;
        this.llCard = llCard;
        this.llCash = llCash;
        this.llConformBooking = llConformBooking;
        this.llCouponCodeEnter = llCouponCodeEnter;
        this.llCouponCodeShow = llCouponCodeShow;
        this.llKNet = llKNet;
        this.llNoPaymentMethod = llNoPaymentMethod;
        this.llWallet = llWallet;
        this.llWalletSummary = llWalletSummary;
        this.paymentMethodRadio = paymentMethodRadio;
        this.rvProductDetail = rvProductDetail;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponCodeTotal = tvCouponCodeTotal;
        this.tvSaloontitle = tvSaloontitle;
        this.tvSubTotal = tvSubTotal;
        this.tvTotal = tvTotal;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWalletTotal = tvWalletTotal;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same view that bind received, not a new lookup, so it is the top of the tree
        // that every field lives in.
        return rootView;
    }

    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached, and LayoutInflater has
        // no container from which to build layout parameters for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout
        // parameters for the root while leaving it unattached; the attach, if wanted, happens in
        // the next step. When attachToParent is true, parent must be non-null, because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the root may already sit inside
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is set before each lookup and left unchanged
        // on break, so after the labelled block it names the view that was not found.
        int id;
        // Any break leaves this block and falls through to the error path below; the only normal
        // exit is the return at its end.
        missingId: {
            id = R.id.WalletRed;
            // findChildViewById is generic, so its result is assigned straight to the declared
            // type; a view of another class under this id causes a ClassCastException rather than
            // taking the null path.
            Switch WalletRed = ViewBindings.findChildViewById(rootView, id);
            if (WalletRed == null) {
                break missingId;
            }

            id = R.id.cashRad;
            LocalizedCheckBox cashRad = ViewBindings.findChildViewById(rootView, id);
            if (cashRad == null) {
                break missingId;
            }

            id = R.id.cbCouponCode;
            AppCompatImageView cbCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (cbCouponCode == null) {
                break missingId;
            }

            id = R.id.creditCardRad;
            LocalizedCheckBox creditCardRad = ViewBindings.findChildViewById(rootView, id);
            if (creditCardRad == null) {
                break missingId;
            }

            id = R.id.etCouponCode;
            LocalizedEditTextView etCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (etCouponCode == null) {
                break missingId;
            }

            // Example: if ivBack is absent, the first six lookups succeed, id is set to
            // R.id.ivBack, the lookup returns null and the break fires, so knetRad and every later
            // view are never looked up.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.knetRad;
            LocalizedCheckBox knetRad = ViewBindings.findChildViewById(rootView, id);
            if (knetRad == null) {
                break missingId;
            }

            id = R.id.llCard;
            LinearLayoutCompat llCard = ViewBindings.findChildViewById(rootView, id);
            if (llCard == null) {
                break missingId;
            }

            id = R.id.llCash;
            LinearLayoutCompat llCash = ViewBindings.findChildViewById(rootView, id);
            if (llCash == null) {
                break missingId;
            }

            id = R.id.llConformBooking;
            LinearLayoutCompat llConformBooking = ViewBindings.findChildViewById(rootView, id);
            if (llConformBooking == null) {
                break missingId;
            }

            id = R.id.llCouponCodeEnter;
            LinearLayoutCompat llCouponCodeEnter = ViewBindings.findChildViewById(rootView, id);
            if (llCouponCodeEnter == null) {
                break missingId;
            }

            id = R.id.llCouponCodeShow;
            LinearLayoutCompat llCouponCodeShow = ViewBindings.findChildViewById(rootView, id);
            if (llCouponCodeShow == null) {
                break missingId;
            }

            id = R.id.llKNet;
            LinearLayoutCompat llKNet = ViewBindings.findChildViewById(rootView, id);
            if (llKNet == null) {
                break missingId;
            }

            id = R.id.llNoPaymentMethod;
            LinearLayoutCompat llNoPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (llNoPaymentMethod == null) {
                break missingId;
            }

            id = R.id.llWallet;
            LinearLayoutCompat llWallet = ViewBindings.findChildViewById(rootView, id);
            if (llWallet == null) {
                break missingId;
            }

            id = R.id.llWalletSummary;
            LinearLayoutCompat llWalletSummary = ViewBindings.findChildViewById(rootView, id);
            if (llWalletSummary == null) {
                break missingId;
            }

            id = R.id.paymentMethodRadio;
            LinearLayoutCompat paymentMethodRadio = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodRadio == null) {
                break missingId;
            }

            id = R.id.rvProductDetail;
            // Only the RecyclerView widget itself is bound here; no adapter or layout manager is
            // attached to it in this class.
            RecyclerView rvProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDetail == null) {
                break missingId;
            }

            id = R.id.tvCouponCode;
            LocalizedTextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCode == null) {
                break missingId;
            }

            id = R.id.tvCouponCodeTotal;
            LocalizedTextView tvCouponCodeTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCodeTotal == null) {
                break missingId;
            }

            id = R.id.tvSaloontitle;
            LocalizedTextView tvSaloontitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSaloontitle == null) {
                break missingId;
            }

            id = R.id.tvSubTotal;
            LocalizedTextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotal == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            LocalizedTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvWalletBalance;
            LocalizedTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            id = R.id.tvWalletTotal;
            LocalizedTextView tvWalletTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletTotal == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups returned non-null views. Arguments must
            // follow the constructor's parameter order, and a swap between two arguments of the
            // same type, such as the LocalizedTextView ones, would compile yet bind views to the
            // wrong fields.
            return new ActivityPaymentMethodBinding((LinearLayoutCompat) rootView, WalletRed, cashRad, cbCouponCode,
                    creditCardRad, etCouponCode, ivBack, knetRad, llCard, llCash, llConformBooking, llCouponCodeEnter,
                    llCouponCodeShow, llKNet, llNoPaymentMethod, llWallet, llWalletSummary, paymentMethodRadio,
                    rvProductDetail, tvCouponCode, tvCouponCodeTotal, tvSaloontitle, tvSubTotal, tvTotal,
                    tvWalletBalance, tvWalletTotal);
        }
        // The resource name has the form package:type/entry, for example
        // "com.cyrilin.hi5:id/tvTotal". Only the first missing id is reported, even when several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
