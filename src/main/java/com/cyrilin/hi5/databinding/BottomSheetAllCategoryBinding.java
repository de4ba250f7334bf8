/*
 * Binds the bottom_sheet_all_category layout, a LinearLayout root holding a close ImageView, a
 * RecyclerView of categories and a LocalizedTextView title, to final typed fields. Both inflate
 * overloads pass the inflated root to bind. bind resolves the three children by id and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class BottomSheetAllCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final LocalizedTextView tvTitle;

    private BottomSheetAllCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvCategories, @NonNull LocalizedTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvCategories = rvCategories;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching, for roots that will be handed to a dialog
        // or sheet container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAllCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent gives the root that parent's layout params but leaves it
        // detached; addView attaches it only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_all_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAllCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Checks run ivClose, rvCategories, tvTitle, each updating id first, so after a break id
        // holds the lookup that failed.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so it must be the layout's root and not one of its
            // children.
            return new BottomSheetAllCategoryBinding((LinearLayout) rootView, ivClose, rvCategories, tvTitle);
        }
        // Turns the failing id into its resource name for the message; only a break reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
