/*
 * Declares one accessor: the track rows, grouped by Track.Type and held in a SignallingReference.
 */
package com.quadafen.android.player.controls.tracks;

import com.quadafen.android.player.tracks.Track;
import com.quadafen.concurrent.SignallingReference;

import java.util.List;
import java.util.Map;

/**
 * The audio and text tracks the controls offer, as rows ready to show and pick.
 */
public interface MediaControlsTrackItemHandler {

    SignallingReference<Map<Track.Type, List<TrackItem>>> getTracks();
}
