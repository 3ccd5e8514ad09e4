// Stand-in for Google Maps' camera position and its builder: target and zoom are taken and not
// used.
package com.google.android.gms.maps.model;

public class CameraPosition {

    public static class Builder {

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
