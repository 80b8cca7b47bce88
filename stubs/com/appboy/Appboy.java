// Stand-in for the Appboy (Braze) marketing SDK, which no registry here serves: one instance per process that
// keeps the configuration it was given, the current user id and the custom events logged, and sends nothing.
package com.appboy;

import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Appboy {

    private static Appboy instance;
    private static AppboyConfig config;

    private String userId;
    private final List<String> loggedEvents = new ArrayList<>();

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public static synchronized boolean configure(Context context, AppboyConfig appboyConfig) {
        config = appboyConfig;
        return true;
    }

    public static synchronized AppboyConfig getConfiguration() {
        return config;
    }

    public synchronized void changeUser(String newUserId) {
        userId = newUserId;
    }

    public synchronized String getCurrentUserId() {
        return userId;
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    /**
     * The real SDK queues the event for upload. This stub only keeps the name in memory, with the
     * properties' forJsonPut() text appended, for getLoggedEvents.
     */
    public synchronized void logCustomEvent(String eventName, AppboyProperties properties) {
        loggedEvents.add(properties == null ? eventName : eventName + " " + properties.forJsonPut());
    }

    public synchronized List<String> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
    }
}
