// Stand-in for AppUpdateType of Play in-app update (com.google.android.play:app-update; updates come from an
// app store, which is not here; the stand-in answers that no update is available).
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
