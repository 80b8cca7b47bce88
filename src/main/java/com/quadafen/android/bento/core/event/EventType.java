/*
 * Event groups that every ActionType belongs to; plugins are routed events by group.
 */
package com.quadafen.android.bento.core.event;

/**
 * The groups of events Bento dispatches; a plugin only receives the groups it lists in getSupportedEvents.
 */
public enum EventType {
    EVENT_APP,
    EVENT_LIFE_CYCLE,
    EVENT_LOCAL,
    EVENT_VIDEO,
    EVENT_AD
}
