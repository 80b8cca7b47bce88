/*
 * Attaches media controls to video players created through a player context. Callers build a
 * Configuration, whose builder leaves unset options null until defaults fill them in, then call
 * bindPlugin. bindPlugin reuses a plugin already registered with the context, or builds one from
 * the context's progress scheduler supplier and error handler plus a shared-preferences data
 * store, and registers it. For each created player, playerCreated returns a
 * MediaControlsPlayerBinding that shares the plugin's scheduler supplier, configuration and data
 * store, plus a delegate repeater whose receiver failures are reported as nonfatal errors.
 */
package com.quadafen.android.player.controls;

import android.app.Application;

import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.player.DataStore;
import com.quadafen.player.SharedPreferencesDataStore;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;

public class MediaControlsPlugin extends VMNPlayerPluginBase<MediaControlsPlayerBinding> {
    /**
     * Name given to the SharedPreferencesDataStore that each newly constructed plugin passes to
     * its bindings.
     */
    private static final String PREFERENCES_KEY = "com.quadafen.android.player.controls";
    private final Supplier<Scheduler> scheduler;
    private final ErrorHandler errorHandler;
    private final Configuration pluginConfiguration;
    private final DataStore dataStore;

    /**
     * Immutable option set built only through ConfigurationBuilder; its package-private fields are
     * read directly by code in this package.
     */
    public static class Configuration {
        final VMNPlayerContext playerContext;
        final boolean showAdMarkers;
        final boolean showLoadingViews;
        final boolean showTrackSelection;
        final boolean showThumbnails;
        final boolean accessibilityEnabled;
        final int controlsTimeoutInSeconds;
        final MediaControlsPlayerBinding.MediaControlsPresenterFactory mediaControlsPresenterFactory;

        private Configuration(final ConfigurationBuilder builder) {
            this.playerContext = Utils.requireArgument("playerContext", builder.playerContext);
            // Unset builder values fall back to these defaults: ad markers on, loading views,
            // thumbnails and accessibility off, a 5-second controls timeout, and
            // DefaultMediaControlsPresenter::new as presenter factory.
            this.showAdMarkers = Utils.withDefault(builder.showAdMarkers, true);
            this.showLoadingViews = Utils.withDefault(builder.showLoadingViews, false);
            // Track selection has no builder option; it always follows whether the context reports
            // the UV player as enabled.
            this.showTrackSelection = builder.playerContext.isUvPlayerEnabled();
            this.showThumbnails = Utils.withDefault(builder.showThumbnails, false);
            this.accessibilityEnabled = Utils.withDefault(builder.accessibilityEnabled, false);
            this.controlsTimeoutInSeconds = Utils.withDefault(builder.controlsTimeoutInSeconds, 5);
            this.mediaControlsPresenterFactory = Utils.withDefault(builder.mediaControlsPresenterFactory, DefaultMediaControlsPresenter::new);
        }
    }

    /**
     * Option fields use boxed types so an option never set stays null, and Configuration then
     * supplies the default.
     */
    public static class ConfigurationBuilder {
        private final VMNPlayerContext playerContext;
        private Boolean showAdMarkers;
        private Boolean showThumbnails;
        private Boolean accessibilityEnabled;
        private Integer controlsTimeoutInSeconds;
        private Boolean showLoadingViews;
        private MediaControlsPlayerBinding.MediaControlsPresenterFactory mediaControlsPresenterFactory;

        public ConfigurationBuilder(final VMNPlayerContext playerContext) {
            this.playerContext = playerContext;
        }

        public ConfigurationBuilder showAdMarkers(final Boolean val) {
            showAdMarkers = val;
            return this;
        }

        public ConfigurationBuilder showThumbnails(final Boolean val) {
            showThumbnails = val;
            return this;
        }

        public ConfigurationBuilder accessibilityEnabled(final Boolean val) {
            accessibilityEnabled = val;
            return this;
        }

        public ConfigurationBuilder controlsTimeoutInSeconds(final Integer val) {
            this.controlsTimeoutInSeconds = val;
            return this;
        }

        public ConfigurationBuilder showLoadingViews(final Boolean val) {
            showLoadingViews = val;
            return this;
        }

        public ConfigurationBuilder mediaControlsPresenterFactory(final MediaControlsPlayerBinding.MediaControlsPresenterFactory mediaControlsPresenterFactory) {
            this.mediaControlsPresenterFactory = mediaControlsPresenterFactory;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }

    /**
     * Shorthand for binding with every option at its default.
     */
    public static MediaControlsPlugin bindPlugin(final VMNPlayerContext playerContext) {
        return bindPlugin(new ConfigurationBuilder(playerContext).build());
    }

    /**
     * Looks up an existing plugin first, so if one is already registered, the given configuration
     * is ignored: two calls with different configurations both return the first plugin, still
     * holding the first configuration. orElseGet defers construction and registration to the case
     * where none is found.
     */
    public static MediaControlsPlugin bindPlugin(final Configuration pluginConfiguration) {
        return pluginConfiguration.playerContext.findPlugin(MediaControlsPlugin.class)
                .orElseGet(() -> constructNewMediaControlsPlugin(pluginConfiguration));
    }

    /**
     * Assembles a plugin from services taken from the configuration's player context.
     */
    private static MediaControlsPlugin constructNewMediaControlsPlugin(final Configuration pluginConfiguration) {
        final Application appContext = pluginConfiguration.playerContext.getAppContext();
        final MediaControlsPlugin plugin = new MediaControlsPlugin(
            pluginConfiguration.playerContext.getPlayerProvider().provideProgressSchedulerSupplier(),
            pluginConfiguration.playerContext.getErrorHandler(),
            pluginConfiguration,
            new SharedPreferencesDataStore(appContext, PREFERENCES_KEY));

        // Registering is what lets later bindPlugin calls on the same context find this instance
        // instead of creating another.
        pluginConfiguration.playerContext.registerPlugin(plugin);
        return plugin;
    }

    /**
     * Takes every dependency directly and registers nothing, so an instance built here is not
     * found by bindPlugin unless registered separately.
     */
    MediaControlsPlugin(
        final Supplier<Scheduler> scheduler,
        final ErrorHandler errorHandler,
        final Configuration pluginConfiguration,
        final DataStore dataStore) {

        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
        this.pluginConfiguration = pluginConfiguration;
        this.dataStore = dataStore;
    }

    /**
     * Creates a new binding per player; when a receiver behind the repeater throws, the exception
     * is wrapped with this player's context as GENERAL_ERROR and passed to the error handler
     * marked nonfatal.
     */
    @Override
    public MediaControlsPlayerBinding playerCreated(final VMNVideoPlayer player, final VMNPlayerDelegate listener, final PlayerPluginManager playerPluginManager) {
        return new MediaControlsPlayerBinding(player, dataStore, scheduler, pluginConfiguration,
                new RegisteringRepeater<>(MediaControlsPlayerBinding.Delegate.class, ex ->
                    errorHandler.fail(player.exceptionWithContext(ErrorCode.GENERAL_ERROR, ex)
                        .addMessage("Delegate receiver failed in MediaControlsPlayerBinding")
                        .setLevel(PlayerException.Level.NONFATAL))));
    }

    /**
     * The plugin itself holds no resources to release here.
     */
    @Override
    public void close() {
    }
}
