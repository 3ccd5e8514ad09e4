// Stand-in for Google Maps' map: map type, settings, clear, marker and camera calls draw nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings settings = new UiSettings();

    public void setMapType(int mapType) {
    }

    public UiSettings getUiSettings() {
        return settings;
    }

    public void f() {
    }

    public void addMarker(MarkerOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
    }
}
