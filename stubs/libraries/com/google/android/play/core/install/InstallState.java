// Stand-in for InstallState of Play in-app update (com.google.android.play:app-update; updates come from an
// app store, which is not here): the stand-in answers that no update is available, so none is ever made.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();
}
