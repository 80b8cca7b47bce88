/*
 * The shared base of a player context. Its services are created lazily under the instance lock and
 * then reused: one HTTP client, one background executor, and content, config and instrumentation
 * services built on that client. It also holds the global properties and a per-context session id.
 * A RegisteringRepeater fans out to the registered delegates, and the error handler logs each
 * PlayerException and then forwards it to them. Platform specifics such as resources, bandwidth,
 * connection type, the app context and UVP stream setup come from the subclass and the
 * VMNPlayerProvider. close() marks the context closed and shuts down the background thread pool.
 */
package com.quadafen.android.player.context;

import android.os.Build;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.quadafen.android.auth.AuthBridgeProvider;
import com.quadafen.android.player.BandwidthEstimator;
import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.player.PreferredLanguage;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.auth.AuthBridge;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.content.MediagenXmlParser;
import com.quadafen.android.player.content.MicaService;
import com.quadafen.android.player.instrumentation.InstrumentationService;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.model.VMNVideoItem;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.net.ConnectionType;
import com.quadafen.net.HttpService;
import com.quadafen.player.content.PlayerConfigService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.net.URI;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The platform-neutral part of a player context: the services its players share (HTTP, background
 * work, content services, instrumentation), the properties every session starts from, the
 * delegates that hear of the context's sessions and errors, and the auth and advertising facts.
 */
public abstract class JavaPlayerContext implements VMNPlayerContext {

    /**
     * A property key scoped to this class, under which the advertising id can be stored in
     * property sets.
     */
    public static final PropertyProvider.Key<String> AdvertisingIdKey = new PropertyProvider.Key<>(JavaPlayerContext.class, "AdvertisingIdKey");

    protected final VMNPlayerProvider playerProvider;
    /** The context's delegates: they hear of every prepared session and every error. */
    protected final RegisteringRepeater<VMNPlayerDelegate> repeater;
    private final AuthBridge authBridge;
    private final Supplier<String> advertisingIdSupplier;
    private final Supplier<Boolean> gdprUserTrackingStateSupplier;
    private final int bufferDepth;
    private final Properties globalProperties = new Properties();
    /**
     * Created once per context instance, so all sessions of one context share this id and a new
     * context gets a new one.
     */
    private final UUID userSessionId = UUID.randomUUID();
    private final ErrorHandler errorHandler;

    private HttpService httpService;
    private SignallingExecutor backgroundExecutor;
    private ExecutorService backgroundThreads;
    private PlayerConfigService playerConfigService;
    private MediaRssService mediaRssService;
    private MediagenService mediagenService;
    private MicaService micaService;
    private InstrumentationService instrumentationService;
    /**
     * Volatile so isClosed(), which does not take the lock, sees the write made inside the
     * synchronized close().
     */
    private volatile boolean closed;

    protected JavaPlayerContext(VMNPlayerProvider playerProvider,
                                AuthBridge authBridge,
                                Supplier<String> advertisingIdSupplier,
                                Supplier<Boolean> gdprUserTrackingStateSupplier,
                                int bufferDepth) {
        this.playerProvider = playerProvider;
        // A missing bridge is replaced by NO_BRIDGE, so getAuthBridge never wraps null.
        this.authBridge = authBridge == null ? AuthBridge.NO_BRIDGE : authBridge;
        this.advertisingIdSupplier = advertisingIdSupplier;
        this.gdprUserTrackingStateSupplier = gdprUserTrackingStateSupplier;
        this.bufferDepth = bufferDepth;
        // Exceptions thrown by a delegate while it is being called are logged here under the
        // JavaPlayerContext tag.
        this.repeater = new RegisteringRepeater<>(VMNPlayerDelegate.class, e -> PLog.e("JavaPlayerContext", "Failure in context delegate", e));
        // Every reported PlayerException is logged with its code and level first and then passed
        // to every registered delegate through the repeater's proxy.
        this.errorHandler = exception -> {
            PLog.e("JavaPlayerContext", "Player error " + exception.getErrorCode() + " (" + exception.getLevel() + ")", exception);
            repeater.get().didEncounterError(exception);
        };
    }

    @Override
    public VMNPlayerProvider getPlayerProvider() {
        return playerProvider;
    }

    /** The properties every session and instrumentation record of this context starts from. */
    public Properties getGlobalProperties() {
        return globalProperties;
    }

