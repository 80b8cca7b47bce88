/*
 * Keeps app measurement state in static fields, so every instance shares one started flag and one
 * foreground count. That includes the new instance each ComscoreAction makes. Foreground calls
 * made before startClient do nothing.
 */
package com.quadafen.android.bento.comscore.wrapper;

import android.content.Context;

import com.quadafen.android.bento.core.config.Config;

import timber.log.Timber;

/**
 * comScore app measurement: started once with the app context, then told when the app enters and leaves the
 * foreground. The comScore SDK is not part of this build (no registry serves it), so this keeps the
 * measurement state itself and logs what it would hand to the SDK.
 */
public class ComscoreWrapper {

    /**
     * Set by the first startClient with non-null arguments; nothing here clears it, so later calls
     * do not start again.
     */
    private static boolean clientStarted;
    private static int foregroundCount;

    public void startClient(Context context, Config config) {
        if (context == null || config == null || clientStarted) {
            return;
        }
        clientStarted = true;
        Timber.d("comScore client started for %s", config.appId);
    }

    /**
     * Counted, so nested foreground/background calls balance out.
     */
    public void notifyEnterForeground() {
        if (!clientStarted) {
            return;
        }
        foregroundCount++;
        Timber.d("comScore: enter foreground (%d)", foregroundCount);
    }

    public void notifyExitForeground() {
        // An exit with nothing entered is ignored, so the count never drops below zero: enter,
        // enter, exit leaves 1 and isInForeground stays true.
        if (!clientStarted || foregroundCount == 0) {
            return;
        }
        foregroundCount--;
        Timber.d("comScore: exit foreground (%d)", foregroundCount);
    }

    public static boolean isInForeground() {
        return foregroundCount > 0;
    }
}
