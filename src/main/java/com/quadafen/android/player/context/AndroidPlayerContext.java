/*
 * Builds and serves one playback context: the nested Builder collects the Android application, the
 * advertising-id supplier, optional service suppliers and flags, and the private constructor hands
 * the provider, auth bridge, suppliers and buffer depth to JavaPlayerContext. Each overridden
 * service getter uses the builder's supplier when one was given and otherwise falls back to the
 * superclass. prepareSession turns a content session into a prepared item, opens an
 * instrumentation session and starts the content load on the background executor. buildPlayer
 * picks VMNBuilder or UvpPlayerBuilder from the uvPlayerEnabled flag. Both builders, and
 * prepareSession, draw on the same registered plugin set.
 */
package com.quadafen.android.player.context;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.melvezo.android.player.api.SessionServiceProvider;
import com.melvezo.android.player.api.UvpPlayerContext;
import com.melvezo.android.player.core.UVPPlayerBuilder;
import com.quadafen.android.auth.AuthBridgeProvider;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.player.BandwidthEstimator;
import com.quadafen.android.player.ContentLoader;
import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.player.PreferredLanguage;
import com.quadafen.android.player.SpinnerController;
import com.quadafen.android.player.VMNPreparedContentItem;
import com.quadafen.android.player.api.ContentPlayer;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.auth.AuthBridge;
import com.quadafen.android.player.content.ContentType;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.content.MicaService;
import com.quadafen.android.player.core.VMNPlayerBuilder;
import com.quadafen.android.player.instrumentation.InstrumentationService;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.model.VMNVideoItem;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.android.util.Platform;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.net.ConnectionType;
import com.quadafen.net.HttpService;
import com.quadafen.player.content.PlayerConfigService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The context for a {@link VMNVideoPlayer} application composed of the default implementations of the services
 * it requires.  This context can be used to create new players.
 */
public class AndroidPlayerContext extends JavaPlayerContext {
    /**
     * The constructor puts the app instance id and the user session id under these keys in the
     * global properties, before any session or player is created from those globals.
     */
    public static final PropertyProvider.Key<UUID> AppInstanceIdKey = new PropertyProvider.Key<>(AndroidPlayerContext.class, "AppInstanceIdKey");
    public static final PropertyProvider.Key<UUID> AppSessionIdKey = new PropertyProvider.Key<>(AndroidPlayerContext.class, "AppSessionIdKey");
    /**
     * prepareSession puts the last played MGID under this key on each session's properties, but
     * only when the previous-item storage holds one.
     */
    public static final PropertyProvider.Key<MGID> PreviousVideoMgidKey = new PropertyProvider.Key<>(AndroidPlayerContext.class, "PreviousVideoMgid");
    /**
     * Only VMNBuilder.build writes this key and the next one, as millisecond times from
     * timeSupplier taken before and after the player is built; the UvpPlayerBuilder path sets
     * neither.
     */
    public static final PropertyProvider.Key<Long> PlayerCreationRequestTime = new PropertyProvider.Key<>(AndroidPlayerContext.class, "PlayerCreationRequestTime");
    public static final PropertyProvider.Key<Long> PlayerCreationCompleteTime = new PropertyProvider.Key<>(AndroidPlayerContext.class, "PlayerCreationCompleteTime");

    static {
        // Runs once, when the class is first loaded. It replaces the process-wide default
        // CookieHandler with a fresh CookieManager, so HTTP connections in the process that use
        // the default handler share its cookie store.
        CookieHandler.setDefault(new CookieManager()); // we need a cookie handler
    }

