/* Stand-in for the Google Maps SDK (see README): only what FragmentContacts calls. */
package com.google.android.gms.maps;

public final class UiSettings {
    boolean zoomControlsEnabled;
    private final GoogleMap map;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        map.show();
    }
}
