package com.quadafen.android.player;

/**
 * Facts about the device and the player core that the player's services put into requests.
 */
public interface PlayerResources {

    /** The device name reported to the media services, such as "android" or "androidtv". */
    String deviceCoreName();

    /** The version of the operating system the player runs on. */
    String coreVersion();

    /** The advertising id, or null/empty when there is none. */
    String advertisingId();
}
