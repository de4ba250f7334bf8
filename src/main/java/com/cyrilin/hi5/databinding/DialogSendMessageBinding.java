/*
 * Wraps the dialog_send_message layout, giving callers the message input and the cancel and submit
 * text views as non-null fields. inflate creates the tree from R.layout.dialog_send_message and
 * hands it to bind. bind can also be called on an existing tree, and it returns a holder only when
 * all three children are present.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedTextView;

public final class DialogSendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edMessage;

  @NonNull
  public final LocalizedTextView tvCancelMassage;

  @NonNull
  public final LocalizedTextView tvSubmitMessage;

  private DialogSendMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText edMessage, @NonNull LocalizedTextView tvCancelMassage,
      @NonNull LocalizedTextView tvSubmitMessage) {
    this.rootView = rootView;
    this.edMessage = edMessage;
    this.tvCancelMassage = tvCancelMassage;
    this.tvSubmitMessage = tvSubmitMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and adding to it happens below. So attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order edMessage, tvCancelMassage, tvSubmitMessage, and id is set before
    // each one. Breaking out therefore leaves id on the first view that is absent, for example
    // tvSubmitMessage if only that one is missing.
    missingId: {
      id = R.id.edMessage;
      EditText edMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMessage == null) {
        break missingId;
      }

      id = R.id.tvCancelMassage;
      LocalizedTextView tvCancelMassage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMassage == null) {
        break missingId;
      }

      id = R.id.tvSubmitMessage;
      LocalizedTextView tvSubmitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The cast requires the root itself
      // to be a LinearLayoutCompat.
      return new DialogSendMessageBinding((LinearLayoutCompat) rootView, edMessage,
          tvCancelMassage, tvSubmitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
