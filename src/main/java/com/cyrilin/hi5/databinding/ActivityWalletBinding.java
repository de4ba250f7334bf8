/*
 * Binds the wallet layout to typed fields. inflate builds R.layout.activity_wallet and hands the
 * root to bind, which looks up each required child by id and constructs the binding only when all
 * eight are found. A caller uses one of the inflate overloads, or calls bind on a tree it already
 * has, and then reads the public fields and getRoot. A missing view stops bind at the first absent
 * id and throws NullPointerException naming it, so a layout edit that drops or renames a view
 * fails when binding rather than later.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

/**
 * Holds the views of activity_wallet: the balance card with its top-up button and the transaction
 * list. The root must be a LinearLayoutCompat.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final LocalizedTextView tvCurrentBalance;

  @NonNull
  public final LocalizedTextView tvDataNotFound;

  @NonNull
  public final LocalizedTextView tvTopUp;

  @NonNull
  public final LocalizedTextView tvTransactionHistory;

  @NonNull
  public final LocalizedTextView tvUser;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityWalletBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardWallet,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvTransaction,
      @NonNull LocalizedTextView tvCurrentBalance, @NonNull LocalizedTextView tvDataNotFound,
      @NonNull LocalizedTextView tvTopUp, @NonNull LocalizedTextView tvTransactionHistory,
      @NonNull LocalizedTextView tvUser) {
    this.rootView = rootView;
    this.cardWallet = cardWallet;
    this.ivBack = ivBack;
    this.rvTransaction = rvTransaction;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDataNotFound = tvDataNotFound;
    this.tvTopUp = tvTopUp;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent without adding the root. Attaching is then done by hand below, so
    // attachToParent true needs a non-null parent; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cardWallet;
      // findChildViewById searches rootView's descendants. A null result breaks out of the block
      // and skips construction.
      CardView cardWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardWallet == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      LocalizedTextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvDataNotFound;
      LocalizedTextView tvDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNotFound == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      LocalizedTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      LocalizedTextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tvUser;
      LocalizedTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. If the layout's root is some other class,
      // this cast throws ClassCastException.
      return new ActivityWalletBinding((LinearLayoutCompat) rootView, cardWallet, ivBack,
          rvTransaction, tvCurrentBalance, tvDataNotFound, tvTopUp, tvTransactionHistory, tvUser);
    }
    // getResourceName turns the numeric id into its full name, package:id/entry, for the message.
    // Checks run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
