/*
 * Starts tracking an ad when its media data arrives. The processor builds a metadata map, and only
 * if a map is produced does the wrapper start ad playback for the media id. The ad type is derived
 * by the wrapper from the same media data.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.report.ReportDataProcessor;
import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

import java.util.Map;

public class AdPlayStartAction extends ComscoreStreamSenseAction {

    private ReportDataProcessor reportDataProcessor;

    public AdPlayStartAction() {
        super();
        reportDataProcessor = new ReportDataProcessor();
    }

    AdPlayStartAction(ComscoreWrapper comscoreWrapper, ReportDataProcessor reportDataProcessor) {
        super(comscoreWrapper);
        this.reportDataProcessor = reportDataProcessor;
    }

    @Override
    void handleMediaData(MediaData mediaData) {
        // This passes false where the content actions pass true; a null map means nothing is
        // reported for this ad.
        Map<String, String> metadata = reportDataProcessor.getMetadata(mediaData, false);

        if(metadata != null) {
            comscoreWrapper.playVideoAdvertisement(mediaData.getId(), metadata, comscoreWrapper.getAdType(mediaData));
        }
    }
}
