/*
 * Gives every player a Binding that is both the plugin binding and its CaptionsController. Each
 * Binding subscribes to the player's available-tracks signal on construction, recomputes
 * availability and activation from the text tracks on every update, and tells its observers only
 * of values that changed. The plugin keeps its live bindings in a concurrent set so close() can
 * end them all, and each Binding removes itself from that set when closed.
 */
package com.quadafen.android.player.plugin.captions;

import android.view.View;

import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.android.player.tracks.Track;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Follows each player's text tracks: captions are available when the stream has a text track with
 * a language, and active while such a track is the selected (default) one.
 */
public class CaptionsPlugin extends VMNPlayerPluginBase<CaptionsController> {

    /** Every player the context builds afterwards gets captions. */
    public static CaptionsPlugin bindPlugin(VMNPlayerContext playerContext) {
        final CaptionsPlugin plugin = new CaptionsPlugin();
        playerContext.registerPlugin(plugin);
        return plugin;
    }

    /** The captions of that player, when this plugin is bound to it. */
    public Optional<CaptionsController> interfaceFor(VMNVideoPlayer player) {
        // Empty when the player holds no binding for this plugin, for example a player built
        // before bindPlugin ran.
        return player.bindingFor(this).transform(binding -> (CaptionsController) binding.getInterface());
    }

    @Override
    public PlayerPluginBinding<CaptionsController> playerCreated(VMNVideoPlayer videoPlayer,
                                                                 VMNPlayerDelegate playerDelegate,
                                                                 PlayerPluginManager pluginManager) {
        final Binding binding = new Binding(videoPlayer);
        bindings.add(binding);
        return binding;
    }

    /** Ends the captions tracking of every player still bound. */
    @Override
    public void close() {
        for (Binding binding : bindings) {
            binding.close();
        }
    }

    /**
     * Copy-on-write, so close() can loop over it while each Binding's close() removes itself from
     * it.
     */
    private final Set<Binding> bindings = new CopyOnWriteArraySet<>();

    private final class Binding extends PlayerPluginBindingBase<CaptionsController> implements CaptionsController {
        private final VMNVideoPlayer player;
        private final Set<Observer> observers = new CopyOnWriteArraySet<>();
        /**
         * Held as a field so the very object registered in the constructor is the one passed to
         * unregister in close(); a fresh method reference there would be a different object.
         */
        private final Consumer<Map<Track.Type, List<Track>>> tracksListener = this::tracksChanged;
        /**
         * volatile so a getter on another thread sees the latest value written by tracksChanged.
         */
        private volatile CaptionsAvailability availability = CaptionsAvailability.UNKNOWN;
        private volatile boolean active;

        Binding(VMNVideoPlayer player) {
            this.player = player;
            player.getAvailableTracksSignal().notify(true, tracksListener);
        }

        /**
         * Example: TEXT tracks [en, default false] and [fr, default true] give AVAILABLE and
         * active; a TEXT list with only language-less tracks, or no TEXT entry at all, gives
         * UNAVAILABLE and inactive. A track without a language never counts, even when it is the
         * default.
         */
        private void tracksChanged(Map<Track.Type, List<Track>> tracks) {
            final List<Track> textTracks = tracks.get(Track.Type.TEXT);
            boolean available = false;
            boolean on = false;
            if (textTracks != null) {
                for (Track track : textTracks) {
                    if (track.language != null) {
                        available = true;
                        on |= track.isDefault;
                    }
                }
            }
            final CaptionsAvailability nowAvailable = available ? CaptionsAvailability.AVAILABLE : CaptionsAvailability.UNAVAILABLE;
            // Observers hear availability before activation, and nothing when the recomputed
            // values match the stored ones. The first update always reports availability, since
            // UNKNOWN never equals the computed value.
            if (nowAvailable != availability) {
                availability = nowAvailable;
                for (Observer observer : observers) {
                    observer.captionsAvailabilityChangedTo(nowAvailable);
                }
            }
            if (on != active) {
                active = on;
                for (Observer observer : observers) {
                    observer.captionsActivationChangedTo(on);
                }
            }
        }

        @Override
        public CaptionsAvailability getCaptionsAvailability() {
            return availability;
        }

        @Override
        public boolean areCaptionsActive() {
            return active;
        }

        @Override
        public void registerDelegate(Observer observer) {
            observers.add(observer);
        }

        @Override
        public void unregisterDelegate(Observer observer) {
            observers.remove(observer);
        }

        @Override
        public CaptionsController getInterface() {
            return this;
        }

        @Override
        public void setView(Optional<? extends View> view) {
            // Captions are drawn by the player into its own captions view.
        }

        @Override
        public void close() {
            // Unregisters the same listener instance the constructor registered, then drops the
            // observers and leaves the plugin's set.
            player.getAvailableTracksSignal().unregister(tracksListener);
            observers.clear();
            bindings.remove(this);
        }
    }
}
