/*
 * Handles play-start events by starting a content part only when the start came from resumed
 * content, so a fresh start produces no wrapper call from this action.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.report.ReportDataProcessor;
import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

import java.util.Map;

public class VideoPlayStartAction extends ComscoreStreamSenseAction {

    private ReportDataProcessor reportDataProcessor;

    public VideoPlayStartAction() {
        super();
        reportDataProcessor = new ReportDataProcessor();
    }

    VideoPlayStartAction(ComscoreWrapper comscoreWrapper, ReportDataProcessor reportDataProcessor) {
        super(comscoreWrapper);
        this.reportDataProcessor = reportDataProcessor;
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        // Metadata is built before the resume check, so it is computed even when the check then
        // fails.
        Map<String, String> metadata = reportDataProcessor.getMetadata(mediaData, true);

        // Both conditions must hold: e.g. with metadata present but isResumeContent false, nothing
        // is sent, and with isResumeContent true but a null map, nothing is sent either.
        if(metadata != null && mediaData.isResumeContent) {//When we get a play start event that came from a resume
            comscoreWrapper.playVideoContentPart(mediaData.getId(), metadata, comscoreWrapper.getContentType(mediaData));
        }
    }


}
