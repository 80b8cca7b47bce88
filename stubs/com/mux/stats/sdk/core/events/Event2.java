// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): the base of the
// events that go through the project's EventBus. An event is its type name plus the data it carries.
package com.mux.stats.sdk.core.events;

import com.mux.stats.sdk.json.JsonObjectWrapper;

public class Event2 {

    private final String type;
    private final JsonObjectWrapper data;

    public Event2(String type, JsonObjectWrapper data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public JsonObjectWrapper getData() {
        return data;
    }

    @Override
    public String toString() {
        return type + " " + data.serialize();
    }
}
