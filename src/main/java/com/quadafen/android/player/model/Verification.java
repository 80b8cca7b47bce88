/*
 * Carries an ad verification script's vendor, URL and parameters as public final fields; the
 * constructor checks nothing, so any field, the URL included, may be null as given.
 */
package com.quadafen.android.player.model;

import java.io.Serializable;
import java.net.URL;

/**
 * An ad verification script an ad asks the Open Measurement session to run: its vendor, the
 * script's URL and its parameters (vendor and parameters may be absent).
 */
public final class Verification implements Serializable {

    public final String vendorKey;
    public final URL scriptUrl;
    public final String scriptParameters;

    public Verification(String vendorKey, URL scriptUrl, String scriptParameters) {
        this.vendorKey = vendorKey;
        this.scriptUrl = scriptUrl;
        this.scriptParameters = scriptParameters;
    }
}