    public final ContentType contentType;
    /**
     * Holds the builder's resources, which may be null; getPlayerResources fills it on first use
     * and then keeps returning the same object.
     */
    @Owned protected PlayerResources playerResources;
    /**
     * prepareSession reports this milestone on each new instrumentation session, passing the
     * session properties.
     */
    public static final InstrumentationSession.MilestoneType ContentPrepared = new InstrumentationSession.MilestoneType("ContentPrepared");
    private final String TAG = Utils.generateTagFor(this);
    /**
     * Filled by registerPlugin and read by findPlugin, prepareSession and each plugin manager
     * either builder creates. As a HashSet it keeps one copy of equal plugins and does not keep
     * registration order.
     */
    private final Set<VMNPlayerPlugin<?>> plugins = new HashSet<>(5);
    private final Application appContext;
    private final PreferredLanguage preferredLanguage;
    private final Boolean uvPlayerEnabled;
    /**
     * Keeps the principalEnabled flag, which the UVP context adapter reads through
     * getProxyServices.
     */
    private final VMNPlayerProxyServices VMNPlayerProxyServices;
    /**
     * Each supplier below is null when the builder left it unset. Its getter then defers to the
     * superclass; otherwise it calls the supplier on every request, so a supplier that constructs
     * a service yields a new instance each time.
     */
    private final Supplier<PlayerConfigService> playerConfigProvider;
    private final Supplier<MediaRssService> mediaRssProvider;
    private final Supplier<MediagenService> mediagenProvider;
    private final Supplier<MicaService> micaProvider;
    private final Supplier<SignallingExecutor> mainThreadExecutorProvider;
    private final Supplier<SignallingExecutor> backgroundExecutorProvider;
    private final Supplier<InstrumentationService> instrumentationServiceProvider;
    private final Supplier<HttpService> httpServiceProvider;
    private final String muxEnvironmentKey;

    /**
     * Constructs a new context
     *
     * @param builder the builder of the context, instantiate this class with {@link AndroidPlayerContext.Builder}
     */
    private AndroidPlayerContext(final Builder builder) {
        // A null builder provider means a default VMNPlayerProvider is created for the
        // application. The lines below need playerProvider and getUserSessionId from the
        // superclass, which is why they follow this call.
        super(builder.VMNPlayerProvider == null ? new VMNPlayerProvider(builder.appContext) : builder.VMNPlayerProvider, builder.authBridge, builder.advertisingIdSupplier, builder.gdprUserTrackingStateSupplier, builder.bufferDepth);
        getGlobalProperties().put(AppInstanceIdKey, playerProvider.provideSystemServices().getInstanceId());
        getGlobalProperties().put(AppSessionIdKey, getUserSessionId());
        playerConfigProvider = builder.playerConfigProvider;
        mediaRssProvider = builder.mediaRssProvider;
        mediagenProvider = builder.mediagenProvider;
        micaProvider = builder.micaProvider;
        mainThreadExecutorProvider = builder.mainThreadExecutorProvider;
        backgroundExecutorProvider = builder.backgroundExecutorProvider;
        instrumentationServiceProvider = builder.instrumentationServiceProvider;
        httpServiceProvider = builder.httpServiceProvider;
        playerResources = builder.playerResources;
        // A null content type becomes Unset, so isLiveContext and the Home check in
        // getPlayerResources both come out false.
        contentType = Utils.withDefault(builder.contentType, ContentType.Unset);
        appContext = builder.appContext;
        //The default PreferredLanguage is only created when the builder has none
        preferredLanguage = Utils.withDefault(() -> builder.preferredLanguage, PreferredLanguage::new);
        // Both flags are nullable Booleans on the builder; a null in either is treated as false.
        uvPlayerEnabled = Utils.withDefault(builder.uvPlayerEnabled, false);
        final Boolean principalEnabled = Utils.withDefault(builder.principalEnabled, false);
        // Must come after the supplier fields are assigned: getBackgroundExecutor and
        // getHttpService read backgroundExecutorProvider and httpServiceProvider. Moved earlier,
        // the proxy services would always get the superclass defaults.
        VMNPlayerProxyServices = new VMNPlayerProxyServices(getBackgroundExecutor(), getErrorHandler(), getHttpService(), principalEnabled);
        // May stay null; it is passed unchanged to the UVP context through getMuxEnvKey.
        muxEnvironmentKey = builder.muxEnvironmentKey;
    }

    @Override
    public PlayerConfigService getPlayerConfigService() {
        if (playerConfigProvider != null) {
            return playerConfigProvider.get();
        } else {
            return super.getPlayerConfigService();
        }
    }

    /**
     * The constructor, prepareSession and the ad beacon dispatcher all obtain their background
     * executor through this override, so a builder supplier replaces it for all three.
     */
    @Override
    public SignallingExecutor getBackgroundExecutor() {
        if (backgroundExecutorProvider != null) {
            return backgroundExecutorProvider.get();
        } else {
            return super.getBackgroundExecutor();
        }
    }

    @Override
    public MediaRssService getMediaRssService() {
        if (mediaRssProvider != null) {
            return mediaRssProvider.get();
        } else {
            return super.getMediaRssService();
        }
    }

