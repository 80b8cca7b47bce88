/*
 * Ties each action constant to its event group where it is declared, so routing code asks a
 * constant for its group rather than keeping a separate lookup table.
 */
package com.quadafen.android.bento.core.event.action;

import com.quadafen.android.bento.core.event.EventType;

/**
 * What happened, each in the event group it is dispatched with. Plugins register one action class per type.
 */
public enum ActionType {
    APP_REPORT(EventType.EVENT_APP),
    APP_TARGET(EventType.EVENT_APP),

    LC_APP_LAUNCHED(EventType.EVENT_LIFE_CYCLE),
    LC_ACTIVITY_CREATED(EventType.EVENT_LIFE_CYCLE),
    LC_ACTIVITY_RESUMED(EventType.EVENT_LIFE_CYCLE),
    LC_ACTIVITY_PAUSED(EventType.EVENT_LIFE_CYCLE),
    LC_APP_IN_BACKGROUND(EventType.EVENT_LIFE_CYCLE),

    LOCAL_SDK_INITIALIZED(EventType.EVENT_LOCAL),

    VIDEO_LOADED(EventType.EVENT_VIDEO),
    VIDEO_UNLOADED(EventType.EVENT_VIDEO),
    VIDEO_START(EventType.EVENT_VIDEO),
    VIDEO_END(EventType.EVENT_VIDEO),
    VIDEO_PAUSE(EventType.EVENT_VIDEO),
    VIDEO_RESUME(EventType.EVENT_VIDEO),
    VIDEO_BUFFERING_START(EventType.EVENT_VIDEO),
    VIDEO_BUFFERING_END(EventType.EVENT_VIDEO),
    VIDEO_SEEK_START(EventType.EVENT_VIDEO),
    VIDEO_MANUAL_CLOSE(EventType.EVENT_VIDEO),
    VIDEO_TIMED_PLAYHEAD_UPDATE(EventType.EVENT_VIDEO),

    AD_POD_START(EventType.EVENT_AD),
    AD_POD_END(EventType.EVENT_AD),
    AD_START(EventType.EVENT_AD),
    AD_END(EventType.EVENT_AD);

    /**
     * Final and set once per constant, so a constant's group can't change at run time; adding a
     * constant means choosing its group.
     */
    private final EventType eventType;

    ActionType(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * For example, AD_START gives EVENT_AD, so a plugin whose supported events omit EVENT_AD never
     * gets AD_START.
     */
    public EventType getEventType() {
        return eventType;
    }
}
