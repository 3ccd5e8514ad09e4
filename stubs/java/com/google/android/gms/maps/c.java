// Stand-in for Google Maps' map: map type, settings, clear, marker and camera calls draw nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

public class c {

    private final UiSettings settings = new UiSettings();

    public void a(int mapType) {
    }

    public UiSettings n() {
        return settings;
    }

    public void f() {
    }

    public void a(MarkerOptions options) {
    }

    public void b(CameraUpdate update) {
    }
}