    @Override
    public MediagenService getMediagenService() {
        if (mediagenProvider != null) {
            return mediagenProvider.get();
        } else {
            return super.getMediagenService();
        }
    }

    @Override
    public MicaService getMicaService() {
        if (micaProvider != null) {
            return micaProvider.get();
        } else {
            return super.getMicaService();
        }
    }

    @Override
    public InstrumentationService getInstrumentationService() {
        if (instrumentationServiceProvider != null) {
            return instrumentationServiceProvider.get();
        } else {
            return super.getInstrumentationService();
        }
    }

    @Override
    public HttpService getHttpService() {
        if (httpServiceProvider != null) {
            return httpServiceProvider.get();
        } else {
            return super.getHttpService();
        }
    }

    /**
     * Package-private so that UvpPlayerBuilder can reach the principalEnabled flag.
     */
    VMNPlayerProxyServices getProxyServices() {
        return VMNPlayerProxyServices;
    }

    @Override
    public boolean isUvPlayerEnabled() {
        return uvPlayerEnabled;
    }

    /**
     * Returns a fresh session builder for the arguments; no state of this context is read or
     * changed.
     */
    @Override
    public VMNContentSession.Builder buildSession(final VMNVideoItem videoItem, final String videoId, final String providerId) {
        return new VMNContentSession.Builder(videoItem, videoId, providerId);
    }

    @Override
    public PreparedContentItem prepareSession(VMNContentSession session) {
        // The session-specific value below goes on this object, and the same object is shared by
        // the loader, the prepared item and the stream-preparing lambda.
        Properties sessionProperties = new Properties(getGlobalProperties());
        //get the mgid of the last played video before we start loading our new one and attach it to the video
        // to be loaded
        getPreviousMgid().with(mgid -> sessionProperties.put(PreviousVideoMgidKey, mgid));
        // The provider's loader factory is applied to this context and the session properties, so
        // each prepared session gets its own loader.
        final ContentLoader loader = playerProvider.provideContentLoaderSupplier().apply(this, sessionProperties);

        // The item wraps the session, the loader's future content item and the properties. Its
        // stream preparer forwards to prepareStreamForItem with those same properties and the
        // context-wide preferred language.
        final PreparedContentItem item = new VMNPreparedContentItem(
                session,
                loader.getFutureContentItem(),
                sessionProperties,
                (contentItem, playheadPosition, selectedVideoItem) -> prepareStreamForItem(contentItem,
                                                                                           playheadPosition,
                                                                                           selectedVideoItem,
                                                                                           sessionProperties,
                                                                                           preferredLanguage));
        // The instrumentation session is keyed by the user session id and gets its own Properties
        // built from the globals, not the session properties; the milestone below does receive the
        // session properties.
        InstrumentationSession instrumentationSession = getInstrumentationService().newSession(getUserSessionId(),
                                                                                               item,
                                                                                               new Properties(getGlobalProperties()));
        instrumentationSession.milestoneReached(ContentPrepared, sessionProperties);
        // The delegate repeater is told about the item before the load is submitted, so listeners
        // see contentPrepared ahead of any loading work.
        final VMNPlayerDelegate delegator = this.repeater.get();
        delegator.contentPrepared(item);

        // Plugin dependencies are resolved here, on the calling thread, and the result is passed
        // to the loader as a raw Iterable.
        final Iterable plugins = PlayerPluginManager.resolveDependencies(this.plugins);

        // Loading happens on the background executor, so prepareSession returns straight away and
        // the content arrives later through the loader's future item.
        getBackgroundExecutor().submit(() -> {
            loader.load(session, instrumentationSession, item.getInstanceId(), plugins);
        });

        return item;
    }

    /**
     * Reads the provider's previous-item storage; VMNBuilder registers that same storage as a
     * delegate on each content player it creates.
     */
    private Optional<MGID> getPreviousMgid() {
        return playerProvider.providePreviousItemStorage().getMgid();
    }

    @Override
    public PlayerBuilder buildPlayer() {
        // The player flavour is fixed, because uvPlayerEnabled is final. Every call returns a new
        // builder of that flavour.
        return uvPlayerEnabled ? new UvpPlayerBuilder(this) : new VMNBuilder();
    }