    /** One id for the whole life of this context (the user's app session). */
    public UUID getUserSessionId() {
        return userSessionId;
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public void registerDelegate(VMNPlayerDelegate delegate) {
        repeater.registerDelegate(delegate);
    }

    public void unregisterDelegate(VMNPlayerDelegate delegate) {
        repeater.unregisterDelegate(delegate);
    }

    public AuthBridgeProvider getAuthBridge() {
        // Wraps the bridge in a new AuthBridgeProvider on each call; the bridge underneath is the
        // same one each time.
        return new AuthBridgeProvider(authBridge);
    }

    public int getBufferDepth() {
        return bufferDepth;
    }

    /** The advertising id, given only while the user consents to tracking; otherwise null. */
    public String getAdvertisingId() {
        // Consent must be exactly Boolean.TRUE: a null or FALSE answer from the supplier both give
        // null. The equals call also avoids unboxing a null Boolean.
        if (advertisingIdSupplier == null || !Boolean.TRUE.equals(gdprUserTrackingStateSupplier.get())) {
            return null;
        }
        return advertisingIdSupplier.get();
    }

    @Override
    public synchronized HttpService getHttpService() {
        // Created on first use under the lock, so all services and callers share one HttpService.
        if (httpService == null) {
            httpService = new HttpService();
        }
        return httpService;
    }

    @Override
    public synchronized SignallingExecutor getBackgroundExecutor() {
        if (backgroundExecutor == null) {
            // A cached pool grows threads as needed and reuses idle ones. Daemon threads do not
            // keep the process's JVM from exiting.
            backgroundThreads = Executors.newCachedThreadPool(runnable -> {
                final Thread thread = new Thread(runnable, "PlayerBackground");
                thread.setDaemon(true);
                return thread;
            });
            // backgroundThreads is kept next to the wrapping executor so close() can shut the pool
            // down.
            backgroundExecutor = SignallingExecutors.signallingExecutor(backgroundThreads);
        }
        return backgroundExecutor;
    }

    public synchronized PlayerConfigService getPlayerConfigService() {
        if (playerConfigService == null) {
            // This service and the others below are built on getHttpService(), so they all share
            // one HTTP client. Calling it while holding this lock is fine because the lock is
            // reentrant.
            playerConfigService = new PlayerConfigService(getHttpService());
        }
        return playerConfigService;
    }

    public synchronized MediaRssService getMediaRssService() {
        if (mediaRssService == null) {
            mediaRssService = new MediaRssService(getHttpService());
        }
        return mediaRssService;
    }

    public synchronized MediagenService getMediagenService() {
        if (mediagenService == null) {
            // The first call also calls the subclass's getPlayerResources() and the provider's
            // system services, so those must be ready by the time Mediagen is first needed.
            mediagenService = new MediagenService(MediagenXmlParser::new, getHttpService(), playerProvider.provideSystemServices(),
                    getPlayerResources(), gdprUserTrackingStateSupplier);
        }
        return mediagenService;
    }

    public synchronized MicaService getMicaService() {
        if (micaService == null) {
            micaService = new MicaService(getAuthBridge());
        }
        return micaService;
    }

    public synchronized InstrumentationService getInstrumentationService() {
        if (instrumentationService == null) {
            instrumentationService = new InstrumentationService();
        }
        return instrumentationService;
    }

    public abstract PlayerResources getPlayerResources();

    /** The download speed the context's players have seen. */
    public abstract BandwidthEstimator getBandwidthEstimator();

    /** How the device is connected, asked anew on each call. */
    public abstract Supplier<ConnectionType> getConnectionTypeSupplier();

    /** Ticks once a second for the players' progress updates. */
    public abstract Updater getPerSecondUpdater();


    /** The failure with this context's global properties attached. */
    public PlayerException exceptionWithContext(ErrorCode errorCode, Throwable cause) {
        // An existing PlayerException is returned as is, keeping its own code and properties;
        // errorCode is then ignored. Any other cause is wrapped with the given code.
        if (cause instanceof PlayerException) {
            return (PlayerException) cause;
        }
        return PlayerException.make(errorCode, cause, new Properties(getGlobalProperties()));
    }

    /** Where a content player reports a failure of the stream it plays. */
    protected ErrorHandler getStreamExceptionSignalFinder() {
        return errorHandler;
    }

    /** The wall clock players take their creation times from (yields a {@link Calendar}). */
    protected Supplier<?> timeSupplier() {
        // Each get() makes a new Calendar set to the current time.
        return Calendar::getInstance;
    }

    /** The User-Agent sent with reporting beacons. */
    public String getReportingUserAgent() {
        // Has the form "<package> (Linux; Android <release>; <model>)", built from the app's
        // package name and the device's Build values at call time.
        return getAppContext().getPackageName() + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * What the UVP library needs to play a loaded item: the stream address, whether it is live, its
     * title, duration and the position to start from (the library's resume position, in whole
     * seconds). (The library's caption language key names a side-loaded caption file, so
     * the preferred language is not set there.)
     */
    protected ResourceConfiguration prepareStreamForItem(VMNContentItem contentItem,
                                                         PlayheadPosition playheadPosition,
                                                         VMNVideoItem selectedVideoItem,
                                                         PropertyProvider sessionProperties,
                                                         PreferredLanguage preferredLanguage) {
        // A content item with no stream source fails here with MICA_PARSE_ERROR and the session's
        // properties, before any UVP configuration is made.
        final URI source = MicaService.streamSource(contentItem)
                .orElseThrow(() -> PlayerException.make(ErrorCode.MICA_PARSE_ERROR, sessionProperties)
                        .addMessage("The content item has no stream to play"));
        final ResourceConfiguration resource = new ResourceConfiguration(getAppContext());
        resource.setProvider(ResourceConfiguration.URL_PROVIDER);
        resource.setMetadata(ResourceConfiguration.URL, source.toString());
        resource.setMetadata(ResourceConfiguration.LIVE, contentItem.isLive());
        if (selectedVideoItem != null && selectedVideoItem.getTitle() != null) {
            resource.setMetadata(ResourceConfiguration.TITLE, selectedVideoItem.getTitle());
        }
        resource.setMetadata(ResourceConfiguration.DURATION,
                contentItem.getExpectedDurationInSeconds().transform(seconds -> (long) (seconds * TimeUnit.SECONDS.toMillis(1))).orElse(0L));
        // The absolute start position, truncated to whole seconds. For example, 42.8 s gives 42; a
        // start under one second gives 0 and no resume position, so playback begins at the start.
        final long startSeconds = playheadPosition.asAbsolute(contentItem).getPosition(TimeUnit.SECONDS);
        if (startSeconds > 0) {
            resource.setMetadata(ResourceConfiguration.RESUME_POSITION, (int) startSeconds);
        }
        return resource;
    }

    /** Ends the background threads; players already built keep running until closed. */
    @Override
    public synchronized void close() {
        // Set before the shutdown so isClosed() reports true even while queued work is still
        // finishing. shutdown() stops new tasks and does not interrupt running ones.
        closed = true;
        if (backgroundThreads != null) {
            backgroundThreads.shutdown();
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
