// Stand-in for the IAB Open Measurement SDK (com.iab.omid.library.viacom): who reports ad events.
package com.iab.omid.library.viacom.adsession;

public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
