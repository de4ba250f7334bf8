/*
 * Inflates the more_about_bottom_sheet layout and holds typed references to its views, so callers
 * reach each child through a public final field instead of looking it up by id. Both inflate
 * overloads end in bind, which looks up every required child under the root in a fixed order,
 * wraps the loadingLayout child in its own LoadingDialogLayoutBinding, and then passes everything
 * to the private constructor. An instance can exist only once all twelve children were found, and
 * the first one missing aborts with an exception naming its resource. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class MoreAboutBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the inflated root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout llAboutUs;

  @NonNull
  public final ConstraintLayout llContactUs;

  @NonNull
  public final LinearLayoutCompat llOurView;

  /**
   * Holds the nested binding that bind builds from the view with id loadingLayout, not the raw
   * view, so that layout's children are reached through this object.
   */
  @NonNull
  public final LoadingDialogLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView socialRecyclerview;

  @NonNull
  public final LocalizedTextView toolbarTitle;

  @NonNull
  public final LocalizedTextView tvAboutUs;

  @NonNull
  public final LocalizedTextView tvContactUs;

  @NonNull
  public final LocalizedTextView tvSocial;

  private MoreAboutBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout appBar,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout llAboutUs,
      @NonNull ConstraintLayout llContactUs, @NonNull LinearLayoutCompat llOurView,
      @NonNull LoadingDialogLayoutBinding loadingLayout, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView socialRecyclerview, @NonNull LocalizedTextView toolbarTitle,
      @NonNull LocalizedTextView tvAboutUs, @NonNull LocalizedTextView tvContactUs,
      @NonNull LocalizedTextView tvSocial) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.llAboutUs = llAboutUs;
    this.llContactUs = llContactUs;
    this.llOurView = llOurView;
    this.loadingLayout = loadingLayout;
    this.recyclerview = recyclerview;
    this.socialRecyclerview = socialRecyclerview;
    this.toolbarTitle = toolbarTitle;
    this.tvAboutUs = tvAboutUs;
    this.tvContactUs = tvContactUs;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static MoreAboutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAboutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build LayoutParams;
    // attaching happens separately below, and bind then works on the same root view either way.
    View root = inflater.inflate(R.layout.more_about_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAboutBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported below.
    int id;
    // Lookups run in field order, so the reported id is the first one missing in that order: if
    // ivBack and tvSocial were both absent, the exception names only ivBack.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView by id and returns null when nothing matches; a
      // view of an unexpected class instead fails with ClassCastException at this assignment,
      // outside the missing-id path.
      FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      ConstraintLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      ConstraintLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llOurView;
      LinearLayoutCompat llOurView = ViewBindings.findChildViewById(rootView, id);
      if (llOurView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Built only after the view was found; any exception from LoadingDialogLayoutBinding.bind
      // propagates from here rather than through the missingId message.
      LoadingDialogLayoutBinding binding_loadingLayout = LoadingDialogLayoutBinding.bind(loadingLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.socialRecyclerview;
      RecyclerView socialRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (socialRecyclerview == null) {
        break missingId;
      }

      // The resource id is toolbar_title while the field is toolbarTitle, so a missing view is
      // reported under toolbar_title.
      id = R.id.toolbar_title;
      LocalizedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      LocalizedTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      LocalizedTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvSocial;
      LocalizedTextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException even
      // though every child was found.
      return new MoreAboutBottomSheetBinding((LinearLayout) rootView, appBar, ivBack, llAboutUs,
          llContactUs, llOurView, binding_loadingLayout, recyclerview, socialRecyclerview,
          toolbarTitle, tvAboutUs, tvContactUs, tvSocial);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
