/*
 * Binds the row_home_service layout to its logo image, its name text and its root container. The
 * inflate overloads create the tree and hand it to bind. bind looks up ivLogo and tvName by id,
 * reuses the root as llMainService, and throws a NullPointerException naming the first id it could
 * not find.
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

public final class RowHomeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llMainService;

  @NonNull
  public final LocalizedTextView tvName;

  private RowHomeServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat llMainService,
      @NonNull LocalizedTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llMainService = llMainService;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's XML layout attributes, and the view stays
    // detached until some container adds it and assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_home_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeServiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // llMainService is the root view itself, so it and getRoot() are the same object. A root of
      // another type fails here with ClassCastException before tvName is checked.
      LinearLayoutCompat llMainService = (LinearLayoutCompat) rootView;

      id = R.id.tvName;
      LocalizedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowHomeServiceBinding((LinearLayoutCompat) rootView, ivLogo, llMainService, tvName);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
