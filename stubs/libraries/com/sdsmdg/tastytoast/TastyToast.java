// Stand-in for TastyToast (com.sdsmdg.tastytoast, not served): makeText shows a Toast with the text
// at once, as the library does, and returns it. The type (success, warning, ...) only picked the
// library's animated icon, which is left out here.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}
