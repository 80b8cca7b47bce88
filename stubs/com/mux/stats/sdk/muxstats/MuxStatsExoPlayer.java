// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): a Mux monitoring
// session on one ExoPlayer. It sends nothing over the network: what the real SDK would beacon
// (view start, video change, error, release) is dispatched as events on BEACONS, a process-wide
// EventBus of the project's own.
package com.mux.stats.sdk.muxstats;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mux.stats.sdk.core.events.Event2;
import com.mux.stats.sdk.core.events.EventBus;
import com.mux.stats.sdk.core.model.CustomerPlayerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;
import com.mux.stats.sdk.json.JsonObjectWrapper;

public class MuxStatsExoPlayer {

    public static final EventBus BEACONS = new EventBus();

    private final String playerName;
    private final CustomerPlayerData playerData;
    private SimpleExoPlayer player;
    private boolean automaticErrorTracking = true;

    public MuxStatsExoPlayer(Context context, SimpleExoPlayer player, String playerName,
                             CustomerPlayerData playerData, CustomerVideoData videoData,
                             Boolean sentryEnabled) {
        this.player = player;
        this.playerName = playerName;
        this.playerData = playerData;
        send("viewstart", videoData.getQuery());
    }

    public void setAutomaticErrorTracking(Boolean enabled) {
        automaticErrorTracking = enabled;
    }

    public boolean isAutomaticErrorTracking() {
        return automaticErrorTracking;
    }

    public void videoChange(CustomerVideoData videoData) {
        send("videochange", videoData.getQuery());
    }

    public void error(MuxErrorException error) {
        JsonObjectWrapper data = new JsonObjectWrapper();
        data.putInt("player_error_code", error.getCode());
        data.putString("player_error_message", error.getMessage());
        send("error", data);
    }

    /** Ends the session; a released session sends nothing more. */
    public void release() {
        if (player != null) {
            send("viewend", new JsonObjectWrapper());
            player = null;
        }
    }

    private void send(String type, JsonObjectWrapper data) {
        if (player == null) {
            return;
        }
        JsonObjectWrapper beacon = new JsonObjectWrapper();
        beacon.putString("player_instance", playerName);
        beacon.putObject("player", playerData.getQuery());
        beacon.putObject("data", data);
        BEACONS.dispatch(new Event2(type, beacon));
    }
}
