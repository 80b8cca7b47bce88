/*
 * Holds the plugin options and one SDK AdManager. It exposes the player context's error handler,
 * progress updater and background executor, the request timeout, and switches derived from the
 * options for tracking, A9 and click handling. newNativeContext is where native ad contexts are
 * made, and notifyFuture runs a consumer on a future's value.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Consumer;
import com.quadafen.util.ErrorHandler;

import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.IAdContext;

/**
 * What the FreeWheel plugin's bindings share: the player context and its services, the plugin's
 * options, and the SDK's ad manager that makes the ad contexts.
 */
class FreewheelModule {

    /** How long an ad request, or a break that has not started, is waited for. */
    static final int REQUEST_TIMEOUT_SECS = 10;

    private final FreewheelPlugin.PluginOptions options;
    private final AdManager adManager = new AdManager();

    FreewheelModule(FreewheelPlugin.PluginOptions options) {
        this.options = options;
    }

    /** The consumer gets the future's value once it is in; a failed or cancelled future is skipped. */
    static <T> void notifyFuture(SignallingFuture<T> future, Consumer<T> consumer) {
        // The consumer runs outside the try, so exceptions it throws itself are not swallowed.
        future.notify(done -> {
            if (!done.isCancelled()) {
                final T value;
                try {
                    value = done.get();
                } catch (RuntimeException e) {
                    return;
                }
                consumer.accept(value);
            }
        });
    }

    VMNPlayerContext getParent() {
        return options.playerContext;
    }

    ErrorHandler getErrorHandler() {
        return options.playerContext.getErrorHandler();
    }

    /** Ticks every second while an ad plays (the ad playhead). */
    Updater getUpdater() {
        return options.playerContext.getPlayerProvider().providePlayerProgressUpdater();
    }

    SignallingExecutor getBackgroundExecutor() {
        return options.playerContext.getBackgroundExecutor();
    }

    int getRequestTimeoutSecs() {
        return REQUEST_TIMEOUT_SECS;
    }

    boolean isMoatEnabled() {
        return options.moatEnabled;
    }

    boolean isUserTrackingAllowed() {
        // A null or FALSE from the supplier both mean tracking is not allowed.
        return Boolean.TRUE.equals(options.freewheelUserTrackingStateSupplier.get());
    }

    boolean isAmazonA9Enabled() {
        // Both an app id and a supplier answering TRUE are needed; with no app id, the supplier is
        // never asked.
        return options.amazonA9AppId != null && Boolean.TRUE.equals(options.amazonA9EnabledStateSupplier.get());
    }

    String getAmazonA9AppId() {
        return options.amazonA9AppId;
    }

    FreewheelPlugin.HandleClicks getClickthroughHandler() {
        return options.clickthroughHandler;
    }

    /** A new ad context on the configuration's server and network, shown over the options' activity. */
    synchronized IAdContext newNativeContext(AdConfig adConfig) {
        adManager.setServer(adConfig.getServerUrl());
        adManager.setNetwork(adConfig.getNetworkId());
        final IAdContext context = adManager.newContext();
        // Without an activity, the context is returned with none set.
        if (options.activity != null) {
            context.setActivity(options.activity);
        }
        return context;
    }
}
