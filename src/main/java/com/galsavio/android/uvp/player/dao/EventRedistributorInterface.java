/*
 * A single-method callback through which the application filters custom events before they are
 * redistributed.
 */
package com.galsavio.android.uvp.player.dao;

/**
 * Set by the application through UVPAPI.setEventRedistributor: tells EventRedistributor whether a
 * custom event may be passed on.
 */
public interface EventRedistributorInterface {
    boolean isValidCustomEvent(UVPEvent event);
}
