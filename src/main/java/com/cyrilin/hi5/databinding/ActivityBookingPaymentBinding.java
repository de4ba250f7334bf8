/*
 * Wraps an inflated booking-payment layout so callers reach its 47 child views through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind. bind looks up
 * every required id under the root in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. Once built, the object
 * only holds references: it changes no view state, so text, visibility, listeners and adapters are
 * all left to the caller.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Instances are immutable holders created only through bind, so holding one means every field
 * below refers to a view that was present under the root when bind ran.
 */
public final class ActivityBookingPaymentBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, so code typed only as ViewBinding can still reach the
     * layout's top view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Like each public field below, set once in the constructor and never reassigned. The declared
     * type, not the name, is the class that the lookup in bind expects for this id.
     */
    @NonNull
    public final LocalizedTextView bookingAddress;

    @NonNull
    public final FrameLayout bottomBtn;

    /**
     * Typed LocalizedTextView, as are the next two fields; among the btn fields only
     * btnGiveFeedback is a LocalizedMaterialButton.
     */
    @NonNull
    public final LocalizedTextView btnCancelBooking;

    @NonNull
    public final LocalizedTextView btnChangeBooking;

    @NonNull
    public final LocalizedTextView btnContactSalon;

    @NonNull
    public final LocalizedMaterialButton btnGiveFeedback;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivLogoService;

    @NonNull
    public final AppCompatImageView ivPaymentLogo;

    @NonNull
    public final AppCompatImageView ivQrCode;

    @NonNull
    public final AppCompatImageView ivRate;

    @NonNull
    public final AppCompatImageView ivRateUs;

    /**
     * This field and the next are LocalizedTextView, not LinearLayoutCompat like most other ll
     * fields. Code written as if they were layouts would not compile against them.
     */
    @NonNull
    public final LocalizedTextView llBookingCancled;

    @NonNull
    public final LocalizedTextView llBookingCompleted;

    @NonNull
    public final LinearLayoutCompat llCouponCode;

    @NonNull
    public final LinearLayoutCompat llCouponCodeShow;

    @NonNull
    public final CardView llHeader;

    @NonNull
    public final LinearLayoutCompat llRate;

    @NonNull
    public final LinearLayoutCompat llServiceType;

    @NonNull
    public final LinearLayoutCompat llWalletSummary;

    @NonNull
    public final LinearLayoutCompat paymentCanceled;

    @NonNull
    public final LinearLayoutCompat paymentSuccessfully;

    /**
     * The binding sets no adapter or layout manager on this RecyclerView; the caller has to supply
     * both before any rows appear.
     */
    @NonNull
    public final RecyclerView rvServiceProducts;

    @NonNull
    public final LocalizedTextView tvBusinessBookingCompleted;

    @NonNull
    public final LocalizedTextView tvCancelReason;

    @NonNull
    public final LocalizedTextView tvCoupon;

    @NonNull
    public final LocalizedTextView tvCouponCode;

    @NonNull
    public final LocalizedTextView tvCouponCodeTotal;

    @NonNull
    public final LocalizedTextView tvDate;

    @NonNull
    public final LocalizedTextView tvDistance;

    @NonNull
    public final LocalizedTextView tvMerchantName;

    @NonNull
    public final LocalizedTextView tvNameService;

    @NonNull
    public final LocalizedTextView tvPartiallyRefunded;

    @NonNull
    public final LocalizedTextView tvPaymentMethod;

    @NonNull
    public final LocalizedTextView tvPrice;

    @NonNull
    public final LocalizedTextView tvRate;

    @NonNull
    public final LocalizedTextView tvRating;

    @NonNull
    public final LocalizedTextView tvRefundAmount;

    @NonNull
    public final LocalizedTextView tvRefunded;

    @NonNull
    public final LocalizedTextView tvReminder;

    @NonNull
    public final LocalizedTextView tvReview;

    @NonNull
    public final LocalizedTextView tvSubTotal;

    @NonNull
    public final LocalizedTextView tvTag;

    @NonNull
    public final LocalizedTextView tvTotal;

    @NonNull
    public final LocalizedTextView tvUniqueId;

    @NonNull
    public final LocalizedTextView tvWalletTotal;

    private ActivityBookingPaymentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LocalizedTextView bookingAddress, @NonNull FrameLayout bottomBtn,
            @NonNull LocalizedTextView btnCancelBooking, @NonNull LocalizedTextView btnChangeBooking,
            @NonNull LocalizedTextView btnContactSalon,
            @NonNull LocalizedMaterialButton btnGiveFeedback, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivLogoService,
            @NonNull AppCompatImageView ivPaymentLogo, @NonNull AppCompatImageView ivQrCode,
            @NonNull AppCompatImageView ivRate, @NonNull AppCompatImageView ivRateUs,
            @NonNull LocalizedTextView llBookingCancled,
            @NonNull LocalizedTextView llBookingCompleted,
            @NonNull LinearLayoutCompat llCouponCode,
            @NonNull LinearLayoutCompat llCouponCodeShow, @NonNull CardView llHeader,
            @NonNull LinearLayoutCompat llRate, @NonNull LinearLayoutCompat llServiceType,
            @NonNull LinearLayoutCompat llWalletSummary,
            @NonNull LinearLayoutCompat paymentCanceled,
            @NonNull LinearLayoutCompat paymentSuccessfully,
            @NonNull RecyclerView rvServiceProducts,
            @NonNull LocalizedTextView tvBusinessBookingCompleted,
            @NonNull LocalizedTextView tvCancelReason, @NonNull LocalizedTextView tvCoupon,
            @NonNull LocalizedTextView tvCouponCode,
            @NonNull LocalizedTextView tvCouponCodeTotal,
            @NonNull LocalizedTextView tvDate, @NonNull LocalizedTextView tvDistance,
            @NonNull LocalizedTextView tvMerchantName,
            @NonNull LocalizedTextView tvNameService,
            @NonNull LocalizedTextView tvPartiallyRefunded,
            @NonNull LocalizedTextView tvPaymentMethod, @NonNull LocalizedTextView tvPrice,
            @NonNull LocalizedTextView tvRate, @NonNull LocalizedTextView tvRating,
            @NonNull LocalizedTextView tvRefundAmount, @NonNull LocalizedTextView tvRefunded,
            @NonNull LocalizedTextView tvReminder, @NonNull LocalizedTextView tvReview,
            @NonNull LocalizedTextView tvSubTotal, @NonNull LocalizedTextView tvTag,
            @NonNull LocalizedTextView tvTotal, @NonNull LocalizedTextView tvUniqueId,
            @NonNull LocalizedTextView tvWalletTotal) {
        // Plain one-to-one copies. Many parameters share the LocalizedTextView type, so the
        // argument order in bind must match this parameter order exactly. Swapping two of them
        // still compiles but wires each field to the other's view.
        this.rootView = rootView;
        this.bookingAddress = bookingAddress;
        this.bottomBtn = bottomBtn;
        this.btnCancelBooking = btnCancelBooking;
        this.btnChangeBooking = btnChangeBooking;
        this.btnContactSalon = btnContactSalon;
        this.btnGiveFeedback = btnGiveFeedback;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivLogoService = ivLogoService;
        this.ivPaymentLogo = ivPaymentLogo;
        this.ivQrCode = ivQrCode;
        this.ivRate = ivRate;
        this.ivRateUs = ivRateUs;
        this.llBookingCancled = llBookingCancled;
        this.llBookingCompleted = llBookingCompleted;
        this.llCouponCode = llCouponCode;
        this.llCouponCodeShow = llCouponCodeShow;
        this.llHeader = llHeader;
        this.llRate = llRate;
        this.llServiceType = llServiceType;
        this.llWalletSummary = llWalletSummary;
        this.paymentCanceled = paymentCanceled;
        this.paymentSuccessfully = paymentSuccessfully;
        this.rvServiceProducts = rvServiceProducts;
        this.tvBusinessBookingCompleted = tvBusinessBookingCompleted;
        this.tvCancelReason = tvCancelReason;
        this.tvCoupon = tvCoupon;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponCodeTotal = tvCouponCodeTotal;
        this.tvDate = tvDate;
        this.tvDistance = tvDistance;
        this.tvMerchantName = tvMerchantName;
        this.tvNameService = tvNameService;
        this.tvPartiallyRefunded = tvPartiallyRefunded;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPrice = tvPrice;
        this.tvRate = tvRate;
        this.tvRating = tvRating;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefunded = tvRefunded;
        this.tvReminder = tvReminder;
        this.tvReview = tvReview;
        this.tvSubTotal = tvSubTotal;
        this.tvTag = tvTag;
        this.tvTotal = tvTotal;
        this.tvUniqueId = tvUniqueId;
        this.tvWalletTotal = tvWalletTotal;
    }

    /**
     * Satisfies ViewBinding with the narrower CoordinatorLayout return type, so callers get the
     * concrete root class without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for when no parent is available; the root comes back detached.
     */
    @NonNull
    public static ActivityBookingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflater applies no parent layout params and attaches
        // the root nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added with parent.addView,
     * and a null parent throws NullPointerException there before bind runs.
     */
    @NonNull
    public static ActivityBookingPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but always false lets the inflater derive layout params from parent
        // while still returning the layout's own root, which bind needs. With true, inflate would
        // return parent instead.
        View root = inflater.inflate(R.layout.activity_booking_payment, parent, false);
        // Because addView comes before bind, a layout missing a required id still leaves its root
        // attached to parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view that contains every id below and is itself a
     * CoordinatorLayout. A missing id ends in NullPointerException, while a view of the wrong
     * class ends in ClassCastException.
     */
    @NonNull
    public static ActivityBookingPaymentBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id kept in "id".
        int id;
        // The labeled block is only a jump target: the success path returns from inside it, so
        // reaching the code after it means some lookup broke out. The String declared after it
        // reuses the label's name, which Java allows because labels and variables live in separate
        // namespaces.
        missingId: {
            id = R.id.bookingAddress;
            // findChildViewById is generic, so its result is cast to the declared variable type on
            // assignment. If the view with this id has another class, a ClassCastException is
            // thrown here rather than the missing-view exception.
            LocalizedTextView bookingAddress = ViewBindings.findChildViewById(rootView, id);
            if (bookingAddress == null) {
                // Breaking here leaves id at R.id.bookingAddress, which the code after the block
                // turns into a name for the error message.
                break missingId;
            }

            id = R.id.bottomBtn;
            FrameLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.btnCancelBooking;
            LocalizedTextView btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelBooking == null) {
                break missingId;
            }

            id = R.id.btnChangeBooking;
            LocalizedTextView btnChangeBooking = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeBooking == null) {
                break missingId;
            }

            id = R.id.btnContactSalon;
            LocalizedTextView btnContactSalon = ViewBindings.findChildViewById(rootView, id);
            if (btnContactSalon == null) {
                break missingId;
            }

            id = R.id.btnGiveFeedback;
            // Unlike the three btn lookups before it, this one expects a LocalizedMaterialButton.
            LocalizedMaterialButton btnGiveFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnGiveFeedback == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivLogoService;
            AppCompatImageView ivLogoService = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoService == null) {
                break missingId;
            }

            id = R.id.ivPaymentLogo;
            AppCompatImageView ivPaymentLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentLogo == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            // Worked example: if the layout lacks only ivQrCode, the ten lookups before it
            // succeed, and id is left at R.id.ivQrCode for the exception. Views later in the order
            // are never checked.
            AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ivRate;
            AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
            if (ivRate == null) {
                break missingId;
            }

            id = R.id.ivRateUs;
            AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
            if (ivRateUs == null) {
                break missingId;
            }

            // Looked up as LocalizedTextView; a layout declaring this id on some other view class
            // fails with ClassCastException at this line.
            id = R.id.llBookingCancled;
            LocalizedTextView llBookingCancled = ViewBindings.findChildViewById(rootView, id);
            if (llBookingCancled == null) {
                break missingId;
            }

            id = R.id.llBookingCompleted;
            LocalizedTextView llBookingCompleted = ViewBindings.findChildViewById(rootView, id);
            if (llBookingCompleted == null) {
                break missingId;
            }

            id = R.id.llCouponCode;
            LinearLayoutCompat llCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (llCouponCode == null) {
                break missingId;
            }

            id = R.id.llCouponCodeShow;
            LinearLayoutCompat llCouponCodeShow = ViewBindings.findChildViewById(rootView, id);
            if (llCouponCodeShow == null) {
                break missingId;
            }

            id = R.id.llHeader;
            // Expects a CardView, the only lookup of that class in this method.
            CardView llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.llRate;
            LinearLayoutCompat llRate = ViewBindings.findChildViewById(rootView, id);
            if (llRate == null) {
                break missingId;
            }

            id = R.id.llServiceType;
            LinearLayoutCompat llServiceType = ViewBindings.findChildViewById(rootView, id);
            if (llServiceType == null) {
                break missingId;
            }

            id = R.id.llWalletSummary;
            LinearLayoutCompat llWalletSummary = ViewBindings.findChildViewById(rootView, id);
            if (llWalletSummary == null) {
                break missingId;
            }

            id = R.id.paymentCanceled;
            LinearLayoutCompat paymentCanceled = ViewBindings.findChildViewById(rootView, id);
            if (paymentCanceled == null) {
                break missingId;
            }

            id = R.id.paymentSuccessfully;
            LinearLayoutCompat paymentSuccessfully = ViewBindings.findChildViewById(rootView, id);
            if (paymentSuccessfully == null) {
                break missingId;
            }

            id = R.id.rvServiceProducts;
            RecyclerView rvServiceProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvServiceProducts == null) {
                break missingId;
            }

            id = R.id.tvBusinessBookingCompleted;
            LocalizedTextView tvBusinessBookingCompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessBookingCompleted == null) {
                break missingId;
            }

            id = R.id.tvCancelReason;
            LocalizedTextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelReason == null) {
                break missingId;
            }

            id = R.id.tvCoupon;
            LocalizedTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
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

            id = R.id.tvDate;
            LocalizedTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            LocalizedTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            LocalizedTextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvNameService;
            LocalizedTextView tvNameService = ViewBindings.findChildViewById(rootView, id);
            if (tvNameService == null) {
                break missingId;
            }

            id = R.id.tvPartiallyRefunded;
            LocalizedTextView tvPartiallyRefunded = ViewBindings.findChildViewById(rootView, id);
            if (tvPartiallyRefunded == null) {
                break missingId;
            }

            id = R.id.tvPaymentMethod;
            LocalizedTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            LocalizedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRate;
            LocalizedTextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tvRating;
            LocalizedTextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tvRefundAmount;
            LocalizedTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundAmount == null) {
                break missingId;
            }

            id = R.id.tvRefunded;
            LocalizedTextView tvRefunded = ViewBindings.findChildViewById(rootView, id);
            if (tvRefunded == null) {
                break missingId;
            }

            id = R.id.tvReminder;
            LocalizedTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvReminder == null) {
                break missingId;
            }

            id = R.id.tvReview;
            LocalizedTextView tvReview = ViewBindings.findChildViewById(rootView, id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tvSubTotal;
            LocalizedTextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotal == null) {
                break missingId;
            }

            id = R.id.tvTag;
            LocalizedTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            LocalizedTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvUniqueId;
            LocalizedTextView tvUniqueId = ViewBindings.findChildViewById(rootView, id);
            if (tvUniqueId == null) {
                break missingId;
            }

            id = R.id.tvWalletTotal;
            // Last of the 47 checks. Passing it means every local is non-null, which the
            // constructor call below relies on.
            LocalizedTextView tvWalletTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletTotal == null) {
                break missingId;
            }

            // None of the lookups above check the root's own class. A root of any other class can
            // pass every findChildViewById call and then fail here with ClassCastException.
            return new ActivityBookingPaymentBinding((CoordinatorLayout) rootView, bookingAddress,
                    bottomBtn, btnCancelBooking, btnChangeBooking, btnContactSalon, btnGiveFeedback,
                    ivBack, ivLogo, ivLogoService, ivPaymentLogo, ivQrCode, ivRate, ivRateUs,
                    llBookingCancled, llBookingCompleted, llCouponCode, llCouponCodeShow, llHeader,
                    llRate, llServiceType, llWalletSummary, paymentCanceled, paymentSuccessfully,
                    rvServiceProducts, tvBusinessBookingCompleted, tvCancelReason, tvCoupon,
                    tvCouponCode, tvCouponCodeTotal, tvDate, tvDistance, tvMerchantName,
                    tvNameService, tvPartiallyRefunded, tvPaymentMethod, tvPrice, tvRate, tvRating,
                    tvRefundAmount, tvRefunded, tvReminder, tvReview, tvSubTotal, tvTag, tvTotal,
                    tvUniqueId, tvWalletTotal);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null.
        // getResourceName turns it into a "package:id/entry" string, ending in id/ivQrCode in the
        // case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals the missing view even though nothing null is dereferenced.
        // Only the first missing id is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
