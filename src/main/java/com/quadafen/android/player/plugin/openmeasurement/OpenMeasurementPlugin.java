/*
 * Sets up one OMAdSessionManager for the context and hands it to every player's OMPluginBinding.
 * bindPlugin starts reading the service script on the background executor, builds the manager with
 * that future, queues setActive(true) on the same executor and registers the plugin. Bindings
 * check the manager's active flag whenever an ad begins, and close() turns it off.
 */
package com.quadafen.android.player.plugin.openmeasurement;

import android.app.Application;

import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Open Measurement of the ads every player plays. The OM SDK's service script is read from the
 * app's assets in the background; the session manager is activated once it is in, and each player
 * gets a binding that opens a measurement session per ad.
 */
public class OpenMeasurementPlugin extends VMNPlayerPluginBase<OMPluginBinding> {

    /** The OM SDK service script bundled with the app. */
    static final String SERVICE_SCRIPT_ASSET = "omsdk-v1.js";

    /**
     * Shared by all bindings, so closing the plugin stops new sessions on every player at once.
     */
    private final OMAdSessionManager sessionManager;
    /** How far (in dp) an ad view may stay inside the screen edges and still count as full screen. */
    final float fullScreenBorderAllowance;

    OpenMeasurementPlugin(OMAdSessionManager sessionManager, float fullScreenBorderAllowance) {
        this.sessionManager = sessionManager;
        this.fullScreenBorderAllowance = fullScreenBorderAllowance;
    }

    public static OpenMeasurementPlugin bindPlugin(VMNPlayerContext playerContext, float fullScreenBorderAllowance) {
        final Application app = playerContext.getAppContext();
        final SignallingExecutor background = playerContext.getBackgroundExecutor();
        // The read runs off the calling thread and yields a future; readAsset returns null for a
        // missing asset, so the future can complete with null.
        final SignallingFuture<String> script = background.submit(() -> readAsset(app, SERVICE_SCRIPT_ASSET));
        final OMAdSessionManager manager = new OMAdSessionManager(script, playerContext.getMainThreadExecutor(), app);
        // Activation waits for the script and the main thread, so it runs in the background.
        background.execute(() -> manager.setActive(true));
        final OpenMeasurementPlugin plugin = new OpenMeasurementPlugin(manager, fullScreenBorderAllowance);
        playerContext.registerPlugin(plugin);
        return plugin;
    }

    /** The asset's text, or null when the app does not carry it. */
    static String readAsset(Application app, String name) {
        try (InputStream in = app.getAssets().open(name)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int read;
            // Copies 8192-byte chunks until read returns -1 at end of stream, then decodes all
            // bytes as UTF-8 at once, so a multi-byte character split across two chunks is still
            // decoded whole.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any IOException, from opening or from reading, yields null rather than a partial
            // script.
            return null;
        }
    }

    @Override
    public PlayerPluginBinding<OMPluginBinding> playerCreated(VMNVideoPlayer videoPlayer, VMNPlayerDelegate playerDelegate,
                                                              PlayerPluginManager pluginManager) {
        // No set of bindings is kept here; each binding holds the shared manager and is closed by
        // the plugin manager's close().
        return new OMPluginBinding(videoPlayer, sessionManager);
    }

    /** No new ad sessions are opened after the plugin is closed. */
    @Override
    public void close() {
        sessionManager.setActive(false);
    }
}
