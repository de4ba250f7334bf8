// Lets android.widget.Filter run as it does on a device: performFiltering on the Filter's own worker
// thread and publishResults back on the caller's looper. Robolectric's own shadow runs both at once on the
// calling (main) thread, where work that must stay off the main thread (Tasks.await in the place search)
// fails. Registered for every Robolectric run in src/test/resources/robolectric.properties.
package com.cyrilin.hi5.dev;

import android.widget.Filter;
import org.robolectric.annotation.Implements;

@Implements(Filter.class)
public class DeviceFilter {}
