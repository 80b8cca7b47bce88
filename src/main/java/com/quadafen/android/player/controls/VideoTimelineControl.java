/*
 * Declares the calls the media controls make on a timeline widget, plus the callback it makes back
 * while the user scrubs. SeekBarAdapter implements it with milliseconds measured from the range
 * start.
 */
package com.quadafen.android.player.controls;

import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.List;

/**
 * The timeline the media controls drive: a cursor and a buffer position inside a range, marker
 * positions (ad breaks) and a listener for the user's scrubbing.
 */
public interface VideoTimelineControl {

    /**
     * In SeekBarAdapter, a drag reports startedTrackingInput first, then any number of
     * progressChanged calls, then stoppedTrackingInput with the position where the touch was
     * released.
     */
    interface ProgressChangeListener {
        void startedTrackingInput();

        void progressChanged(TimePosition position);

        void stoppedTrackingInput(TimePosition position);
    }

    void setVisibility(int visibility);

    void setPosition(TimePosition position);

    void setBufferPosition(TimePosition position);

    void setRange(TimeInterval interval);

    void setTimelineMarkerPositions(List<TimePosition> positions);

    void allowSeeking(boolean allowSeeking);

    void setProgressChangeListener(ProgressChangeListener listener);
}
