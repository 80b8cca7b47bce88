/*
 * Shares one FreewheelModule and some cross-player state among all players of a context.
 * bindPlugin reuses or registers the plugin. playerCreated gives each new player a
 * FreewheelPlayerBinding built on the same module. The bindings read back lastAssetId, the
 * hasMoatEnabled flag and the holiday counter through package-private accessors. PluginOptions is
 * filled by chained setters before bindPlugin passes it to the FreewheelModule constructor.
 */
package com.quadafen.android.freewheel.impl;

import android.app.Activity;
import android.os.SystemClock;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.functional.Supplier;

import java.util.concurrent.TimeUnit;

/**
 * FreeWheel ads on every player of a context: each player gets a binding that asks the ad server for
 * the breaks of each clip it loads and plays them at their cuepoints. One plugin per context.
 */
public class FreewheelPlugin extends VMNPlayerPluginBase<FreewheelPluginController> {

    /** The Moat viewability extension loaded into each ad context when Moat is on. */
    public static final String FWTrackerManagerName = "MoatFWTrackerManager";

    /** Who opens an ad's click-through page. */
    public enum HandleClicks {
        /** The app: the plugin only passes the click-through address to its delegates. */
        APPLICATION
    }

    /** The plugin's settings; bindPlugin reads them. */
    public static class PluginOptions {
        /**
         * bindPlugin dereferences this field first, so it must be set. Other options keep their
         * defaults when left alone.
         */
        VMNPlayerContext playerContext;
        boolean moatEnabled;
        /**
         * The default supplier answers false, so this stays off until a supplier is given. The
         * same holds for the tracking supplier below.
         */
        Supplier<Boolean> amazonA9EnabledStateSupplier = () -> false;
        String amazonA9AppId;
        Supplier<Boolean> freewheelUserTrackingStateSupplier = () -> false;
        Activity activity;
        /**
         * APPLICATION is the only constant, so this default is also the only possible value.
         */
        HandleClicks clickthroughHandler = HandleClicks.APPLICATION;

        /**
         * Each setter returns the same options object so calls chain.
         */
        public PluginOptions playerContext(VMNPlayerContext playerContext) {
            this.playerContext = playerContext;
            return this;
        }

        public PluginOptions moatEnabled(boolean moatEnabled) {
            this.moatEnabled = moatEnabled;
            return this;
        }

        /** Asked at each ad request: whether Amazon A9 bids may go with it. */
        public PluginOptions amazonA9EnabledStateSupplier(Supplier<Boolean> supplier) {
            this.amazonA9EnabledStateSupplier = supplier;
            return this;
        }

        public PluginOptions amazonA9AppId(String amazonA9AppId) {
            this.amazonA9AppId = amazonA9AppId;
            return this;
        }

        /** Asked at each ad request: whether the viewer consents to FreeWheel's tracking. */
        public PluginOptions freewheelUserTrackingStateSupplier(Supplier<Boolean> supplier) {
            this.freewheelUserTrackingStateSupplier = supplier;
            return this;
        }

        public PluginOptions activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public PluginOptions clickthroughHandler(HandleClicks clickthroughHandler) {
            this.clickthroughHandler = clickthroughHandler;
            return this;
        }
    }

    /**
     * After a break is watched, an ad holiday runs for a while; during it no preroll plays.
     */
    public static class AdHolidayCounter {
        /**
         * Long.MIN_VALUE means no holiday has started. Every elapsedRealtime reading is greater,
         * so isOnHoliday answers false.
         */
        private long holidayEndsAt = Long.MIN_VALUE;

        public synchronized void startAdHoliday(long duration, TimeUnit unit) {
            // elapsedRealtime counts from boot and ignores wall-clock changes. Example: started at
            // 50 000 ms for 2 minutes, the holiday ends at 170 000 ms. A new start replaces the
            // end, even with an earlier one.
            holidayEndsAt = SystemClock.elapsedRealtime() + unit.toMillis(duration);
        }

        public synchronized boolean isOnHoliday() {
            // Both methods take the object's lock, so a check never reads a half-written long.
            return SystemClock.elapsedRealtime() < holidayEndsAt;
        }
    }

    private final FreewheelModule module;
    /**
     * One counter per plugin, so a holiday started after a break on one player also skips prerolls
     * on the context's other players.
     */
    private final AdHolidayCounter adHolidayCounter = new AdHolidayCounter();
    /**
     * Shared by every binding of this plugin. volatile makes the latest write visible to the next
     * request on any thread.
     */
    private volatile String lastAssetId;

    /**
     * Reuses the plugin already registered on the options' context, or creates and registers one.
     */
    public static FreewheelPlugin bindPlugin(PluginOptions options) {
        // When the context already has a plugin, it is returned and these options are ignored, so
        // settings from a second call have no effect.
        return options.playerContext
                .findPlugin(FreewheelPlugin.class)
                .orElseGet(() -> {
                    final FreewheelPlugin plugin = new FreewheelPlugin(new FreewheelModule(options));
                    // Registered so the next bindPlugin call on this context finds it.
                    options.playerContext.registerPlugin(plugin);
                    return plugin;
                });
    }

    protected FreewheelPlugin(FreewheelModule module) {
        this.module = module;
    }

    @Override
    public VMNPlayerPlugin.PlayerPluginBinding<FreewheelPluginController> playerCreated(VMNVideoPlayer videoPlayer,
                                                                                      VMNPlayerDelegate playerDelegate,
                                                                                      PlayerPluginManager pluginManager) {
        // A new binding for each player, all on this plugin's module.
        return new FreewheelPlayerBinding(module, this, videoPlayer, playerDelegate, pluginManager);
    }

    /** The asset whose ads were last received, sent with the next request; null before any. */
    String getLastAssetId() {
        return lastAssetId;
    }

    void setLastAssetId(String lastAssetId) {
        this.lastAssetId = lastAssetId;
    }

    boolean hasMoatEnabled() {
        return module.isMoatEnabled();
    }

    /** A preroll is skipped while an ad holiday runs. */
    boolean willSkipPreroll() {
        return adHolidayCounter.isOnHoliday();
    }

    AdHolidayCounter getAdHolidayCounter() {
        return adHolidayCounter;
    }

    /** The plugin holds nothing of its own to release; each binding closes with its player. */
    @Override
    public void close() {
    }
}
