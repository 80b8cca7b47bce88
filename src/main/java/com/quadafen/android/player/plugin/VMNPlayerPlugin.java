/*
 * Sets the contract between a plugin and the players it serves: playerCreated runs once per player
 * and returns a binding, whose getInterface() is what the controller manager files, whose setView
 * receives the player's view and whose close ends that player's part. The plugin's own close()
 * ends the plugin.
 */
package com.quadafen.android.player.plugin;

import android.view.View;

import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.functional.Optional;

import java.util.Collections;
import java.util.Set;

/**
 * An add-on of every player made in a context (controls, overlays, ads, reporting). For each new
 * player it makes a binding, whose interface (T) is how the app talks to the add-on on that player.
 */
public interface VMNPlayerPlugin<T> extends AutoCloseable {

    PlayerPluginBinding<T> playerCreated(VMNVideoPlayer videoPlayer,
                                         VMNPlayerDelegate playerDelegate,
                                         PlayerPluginManager pluginManager);

    /** Plugins whose bindings must exist before this one's is made. */
    default Set<Class<? extends VMNPlayerPlugin<?>>> dependencies() {
        // An empty default means the plugin has no ordering needs and keeps its given place.
        return Collections.emptySet();
    }

    @Override
    void close();

    /** A plugin's part of one player. */
    interface PlayerPluginBinding<T> extends AutoCloseable {

        T getInterface();

        void setView(Optional<? extends View> view);

        @Override
        void close();
    }
}
