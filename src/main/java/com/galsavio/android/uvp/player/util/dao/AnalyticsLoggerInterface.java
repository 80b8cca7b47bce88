/*
 * Declares the one callback through which the library hands analytics lines to the host.
 */
package com.galsavio.android.uvp.player.util.dao;

/**
 * Set through UVPUtil.setAnalysticsLogger: receives the library's analytics log lines as a type
 * ("event", "error"...) and a message.
 */
public interface AnalyticsLoggerInterface {
    void log(String type, String message);
}
