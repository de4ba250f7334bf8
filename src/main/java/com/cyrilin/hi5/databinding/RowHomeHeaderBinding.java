/*
 * Binds the row_home_header layout, a FrameLayout root that holds an image, a bottom LinearLayout
 * and two localized texts for title and description. inflate builds the view tree and delegates to
 * bind. bind checks the four children in the order bottom, image, tvDesc, tvTitle and stops at the
 * first missing one. The constructor runs only after all four lookups succeed, so a finished
 * binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowHomeHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a FrameLayout rather than
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LocalizedTextView tvDesc;

  @NonNull
  public final LocalizedTextView tvTitle;

  private RowHomeHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull AppCompatImageView image, @NonNull LocalizedTextView tvDesc,
      @NonNull LocalizedTextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here by itself; passing parent only lets the inflater build layout
    // parameters suited to that container.
    View root = inflater.inflate(R.layout.row_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Example: if both image and tvTitle are absent, the break at image leaves id set to
    // R.id.image, so only image is named in the message.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      LocalizedTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowHomeHeaderBinding((FrameLayout) rootView, bottom, image, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
