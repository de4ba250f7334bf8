/*
 * Binds the views of the fragment_contact_salon_bottom layout to typed, non-null fields. inflate
 * builds the tree and delegates to bind. bind looks up twenty child views by id in a fixed order:
 * eight image views, five linear layouts, a card view, five localized text views and one plain
 * View. The binding is constructed only if every one is present. The first absent id stops the
 * rest and is reported by name in a NullPointerException. The root is held privately and reached
 * only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class FragmentContactSalonBottomBinding implements ViewBinding {
  /**
   * No public field refers to this view, so getRoot is the only access to the layout's root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFaceBook;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final AppCompatImageView ivYouTube;

  @NonNull
  public final LinearLayoutCompat llBookingCancelled;

  @NonNull
  public final LinearLayoutCompat llConstactNumber;

  @NonNull
  public final LinearLayoutCompat llLocation;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final LinearLayoutCompat llSocialIcons;

  /**
   * This field is typed as CardView. If the view with this id is any other class, bind fails with
   * ClassCastException instead of returning.
   */
  @NonNull
  public final CardView mapFragmentContainer;

  @NonNull
  public final LocalizedTextView salonNumber;

  @NonNull
  public final LocalizedTextView tvAddress;

  @NonNull
  public final LocalizedTextView tvLocationLabel;

  @NonNull
  public final LocalizedTextView txtContactNumberLable;

  @NonNull
  public final LocalizedTextView txtContactSaloon;

  /**
   * Typed as plain View, so bind accepts any view class under this id. The view is still required.
   */
  @NonNull
  public final View viewEmpty;

  private FragmentContactSalonBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFaceBook,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatImageView ivTwitter,
      @NonNull AppCompatImageView ivWhatsApp, @NonNull AppCompatImageView ivYouTube,
      @NonNull LinearLayoutCompat llBookingCancelled,
      @NonNull LinearLayoutCompat llConstactNumber, @NonNull LinearLayoutCompat llLocation,
      @NonNull LinearLayoutCompat llMsg, @NonNull LinearLayoutCompat llSocialIcons,
      @NonNull CardView mapFragmentContainer, @NonNull LocalizedTextView salonNumber,
      @NonNull LocalizedTextView tvAddress, @NonNull LocalizedTextView tvLocationLabel,
      @NonNull LocalizedTextView txtContactNumberLable,
      @NonNull LocalizedTextView txtContactSaloon, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFaceBook = ivFaceBook;
    this.ivInstagram = ivInstagram;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.ivTwitter = ivTwitter;
    this.ivWhatsApp = ivWhatsApp;
    this.ivYouTube = ivYouTube;
    this.llBookingCancelled = llBookingCancelled;
    this.llConstactNumber = llConstactNumber;
    this.llLocation = llLocation;
    this.llMsg = llMsg;
    this.llSocialIcons = llSocialIcons;
    this.mapFragmentContainer = mapFragmentContainer;
    this.salonNumber = salonNumber;
    this.tvAddress = tvAddress;
    this.tvLocationLabel = tvLocationLabel;
    this.txtContactNumberLable = txtContactNumberLable;
    this.txtContactSaloon = txtContactSaloon;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSalonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without layout params
    // from a container. The caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSalonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the root rather than the parent. The
    // parent is still passed so the root's layout params match it.
    View root = inflater.inflate(R.layout.fragment_contact_salon_bottom, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSalonBottomBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so when the block is left early the value still names
    // the view that was missing.
    int id;
    // The labeled block acts as an early exit. Each null lookup breaks past the return to the
    // error path, so a binding is only built when all twenty views exist.
    missingId: {
      id = R.id.ivClose;
      // The generic lookup is cast at this assignment. A view found with this id but of a
      // different class throws ClassCastException rather than the missing-id error.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFaceBook;
      AppCompatImageView ivFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceBook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      AppCompatImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivYouTube;
      AppCompatImageView ivYouTube = ViewBindings.findChildViewById(rootView, id);
      if (ivYouTube == null) {
        break missingId;
      }

      id = R.id.llBookingCancelled;
      LinearLayoutCompat llBookingCancelled = ViewBindings.findChildViewById(rootView, id);
      if (llBookingCancelled == null) {
        break missingId;
      }

      id = R.id.llConstactNumber;
      LinearLayoutCompat llConstactNumber = ViewBindings.findChildViewById(rootView, id);
      if (llConstactNumber == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayoutCompat llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.llSocialIcons;
      LinearLayoutCompat llSocialIcons = ViewBindings.findChildViewById(rootView, id);
      if (llSocialIcons == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      CardView mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.salonNumber;
      LocalizedTextView salonNumber = ViewBindings.findChildViewById(rootView, id);
      if (salonNumber == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocalizedTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationLabel;
      LocalizedTextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.txtContactNumberLable;
      LocalizedTextView txtContactNumberLable = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNumberLable == null) {
        break missingId;
      }

      id = R.id.txtContactSaloon;
      LocalizedTextView txtContactSaloon = ViewBindings.findChildViewById(rootView, id);
      if (txtContactSaloon == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Being a plain View does not make this lookup optional. Its absence breaks out like any
      // other.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayoutCompat
      // fails with ClassCastException only once every child view has been found.
      return new FragmentContactSalonBottomBinding((LinearLayoutCompat) rootView, ivClose,
          ivFaceBook, ivInstagram, ivLocation, ivPhone, ivTwitter, ivWhatsApp, ivYouTube,
          llBookingCancelled, llConstactNumber, llLocation, llMsg, llSocialIcons,
          mapFragmentContainer, salonNumber, tvAddress, tvLocationLabel, txtContactNumberLable,
          txtContactSaloon, viewEmpty);
    }
    // Reached only through a break. For example, if llMsg is absent, the eleven lookups before it
    // succeed, id is left at R.id.llMsg, and the message carries that id's resource name. The
    // lookups after llMsg never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
