/*
 * Exposes a reporting call's URL along with the optional timing, HTTP method and type that say
 * when and how to make it.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;

/**
 * A reporting URL to call at a point of playback.
 */
public interface Beacon {

    String getUrl();

    /** Milliseconds into playback at which the beacon fires, when given. */
    Optional<Long> getElapsed();

    /** The HTTP method, when given. */
    Optional<String> getMethod();

    Optional<String> getType();

    /** Seconds into the content at which the beacon fires, when given. */
    Optional<String> getStartTime();
}
