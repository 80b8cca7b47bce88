/*
 * Shared send path for Megabeacon actions. Subclasses build a context-data map and call
 * preparedAndSend, which drops nulls and lets addAdditionalData extend the map. It then wraps the
 * map in a JSON beacon with version, type, app name and OS version, and hands it to the service.
 * getMediadata extracts media data for video subclasses.
 */
package com.quadafen.android.bento.megabeacon.actions;

import android.os.Build;

import com.quadafen.android.bento.core.BentoCache;
import com.quadafen.android.bento.core.config.Config;
import com.quadafen.android.bento.core.event.action.Action;
import com.quadafen.android.bento.core.report.DataReport;
import com.quadafen.android.bento.core.report.Report;
import com.quadafen.android.bento.core.report.mediadata.MediaData;
import com.quadafen.android.bento.megabeacon.service.MegabeaconService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_APP_NAME;
import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_BEACON_TYPE;
import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_BEACON_VERSION;
import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_DATA;
import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_OS_VERSION;
import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_SCHEMA_VERSION;
import static com.quadafen.android.bento.megabeacon.constants.Constants.VMN_BENTO_MB_TOPIC;

/**
 * Base of the Megabeacon actions: wraps the context data of one beacon with the beacon header and posts it
 * to the configured Megabeacon url under the Bento topic.
 */
public abstract class MegabeaconAction implements Action {

    private final MegabeaconService megabeaconService;

    public MegabeaconAction() {
        this(new MegabeaconService());
    }

    /**
     * Package-private so code in this package can supply its own service; the public constructor
     * makes a new MegabeaconService per action.
     */
    MegabeaconAction(MegabeaconService megabeaconService) {
        this.megabeaconService = megabeaconService;
    }

    /**
     * Nothing is sent while no config is loaded. Null values are left out of the data.
     */
    void preparedAndSend(Map<String, ?> contextData, String beaconType) {
        // Read on every call, so beacons start going out as soon as a config is cached.
        Config config = BentoCache.getConfig();
        if (config == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        for (Map.Entry<String, ?> entry : contextData.entrySet()) {
            if (entry.getValue() != null) {
                data.put(entry.getKey(), entry.getValue());
            }
        }
        // Runs after null filtering, so entries the hook adds are sent as given.
        addAdditionalData(data);
        JSONObject beacon = new JSONObject();
        try {
            beacon.put(MB_BEACON_VERSION, MB_SCHEMA_VERSION);
            beacon.put(MB_BEACON_TYPE, beaconType);
            String appName = BentoCache.getAppContextData().getAppName();
            // Falls back to the config's appId when the app context data has no app name.
            beacon.put(MB_APP_NAME, appName != null ? appName : config.appId);
            beacon.put(MB_OS_VERSION, Build.VERSION.RELEASE);
            // The filtered map becomes a nested object under MB_DATA, below the header fields.
            beacon.put(MB_DATA, new JSONObject(data));
        } catch (JSONException e) {
            Timber.e(e, "Megabeacon data could not be written");
            // On a JSON error the beacon is logged and dropped, with no retry.
            return;
        }
        megabeaconService.sendDataToMegaBeacon(config.megabeaconUrl, VMN_BENTO_MB_TOPIC, beacon);
    }

    /**
     * Lets an action add entries every beacon of its kind carries.
     */
    void addAdditionalData(Map<String, Object> contextData) {
    }

    /**
     * The media data of a video or ad report, null for any other report.
     */
    MediaData getMediadata(Report report) {
        // The instanceof test also fails for null data, so a DataReport holding null yields null.
        if (report instanceof DataReport && ((DataReport<?>) report).getData() instanceof MediaData) {
            return (MediaData) ((DataReport<?>) report).getData();
        }
        return null;
    }
}
