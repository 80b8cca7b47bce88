/*
 * Overlay plugin registered once per player context. bindPlugin returns the plugin already
 * registered, or creates and registers one. For every player created, it builds a
 * MediagenOverlayPlayerBinding wired to the context's HTTP service, executors and system services,
 * together with a factory that makes presenters.
 */
package com.quadafen.android.player.plugin.overlays;

import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;

public class MediagenOverlayPlugin extends VMNPlayerPluginBase<MediagenOverlayController> {

    private final VMNPlayerContext playerContext;

    /**
     * Repeated calls with the same context return the same registered instance instead of stacking
     * new plugins.
     */
    static public MediagenOverlayPlugin bindPlugin(VMNPlayerContext playerContext) {
        return playerContext
                .findPlugin(MediagenOverlayPlugin.class)
                .orElseGet(() -> constructNewMediagenOverlayPlugin(playerContext));
    }

    protected static MediagenOverlayPlugin constructNewMediagenOverlayPlugin(VMNPlayerContext playerContext) {
        MediagenOverlayPlugin plugin = new MediagenOverlayPlugin(playerContext);
        playerContext.registerPlugin(plugin);
        return plugin;
    }

    protected MediagenOverlayPlugin(VMNPlayerContext playerContext) {
        this.playerContext = playerContext;
    }

    /**
     * Each player gets its own binding. The presenter factory runs on each setView with a view, so
     * every presenter looks up system services and the main-thread executor again.
     */
    @Override
    public VMNPlayerPlugin.PlayerPluginBinding<MediagenOverlayController> playerCreated(VMNVideoPlayer videoPlayer,
                                                                           VMNPlayerDelegate playerDelegate,
                                                                           PlayerPluginManager pluginDelegate) {
        return new MediagenOverlayPlayerBinding(
                playerContext.getHttpService(),
                playerContext.getBackgroundExecutor(),
                (binding, root) ->
                        new MediagenOverlayPresenter(
                                binding,
                                playerContext.getPlayerProvider().provideSystemServices(),
                                root,
                                playerContext.getMainThreadExecutor()),
                playerContext.getPlayerProvider().provideSystemServices(),
                videoPlayer);
    }

    /**
     * Holds nothing of its own to release; player bindings are closed separately.
     */
    @Override
    public void close() { }
}
