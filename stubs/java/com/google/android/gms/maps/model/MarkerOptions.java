// Stand-in for Google Maps' marker options: position and title are taken and not drawn.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
