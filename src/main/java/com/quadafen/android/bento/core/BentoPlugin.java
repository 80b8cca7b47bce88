/*
 * Bento creates plugins through their no-argument constructor. Each plugin then gets every loaded
 * config, every dispatched report and finally a disable call. handle checks three gates before
 * building a fresh action per report, so actions keep no state between reports.
 */
package com.quadafen.android.bento.core;

import com.quadafen.android.bento.core.config.Config;
import com.quadafen.android.bento.core.event.EventType;
import com.quadafen.android.bento.core.event.action.Action;
import com.quadafen.android.bento.core.event.action.ActionType;
import com.quadafen.android.bento.core.report.Report;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;

import timber.log.Timber;

/**
 * A reporting destination. It registers one Action class per ActionType; Bento hands it every report whose
 * event group it supports, and the matching action runs only while the plugin is enabled.
 */
public abstract class BentoPlugin {

    /**
     * One action class per type; registering a type again replaces the earlier class.
     */
    private final Map<ActionType, Class<? extends Action>> actions = new EnumMap<>(ActionType.class);

    protected void addAction(ActionType actionType, Class<? extends Action> actionClass) {
        actions.put(actionType, actionClass);
    }

    protected abstract HashSet<EventType> getSupportedEvents();

    protected abstract boolean isPluginEnabled();

    protected abstract void disablePlugin();

    /**
     * Called with every newly loaded config.
     */
    protected void onConfigUpdate(Config config) {
    }

    /**
     * The current config, null before one was loaded.
     */
    protected Config getConfig() {
        return BentoCache.getConfig();
    }

    /**
     * Runs the action registered for the type on a new action instance. Returns whether an action ran.
     */
    boolean handle(ActionType actionType, Report report) {
        Class<? extends Action> actionClass = actions.get(actionType);
        // The three gates are an action registered for the type, the type's event group among the
        // supported events, and the plugin reporting itself enabled. If any gate fails, handle
        // returns false.
        if (actionClass == null || !getSupportedEvents().contains(actionType.getEventType()) || !isPluginEnabled()) {
            return false;
        }
        Action action;
        try {
            // Each report runs on a new instance, which needs an accessible no-argument
            // constructor; a failed creation is logged and the report is skipped.
            action = actionClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Timber.e(e, "Can't create %s", actionClass.getName());
            return false;
        }
        action.execute(report);
        return true;
    }

    void configUpdated(Config config) {
        onConfigUpdate(config);
    }

    void disable() {
        disablePlugin();
    }
}
