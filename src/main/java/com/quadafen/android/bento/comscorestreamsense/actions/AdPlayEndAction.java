/*
 * Ends ad tracking: once the base class finds media data in the report, the wrapper's stop is
 * called with that media id, as in the pause, seek and video-end actions.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class AdPlayEndAction extends ComscoreStreamSenseAction {

    public AdPlayEndAction() {
        super();
    }

    AdPlayEndAction(ComscoreWrapper comscoreWrapper) {
        super(comscoreWrapper);
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        comscoreWrapper.stop(mediaData.getId());
    }
}
