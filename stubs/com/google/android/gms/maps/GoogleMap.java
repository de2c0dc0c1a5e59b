/* Stand-in for the Google Maps SDK (see README): only what FragmentContacts calls. */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what it is given and writes it as plain text into the map fragment's view.
 */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private TextView view;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        // The position is applied at once, whereas the real GoogleMap animates the camera over
        // time.
        cameraPosition = update.position;
        show();
    }

    void setView(TextView view) {
        this.view = view;
        show();
    }

    void show() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append("Marker: ").append(marker.getTitle()).append(" at ")
                    .append(marker.getPosition()).append('\n');
        }
        if (cameraPosition != null) {
            text.append("Camera: ").append(cameraPosition).append('\n');
        }
        text.append("Zoom controls: ").append(uiSettings.zoomControlsEnabled ? "on" : "off");
        view.setText(text);
    }
}
