// Stand-in for Google Maps' marker options: position and title are taken and not drawn.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public MarkerOptions a(LatLng position) {
        return this;
    }

    public MarkerOptions a(String title) {
        return this;
    }
}
