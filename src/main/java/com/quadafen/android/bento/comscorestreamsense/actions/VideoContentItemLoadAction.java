/*
 * Initializes the wrapper's streaming tag for the loaded item, keyed by its media id.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class VideoContentItemLoadAction extends ComscoreStreamSenseAction {

    /**
     * This private field hides the base class's comscoreWrapper. handleMediaData uses this field,
     * while the base field is still set to the shared instance by the implicit super() call.
     */
    private ComscoreWrapper comscoreWrapper;

    public VideoContentItemLoadAction() {
        this(ComscoreWrapper.instance());
    }

    VideoContentItemLoadAction(ComscoreWrapper comscoreWrapper) {
        this.comscoreWrapper = comscoreWrapper;
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        comscoreWrapper.initStreamingTag(mediaData.getId());
    }
}
