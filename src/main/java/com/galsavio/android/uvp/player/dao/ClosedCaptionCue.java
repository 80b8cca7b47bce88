/*
 * Wraps the list of cues handed to the constructor and returns that same list reference from
 * getCue, so the sender and every receiver of the event share one list.
 */
package com.galsavio.android.uvp.player.dao;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * The caption cues to show now, sent as the value of a caption event; an empty list clears the
 * captions.
 */
public final class ClosedCaptionCue {

    private final List<Cue> cues;

    public ClosedCaptionCue(List<Cue> cues) {
        this.cues = cues;
    }

    public List<Cue> getCue() {
        return cues;
    }
}
