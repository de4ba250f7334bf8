// Stand-in for GoogleMap of play-services-maps (the map renderer needs Google Play services, not on
// this machine): no tiles, but a real camera. It keeps the camera position the app moves it to,
// reports the move start and the idle camera after each move, and passes the taps and drags of
// SupportMapFragment's view on as map clicks and gesture moves.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

public class GoogleMap {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition.Builder().zoom(2f).build();
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMapClickListener mapClickListener;
    /** Told of camera changes (SupportMapFragment's view shows the target). */
    Runnable onCameraChanged;

    GoogleMap() {
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The camera goes to the new position at once; the start and end of the move are then reported. */
    public final void animateCamera(CameraUpdate update) {
        setCamera(update.position);
        main.post(() -> {
            if (cameraMoveStartedListener != null) {
                cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    /** No markers or shapes are drawn on the stand-in map, so there is nothing to remove. */
    public final void clear() {
    }

    /** There are no tiles to load: the map counts as rendered once the callback is set. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            main.post(callback::onMapLoaded);
        }
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The stand-in map draws no points of interest, so none is ever clicked. */
    public final void setOnPoiClickListener(OnPoiClickListener listener) {
    }

    void click(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    boolean gestureStarted() {
        if (!uiSettings.isScrollGesturesEnabled()) {
            return false;
        }
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        return true;
    }

    void gestureMoved(LatLng target) {
        setCamera(new CameraPosition.Builder(cameraPosition).target(target).build());
    }

    void gestureEnded() {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    private void setCamera(CameraPosition position) {
        cameraPosition = position;
        if (onCameraChanged != null) {
            onCameraChanged.run();
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
