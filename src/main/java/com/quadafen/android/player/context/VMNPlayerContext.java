/*
 * The contract a player context meets: plugin registration and lookup, access to the app and
 * provider, shared HTTP, background and main-thread executors, and the error handler. It also
 * covers the flow of building a session, preparing it asynchronously and building a player for it.
 * close() ends the shared services.
 */
package com.quadafen.android.player.context;

import android.app.Application;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.model.VMNVideoItem;
import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Optional;
import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorHandler;

/**
 * What players are made in: the plugins every new player gets, and the services they share.
 */
public interface VMNPlayerContext {

    /** Every player made afterwards gets the plugin. */
    void registerPlugin(VMNPlayerPlugin<?> plugin);

    /** The registered plugin of exactly that class. */
    <T extends VMNPlayerPlugin<?>> Optional<T> findPlugin(Class<T> pluginType);

    Application getAppContext();

    VMNPlayerProvider getPlayerProvider();

    HttpService getHttpService();

    /** Where the players and plugins of this context report their failures. */
    ErrorHandler getErrorHandler();

    SignallingExecutor getBackgroundExecutor();

    /**
     * Where work meant for the main thread is run; the background executor above is for work off
     * the main thread.
     */
    SignallingExecutor getMainThreadExecutor();

    boolean isUvPlayerEnabled();

    /**
     * A boxed Boolean, so an implementation may return null as well as true or false.
     */
    Boolean isLiveContext();

    /** A session of the item for the app, in the viewer's country. */
    VMNContentSession.Builder buildSession(VMNVideoItem videoItem, String appName, String countryCode);

    /** Starts loading the session's content and returns at once; the content arrives through the item. */
    PreparedContentItem prepareSession(VMNContentSession session);

    /** The options of the next player; build() makes it. */
    PlayerBuilder buildPlayer();

    /** Ends the context's shared services. */
    void close();
}
