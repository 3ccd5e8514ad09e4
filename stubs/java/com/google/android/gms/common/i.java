// Stand-in for Play services' availability check: there are no Play services here, so it answers
// 1, "service missing".
package com.google.android.gms.common;

import android.content.Context;

public class i {

    public static int a(Context context) {
        return 1;
    }
}
