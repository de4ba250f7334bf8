/*
 * Binds the nine views of the wallate_bottomsheet layout to typed public fields, with a
 * LinearLayoutCompat as the root. Callers get an instance through one of the inflate methods or
 * through bind. Both inflate methods end in bind, which looks up every view by its id. If any view
 * is absent, bind throws before a binding object is ever built, so every field of a returned
 * binding is non-null.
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
import com.cyrilin.hi5.utils.translation.LocalizedMaterialButton;
import com.cyrilin.hi5.utils.translation.LocalizedTextInputEditText;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class WallateBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocalizedMaterialButton btnConfirm;

  @NonNull
  public final LocalizedTextInputEditText etAmount;

  @NonNull
  public final LinearLayoutCompat llDataHas;

  @NonNull
  public final LinearLayoutCompat llNoPaymentMethod;

  @NonNull
  public final LinearLayoutCompat llSelectPaymentMethod;

  @NonNull
  public final LocalizedTextView tvPaymentMethod;

  @NonNull
  public final LocalizedTextView tvSelectPaymentMethod;

  @NonNull
  public final LocalizedTextView tvUserCurrency;

  @NonNull
  public final View viewAmount;

  /**
   * Private, so bind is the only place that builds an instance, and it calls this only after all
   * nine lookups have succeeded.
   */
  private WallateBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedMaterialButton btnConfirm, @NonNull LocalizedTextInputEditText etAmount,
      @NonNull LinearLayoutCompat llDataHas, @NonNull LinearLayoutCompat llNoPaymentMethod,
      @NonNull LinearLayoutCompat llSelectPaymentMethod,
      @NonNull LocalizedTextView tvPaymentMethod,
      @NonNull LocalizedTextView tvSelectPaymentMethod,
      @NonNull LocalizedTextView tvUserCurrency, @NonNull View viewAmount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.llDataHas = llDataHas;
    this.llNoPaymentMethod = llNoPaymentMethod;
    this.llSelectPaymentMethod = llSelectPaymentMethod;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSelectPaymentMethod = tvSelectPaymentMethod;
    this.tvUserCurrency = tvUserCurrency;
    this.viewAmount = viewAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WallateBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallateBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards. Because of
    // this, parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.wallate_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallateBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup. That is what leaves id equal to the failed view's id
    // when a break jumps past the return; swapping the two lines would report the previous view's
    // id instead.
    missingId: {
      id = R.id.btnConfirm;
      LocalizedMaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAmount;
      LocalizedTextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.llDataHas;
      LinearLayoutCompat llDataHas = ViewBindings.findChildViewById(rootView, id);
      if (llDataHas == null) {
        break missingId;
      }

      id = R.id.llNoPaymentMethod;
      LinearLayoutCompat llNoPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llNoPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llSelectPaymentMethod;
      LinearLayoutCompat llSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      LocalizedTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvSelectPaymentMethod;
      LocalizedTextView tvSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvUserCurrency;
      LocalizedTextView tvUserCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCurrency == null) {
        break missingId;
      }

      id = R.id.viewAmount;
      View viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a root view of any other type throws
      // ClassCastException here even when all children were found.
      return new WallateBottomsheetBinding((LinearLayoutCompat) rootView, btnConfirm, etAmount,
          llDataHas, llNoPaymentMethod, llSelectPaymentMethod, tvPaymentMethod,
          tvSelectPaymentMethod, tvUserCurrency, viewAmount);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the exception
    // message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
