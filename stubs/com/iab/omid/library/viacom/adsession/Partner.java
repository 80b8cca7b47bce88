// Stand-in for the IAB Open Measurement SDK (com.iab.omid.library.viacom): the integrating partner.
package com.iab.omid.library.viacom.adsession;

public final class Partner {

    public final String name;
    public final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Blank names are kept here; OMID throws.
     */
    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }
}
