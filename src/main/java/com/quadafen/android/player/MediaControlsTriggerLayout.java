/*
 * Implemented by a view. The nested single-method listener lets callers pass a lambda.
 */
package com.quadafen.android.player;

/**
 * A layout that reports every user interaction inside it (touches, key presses), so the media
 * controls can restart their hide countdown.
 */
public interface MediaControlsTriggerLayout {

    interface OnInteractionListener {
        void onInteraction();
    }

    /**
     * Replaces the listener; null stops the reports.
     */
    void setOnInteractionListener(OnInteractionListener listener);
}
