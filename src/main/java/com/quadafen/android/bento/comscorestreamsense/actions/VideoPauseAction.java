/*
 * Stops tracking when playback pauses by calling stop with the media id; a later resume event
 * plays a new content part through VideoResumePlayAction.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class VideoPauseAction extends ComscoreStreamSenseAction {

    public VideoPauseAction() {
        super();
    }

    VideoPauseAction(ComscoreWrapper comscoreWrapper) {
        super(comscoreWrapper);
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        comscoreWrapper.stop(mediaData.getId());
    }
}
