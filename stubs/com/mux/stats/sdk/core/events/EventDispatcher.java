// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): whatever takes
// events, as the project's EventBus does.
package com.mux.stats.sdk.core.events;

public interface EventDispatcher {

    void dispatch(Event2 event);
}
