// Stand-in for the ad service's internal logger; a plain replacement, nothing more.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class jB {
    private jB() {
    }

    public static void l(String tag, String message) {
        Log.i(tag, message);
    }
}
