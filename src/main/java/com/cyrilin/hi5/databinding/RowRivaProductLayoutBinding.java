/*
 * Gives typed access to a row layout rooted at a LinearLayoutCompat with two image views, a
 * ProgressBar and six LocalizedTextView children. inflate creates the views and calls bind, which
 * finds each child by id in declaration order. The first id not found ends the search and becomes
 * the NullPointerException message, and only when all nine are found is the holder built. The
 * fields are final and set once, so one instance stays tied to one view tree; binding another root
 * means calling bind again.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowRivaProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHomeRivaProduct;

  /**
   * A plain platform ProgressBar; its visibility is not changed here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LocalizedTextView tvAddToCartRivaProduct;

  /**
   * Despite its prefix this field is an AppCompatImageView, not a text view, and its lookup casts
   * to that type.
   */
  @NonNull
  public final AppCompatImageView tvFavRiva;

  @NonNull
  public final LocalizedTextView tvLabel;

  @NonNull
  public final LocalizedTextView tvRivaPriceOriginal;

  @NonNull
  public final LocalizedTextView tvRivaPriceSelling;

  @NonNull
  public final LocalizedTextView tvSkuDetails;

  @NonNull
  public final LocalizedTextView tvTitleRivaProduct;

  /**
   * Private: the only caller is bind, after every lookup has succeeded.
   */
  private RowRivaProductLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivHomeRivaProduct, @NonNull ProgressBar progressBar,
      @NonNull LocalizedTextView tvAddToCartRivaProduct, @NonNull AppCompatImageView tvFavRiva,
      @NonNull LocalizedTextView tvLabel, @NonNull LocalizedTextView tvRivaPriceOriginal,
      @NonNull LocalizedTextView tvRivaPriceSelling, @NonNull LocalizedTextView tvSkuDetails,
      @NonNull LocalizedTextView tvTitleRivaProduct) {
    this.rootView = rootView;
    this.ivHomeRivaProduct = ivHomeRivaProduct;
    this.progressBar = progressBar;
    this.tvAddToCartRivaProduct = tvAddToCartRivaProduct;
    this.tvFavRiva = tvFavRiva;
    this.tvLabel = tvLabel;
    this.tvRivaPriceOriginal = tvRivaPriceOriginal;
    this.tvRivaPriceSelling = tvRivaPriceSelling;
    this.tvSkuDetails = tvSkuDetails;
    this.tvTitleRivaProduct = tvTitleRivaProduct;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRivaProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRivaProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this row and not the parent.
    View root = inflater.inflate(R.layout.row_riva_product_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRivaProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks to the code after it with id holding that view's
    // id.
    missingId: {
      id = R.id.ivHomeRivaProduct;
      AppCompatImageView ivHomeRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRivaProduct == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAddToCartRivaProduct;
      LocalizedTextView tvAddToCartRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCartRivaProduct == null) {
        break missingId;
      }

      id = R.id.tvFavRiva;
      // findChildViewById is generic, so the target type comes from this local's declared type; a
      // view of another class at this id fails with ClassCastException.
      AppCompatImageView tvFavRiva = ViewBindings.findChildViewById(rootView, id);
      if (tvFavRiva == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      LocalizedTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvRivaPriceOriginal;
      LocalizedTextView tvRivaPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvRivaPriceSelling;
      LocalizedTextView tvRivaPriceSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaPriceSelling == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails;
      LocalizedTextView tvSkuDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails == null) {
        break missingId;
      }

      id = R.id.tvTitleRivaProduct;
      LocalizedTextView tvTitleRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRivaProduct == null) {
        break missingId;
      }

      return new RowRivaProductLayoutBinding((LinearLayoutCompat) rootView, ivHomeRivaProduct,
          progressBar, tvAddToCartRivaProduct, tvFavRiva, tvLabel, tvRivaPriceOriginal,
          tvRivaPriceSelling, tvSkuDetails, tvTitleRivaProduct);
    }
    // Only reached after a break, so id is the first missing one; getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
