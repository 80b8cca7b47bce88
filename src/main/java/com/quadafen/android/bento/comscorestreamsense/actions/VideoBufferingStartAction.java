/*
 * Stops tracking while the player buffers by calling the wrapper's stop with the media id;
 * VideoBufferingEndAction later plays a content part again for that id.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class VideoBufferingStartAction extends ComscoreStreamSenseAction {

    public VideoBufferingStartAction() {
        super();
    }

    VideoBufferingStartAction(ComscoreWrapper comscoreWrapper) {
        super(comscoreWrapper);
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        comscoreWrapper.stop(mediaData.getId());
    }
}
