/*
 * Holds an immutable record of one playhead move, built through interval(). Nothing is checked, so
 * from and to may be equal or in either order, as after a backward seek, and any of the three may
 * be null.
 */
package com.quadafen.android.player.model;

/**
 * A move of the playhead: where it was, where it went and why.
 */
public final class PlayheadInterval {

    private final PlayheadPosition from;
    private final PlayheadPosition to;
    private final PlayheadChangeType type;

    private PlayheadInterval(PlayheadPosition from, PlayheadPosition to, PlayheadChangeType type) {
        this.from = from;
        this.to = to;
        this.type = type;
    }

    public static PlayheadInterval interval(PlayheadPosition from, PlayheadPosition to, PlayheadChangeType type) {
        return new PlayheadInterval(from, to, type);
    }

    public PlayheadPosition getFrom() {
        return from;
    }

    public PlayheadPosition getTo() {
        return to;
    }

    public PlayheadChangeType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PlayheadInterval{" + type + ": " + from + " -> " + to + "}";
    }
}
