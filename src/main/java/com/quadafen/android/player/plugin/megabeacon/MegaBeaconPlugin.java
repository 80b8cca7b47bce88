/*
 * Turns each player's delegate callbacks into JSON beacons. Every Binding registers a delegate
 * with its player, and those events call send(), which builds the beacon on the calling thread and
 * passes delivery to the executor, so the caller does not wait on delivery. The binding's
 * interface is the plugin's one shared messenger. Bindings live in a concurrent set so close() can
 * end all of them.
 */
package com.quadafen.android.player.plugin.megabeacon;

import android.view.View;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.util.PlayerException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Video performance beacons to Megabeacon under the plugin's topic: each player's item start,
 * play, pause, end and errors, sent as JSON in the background.
 */
public class MegaBeaconPlugin extends VMNPlayerPluginBase<MegaBeaconMessenger> {

    private static final String TAG = "MegaBeaconPlugin";

    private final MegaBeaconMessenger messenger;
    private final Executor executor;
    private final Set<Binding> bindings = new CopyOnWriteArraySet<>();

    MegaBeaconPlugin(MegaBeaconMessenger messenger, Executor executor) {
        this.messenger = messenger;
        this.executor = executor;
    }

    public static MegaBeaconPlugin bindPlugin(VMNPlayerContext playerContext, String topic) {
        final MegaBeaconPlugin plugin = new MegaBeaconPlugin(
                new SimpleMegaBeaconRelay(playerContext.getHttpService(), topic), playerContext.getBackgroundExecutor());
        playerContext.registerPlugin(plugin);
        return plugin;
    }

    @Override
    public PlayerPluginBinding<MegaBeaconMessenger> playerCreated(VMNVideoPlayer videoPlayer, VMNPlayerDelegate playerDelegate,
                                                                  PlayerPluginManager pluginManager) {
        final Binding binding = new Binding(videoPlayer);
        bindings.add(binding);
        return binding;
    }

    @Override
    public void close() {
        for (Binding binding : bindings) {
            binding.close();
        }
    }

    /**
     * Every argument but event may be null, and only the fields it supplies are written. Example:
     * didPlay gives event, mgid, app, session and a position in milliseconds; an error gives only
     * event, errorCode and errorLevel, since no item data reaches didEncounterError.
     */
    private void send(String event, PreparedContentItem.Data data, PlayheadPosition position, PlayerException error) {
        final JSONObject beacon = new JSONObject();
        try {
            beacon.put("event", event);
            if (data != null) {
                beacon.put("mgid", data.getContentItem().getMgid().asString());
                beacon.put("app", data.getContentItem().getAppName());
                beacon.put("session", data.getPreparedContentItem().getInstanceId().toString());
            }
            // The position needs the content item to be made absolute, so a position without data
            // is dropped.
            if (position != null && data != null) {
                beacon.put("position", position.asAbsolute(data.getContentItem()).getPosition(TimeUnit.MILLISECONDS));
            }
            if (error != null) {
                beacon.put("errorCode", error.getErrorCode().code);
                beacon.put("errorLevel", String.valueOf(error.getLevel()));
            }
        } catch (JSONException e) {
            PLog.e(TAG, "Beacon could not be built", e);
            return;
        }
        // The beacon is complete before it is handed off and is not touched again on this thread.
        executor.execute(() -> {
            try {
                messenger.deliverBeacon(beacon);
            } catch (RuntimeException e) {
                PLog.e(TAG, "Beacon could not be delivered", e);
            }
        });
    }

    private final class Binding extends PlayerPluginBindingBase<MegaBeaconMessenger> {
        /**
         * Holds the delegate registration with the player so close() can undo it.
         */
        private final DelegateManager delegateManager = new DelegateManager();

        Binding(VMNVideoPlayer player) {
            delegateManager.register(player, new VMNPlayerDelegateBase() {
                @Override
                public void didStartContentItem(PreparedContentItem.Data data) {
                    send("start", data, null, null);
                }

                @Override
                public void didPlay(PreparedContentItem.Data data, PlayheadPosition position) {
                    send("play", data, position, null);
                }

                @Override
                public void didStop(PreparedContentItem.Data data, PlayheadPosition position) {
                    // didStop is sent as a pause event, and an item end as complete or end
                    // according to its flag.
                    send("pause", data, position, null);
                }

                @Override
                public void didEndContentItem(PreparedContentItem.Data data, boolean complete) {
                    send(complete ? "complete" : "end", data, null, null);
                }

                @Override
                public void didEncounterError(PlayerException exception) {
                    send("error", null, null, exception);
                }
            });
        }

        @Override
        public MegaBeaconMessenger getInterface() {
            return messenger;
        }

        @Override
        public void setView(Optional<? extends View> view) {
            // Only losing the view is reported, as a background beacon with no item fields;
            // getting a view sends nothing.
            if (!view.isPresent()) {
                send("background", null, null, null);
            }
        }

        @Override
        public void close() {
            // Ends the delegate registration, then leaves the plugin's set; beacons already queued
            // on the executor are not cancelled.
            delegateManager.close();
            bindings.remove(this);
        }
    }
}
