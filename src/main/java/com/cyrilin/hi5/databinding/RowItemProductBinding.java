/*
 * Holds typed references to every view of the row_item_product layout so callers can reach them
 * without their own findViewById calls. Either inflate overload turns the layout into a view tree
 * and hands its root to bind, or a caller passes an already inflated root straight to bind. bind
 * looks up each required child by id, in the order the fields are declared, and builds an instance
 * only once all of them are found; otherwise it throws, naming the first absent id. An instance
 * never changes after construction: it keeps one root and its children, and each bind call
 * produces a new binding.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.custom_control.AspectRatioImageView;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemProductBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed through getRoot; bind casts the view it
   * receives to this type, so a root of any other class fails with a ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is a child view that bind found under the root; all are final and are set
   * only after every lookup has succeeded, so none is null on a constructed binding and callers
   * may use them without checks for as long as they hold this binding.
   */
  @NonNull
  public final LocalizedTextView addToCart1;

  @NonNull
  public final LocalizedTextView addToCart2;

  @NonNull
  public final LocalizedTextView addToCart4;

  @NonNull
  public final LocalizedTextView addToCart5;

  @NonNull
  public final LocalizedTextView currencyWithValue;

  @NonNull
  public final LocalizedTextView currencyWithValue2;

  @NonNull
  public final LocalizedTextView descriptions;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final AppCompatImageView fav2;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView image2;

  /**
   * Declared with the app's own image view class, so the layout must put that class under this id;
   * a different view class there makes the assignment in bind throw a ClassCastException rather
   * than report a missing id.
   */
  @NonNull
  public final AspectRatioImageView imageViewTpe4;

  @NonNull
  public final AppCompatImageView imgTimeLeft;

  @NonNull
  public final AppCompatImageView ivRivaProduct;

  @NonNull
  public final AppCompatImageView ivfav4;

  @NonNull
  public final LinearLayoutCompat llProduct;

  @NonNull
  public final LinearLayout llRivaViewType;

  @NonNull
  public final LinearLayoutCompat llViewType2;

  @NonNull
  public final CardView llViewType4;

  @NonNull
  public final LocalizedTextView offPrice;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue;

  @NonNull
  public final LocalizedTextView oldCurrencyWithValue2;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar4;

  /**
   * bind only finds the RecyclerView fields and sets no adapter or layout manager on any of them,
   * so the caller must attach those before they can show items.
   */
  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final RecyclerView rvVariant13;

  @NonNull
  public final RecyclerView rvVariant2;

  @NonNull
  public final RecyclerView rvVariant4;

  @NonNull
  public final LinearLayout timeDiv;

  @NonNull
  public final LocalizedTextView timeLeft;

  @NonNull
  public final LocalizedTextView timeLeftTxt;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView titleViewType4;

  @NonNull
  public final LocalizedTextView tvLabel1;

  @NonNull
  public final LocalizedTextView tvLabel2;

  @NonNull
  public final LocalizedTextView tvLabel4;

  @NonNull
  public final LocalizedTextView tvLabel5;

  @NonNull
  public final LocalizedTextView tvOutOfStock13;

  @NonNull
  public final LocalizedTextView tvPrice4;

  @NonNull
  public final LocalizedTextView tvProductDescription2;

  @NonNull
  public final LocalizedTextView tvProductName2;

  @NonNull
  public final LocalizedTextView tvRivaOriginalPrice;

  @NonNull
  public final LocalizedTextView tvRivaProductName;

  @NonNull
  public final LocalizedTextView tvRivaSellingPrice;

  @NonNull
  public final LocalizedTextView tvSkuDetails1;

  @NonNull
  public final LocalizedTextView tvSkuDetails2;

  @NonNull
  public final LocalizedTextView tvSkuDetails4;

  @NonNull
  public final LocalizedTextView tvSkuDetails5;

  /**
   * This field and viewPlaceHolder are typed as plain View, so any widget class carrying these ids
   * in the layout binds without a cast failure.
   */
  @NonNull
  public final View view2Theme2;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so bind is the only way to build one; it stores the references without checking them,
   * relying on bind to have rejected nulls first. The parameter order must match the argument
   * order in bind's return statement exactly, since many parameters share a type and a swapped
   * pair would still compile.
   */
  private RowItemProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocalizedTextView addToCart1, @NonNull LocalizedTextView addToCart2,
      @NonNull LocalizedTextView addToCart4, @NonNull LocalizedTextView addToCart5,
      @NonNull LocalizedTextView currencyWithValue, @NonNull LocalizedTextView currencyWithValue2,
      @NonNull LocalizedTextView descriptions, @NonNull AppCompatImageView fav,
      @NonNull AppCompatImageView fav2, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView image2, @NonNull AspectRatioImageView imageViewTpe4,
      @NonNull AppCompatImageView imgTimeLeft, @NonNull AppCompatImageView ivRivaProduct,
      @NonNull AppCompatImageView ivfav4, @NonNull LinearLayoutCompat llProduct,
      @NonNull LinearLayout llRivaViewType, @NonNull LinearLayoutCompat llViewType2,
      @NonNull CardView llViewType4, @NonNull LocalizedTextView offPrice,
      @NonNull LocalizedTextView oldCurrencyWithValue,
      @NonNull LocalizedTextView oldCurrencyWithValue2, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar4,
      @NonNull RecyclerView rvVariant, @NonNull RecyclerView rvVariant13,
      @NonNull RecyclerView rvVariant2, @NonNull RecyclerView rvVariant4,
      @NonNull LinearLayout timeDiv, @NonNull LocalizedTextView timeLeft,
      @NonNull LocalizedTextView timeLeftTxt, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView titleViewType4, @NonNull LocalizedTextView tvLabel1,
      @NonNull LocalizedTextView tvLabel2, @NonNull LocalizedTextView tvLabel4,
      @NonNull LocalizedTextView tvLabel5, @NonNull LocalizedTextView tvOutOfStock13,
      @NonNull LocalizedTextView tvPrice4, @NonNull LocalizedTextView tvProductDescription2,
      @NonNull LocalizedTextView tvProductName2, @NonNull LocalizedTextView tvRivaOriginalPrice,
      @NonNull LocalizedTextView tvRivaProductName, @NonNull LocalizedTextView tvRivaSellingPrice,
      @NonNull LocalizedTextView tvSkuDetails1, @NonNull LocalizedTextView tvSkuDetails2,
      @NonNull LocalizedTextView tvSkuDetails4, @NonNull LocalizedTextView tvSkuDetails5,
      @NonNull View view2Theme2, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.addToCart1 = addToCart1;
    this.addToCart2 = addToCart2;
    this.addToCart4 = addToCart4;
    this.addToCart5 = addToCart5;
    this.currencyWithValue = currencyWithValue;
    this.currencyWithValue2 = currencyWithValue2;
    this.descriptions = descriptions;
    this.fav = fav;
    this.fav2 = fav2;
    this.image = image;
    this.image2 = image2;
    this.imageViewTpe4 = imageViewTpe4;
    this.imgTimeLeft = imgTimeLeft;
    this.ivRivaProduct = ivRivaProduct;
    this.ivfav4 = ivfav4;
    this.llProduct = llProduct;
    this.llRivaViewType = llRivaViewType;
    this.llViewType2 = llViewType2;
    this.llViewType4 = llViewType4;
    this.offPrice = offPrice;
    this.oldCurrencyWithValue = oldCurrencyWithValue;
    this.oldCurrencyWithValue2 = oldCurrencyWithValue2;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar4 = progressBar4;
    this.rvVariant = rvVariant;
    this.rvVariant13 = rvVariant13;
    this.rvVariant2 = rvVariant2;
    this.rvVariant4 = rvVariant4;
    this.timeDiv = timeDiv;
    this.timeLeft = timeLeft;
    this.timeLeftTxt = timeLeftTxt;
    this.title = title;
    this.titleViewType4 = titleViewType4;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvOutOfStock13 = tvOutOfStock13;
    this.tvPrice4 = tvPrice4;
    this.tvProductDescription2 = tvProductDescription2;
    this.tvProductName2 = tvProductName2;
    this.tvRivaOriginalPrice = tvRivaOriginalPrice;
    this.tvRivaProductName = tvRivaProductName;
    this.tvRivaSellingPrice = tvRivaSellingPrice;
    this.tvSkuDetails1 = tvSkuDetails1;
    this.tvSkuDetails2 = tvSkuDetails2;
    this.tvSkuDetails4 = tvSkuDetails4;
    this.tvSkuDetails5 = tvSkuDetails5;
    this.view2Theme2 = view2Theme2;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element have no parent to build
   * layout params from; callers that need those honoured should use the three-argument overload.
   */
  @NonNull
  public static RowItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, the only combination the other
    // overload accepts without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static RowItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params can be built from the root's XML attributes, but
    // attachToRoot is always false here, because LayoutInflater would then return the parent
    // instead of the row root, and bind needs the row root.
    View root = inflater.inflate(R.layout.row_item_product, parent, false);
    if (attachToParent) {
      // Attaching is done as a separate step after inflation and appends the row as the parent's
      // last child.
      parent.addView(root);
    }
    // Lookups run against the fresh root, so a layout lacking any required id fails here at
    // inflation time rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static RowItemProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // landing on the resource-name lookup with id still holding the id that failed; that is why id
    // is reassigned before every lookup.
    missingId: {
      id = R.id.addToCart1;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // its result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of taking the missing-id path.
      LocalizedTextView addToCart1 = ViewBindings.findChildViewById(rootView, id);
      if (addToCart1 == null) {
        break missingId;
      }

      id = R.id.addToCart2;
      LocalizedTextView addToCart2 = ViewBindings.findChildViewById(rootView, id);
      if (addToCart2 == null) {
        break missingId;
      }

      id = R.id.addToCart4;
      LocalizedTextView addToCart4 = ViewBindings.findChildViewById(rootView, id);
      if (addToCart4 == null) {
        break missingId;
      }

      id = R.id.addToCart5;
      LocalizedTextView addToCart5 = ViewBindings.findChildViewById(rootView, id);
      if (addToCart5 == null) {
        break missingId;
      }

      id = R.id.currencyWithValue;
      LocalizedTextView currencyWithValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue == null) {
        break missingId;
      }

      id = R.id.currencyWithValue2;
      LocalizedTextView currencyWithValue2 = ViewBindings.findChildViewById(rootView, id);
      if (currencyWithValue2 == null) {
        break missingId;
      }

      id = R.id.descriptions;
      LocalizedTextView descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.fav2;
      AppCompatImageView fav2 = ViewBindings.findChildViewById(rootView, id);
      if (fav2 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageViewTpe4;
      AspectRatioImageView imageViewTpe4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTpe4 == null) {
        break missingId;
      }

      id = R.id.imgTimeLeft;
      AppCompatImageView imgTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeLeft == null) {
        break missingId;
      }

      id = R.id.ivRivaProduct;
      AppCompatImageView ivRivaProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivRivaProduct == null) {
        break missingId;
      }

      id = R.id.ivfav4;
      AppCompatImageView ivfav4 = ViewBindings.findChildViewById(rootView, id);
      if (ivfav4 == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayoutCompat llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llRivaViewType;
      LinearLayout llRivaViewType = ViewBindings.findChildViewById(rootView, id);
      if (llRivaViewType == null) {
        break missingId;
      }

      id = R.id.llViewType2;
      LinearLayoutCompat llViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType2 == null) {
        break missingId;
      }

      id = R.id.llViewType4;
      CardView llViewType4 = ViewBindings.findChildViewById(rootView, id);
      if (llViewType4 == null) {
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

      id = R.id.oldCurrencyWithValue2;
      LocalizedTextView oldCurrencyWithValue2 = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyWithValue2 == null) {
        break missingId;
      }

      // This field's resource id is progress_bar_1, not progressBar1, so when this view is absent
      // the error message names progress_bar_1.
      id = R.id.progress_bar_1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.rvVariant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.rvVariant13;
      RecyclerView rvVariant13 = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant13 == null) {
        break missingId;
      }

      id = R.id.rvVariant2;
      RecyclerView rvVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant2 == null) {
        break missingId;
      }

      id = R.id.rvVariant4;
      RecyclerView rvVariant4 = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant4 == null) {
        break missingId;
      }

      id = R.id.timeDiv;
      LinearLayout timeDiv = ViewBindings.findChildViewById(rootView, id);
      if (timeDiv == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      LocalizedTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeLeftTxt;
      LocalizedTextView timeLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTxt == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleViewType4;
      LocalizedTextView titleViewType4 = ViewBindings.findChildViewById(rootView, id);
      if (titleViewType4 == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      LocalizedTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      LocalizedTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      LocalizedTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvLabel5;
      LocalizedTextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock13;
      LocalizedTextView tvOutOfStock13 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock13 == null) {
        break missingId;
      }

      id = R.id.tvPrice4;
      LocalizedTextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tvProductDescription2;
      LocalizedTextView tvProductDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription2 == null) {
        break missingId;
      }

      id = R.id.tvProductName2;
      LocalizedTextView tvProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName2 == null) {
        break missingId;
      }

      id = R.id.tvRivaOriginalPrice;
      LocalizedTextView tvRivaOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvRivaProductName;
      LocalizedTextView tvRivaProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaProductName == null) {
        break missingId;
      }

      id = R.id.tvRivaSellingPrice;
      LocalizedTextView tvRivaSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRivaSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails1;
      LocalizedTextView tvSkuDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails1 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails2;
      LocalizedTextView tvSkuDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails2 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails4;
      LocalizedTextView tvSkuDetails4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails4 == null) {
        break missingId;
      }

      id = R.id.tvSkuDetails5;
      LocalizedTextView tvSkuDetails5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDetails5 == null) {
        break missingId;
      }

      id = R.id.view2Theme2;
      View view2Theme2 = ViewBindings.findChildViewById(rootView, id);
      if (view2Theme2 == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the root cast succeeds only for a
      // LinearLayoutCompat, so a layout whose root element is another class fails here with a
      // ClassCastException.
      return new RowItemProductBinding((LinearLayoutCompat) rootView, addToCart1, addToCart2,
          addToCart4, addToCart5, currencyWithValue, currencyWithValue2, descriptions, fav, fav2,
          image, image2, imageViewTpe4, imgTimeLeft, ivRivaProduct, ivfav4, llProduct,
          llRivaViewType, llViewType2, llViewType4, offPrice, oldCurrencyWithValue,
          oldCurrencyWithValue2, progressBar1, progressBar2, progressBar4, rvVariant, rvVariant13,
          rvVariant2, rvVariant4, timeDiv, timeLeft, timeLeftTxt, title, titleViewType4, tvLabel1,
          tvLabel2, tvLabel4, tvLabel5, tvOutOfStock13, tvPrice4, tvProductDescription2,
          tvProductName2, tvRivaOriginalPrice, tvRivaProductName, tvRivaSellingPrice, tvSkuDetails1,
          tvSkuDetails2, tvSkuDetails4, tvSkuDetails5, view2Theme2, viewPlaceHolder);
    }
    // Turns the numeric id back into its full resource name of the form package:id/entry; for
    // example, if fav were absent the message would end in <package>:id/fav, which tells a
    // maintainer which XML id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to handle it, and a layout mismatch crashes at the point where the row is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
