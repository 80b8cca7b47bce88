/*
 * Starts the client when the SDK reports initialization. The application context and config are
 * read from BentoCache when the action runs, not when it is built, and the report itself is
 * ignored.
 */
package com.quadafen.android.bento.comscore.actions;

import com.quadafen.android.bento.comscore.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.BentoCache;
import com.quadafen.android.bento.core.report.Report;

public class SdkInitializedAction extends ComscoreAction {

    public SdkInitializedAction() {
        super();
    }

    SdkInitializedAction(ComscoreWrapper comscoreWrapper) {
        super(comscoreWrapper);
    }

    @Override
    public void execute(Report report) {
        comscoreWrapper.startClient(BentoCache.getAppContext(), BentoCache.getConfig());
    }
}
