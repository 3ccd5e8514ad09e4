// Stand-in for Google Maps' coordinates.
package com.google.android.gms.maps.model;

public class LatLng {

    public LatLng(double latitude, double longitude) {
    }
}
