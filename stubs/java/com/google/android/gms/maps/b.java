// Stand-in for Google Maps' camera update factory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class b {

    public static CameraUpdate a(CameraPosition position) {
        return new CameraUpdate();
    }
}
