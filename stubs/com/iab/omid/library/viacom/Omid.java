// Stand-in for the IAB Open Measurement SDK (partner build com.iab.omid.library.viacom, not served
// by any registry): activation only records that it happened; no measurement is done.
package com.iab.omid.library.viacom;

import android.content.Context;

public final class Omid {

    private static final String VERSION = "1.0-standin";
    private static volatile boolean active;

    private Omid() {
    }

    public static String getVersion() {
        return VERSION;
    }

    /** Succeeds for the version this stand-in reports. */
    public static boolean activateWithOmidApiVersion(String version, Context context) {
        // A null context gives false here, where OMID throws IllegalArgumentException.
        active = VERSION.equals(version) && context != null;
        return active;
    }

    public static boolean isActive() {
        return active;
    }
}
