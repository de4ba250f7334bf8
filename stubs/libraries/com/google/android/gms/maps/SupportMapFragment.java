// Stand-in for SupportMapFragment of play-services-maps (the map renderer needs Google Play services,
// not on this machine): a fragment whose view is a plain panel showing the camera target instead of
// map tiles. getMapAsync hands over its GoogleMap once the view exists; a tap on the panel is a map
// click at that point, a drag pans the camera (a gesture move ending in an idle camera).
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public SupportMapFragment() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapPanel(inflater.getContext(), map);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
    }

    /** The map's view: shows the camera target and turns touches into clicks and pans. */
    @SuppressLint("ViewConstructor")
    private static final class MapPanel extends TextView {
        private final GoogleMap map;
        private final int touchSlop;
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        MapPanel(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
            setTextColor(Color.DKGRAY);
            setGravity(Gravity.CENTER);
            setMinHeight((int) (200 * getResources().getDisplayMetrics().density));
            map.onCameraChanged = this::showCamera;
            showCamera();
        }

        private void showCamera() {
            LatLng target = map.getCameraPosition().target;
            setText(String.format(Locale.US, "Map %.5f, %.5f (zoom %.0f)",
                    target.latitude, target.longitude, map.getCameraPosition().zoom));
        }

        /** Degrees of longitude per pixel at the current zoom (the world is 256dp wide at zoom 0). */
        private double degreesPerPixel() {
            float density = getResources().getDisplayMetrics().density;
            return 360.0 / (256.0 * density * Math.pow(2.0, map.getCameraPosition().zoom));
        }

        private LatLng pointAt(float x, float y, float centreX, float centreY) {
            LatLng target = map.getCameraPosition().target;
            double perPixel = degreesPerPixel();
            return new LatLng(
                    target.latitude - (y - centreY) * perPixel * Math.cos(Math.toRadians(target.latitude)),
                    target.longitude + (x - centreX) * perPixel);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = map.gestureStarted();
                    }
                    if (dragging) {
                        // The map follows the finger, so the camera moves the other way.
                        map.gestureMoved(pointAt(lastX, lastY, event.getX(), event.getY()));
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        map.gestureEnded();
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        map.click(pointAt(event.getX(), event.getY(), getWidth() / 2f, getHeight() / 2f));
                    }
                    return true;
                default:
                    return true;
            }
        }

        /** A click without a touch point (e.g. from accessibility) is a tap on the centre. */
        @Override
        public boolean performClick() {
            super.performClick();
            map.click(map.getCameraPosition().target);
            return true;
        }
    }
}
