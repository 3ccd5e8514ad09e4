// Stand-in for a third ad SDK the home screen starts: it shows nothing.
package com.c.a;

import android.app.Activity;

public class q {

    public q(Activity activity) {
    }

    public static void e() {
    }

    public static void f() {
    }
}
