// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): the player
// description a Mux session reports, kept in a JsonObjectWrapper.
package com.mux.stats.sdk.core.model;

import com.mux.stats.sdk.json.JsonObjectWrapper;

public class CustomerPlayerData {

    private final JsonObjectWrapper query = new JsonObjectWrapper();

    public void setEnvironmentKey(String environmentKey) {
        query.putString("env_key", environmentKey);
    }

    public void setSubPropertyId(String subPropertyId) {
        query.putString("sub_property_id", subPropertyId);
    }

    public void setPlayerName(String playerName) {
        query.putString("player_name", playerName);
    }

    public void setPlayerVersion(String playerVersion) {
        query.putString("player_version", playerVersion);
    }

    public JsonObjectWrapper getQuery() {
        return query;
    }
}
