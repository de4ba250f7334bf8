/*
 * Wraps one inflated row_product_section_layout_view_theme_4 layout and holds typed references to
 * its LinearLayoutCompat root and twelve child views, so callers need no id lookups of their own.
 * Both inflate overloads build the view tree and hand it to bind. Callers may also call bind
 * directly on a tree that was inflated elsewhere. bind resolves every child in a fixed order and
 * creates an instance only when all of them are found. A built instance holds only final
 * references and does no further lookups.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowProductSectionLayoutViewTheme4Binding implements ViewBinding {
  /**
   * The inflated root is kept private and reached through getRoot, which returns it typed as
   * LinearLayoutCompat rather than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnDescription3;

  @NonNull
  public final AppCompatImageView ivArrow4;

  @NonNull
  public final LinearLayoutCompat llViewType1;

  @NonNull
  public final LinearLayoutCompat llViewType3;

  @NonNull
  public final LinearLayoutCompat llViewType4;

  @NonNull
  public final LocalizedTextView tvDescription1;

  @NonNull
  public final LocalizedTextView tvDescription3;

  @NonNull
  public final LocalizedTextView tvDescription4;

  @NonNull
  public final LocalizedTextView tvTitle1;

  @NonNull
  public final LocalizedTextView tvTitle3;

  @NonNull
  public final LocalizedTextView tvTitle4;

  @NonNull
  public final View viewPlace;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private RowProductSectionLayoutViewTheme4Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnDescription3, @NonNull AppCompatImageView ivArrow4,
      @NonNull LinearLayoutCompat llViewType1, @NonNull LinearLayoutCompat llViewType3,
      @NonNull LinearLayoutCompat llViewType4, @NonNull LocalizedTextView tvDescription1,
      @NonNull LocalizedTextView tvDescription3, @NonNull LocalizedTextView tvDescription4,
      @NonNull LocalizedTextView tvTitle1, @NonNull LocalizedTextView tvTitle3,
      @NonNull LocalizedTextView tvTitle4, @NonNull View viewPlace) {
    this.rootView = rootView;
    this.btnDescription3 = btnDescription3;
    this.ivArrow4 = ivArrow4;
    this.llViewType1 = llViewType1;
    this.llViewType3 = llViewType3;
    this.llViewType4 = llViewType4;
    this.tvDescription1 = tvDescription1;
    this.tvDescription3 = tvDescription3;
    this.tvDescription4 = tvDescription4;
    this.tvTitle1 = tvTitle1;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.viewPlace = viewPlace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static RowProductSectionLayoutViewTheme4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductSectionLayoutViewTheme4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // stops inflate from attaching the root, which leaves attachment to the explicit addView
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_product_section_layout_view_theme_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayoutCompat root, or the cast in the return statement
   * throws ClassCastException.
   */
  @NonNull
  public static RowProductSectionLayoutViewTheme4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      // For example, if tvTitle3 is absent, the nine lookups before it succeed, id is left at
      // R.id.tvTitle3, and the exception message names that resource.
      id = R.id.btnDescription3;
      AppCompatImageView btnDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDescription3 == null) {
        break missingId;
      }

      id = R.id.ivArrow4;
      AppCompatImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.llViewType1;
      LinearLayoutCompat llViewType1 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType1 == null) {
        break missingId;
      }

      id = R.id.llViewType3;
      LinearLayoutCompat llViewType3 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType3 == null) {
        break missingId;
      }

      id = R.id.llViewType4;
      LinearLayoutCompat llViewType4 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType4 == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      LocalizedTextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      LocalizedTextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvDescription4;
      LocalizedTextView tvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription4 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      LocalizedTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      LocalizedTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      LocalizedTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.viewPlace;
      View viewPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewPlace == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The views found are passed
      // in the same order as the constructor parameters.
      return new RowProductSectionLayoutViewTheme4Binding((LinearLayoutCompat) rootView,
          btnDescription3, ivArrow4, llViewType1, llViewType3, llViewType4, tvDescription1,
          tvDescription3, tvDescription4, tvTitle1, tvTitle3, tvTitle4, viewPlace);
    }
    // Reached only by a break. It turns the numeric id into its package:type/entry resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required id fails at bind time instead of later, at
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