    @Override
    public void registerPlugin(VMNPlayerPlugin<?> plugin) {
        PLog.i(TAG, "Registering plugin " + plugin);
        this.plugins.add(plugin);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends VMNPlayerPlugin<?>> Optional<T> findPlugin(Class<T> pluginType) {
        // Matches only the exact runtime class, so a subclass of pluginType is not found. The
        // first match in set order wins, and the result is empty when nothing matches. The
        // unchecked cast holds because the class equals pluginType.
        for (VMNPlayerPlugin<?> plugin : plugins) {
            if (plugin.getClass().equals(pluginType)) {
                return Optional.of((T) plugin);
            }
        }
        return Optional.empty();
    }

    @Override
    public Application getAppContext() {
        return appContext;
    }

    /**
     * @return the Android application {@link Resources}
     */
    public Resources getResources() {
        return appContext.getResources();
    }

    @Override
    public PlayerResources getPlayerResources() {
        // Resources given through the builder are returned as they are. Otherwise they are built
        // once, from the Android resources, a method reference for the advertising id, the device
        // platform and whether the content type is Home.
        if (playerResources == null) {
            final boolean isHome = contentType == ContentType.Home;
            final Platform devicePlatform = playerProvider.provideSystemServices().getDevicePlatform();
            playerResources = new AndroidPlayerResources(getResources(), this::getAdvertisingId, devicePlatform, isHome);
        }
        return playerResources;
    }

    /**
     * Each player build calls this once to get its own control thread from the provider. Failures
     * on that thread are wrapped as GENERAL_ERROR exceptions carrying this context.
     */
    private LooperExecutor createPlayerControlThread() {
        return playerProvider.providePlayerControlThread(e -> exceptionWithContext(ErrorCode.GENERAL_ERROR, e));
    }

    /**
     * Without a supplier, every call wraps a new Executor. A command issued on the main thread
     * runs at once, before execute returns; one issued on any other thread is posted to the main
     * Looper and runs later in queue order.
     */
    @Override
    public SignallingExecutor getMainThreadExecutor() {
        if (mainThreadExecutorProvider != null) {
            return mainThreadExecutorProvider.get();
        } else {
            return SignallingExecutors.signallingExecutor(new Executor() {
                private final Handler handler = new Handler(Looper.getMainLooper());

                @Override
                public void execute(final Runnable command) {
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        command.run();
                    } else {
                        handler.post(command::run);
                    }
                }
            });
        }
    }

    /**
     * Returns a boxed Boolean that is true only for ContentType.Live.
     */
    @Override
    public Boolean isLiveContext() {
        return contentType == ContentType.Live;
    }

    /**
     * This getter and the two below are final: they always delegate to the player provider and
     * cannot be overridden.
     */
    @Override
    public final BandwidthEstimator getBandwidthEstimator() {
        return playerProvider.provideBandwidthEstimator();
    }

    @Override
    public final Supplier<ConnectionType> getConnectionTypeSupplier() {
        return playerProvider.provideConnectionTypeSupplier();
    }

    @Override
    public final Updater getPerSecondUpdater() {
        return playerProvider.providePlayerProgressUpdater();
    }

    /**
     * Gives VMNBuilder a concrete VMNPlayerBuilder built with the player's controller manager.
     */
    @Deprecated
    private static class VMNPlayerBuilderImpl extends VMNPlayerBuilder {

        VMNPlayerBuilderImpl(final ControllerManager controllerManager) {
            super(controllerManager);
        }
    }

    /**
     * Delegate callbacks are delivered on a looper executor for responseLooper. An exception from
     * a delegate goes to the context's error handler as a NONFATAL GENERAL_ERROR with a message
     * naming the delegate receiver.
     */
    private RegisteringRepeater<VMNPlayerDelegate> createDelegator(final Looper responseLooper) {
        final RegisteringRepeater<VMNPlayerDelegate> delegator;
        final LooperExecutor delegateExecutor = playerProvider.provideLooperExecutor(responseLooper);
        final ErrorHandler errorHandler = getErrorHandler();
        delegator = new RegisteringRepeater<>(VMNPlayerDelegate.class, delegateExecutor, e -> errorHandler.fail(
                exceptionWithContext(ErrorCode.GENERAL_ERROR, e).addMessage("Failure in VMNVideoPlayer delegate receiver").setLevel(PlayerException.Level.NONFATAL)));
        return delegator;
    }

