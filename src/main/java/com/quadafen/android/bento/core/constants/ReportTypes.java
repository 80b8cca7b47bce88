/*
 * Bento loads each plugin by its class name through reflection, so a moved or renamed class shows
 * only as a logged failure and no plugin. BEACON and COMSCORE carry no class and never get a
 * plugin.
 */
package com.quadafen.android.bento.core.constants;

/**
 * The kinds of tracking the app can switch on and off, each with the plugin class that does it. A type whose
 * plugin is not part of the app only keeps its switch in the Config.
 */
public enum ReportTypes {
    ADOBE_ANALYTICS("com.quadafen.android.bento.adobeanalytics.AdobeAnalyticsPlugin"),
    ADOBE_HEARTBEAT("com.quadafen.android.bento.adobeheartbeat.AdobeHeartbeatPlugin"),
    BEACON(null),
    MEGABEACON("com.quadafen.android.bento.megabeacon.MegabeaconPlugin"),
    COMSCORE(null),
    COMSCORE_STREAMSENSE("com.quadafen.android.bento.comscorestreamsense.ComscoreStreamSensePlugin");

    private final String pluginClassName;

    ReportTypes(String pluginClassName) {
        this.pluginClassName = pluginClassName;
    }

    public String getPluginClassName() {
        return pluginClassName;
    }
}
