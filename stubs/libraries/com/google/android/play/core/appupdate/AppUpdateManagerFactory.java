// Stand-in for AppUpdateManagerFactory of Play in-app update (com.google.android.play:app-update; updates come
// from an app store, which is not here): the manager it makes answers that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