    /**
     * A private builder instance for the creation of players
     */
    @Deprecated
    private class VMNBuilder extends PlayerBuilder {
        @Override
        public VMNVideoPlayer build() {
            // Marks when player creation was requested; the matching completion time is put after
            // the build below.
            final Properties sessionProperties = new Properties(getGlobalProperties()).put(PlayerCreationRequestTime, ((Calendar) timeSupplier().get()).getTimeInMillis());
            // A null responseLooper falls back to the main Looper, which is looked up only in that
            // case.
            final Looper responseLooper = Utils.withDefault(() -> this.responseLooper, Looper::getMainLooper);
            // Defaults apply when unset: autoplay true, off-screen rendering false.
            final Boolean autoPlay = Utils.withDefault(super.autoPlay, true);
            final boolean offscreen = Utils.withDefault(offScreenRender, false);
            final LooperExecutor controlThreadExecutor = createPlayerControlThread();
            final ErrorHandler errorHandler = getErrorHandler();
            final SpinnerController spinnerController = new SpinnerController();
            final RegisteringRepeater<VMNPlayerDelegate> delegator = createDelegator(responseLooper);
            final Scheduler mainScheduler = playerProvider.provideMainSchedulerSupplier().get();
            // The content player shares the spinner controller and control thread with the player,
            // and it gets the stream exception signal finder.
            final ContentPlayer contentPlayer = playerProvider.provideContentPlayer(spinnerController, offscreen, controlThreadExecutor, getStreamExceptionSignalFinder());
            // Registering the previous-item storage is how getPreviousMgid later sees the last
            // item this player played.
            contentPlayer.registerDelegate(playerProvider.providePreviousItemStorage());
            final VMNControllerManager controllerManager = new VMNControllerManager();
            // The plugin manager factory makes one manager per player from the shared plugin set
            // and the delegator's proxy. contentItemPreparer points back at prepareSession, so
            // content for this player is prepared by this context.
            VMNVideoPlayer p = new VMNPlayerBuilderImpl(controllerManager)
                    .systemServices(playerProvider.provideSystemServices())
                    .contentPlayer(contentPlayer)
                    .controlThread(controlThreadExecutor)
                    .instrumentationSessionFinder(getInstrumentationService())
                    .errorHandler(errorHandler)
                    .mainThreadScheduler(mainScheduler)
                    .delegator(delegator)
                    .errorSlatePresenterProvider(videoView -> playerProvider.provideErrorSlatePresenter(videoView, mainScheduler))
                    .pluginManagerProvider(vp -> new PlayerPluginManager(vp, controlThreadExecutor, plugins, delegator.get(), errorHandler, controllerManager))
                    .autoPlay(autoPlay)
                    .spinnerController(spinnerController)
                    .playerProperties(sessionProperties)
                    .contentItemPreparer(AndroidPlayerContext.this::prepareSession)
                    .build();

            // Registered after the build, so the ad beacon dispatcher receives this player's
            // delegate events and sends beacons through the background executor and HTTP service
            // with the reporting user agent.
            p.registerDelegate(new AdBeaconDispatcher(getBackgroundExecutor(), getHttpService(), AndroidPlayerContext.this::getReportingUserAgent));
            // Minus the request time, this gives the creation duration: request 1000 and complete
            // 1250 mean 250 ms, including the dispatcher registration.
            sessionProperties.put(PlayerCreationCompleteTime, ((Calendar) timeSupplier().get()).getTimeInMillis());

            return p;
        }
    }

    /**
     * A static nested class, so it reaches the context only through the reference passed to its
     * constructor.
     */
    private static class UvpPlayerBuilder extends PlayerBuilder {

        private final AndroidPlayerContext androidPlayerContext;

        UvpPlayerBuilder(final AndroidPlayerContext androidPlayerContext) {
            this.androidPlayerContext = androidPlayerContext;
        }

