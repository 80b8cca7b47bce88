/*
 * Passes events to registered listeners in the order they were added. Each listener gets a
 * sequential id from nextId, stored both on the listener and as its map key. dispatch and flush
 * walk ids 0 to nextId-1 and skip removed ones. Listeners added through addListenerOnce are
 * dropped after the first dispatch that reaches them.
 */
package com.mux.stats.sdk.core.events;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import com.mux.stats.sdk.core.util.Logger2;

public class EventBus implements EventDispatcher {

    /**
     * Next id to hand out; it only grows, even across removeAllListeners, so ids are never reused.
     */
    private int nextId = 0;
    private ConcurrentHashMap<Integer, EventListener> listeners = new ConcurrentHashMap();
    /**
     * Ids whose listener must be removed after it receives one event.
     */
    private HashSet<Integer> onceIds = new HashSet<>();

    public EventBus() {
    }

    public void addListener(EventListener listener) {
        listener.setId(nextId);
        this.listeners.put(nextId, listener);
        this.nextId++;
    }

    @Override
    public void dispatch(Event2 event) {
        Logger2.log("EventBus", event);
        // Removals are collected and applied after the loop, so each one-time listener is removed
        // only once every listener has seen the event.
        ArrayList<Integer> toRemove = new ArrayList();

        for (int i = 0; i < nextId; i++) {
            EventListener listener = listeners.get(i);
            if (listener != null) {
                listener.onEvent(event);

                int listenerId = listener.getId();
                if (onceIds.contains(listenerId)) {
                    toRemove.add(listenerId);
                }
            }
        }

        for (int oneTimeId : toRemove) {
            listeners.remove(oneTimeId);
        }

    }

    public void flush() {
        for (int i = 0; i < nextId; i++) {
            EventListener listener = listeners.get(i);
            if (listener != null) {
                listener.flush();
            }
        }
    }

    public void removeAllListeners() {
        // Replaces both collections instead of clearing them; nextId keeps counting, so later
        // scans still start at id 0.
        this.listeners = new ConcurrentHashMap();
        this.onceIds = new HashSet();
    }

    public void addListenerOnce(EventListener listener) {
        // The id is marked before addListener runs so it matches the id that call assigns; e.g.
        // with nextId 3, id 3 is marked once and the listener receives id 3.
        this.onceIds.add(this.nextId);
        this.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener.getId());
    }
}
