/*
 * Gives each app measurement action a ComscoreWrapper. The no-argument constructor builds a fresh
 * one, which still sees the shared state because the wrapper keeps it in static fields.
 */
package com.quadafen.android.bento.comscore.actions;

import com.quadafen.android.bento.comscore.wrapper.ComscoreWrapper;
import com.quadafen.android.bento.core.event.action.Action;

/**
 * Base of the comScore app measurement actions.
 */
public abstract class ComscoreAction implements Action {

    protected final ComscoreWrapper comscoreWrapper;

    public ComscoreAction() {
        this(new ComscoreWrapper());
    }

    public ComscoreAction(ComscoreWrapper comscoreWrapper) {
        this.comscoreWrapper = comscoreWrapper;
    }
}
