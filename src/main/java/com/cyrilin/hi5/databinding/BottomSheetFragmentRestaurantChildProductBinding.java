/*
 * Binds the bottom_sheet_fragment_restaurant_child_product layout, a LinearLayoutCompat root with
 * a variant RecyclerView and two LocalizedTextView labels. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the three children by id and either returns a
 * binding with every field set or throws naming the first id not found.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class BottomSheetFragmentRestaurantChildProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView rvVariant;

    @NonNull
    public final LocalizedTextView tvChildVariantName;

    @NonNull
    public final LocalizedTextView tvRequired;

    private BottomSheetFragmentRestaurantChildProductBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView rvVariant, @NonNull LocalizedTextView tvChildVariantName,
            @NonNull LocalizedTextView tvRequired) {
        this.rootView = rootView;
        this.rvVariant = rvVariant;
        this.tvChildVariantName = tvChildVariantName;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFragmentRestaurantChildProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent, so the root is left unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFragmentRestaurantChildProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but attached only by the
        // addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_fragment_restaurant_child_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFragmentRestaurantChildProductBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go rvVariant, tvChildVariantName, tvRequired, each storing its id first; if the
        // last two are missing, the error names tvChildVariantName.
        missingId: {
            id = R.id.rvVariant;
            RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
            if (rvVariant == null) {
                break missingId;
            }

            id = R.id.tvChildVariantName;
            LocalizedTextView tvChildVariantName = ViewBindings.findChildViewById(rootView, id);
            if (tvChildVariantName == null) {
                break missingId;
            }

            id = R.id.tvRequired;
            LocalizedTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            // Casts the given root to LinearLayoutCompat, so bind must receive this layout's root
            // view.
            return new BottomSheetFragmentRestaurantChildProductBinding((LinearLayoutCompat) rootView, rvVariant,
                    tvChildVariantName, tvRequired);
        }
        // Only a break reaches here; the id left from the failed lookup is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
