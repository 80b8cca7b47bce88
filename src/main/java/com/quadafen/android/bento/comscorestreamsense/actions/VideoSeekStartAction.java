/*
 * Stops tracking when seeking begins by passing the media id to the wrapper's stop; the plugin
 * registers no matching seek-end action.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class VideoSeekStartAction extends ComscoreStreamSenseAction {

    public VideoSeekStartAction() {
        super();
    }

    VideoSeekStartAction(ComscoreWrapper comscoreWrapper) {
        super(comscoreWrapper);
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        comscoreWrapper.stop(mediaData.getId());
    }
}
