/*
 * Base for the stream-sense actions: execute pulls MediaData out of the report and hands it to the
 * subclass's handleMediaData, so subclasses see only non-null media. The wrapper is either the
 * shared instance or one given to the constructor, and subclasses in the package can read it
 * directly.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.event.action.Action;
import com.quadafen.android.bento.core.report.DataReport;
import com.quadafen.android.bento.core.report.Report;
import com.quadafen.android.bento.core.report.mediadata.MediaData;
import com.quadafen.android.logger.VmnLog;

public abstract class ComscoreStreamSenseAction implements Action {

    ComscoreWrapper comscoreWrapper;

    protected ComscoreStreamSenseAction() {
        this(ComscoreWrapper.instance());
    }

    protected ComscoreStreamSenseAction(ComscoreWrapper comscoreWrapper) {
        this.comscoreWrapper = comscoreWrapper;
    }

    MediaData getMediaData(Report report) {
        MediaData mediaData = null;

        // Any report that is not a DataReport yields null; a DataReport whose data is not a
        // MediaData throws ClassCastException here.
        if (report instanceof DataReport)
            mediaData = (MediaData) ((DataReport) report).getData();

        return mediaData;
    }

    @Override
    public void execute(Report report) {
        MediaData mediaData = getMediaData(report);

        // Null media, from a non-data report or a report with no data, skips the subclass
        // entirely.
        if(mediaData != null) {
            handleMediaData(mediaData);
        }
    }

    void initComscoreStreamingTag(String id) {
        comscoreWrapper.initStreamingTag(id);
        VmnLog.d("Initialized Comscore Streaming Tag");
    }

    abstract void handleMediaData(MediaData mediaData);
}
