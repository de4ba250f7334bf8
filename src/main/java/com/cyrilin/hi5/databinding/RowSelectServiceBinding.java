/*
 * Binds the row_select_service layout to typed fields: a LinearLayoutCompat row with a check
 * image, an inner reason container and a localized reason name. The inflate overloads create the
 * tree and defer to bind. bind looks up the three children in order and either returns a complete
 * binding or throws naming the first missing id. A binding holds only references, so calling bind
 * twice on the same root yields two bindings over the same views.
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

/**
 * A view binding class for the row_select_service.xml layout
 * file.
 */
public final class RowSelectServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCheckUnCheck;

  @NonNull
  public final LinearLayoutCompat llUnSelectReason;

  @NonNull
  public final LocalizedTextView tvUnReasonName;

  /**
   * Private, so no binding exists with a missing reference.
   */
  private RowSelectServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCheckUnCheck, @NonNull LinearLayoutCompat llUnSelectReason,
      @NonNull LocalizedTextView tvUnReasonName) {
    this.rootView = rootView;
    this.ivCheckUnCheck = ivCheckUnCheck;
    this.llUnSelectReason = llUnSelectReason;
    this.tvUnReasonName = tvUnReasonName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that inflate returns the row's root, then attaches by hand when asked;
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.row_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectServiceBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ivCheckUnCheck;
      AppCompatImageView ivCheckUnCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUnCheck == null) {
        break missingId;
      }

      id = R.id.llUnSelectReason;
      LinearLayoutCompat llUnSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelectReason == null) {
        break missingId;
      }

      id = R.id.tvUnReasonName;
      LocalizedTextView tvUnReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReasonName == null) {
        break missingId;
      }

      return new RowSelectServiceBinding((LinearLayoutCompat) rootView, ivCheckUnCheck,
          llUnSelectReason, tvUnReasonName);
    }
    // id holds the last lookup tried; for example, if ivCheckUnCheck is found but llUnSelectReason
    // is not, the message names llUnSelectReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
