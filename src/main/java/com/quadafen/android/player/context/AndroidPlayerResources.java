/*
 * Answers the player's device questions from Android: the device core name from the given
 * Platform, the OS release, and the advertising id. The id is read from its supplier on every call
 * rather than being stored. The Resources handle is kept only so callers can fetch it.
 */
package com.quadafen.android.player.context;

import android.content.res.Resources;
import android.os.Build;

import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.util.Platform;
import com.quadafen.functional.Supplier;

/**
 * {@link PlayerResources} of an Android device: the platform's device name (with "home" for the
 * home-screen player), the Android version and the advertising id as it is at each request.
 */
public class AndroidPlayerResources implements PlayerResources {

    private final Resources resources;
    private final Supplier<String> advertisingIdSupplier;
    private final Platform platform;
    private final boolean isHome;

    public AndroidPlayerResources(Resources resources, Supplier<String> advertisingIdSupplier, Platform platform, boolean isHome) {
        this.resources = resources;
        this.advertisingIdSupplier = advertisingIdSupplier;
        this.platform = platform;
        this.isHome = isHome;
    }

    @Override
    public String deviceCoreName() {
        // Appends "home" directly, with no separator. For example, a core name of abc becomes
        // abchome when isHome is true.
        return isHome ? platform.coreName + "home" : platform.coreName;
    }

    @Override
    public String coreVersion() {
        // The user-visible Android release string of the running device, not its API level.
        return Build.VERSION.RELEASE;
    }

    @Override
    public String advertisingId() {
        // Calls the supplier on each request, so a changed or reset advertising id shows up
        // without rebuilding this object.
        return advertisingIdSupplier.get();
    }

    public Resources getResources() {
        return resources;
    }
}
