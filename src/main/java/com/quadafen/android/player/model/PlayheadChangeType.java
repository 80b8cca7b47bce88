package com.quadafen.android.player.model;

/**
 * Why the playhead moved from one position to another.
 */
public enum PlayheadChangeType {
    /** Playback began. */
    Started,
    /** Playback went on normally. */
    Advanced,
    /** The viewer jumped. */
    Seeked,
    /** Playback stopped. */
    Stopped,
    /** Playback resumed after a stall. */
    Unstalled
}
