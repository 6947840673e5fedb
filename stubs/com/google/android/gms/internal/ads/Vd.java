// Stand-in for the ad service's internal text helper; a plain replacement, nothing more.
package com.google.android.gms.internal.ads;

public final class Vd {
    private Vd() {
    }

    public static String h(String text, int number) {
        return text + number;
    }
}
