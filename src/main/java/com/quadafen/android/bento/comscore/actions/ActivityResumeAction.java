/*
 * Reports the app entering the foreground: executing it tells the wrapper inherited from
 * ComscoreAction to record a foreground entry, and the report passed in is ignored.
 */
package com.quadafen.android.bento.comscore.actions;

import com.quadafen.android.bento.comscore.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.report.Report;

public class ActivityResumeAction extends ComscoreAction {

    public ActivityResumeAction() {
        super();
    }

    public ActivityResumeAction(ComscoreWrapper wrapper) {
        super(wrapper);
    }

    @Override
    public void execute(Report report) {
        comscoreWrapper.notifyEnterForeground();
    }
}
