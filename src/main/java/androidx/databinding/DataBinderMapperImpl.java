package androidx.databinding;

import android.view.View;

import com.cyrilin.hi5.R;
import com.cyrilin.hi5.databinding.ActivityDropOffDetailBindingImpl;
import com.cyrilin.hi5.databinding.ActivityLoginBindingImpl;
import com.cyrilin.hi5.databinding.FragmentCartBindingImpl;

/**
 * The mapper that DataBindingUtil creates (new DataBinderMapperImpl()). It maps the app's three Data
 * Binding layouts to their binding classes; each layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.fragment_cart) {
      if ("layout/fragment_cart_0".equals(tag)) {
        return new FragmentCartBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_login) {
      if ("layout/activity_login_0".equals(tag)) {
        return new ActivityLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_drop_off_detail) {
      if ("layout/activity_drop_off_detail_0".equals(tag)) {
        return new ActivityDropOffDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_drop_off_detail is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only <merge> layouts bind several roots; none of the three is one.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_cart_0":
        return R.layout.fragment_cart;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_drop_off_detail_0":
        return R.layout.activity_drop_off_detail;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }
}
