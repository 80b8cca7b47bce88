/*
 * A plain value for one selectable track: index, label, language and default flag are fixed at
 * construction, and select() hands this same instance to the listener given then, so what picking
 * does is decided by whoever built the track.
 */
package com.quadafen.android.player.tracks;

/**
 * An audio or text track the viewer can pick. Picking it calls its listener.
 */
public final class Track {

    public enum Type {
        AUDIO,
        TEXT
    }

    public interface SelectionListener {
        void onSelected(Track track);
    }

    public final int index;
    public final String label;
    /** Null for the "off" entry of the text tracks. */
    public final String language;
    public final boolean isDefault;
    private final SelectionListener listener;

    public Track(int index, String label, String language, boolean isDefault, SelectionListener listener) {
        this.index = index;
        this.label = label;
        this.language = language;
        this.isDefault = isDefault;
        this.listener = listener;
    }

    public void select() {
        // A null listener is not checked in the constructor, so it only fails here, with a
        // NullPointerException.
        listener.onSelected(this);
    }

    @Override
    public String toString() {
        return "Track{" + index + ", " + label + ", " + language + (isDefault ? ", default" : "") + "}";
    }
}
