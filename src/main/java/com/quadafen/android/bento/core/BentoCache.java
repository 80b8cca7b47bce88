/*
 * Holds process-wide static state that Bento writes and the plugins read. init sets the app
 * context, the id and any saved vuid, and the config arrives when loading finishes. The MVPD,
 * Marketing Cloud id and autoplay flag change only through their setters.
 */
package com.quadafen.android.bento.core;

import android.content.Context;

import com.quadafen.android.bento.core.config.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The values Bento's plugins read while they report: the app context and id set by Bento.init, the loaded
 * Config, the user's ids and the AppContextData that the app keeps up to date.
 */
public final class BentoCache {

    private static Context appContext;
    private static String appId;
    private static Config config;
    private static String mvpd;
    private static String mcId;
    private static boolean isAutoplayed;
    private static String vuid;
    /**
     * One instance for the life of the process; it is never replaced, so references to it stay
     * current.
     */
    private static final AppContextData appContextData = new AppContextData();

    private BentoCache() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        // Stores the application context, so an Activity passed here is not itself retained.
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /**
     * Null until Bento has loaded its configuration.
     */
    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config newConfig) {
        config = newConfig;
    }

    public static String getMVPD() {
        return mvpd;
    }

    public static void setMVPD(String newMvpd) {
        mvpd = newMvpd;
    }

    /**
     * The Adobe Marketing Cloud id, null until Adobe has answered.
     */
    public static String getMcId() {
        return mcId;
    }

    public static void setMcId(String id) {
        mcId = id;
    }

    public static boolean isIsAutoplayed() {
        return isAutoplayed;
    }

    public static void setIsAutoplayed(boolean autoplayed) {
        isAutoplayed = autoplayed;
    }

    public static String getVuid() {
        return vuid;
    }

    public static void setVuid(String newVuid) {
        vuid = newVuid;
    }

    public static AppContextData getAppContextData() {
        return appContextData;
    }

    /**
     * The visitor id entry sent with beacons: "vuid" (or "v.vuid" for Adobe context data), "undefined" while
     * no vuid is known.
     */
    public static Map<String, String> getVuidMap(boolean adobeContextData) {
        Map<String, String> map = new HashMap<>();
        // Example: with vuid abc and adobeContextData true the map is {v.vuid=abc}. A new map is
        // built on every call, so callers may add to it.
        map.put(adobeContextData ? "v.vuid" : "vuid", vuid != null ? vuid : "undefined");
        return map;
    }

    /**
     * Forgets everything, e.g. when analytics are switched off.
     */
    public static void clear() {
        // Resets only the values below; Bento.init then sets the app context, id and vuid itself.
        config = null;
        mvpd = null;
        mcId = null;
        isAutoplayed = false;
    }
}