        @Override
        public VMNVideoPlayer build() {

            // Each build gets its own controller manager, control thread and delegator; the
            // adapter below shares the delegator between getDelegator and every plugin manager it
            // creates.
            final VMNControllerManager controllerManager = new VMNControllerManager();
            final LooperExecutor controlThread = androidPlayerContext.createPlayerControlThread();
            final ErrorHandler errorHandler = androidPlayerContext.getErrorHandler();
            final Looper responseLooper = Utils.withDefault(() -> this.responseLooper, Looper::getMainLooper);
            final RegisteringRepeater<VMNPlayerDelegate> delegator = androidPlayerContext.createDelegator(responseLooper);
            final InstrumentationService instrumentationService = androidPlayerContext.getInstrumentationService();

            // The adapter's getters read the context each time they are called, so they reflect
            // its current values rather than values taken at build time.
            final UvpPlayerContext uvpContext = new UvpPlayerContext() {
                @Override
                public boolean isPrincipalEnabled() {
                    return androidPlayerContext.getProxyServices().principalEnabled;
                }

                @Override
                public SessionServiceProvider getSessionServiceProvider() {
                    // Unlike prepareSession, these instrumentation sessions are keyed by the
                    // player instance id and receive the global properties themselves rather than
                    // a new Properties built from them.
                    return (item, playerInstanceId) ->
                            instrumentationService.newSession(
                                    playerInstanceId,
                                    item,
                                    androidPlayerContext.getGlobalProperties());
                }

                @Override
                public String getMuxEnvKey() {
                    return androidPlayerContext.muxEnvironmentKey;
                }

                @Override
                public AuthBridgeProvider getAuthBridge() {
                    return androidPlayerContext.getAuthBridge();
                }

                @Override
                public PlayerPluginManager getPluginManager(final VMNVideoPlayer player) {
                    // Each call makes a new plugin manager over the context's shared plugin set.
                    return new PlayerPluginManager(player, controlThread, androidPlayerContext.plugins, delegator.get(), errorHandler, controllerManager);
                }

                @Override
                public RegisteringRepeater<VMNPlayerDelegate> getDelegator() {
                    return delegator;
                }

                @Override
                public Context getAppContext() {
                    return androidPlayerContext.getAppContext();
                }
            };

            return new UVPPlayerBuilder(uvpContext).build();
        }
    }

    /**
     * A builder for {@link AndroidPlayerContext} instances.
     */
    public static class Builder {
        /**
         * An instance field, assigned to bufferDepth in the constructor; bufferDepth(int)
         * overrides it.
         */
        public final int DEFAULT_BUFFER_DEPTH = 64;
        /**
         * With no supplier given, user tracking is reported as consented.
         */
        public Supplier<Boolean> gdprUserTrackingStateSupplier = () -> true;
        public VMNPlayerProvider VMNPlayerProvider;
        public ContentType contentType;
        public PlayerResources playerResources;
        public AuthBridge authBridge;
        public final Application appContext;
        public final Supplier<String> advertisingIdSupplier;
        public PreferredLanguage preferredLanguage;
        public Supplier<PlayerConfigService> playerConfigProvider;
        public int bufferDepth;
        public Supplier<MediaRssService> mediaRssProvider;
        public Supplier<MediagenService> mediagenProvider;
        public Supplier<MicaService> micaProvider;
        public Supplier<SignallingExecutor> mainThreadExecutorProvider;
        public Supplier<SignallingExecutor> backgroundExecutorProvider;
        public Supplier<InstrumentationService> instrumentationServiceProvider;
        public Supplier<HttpService> httpServiceProvider;
        /**
         * These nullable flags become false in the context when left null.
         */
        public Boolean uvPlayerEnabled;
        public Boolean principalEnabled;
        public String muxEnvironmentKey;

        /**
         * @param appContext             the underlying application
         * @param advertisingIdSupplier  a supplier for the android advertising id
         *
         */
        public Builder(final Application appContext, final Supplier<String> advertisingIdSupplier) {
            // Both arguments are checked with Utils.requireArgument before being stored; the auth
            // bridge starts as NO_BRIDGE until authBridge(...) replaces it.
            Utils.requireArgument("appContext", appContext);
            Utils.requireArgument("advertisingIdSupplier", advertisingIdSupplier);
            this.appContext = appContext;
            this.advertisingIdSupplier = advertisingIdSupplier;
            bufferDepth = DEFAULT_BUFFER_DEPTH;
            authBridge = AuthBridge.NO_BRIDGE;
        }

        /**
         * Sets the auth bridge
         *
         * @param authBridge the auth bridge to use
         * @return this builder
         */
        public AndroidPlayerContext.Builder authBridge(final AuthBridge authBridge) {
            this.authBridge = authBridge;
            return this;
        }

