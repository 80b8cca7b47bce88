/*
 * Stops tracking when content playback ends by passing the media id to the wrapper's stop; the
 * base class filters out reports without media data first.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class VideoPlayEndAction extends ComscoreStreamSenseAction {

    public VideoPlayEndAction() {
        super();
    }

    VideoPlayEndAction(ComscoreWrapper comscoreWrapper) {
        super(comscoreWrapper);
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        comscoreWrapper.stop(mediaData.getId());
    }
}
