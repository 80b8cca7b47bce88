// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): a receiver of the
// project's EventBus, which numbers each listener it registers.
package com.mux.stats.sdk.core.events;

public interface EventListener {

    void setId(int id);

    int getId();

    void onEvent(Event2 event);

    /** Sends on whatever the listener still holds. */
    void flush();
}
