// Stand-in for the Appboy (Braze) SDK's event properties (the SDK is not served here): the JSON object the
// properties were made from.
package com.appboy.models.outgoing;

import org.json.JSONObject;

public class AppboyProperties {

    private final JSONObject properties;

    public AppboyProperties(JSONObject properties) {
        this.properties = properties;
    }

    public JSONObject forJsonPut() {
        return properties;
    }
}
