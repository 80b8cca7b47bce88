/*
 * Resumes content tracking after buffering ends. Metadata is built from the media data with the
 * flag set to true. If a map comes back, the wrapper plays a content part for the media id, with a
 * content type that it derives.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.report.ReportDataProcessor;
import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

import java.util.Map;

public class VideoBufferingEndAction extends ComscoreStreamSenseAction {

    private ReportDataProcessor reportDataProcessor;

    public VideoBufferingEndAction() {
        super();
        reportDataProcessor = new ReportDataProcessor();
    }

    VideoBufferingEndAction(ComscoreWrapper comscoreWrapper, ReportDataProcessor reportDataProcessor) {
        super(comscoreWrapper);
        this.reportDataProcessor = reportDataProcessor;
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        Map<String, String> metadata = reportDataProcessor.getMetadata(mediaData, true);

        // A null map skips the call, whereas VideoResumePlayAction passes the map on without
        // checking it.
        if (metadata != null) {
            comscoreWrapper.playVideoContentPart(mediaData.getId(), metadata, comscoreWrapper.getContentType(mediaData));
        }
    }
}
