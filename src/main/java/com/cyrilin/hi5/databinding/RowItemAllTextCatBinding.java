/*
 * Binds the row_item_all_text_cat layout, a LinearLayout root containing a category image, an
 * inner LinearLayoutCompat and two localized texts. Views reach bind either from an inflate
 * overload or from a caller that inflated the layout itself. bind finds each of the four children
 * by id, in field order, and builds the binding only when none is missing; otherwise it throws
 * with the resource name of the first absent child.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class RowItemAllTextCatBinding implements ViewBinding {
  /**
   * Unlike llCardView1, the root is a plain LinearLayout, and bind casts to exactly that type. A
   * layout whose root changes type therefore breaks bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final LinearLayoutCompat llCardView1;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView title1;

  private RowItemAllTextCatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCategory, @NonNull LinearLayoutCompat llCardView1,
      @NonNull LocalizedTextView title, @NonNull LocalizedTextView title1) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llCardView1 = llCardView1;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemAllTextCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemAllTextCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.row_item_all_text_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemAllTextCatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // llCardView1 is a looked-up child and not the root, so it must carry its own id in the
      // layout.
      id = R.id.llCardView1;
      LinearLayoutCompat llCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (llCardView1 == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      LocalizedTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new RowItemAllTextCatBinding((LinearLayout) rootView, ivCategory, llCardView1, title,
          title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
