/*
 * Carries the values loaded for one app together with a switch per report type. Bento calls
 * applyTracking on each loaded config and setEnabled when a type is switched later. It also marks
 * the config analytics-disabled when analytics are turned off. Plugins read the public fields
 * through BentoCache.
 */
package com.quadafen.android.bento.core.config;

import com.quadafen.android.bento.core.constants.ReportTypes;

import java.util.Set;

/**
 * The Bento configuration: which plugins may report, and the values they send with. The plugin switches are
 * set from the report types the app enables (see applyTracking); the rest comes from the ConfigManager.
 */
public class Config {

    public final String appId;
    public final String bentoVersion;

    public boolean omnitureEnabled;
    public boolean heartbeatEnabled;
    public boolean beaconEnabled;
    public boolean comScoreEnabled;
    public boolean comscoreStreamSenseEnabled;
    public boolean megabaconEnabled;

    public boolean isCoppaCompliant;
    /**
     * Once set, applyTracking turns every switch off, whatever types are enabled.
     */
    private boolean analyticsDisabled;

    /**
     * HeartbeatWrapper hands this to Media.open as the player name.
     */
    public String playerName = "BentoPlayer";
    /**
     * Where Megabeacon posts its beacons (scheme, host and path, ending with "/").
     */
    public String megabeaconUrl = "https://mb.beacon.example/";

    public Config(String appId, String bentoVersion) {
        this.appId = appId;
        this.bentoVersion = bentoVersion;
    }

    public boolean isAnalyticsDisabled() {
        return analyticsDisabled;
    }

    public void setAnalyticsDisabled(boolean analyticsDisabled) {
        this.analyticsDisabled = analyticsDisabled;
    }

    /**
     * Sets every plugin switch from the enabled report types; disabled analytics switch all of them off.
     */
    public void applyTracking(Set<ReportTypes> enabledTypes) {
        for (ReportTypes type : ReportTypes.values()) {
            // Example: an enabled set of {ADOBE_HEARTBEAT} sets heartbeatEnabled true and the
            // other five switches false.
            setEnabled(type, !analyticsDisabled && enabledTypes.contains(type));
        }
    }

    public void setEnabled(ReportTypes type, boolean enabled) {
        // Field names differ from the type names; for example, ADOBE_ANALYTICS drives
        // omnitureEnabled.
        switch (type) {
            case ADOBE_ANALYTICS:
                omnitureEnabled = enabled;
                break;
            case ADOBE_HEARTBEAT:
                heartbeatEnabled = enabled;
                break;
            case BEACON:
                beaconEnabled = enabled;
                break;
            case MEGABEACON:
                megabaconEnabled = enabled;
                break;
            case COMSCORE:
                comScoreEnabled = enabled;
                break;
            case COMSCORE_STREAMSENSE:
                comscoreStreamSenseEnabled = enabled;
                break;
        }
    }
}
