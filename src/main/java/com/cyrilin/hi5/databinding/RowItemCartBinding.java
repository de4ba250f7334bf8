/*
 * Inflates the row_item_cart layout and looks up twenty-four descendant views by id, handing them
 * with the FrameLayout root to a single holder. Control runs from inflate to bind to the private
 * constructor, and bind can also be called alone on a view tree inflated elsewhere. Every public
 * field is final and set once, so callers read views directly instead of repeating findViewById.
 * If any looked-up id is absent under the root, bind throws before a holder exists, so a partly
 * filled binding is never returned.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemCartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public root field below refers to this same FrameLayout
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayoutCompat addQtyDiv;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final LocalizedTextView footerLayoutTxtMessage;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Declared as plain View, so the lookup in bind accepts whatever widget type the layout uses for
   * this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llDiscount;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView trash;

  @NonNull
  public final LocalizedTextView tvAddOnLabel;

  @NonNull
  public final LocalizedTextView tvAddOnName;

  @NonNull
  public final LocalizedTextView tvSaveItForLater;

  @NonNull
  public final LocalizedTextView tvSkuDetails;

  @NonNull
  public final LocalizedTextView tvVariantLabel;

  @NonNull
  public final LocalizedTextView tvVariantName;

  @NonNull
  public final LocalizedTextView value;

  @NonNull
  public final View viewSticky;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it arrives.
   */
  private RowItemCartBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayoutCompat addQtyDiv, @NonNull LinearLayout content,
      @NonNull LocalizedTextView currencyWithValue,
      @NonNull LocalizedTextView footerLayoutTxtMessage,
      @NonNull LinearLayoutCompat headerLayout, @NonNull AppCompatImageView image,
      @NonNull View line, @NonNull ConstraintLayout llDiscount, @NonNull ImageView minus,
      @NonNull LocalizedTextView offPrice, @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout root, @NonNull RecyclerView rvTax,
      @NonNull LocalizedTextView title, @NonNull LocalizedTextView trash,
      @NonNull LocalizedTextView tvAddOnLabel, @NonNull LocalizedTextView tvAddOnName,
      @NonNull LocalizedTextView tvSaveItForLater, @NonNull LocalizedTextView tvSkuDetails,
      @NonNull LocalizedTextView tvVariantLabel, @NonNull LocalizedTextView tvVariantName,
      @NonNull LocalizedTextView value, @NonNull View viewSticky) {
    this.rootView = rootView;
    this.add = add;
    this.addQtyDiv = addQtyDiv;
    this.content = content;
    this.currencyWithValue = currencyWithValue;
    this.footerLayoutTxtMessage = footerLayoutTxtMessage;
    this.headerLayout = headerLayout;
    this.image = image;
    this.line = line;
    this.llDiscount = llDiscount;
    this.minus = minus;
    this.offPrice = offPrice;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.progressBar = progressBar;
    this.root = root;
    this.rvTax = rvTax;
    this.title = title;
    this.trash = trash;
    this.tvAddOnLabel = tvAddOnLabel;
    this.tvAddOnName = tvAddOnName;
    this.tvSaveItForLater = tvSaveItForLater;
    this.tvSkuDetails = tvSkuDetails;
    this.tvVariantLabel = tvVariantLabel;
    this.tvVariantName = tvVariantName;
    this.value = value;
    this.viewSticky = viewSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build the root's layout params from that container; attachToParent
   * then decides whether the root is also added to it.
   */
  @NonNull
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the row root
    // rather than the parent and bind searches the right tree; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.row_item_cart, parent, false);
    // When true, the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in field order and stops at the first one that is
   * absent. The cast of rootView to FrameLayout means a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public static RowItemCartBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below;
    // the block can only be left normally through its final return.
    missingId: {
      id = R.id.add;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root is obtained by a cast further down instead of by lookup.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addQtyDiv;
      LinearLayoutCompat addQtyDiv = ViewBindings.findChildViewById(rootView, id);
      if (addQtyDiv == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      id = R.id.footerLayoutTxtMessage;
      LocalizedTextView footerLayoutTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (footerLayoutTxtMessage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      ConstraintLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.offPrice;
      LocalizedTextView offPrice = ViewBindings.findChildViewById(rootView, id);
      if (offPrice == null) {
        break missingId;
      }

      id = R.id.oldCurrencyWithValue;
      LocalizedTextView oldCurrencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyWithValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so if progress_bar is missing and the root also has the
      // wrong type, the missing-view exception is thrown and the cast is never reached.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rvTax;
      RecyclerView rvTax = ViewBindings.findChildViewById(rootView, id);
      if (rvTax == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trash;
      LocalizedTextView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.tvAddOnLabel;
      LocalizedTextView tvAddOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnLabel == null) {
        break missingId;
      }

      id = R.id.tvAddOnName;
      LocalizedTextView tvAddOnName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnName == null) {
        break missingId;
      }

      id = R.id.tvSaveItForLater;
      LocalizedTextView tvSaveItForLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveItForLater == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails;
      LocalizedTextView tvSkuDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails == null) {
        break missingId;
      }

      id = R.id.tvVariantLabel;
      LocalizedTextView tvVariantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantLabel == null) {
        break missingId;
      }

      id = R.id.tvVariantName;
      LocalizedTextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      id = R.id.value;
      LocalizedTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.viewSticky;
      View viewSticky = ViewBindings.findChildViewById(rootView, id);
      if (viewSticky == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once for root, so both fields
      // hold the same object.
      return new RowItemCartBinding((FrameLayout) rootView, add, addQtyDiv, content,
          currencyWithValue, footerLayoutTxtMessage, headerLayout, image, line, llDiscount, minus,
          offPrice, oldCurrencyWithValue, progressBar, root, rvTax, title, trash, tvAddOnLabel,
          tvAddOnName, tvSaveItForLater, tvSkuDetails, tvVariantLabel, tvVariantName, value,
          viewSticky);
    }
    // Turns the recorded int id into its full resource name so the message names the view; a
    // missing title, for example, reports the name of R.id.title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since later lookups never run; several absent views
    // surface one per failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