        /**
         * Sets the default max buffer depth for players
         *
         * @param bufferDepth the default max buffer depth to set on players
         * @return this builder
         */
        public AndroidPlayerContext.Builder bufferDepth(final int bufferDepth) {
            this.bufferDepth = bufferDepth;
            return this;
        }

        /**
         * Specify a {@link VMNPlayerProvider}.  The default player provider will be used if unspecified
         *
         * @param playerProvider the provider
         * @return this builder
         */
        public AndroidPlayerContext.Builder playerProvider(final VMNPlayerProvider playerProvider) {
            VMNPlayerProvider = playerProvider;
            return this;
        }

        /**
         * Sets the player config provider, usually leave this to the default unless you want to mock out player config
         * for testing purposes
         *
         * @param playerConfigProvider the player config provider
         * @return this builder
         */
        public AndroidPlayerContext.Builder playerConfigProvider(Supplier<PlayerConfigService> playerConfigProvider) {
            this.playerConfigProvider = playerConfigProvider;
            return this;
        }

        /**
         * Set the {@link ContentType} for all content loaded through this provider.  If unspecified will default to
         * {@link ContentType#Unset}
         *
         * @param contentType the default content type for the context generated by this builder
         * @return this builder
         */
        public AndroidPlayerContext.Builder contentType(final ContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * This setter and the two below are package-private, so only code in this package can swap
         * the executors or the instrumentation service. mediaRssProvider, mediagenProvider,
         * micaProvider and httpServiceProvider have no setter and are set by assigning their
         * public fields.
         */
        AndroidPlayerContext.Builder mainThreadExecutorProvider(final Supplier<SignallingExecutor> mainThreadExecutorProvider) {
            this.mainThreadExecutorProvider = mainThreadExecutorProvider;
            return this;
        }

        AndroidPlayerContext.Builder backgroundExecutorProvider(final Supplier<SignallingExecutor> backgroundExecutorProvider) {
            this.backgroundExecutorProvider = backgroundExecutorProvider;
            return this;
        }

        AndroidPlayerContext.Builder instrumentationServiceProvider(final Supplier<InstrumentationService> instrumentationServiceProvider) {
            this.instrumentationServiceProvider = instrumentationServiceProvider;
            return this;
        }

        /**
         * Set a {@link PlayerResources} object for context.
         *
         * @param playerResources the player resources to use
         * @return this builder
         */
        public AndroidPlayerContext.Builder playerResources(final PlayerResources playerResources) {
            this.playerResources = playerResources;
            return this;
        }

        /**
         * @param gdprUserTrackingStateSupplier a supplier which will return true if user is consenting to tracking,
         *                                      false otherwise
         * @return this builder
         */
        public AndroidPlayerContext.Builder gdprUserTrackingStateSupplier(final Supplier<Boolean> gdprUserTrackingStateSupplier) {
            this.gdprUserTrackingStateSupplier = gdprUserTrackingStateSupplier;
            return this;
        }

        /**
         * @param preferredLanguage A PreferredLanguage containing the preferred language value
         *
         * @return this builder
         */
        public Builder preferredLanguage(final PreferredLanguage preferredLanguage) {
            this.preferredLanguage = preferredLanguage;
            return this;
        }

        /**
         * @return a new AndroidPlayerContext
         */
        public AndroidPlayerContext build() {
            // Each call builds a separate context; the constructor reads the builder's fields at
            // that moment, so later builder changes do not reach an existing context.
            return new AndroidPlayerContext(this);
        }

        /**
         * @param principalEnabled A Boolean indicating if principal querying should be enabled.
         *
         * @return this builder
         */
        public Builder principalEnabled(final Boolean principalEnabled) {
            this.principalEnabled = principalEnabled;
            return this;
        }

        /**
         * @param uvPlayerEnabled A Boolean indicating if the UVP player should be enabled.
         * @return this builder
         */
        public Builder uvPlayerEnabled(final Boolean uvPlayerEnabled) {
            this.uvPlayerEnabled = uvPlayerEnabled;
            return this;
        }

        /**
         * @param muxEnvironmentKey The Mux Environment Key String to be passed to the Mux instrumentation system
         * @return this builder
         */
        public Builder muxEnvironmentKey(String muxEnvironmentKey) {
            this.muxEnvironmentKey = muxEnvironmentKey;
            return this;
        }
    }
}
