/*
 * Binds the fragment_notification_setting layout: the root LinearLayout, one nested LinearLayout
 * and three LocalizedSwitch views, each held in a public final field. inflate builds the view tree
 * from the layout and delegates to bind. bind looks up the four ids in sequence and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it constructs the binding, so
 * no field of a returned instance is null.
 */
package com.cyrilin.hi5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.translation.LocalizedSwitch;

@SuppressWarnings("ALL")
public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecomn;

  @NonNull
  public final LocalizedSwitch newArrivalItemsNotification;

  @NonNull
  public final LocalizedSwitch recommendations;

  @NonNull
  public final LocalizedSwitch specialDiscountOffers;

  private FragmentNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecomn,
      @NonNull LocalizedSwitch newArrivalItemsNotification,
      @NonNull LocalizedSwitch recommendations,
      @NonNull LocalizedSwitch specialDiscountOffers) {
    this.rootView = rootView;
    this.llRecomn = llRecomn;
    this.newArrivalItemsNotification = newArrivalItemsNotification;
    this.recommendations = recommendations;
    this.specialDiscountOffers = specialDiscountOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a true value would make the inflater return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    // parent must be non-null on this path, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id takes the next resource id, so after a break it names the view that
    // was not found; for example, a layout lacking both recommendations and
    // special_discount_offers reports recommendations.
    missingId: {
      id = R.id.llRecomn;
      LinearLayout llRecomn = ViewBindings.findChildViewById(rootView, id);
      if (llRecomn == null) {
        break missingId;
      }

      id = R.id.new_arrival_items_notification;
      LocalizedSwitch newArrivalItemsNotification = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalItemsNotification == null) {
        break missingId;
      }

      id = R.id.recommendations;
      LocalizedSwitch recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.id.special_discount_offers;
      LocalizedSwitch specialDiscountOffers = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountOffers == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; a different root type makes this cast throw
      // ClassCastException.
      return new FragmentNotificationSettingBinding((LinearLayout) rootView, llRecomn,
          newArrivalItemsNotification, recommendations, specialDiscountOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
