/*
 * Plugin callback: the dispatcher creates a fresh action object per report and calls execute once
 * with it.
 */
package com.quadafen.android.bento.core.event.action;

import com.quadafen.android.bento.core.report.Report;

/**
 * What a plugin does for one ActionType. A new instance is made for every dispatched report, so action classes
 * need a public no-argument constructor.
 */
public interface Action {
    void execute(Report report);
}
