// Stand-in for InstallStateUpdatedListener of Play in-app update (com.google.android.play:app-update; updates
// come from an app store, which is not here): the stand-in answers that no update is available, so it is
// never called.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
