// Stand-in for Google Maps' map settings: the switches change nothing.
package com.google.android.gms.maps;

public class UiSettings {

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void h(boolean enabled) {
    }

    public void f(boolean enabled) {
    }
}
