/*
 * Seeks come in two overloads, by TimePosition or by PlayheadPosition. The end position and the
 * exception are Optional, so callers must handle their absence.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.functional.Optional;
import com.quadafen.util.PlayerException;
import com.quadafen.util.time.TimePosition;

/**
 * What the player's controls act on while something other than the content plays (an ad break):
 * its playhead, play/pause, and the ad buttons.
 */
public interface PlayableContentController {

    void setCurrentPosition(TimePosition position);

    void setCurrentPosition(PlayheadPosition position);

    void setPlayWhenReady(boolean playWhenReady);

    boolean willPlayWhenReady();

    ContentDescriptor getContentDescriptor();

    TimePosition getCurrentPosition();

    Optional<TimePosition> getCurrentEndPosition();

    TimePosition getCurrentBufferedPosition();

    Optional<PlayerException> getException();

    void skipAd();

    void learnMoreClicked();
}
