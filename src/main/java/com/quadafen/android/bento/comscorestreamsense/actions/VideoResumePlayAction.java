/*
 * Restarts content tracking when playback resumes. It plays a new content part for the media id,
 * with freshly built content metadata and a content type derived by the wrapper.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.report.ReportDataProcessor;
import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class VideoResumePlayAction extends ComscoreStreamSenseAction {

    private ReportDataProcessor reportDataProcessor;

    public VideoResumePlayAction() {
        super();
        reportDataProcessor = new ReportDataProcessor();
    }

    VideoResumePlayAction(ComscoreWrapper comscoreWrapper, ReportDataProcessor reportDataProcessor) {
        super(comscoreWrapper);
        this.reportDataProcessor = reportDataProcessor;
    }


    @Override
    void handleMediaData(MediaData mediaData) {
        // Unlike the buffering-end and play-start actions, the metadata map is passed without a
        // null check, so a null result goes straight to playVideoContentPart.
        comscoreWrapper.playVideoContentPart(
                mediaData.getId(),
                reportDataProcessor.getMetadata(mediaData, true),
                comscoreWrapper.getContentType(mediaData));
    }
}
