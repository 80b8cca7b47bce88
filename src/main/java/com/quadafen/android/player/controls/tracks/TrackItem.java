/*
 * Holds one track row's label and selected flag, and forwards select() to the listener given at
 * construction so a row click can trigger that selection.
 */
package com.quadafen.android.player.controls.tracks;

public class TrackItem {
    public final String text;
    public final boolean isSelected;
    private final SelectionListener listener;

    public TrackItem(String text, boolean isSelected, SelectionListener listener) {
        this.text = text;
        this.isSelected = isSelected;
        this.listener = listener;
    }

    void select() {
        listener.selected();
    }

    public interface SelectionListener {
        void selected();
    }
}
