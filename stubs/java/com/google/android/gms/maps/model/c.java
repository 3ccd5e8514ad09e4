// Stand-in for Google Maps' camera position builder: target and zoom are taken and not used.
package com.google.android.gms.maps.model;

public class c {

    public c a(LatLng target) {
        return this;
    }

    public c a(float zoom) {
        return this;
    }

    public CameraPosition a() {
        return new CameraPosition();
    }
}
