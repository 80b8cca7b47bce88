/*
 * Screen density, manufacturer, package features and screen layout are all read through the
 * application context, so an instance does not hold on to an activity. getInstanceId reads a
 * private preferences file and creates the id on first use. getDevicePlatform combines the
 * leanback feature, isKindle and the screen size bucket into one Platform.
 */
package com.quadafen.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.util.UUID;

/**
 * Device facts the player needs. The instance id is made once per installation and kept in the
 * app's preferences.
 */
public class SystemServices {

    private static final String PREFERENCES = "com.quadafen.android.util.SystemServices";
    private static final String INSTANCE_ID = "instanceId";

    private final Context context;

    public SystemServices(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Density-independent pixels to this screen's pixels. */
    public float scale(float dp) {
        // Example: 8 dp on a screen of density 2.0 gives 16 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Amazon's tablets and TV devices. */
    public boolean isKindle() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Synchronized so two first calls on one instance cannot each create and store a different id.
     */
    public synchronized UUID getInstanceId() {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        final String stored = preferences.getString(INSTANCE_ID, null);
        if (stored != null) {
            return UUID.fromString(stored);
        }
        final UUID instanceId = UUID.randomUUID();
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // value, so later reads in this process see it.
        preferences.edit().putString(INSTANCE_ID, instanceId.toString()).apply();
        return instanceId;
    }

    /**
     * TV devices (leanback) first, Amazon's among them as Fire TV; then large screens as tablets;
     * every other device is a phone.
     */
    public Platform getDevicePlatform() {
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return isKindle() ? Platform.FIRE_TV : Platform.TV;
        }
        // The mask keeps only the size bits; LARGE and XLARGE both count as tablets.
        final int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE ? Platform.TABLET : Platform.PHONE;
    }
}
