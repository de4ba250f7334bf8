/*
 * Binds the row_transactions layout, a LinearLayoutCompat root with a logo image and text views
 * for amount and date-time. inflate builds the tree and passes it to bind. bind looks up the three
 * children by id in order and either returns a binding with all fields set or throws naming the
 * first absent id.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LocalizedTextView tvAmount;

  @NonNull
  public final LocalizedTextView tvDateTime;

  private RowTransactionsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView logo,
      @NonNull LocalizedTextView tvAmount, @NonNull LocalizedTextView tvDateTime) {
    this.rootView = rootView;
    this.logo = logo;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only shapes layout parameters. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.row_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // The order logo, tvAmount, tvDateTime decides which id is reported. With logo present and
    // both text views missing, the message names tvAmount.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      LocalizedTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      LocalizedTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new RowTransactionsBinding((LinearLayoutCompat) rootView, logo, tvAmount, tvDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
