/*
 * Attaches a Moat video tracker to every player the plugin is told of and drives it from that
 * player's ad events. Each player gets its own Binding with its own tracker. The start of an ad
 * begins tracking that ad in the view last handed to setView, and the end of the same ad stops it.
 * The plugin keeps every open binding so that closing the plugin closes them all.
 */
package com.quadafen.android.player.moat;

import android.view.View;

import com.moat.analytics.mobile.MoatVideoTracker;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.model.Ad;
import com.quadafen.android.player.model.AdPod;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Moat viewability tracking of the ads each player plays: an ad is tracked in the player's view
 * from its start to its end.
 */
public class MoatTrackerPlugin extends VMNPlayerPluginBase<MoatTrackerPlugin.MoatTracking> {

    static final String PARTNER_CODE = "ralleriavideo";

    /** What a player's Moat binding offers: the ad tracked right now. */
    public interface MoatTracking {
        Optional<Ad> getTrackedAd();
    }

    /**
     * Copy-on-write, so a binding can remove itself from the set while the plugin's close is
     * iterating over it.
     */
    private final Set<Binding> bindings = new CopyOnWriteArraySet<>();

    public static MoatTrackerPlugin bindPlugin(VMNPlayerContext playerContext) {
        final MoatTrackerPlugin plugin = new MoatTrackerPlugin();
        playerContext.registerPlugin(plugin);
        return plugin;
    }

    @Override
    public PlayerPluginBinding<MoatTracking> playerCreated(VMNVideoPlayer videoPlayer, VMNPlayerDelegate playerDelegate,
                                                           PlayerPluginManager pluginManager) {
        // A new tracker per player, so stopping one player's tracking never affects another's.
        final Binding binding = new Binding(videoPlayer, new MoatVideoTracker(PARTNER_CODE));
        bindings.add(binding);
        return binding;
    }

    @Override
    public void close() {
        for (Binding binding : bindings) {
            binding.close();
        }
    }

    private final class Binding extends PlayerPluginBindingBase<MoatTracking> implements MoatTracking {
        private final DelegateManager delegateManager = new DelegateManager();
        private final MoatVideoTracker tracker;
        /**
         * Volatile so a write from setView or from an ad event is seen by whichever thread reads
         * the field next.
         */
        private volatile View view;
        private volatile Ad trackedAd;

        Binding(VMNVideoPlayer player, MoatVideoTracker tracker) {
            this.tracker = tracker;
            delegateManager.register(player, new VMNPlayerDelegateBase() {
                @Override
                public void didBeginAdInstance(PreparedContentItem.Data data, AdPod adPod, Ad adPlaying) {
                    // Recorded before tracking starts. The view is still null if setView has not
                    // supplied one, and it is passed as it is.
                    trackedAd = adPlaying;
                    tracker.trackVideoAd(adPlaying.id, view);
                }

                @Override
                public void didEndAdInstance(PreparedContentItem.Data data, AdPod adPod, Ad adPlaying, boolean complete) {
                    // Only the end of the ad being tracked stops tracking. Ads compare by id and
                    // interval, so the end of any other ad leaves the current tracking running.
                    if (adPlaying.equals(trackedAd)) {
                        trackedAd = null;
                        tracker.stopTracking();
                    }
                }
            });
        }

        @Override
        public Optional<Ad> getTrackedAd() {
            return Optional.ofNullable(trackedAd);
        }

        @Override
        public MoatTracking getInterface() {
            return this;
        }

        @Override
        public void setView(Optional<? extends View> view) {
            // Takes effect from the next ad start; an ad already being tracked keeps the view it
            // began with.
            this.view = view.isPresent() ? view.get() : null;
        }

        @Override
        public void close() {
            delegateManager.close();
            // Stops the tracker whether or not an ad is tracked. Leaving the set keeps a later
            // plugin close from closing this binding again.
            tracker.stopTracking();
            bindings.remove(this);
        }
    }
}
