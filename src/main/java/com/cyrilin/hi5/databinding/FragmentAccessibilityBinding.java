/*
 * Wraps the fragment_accessibility layout: a back icon, a description label, a text-size label,
 * seven size option labels named One through Seven, and a submit label, all exposed as final
 * non-null fields. The two inflate overloads build the tree from R.layout.fragment_accessibility
 * and pass it to bind, while bind alone serves a tree inflated elsewhere. bind checks the eleven
 * children one by one and either returns a complete holder or throws naming the first child it
 * could not find. Code using an instance therefore never needs null checks on these fields.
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

public final class FragmentAccessibilityBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LocalizedTextView tvSizeDescription;

  /**
   * The seven size fields are declared and passed in alphabetical order of their names (Five,
   * Four, One, Seven, Six, Three, Two), not numeric order. Constructor arguments must therefore be
   * matched by name.
   */
  @NonNull
  public final LocalizedTextView tvSizeFive;

  @NonNull
  public final LocalizedTextView tvSizeFour;

  @NonNull
  public final LocalizedTextView tvSizeOne;

  @NonNull
  public final LocalizedTextView tvSizeSeven;

  @NonNull
  public final LocalizedTextView tvSizeSix;

  @NonNull
  public final LocalizedTextView tvSizeThree;

  @NonNull
  public final LocalizedTextView tvSizeTwo;

  @NonNull
  public final LocalizedTextView tvSubmit;

  @NonNull
  public final LocalizedTextView tvTextSize;

  private FragmentAccessibilityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LocalizedTextView tvSizeDescription,
      @NonNull LocalizedTextView tvSizeFive, @NonNull LocalizedTextView tvSizeFour,
      @NonNull LocalizedTextView tvSizeOne, @NonNull LocalizedTextView tvSizeSeven,
      @NonNull LocalizedTextView tvSizeSix, @NonNull LocalizedTextView tvSizeThree,
      @NonNull LocalizedTextView tvSizeTwo, @NonNull LocalizedTextView tvSubmit,
      @NonNull LocalizedTextView tvTextSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSizeDescription = tvSizeDescription;
    this.tvSizeFive = tvSizeFive;
    this.tvSizeFour = tvSizeFour;
    this.tvSizeOne = tvSizeOne;
    this.tvSizeSeven = tvSizeSeven;
    this.tvSizeSix = tvSizeSix;
    this.tvSizeThree = tvSizeThree;
    this.tvSizeTwo = tvSizeTwo;
    this.tvSubmit = tvSubmit;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in alphabetical ID order. For example, if tvSizeFour is absent,
    // ivBack, tvSizeDescription and tvSizeFive succeed, id becomes R.id.tvSizeFour, and the break
    // jumps to the throw with that ID.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvSizeDescription;
      LocalizedTextView tvSizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeDescription == null) {
        break missingId;
      }

      id = R.id.tvSizeFive;
      LocalizedTextView tvSizeFive = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeFive == null) {
        break missingId;
      }

      id = R.id.tvSizeFour;
      LocalizedTextView tvSizeFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeFour == null) {
        break missingId;
      }

      id = R.id.tvSizeOne;
      LocalizedTextView tvSizeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeOne == null) {
        break missingId;
      }

      id = R.id.tvSizeSeven;
      LocalizedTextView tvSizeSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSeven == null) {
        break missingId;
      }

      id = R.id.tvSizeSix;
      LocalizedTextView tvSizeSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSix == null) {
        break missingId;
      }

      id = R.id.tvSizeThree;
      LocalizedTextView tvSizeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeThree == null) {
        break missingId;
      }

      id = R.id.tvSizeTwo;
      LocalizedTextView tvSizeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTwo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      LocalizedTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTextSize;
      LocalizedTextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded. The cast fails with ClassCastException if
      // the given root is not a LinearLayoutCompat.
      return new FragmentAccessibilityBinding((LinearLayoutCompat) rootView, ivBack,
          tvSizeDescription, tvSizeFive, tvSizeFour, tvSizeOne, tvSizeSeven, tvSizeSix, tvSizeThree,
          tvSizeTwo, tvSubmit, tvTextSize);
    }
    // The numeric ID is turned into its resource name, of the form package:id/tvSizeFour in the
    // example above, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
