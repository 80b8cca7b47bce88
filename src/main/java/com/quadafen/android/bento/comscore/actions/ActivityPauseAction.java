/*
 * Reports the app leaving the foreground: executing it tells the wrapper inherited from
 * ComscoreAction to record a foreground exit, and the report passed in is ignored.
 */
package com.quadafen.android.bento.comscore.actions;

import com.quadafen.android.bento.comscore.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.Report;

public class ActivityPauseAction extends ComscoreAction {

    public ActivityPauseAction() {
        super();
    }

    public ActivityPauseAction(ComscoreWrapper wrapper) {
        super(wrapper);
    }

    @Override
    public void execute(Report report) {
        comscoreWrapper.notifyExitForeground();
    }
}
