/*
 * Starts the stream-sense client when the SDK reports it is initialized, using a Config captured
 * when the action is built. The public constructor reads that config from BentoCache and gets the
 * shared wrapper from the implicit base constructor.
 */
package com.quadafen.android.bento.comscorestreamsense.actions;

import com.quadafen.android.bento.comscorestreamsense.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.BentoCache;
import com.quadafen.android.bento.core.config.Config;
import com.quadafen.android.bento.core.report.Report;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

public class SdkInitializedAction extends ComscoreStreamSenseAction {

    Config config;

    public SdkInitializedAction() {
        this.config = BentoCache.getConfig();
    }

    SdkInitializedAction(ComscoreWrapper comscoreWrapper, Config config) {
        super(comscoreWrapper);
        this.config = config;
    }

    @Override
    public void execute(Report report) {
        // Both flags must match: e.g. comScoreEnabled true with comscoreStreamSenseEnabled true
        // skips the start here, and so does stream-sense off.
        if (!this.config.comScoreEnabled && this.config.comscoreStreamSenseEnabled) {
            comscoreWrapper.startClient(BentoCache.getAppContext(), this.config);
        }
    }

    /**
     * execute is overridden without calling the base version, so nothing here is reached from
     * execute.
     */
    @Override
    void handleMediaData(MediaData mediaData) {

    }
}
