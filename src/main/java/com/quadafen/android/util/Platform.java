/*
 * Four device kinds, each paired with the fixed string in coreName;
 * SystemServices.getDevicePlatform picks the one that applies.
 */
package com.quadafen.android.util;

/**
 * The kind of device the player runs on; the media services serve each its own streams and ads.
 */
public enum Platform {
    PHONE("android"), TABLET("androidtablet"), TV("androidtv"), FIRE_TV("firetv");

    /** The device name sent to the media services. */
    public final String coreName;

    Platform(String coreName) {
        this.coreName = coreName;
    }
}
