// Stand-in for InstallStatus of Play in-app update (com.google.android.play:app-update; updates come from an
// app store, which is not here; the stand-in answers that no update is available, status UNKNOWN).
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int DOWNLOADING = 2;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
