/*
 * Collects the parts of a player through chained setters and builds a Player from a snapshot of
 * them. loadSession prepares the content in the background. When the data arrives, a callback on
 * the control thread checks that the item is still the current one, then loads it into the content
 * player. The content player's events reach the app's delegates and an internal tracker that
 * records the current data and asks for the error slate. A PlayerOperation can take over the
 * controls for a while; during that time, play, pause, seek and click-through go to the
 * operation's controller.
 */
package com.quadafen.android.player.core;

import android.view.View;

import com.melvezo.android.R;
import com.melvezo.android.player.ui.ErrorSlatePresenter;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.player.SpinnerController;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.VMNPreparedContentItem;
import com.quadafen.android.player.api.ContentPlayer;
import com.quadafen.android.player.api.PlayerOperation;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.ControllerManager;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.android.player.tracks.Track;
import com.quadafen.android.util.SystemServices;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Builds a player of the legacy engine from its parts: a session is prepared by the context (its
 * content loads in the background), and once the content item is in, the content player plays it
 * on the control thread. The plugins are bound through the plugin manager; critical errors bring
 * up the error slate of the player's view.
 */
public class VMNPlayerBuilder {

    private final ControllerManager controllerManager;
    private SystemServices systemServices;
    private ContentPlayer contentPlayer;
    private LooperExecutor controlThread;
    private InstrumentationSessionFinder instrumentationSessionFinder;
    private ErrorHandler errorHandler;
    private Scheduler mainThreadScheduler;
    private RegisteringRepeater<VMNPlayerDelegate> delegator;
    private Function<View, ErrorSlatePresenter> errorSlatePresenterProvider;
    private Function<VMNVideoPlayer, PlayerPluginManager> pluginManagerProvider;
    /**
     * The default is to play as soon as content is ready. Player copies the value when it is
     * built.
     */
    private boolean autoPlay = true;
    private SpinnerController spinnerController;
    private Properties playerProperties;
    private Function<VMNContentSession, PreparedContentItem> contentItemPreparer;

    public VMNPlayerBuilder(ControllerManager controllerManager) {
        this.controllerManager = controllerManager;
    }

    public VMNPlayerBuilder systemServices(SystemServices systemServices) {
        this.systemServices = systemServices;
        return this;
    }

    public VMNPlayerBuilder contentPlayer(ContentPlayer contentPlayer) {
        this.contentPlayer = contentPlayer;
        return this;
    }

    public VMNPlayerBuilder controlThread(LooperExecutor controlThread) {
        this.controlThread = controlThread;
        return this;
    }

    public VMNPlayerBuilder instrumentationSessionFinder(InstrumentationSessionFinder instrumentationSessionFinder) {
        this.instrumentationSessionFinder = instrumentationSessionFinder;
        return this;
    }

    public VMNPlayerBuilder errorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public VMNPlayerBuilder mainThreadScheduler(Scheduler mainThreadScheduler) {
        this.mainThreadScheduler = mainThreadScheduler;
        return this;
    }

    public VMNPlayerBuilder delegator(RegisteringRepeater<VMNPlayerDelegate> delegator) {
        this.delegator = delegator;
        return this;
    }

    public VMNPlayerBuilder errorSlatePresenterProvider(Function<View, ErrorSlatePresenter> errorSlatePresenterProvider) {
        this.errorSlatePresenterProvider = errorSlatePresenterProvider;
        return this;
    }

    public VMNPlayerBuilder pluginManagerProvider(Function<VMNVideoPlayer, PlayerPluginManager> pluginManagerProvider) {
        this.pluginManagerProvider = pluginManagerProvider;
        return this;
    }

    public VMNPlayerBuilder autoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public VMNPlayerBuilder spinnerController(SpinnerController spinnerController) {
        this.spinnerController = spinnerController;
        return this;
    }

    public VMNPlayerBuilder playerProperties(Properties playerProperties) {
        this.playerProperties = playerProperties;
        return this;
    }

    public VMNPlayerBuilder contentItemPreparer(Function<VMNContentSession, PreparedContentItem> contentItemPreparer) {
        this.contentItemPreparer = contentItemPreparer;
        return this;
    }

    /**
     * contentPlayer, delegator, pluginManagerProvider and spinnerController must be set before
     * this call, because the Player constructor uses them right away. Each call builds a new
     * Player.
     */
    public VMNVideoPlayer build() {
        return new Player();
    }

    /** The legacy engine's player. */
    private final class Player implements VMNVideoPlayer, PlayerOperation.Host {
        /**
         * Builder fields are copied when the Player is constructed, so changing the builder
         * afterwards doesn't affect a player that already exists.
         */
        private final ContentPlayer contentPlayer = VMNPlayerBuilder.this.contentPlayer;
        private final LooperExecutor controlThread = VMNPlayerBuilder.this.controlThread;
        private final RegisteringRepeater<VMNPlayerDelegate> delegator = VMNPlayerBuilder.this.delegator;
        private final ErrorHandler errorHandler = VMNPlayerBuilder.this.errorHandler;
        private final Scheduler mainThreadScheduler = VMNPlayerBuilder.this.mainThreadScheduler;
        private final Function<View, ErrorSlatePresenter> errorSlatePresenterProvider = VMNPlayerBuilder.this.errorSlatePresenterProvider;
        private final Function<VMNContentSession, PreparedContentItem> contentItemPreparer = VMNPlayerBuilder.this.contentItemPreparer;
        private final PlayerPluginManager pluginManager;
        /**
         * This is the play state the controls last asked for. It is written from caller threads
         * and read on the control thread, so it is volatile.
         */
        private volatile boolean playWhenReady = autoPlay;
        /**
         * The item whose data is awaited. Data callbacks compare against it by identity to drop
         * results that are out of date.
         */
        private volatile PreparedContentItem preparedItem;
        private volatile PreparedContentItem.Data currentData;
        private volatile ErrorSlatePresenter errorSlatePresenter;
        private volatile View loadingPanel;
        /** The operation that has the player, if any; the controls go to its controller. */
        private volatile PlayerOperation operation;
        private volatile boolean closed;
        private final InstrumentationSessionFinder instrumentationSessionFinder = VMNPlayerBuilder.this.instrumentationSessionFinder;
        private final Properties playerProperties = VMNPlayerBuilder.this.playerProperties;
        /** The view's loading panel shows while the spinner controller says so. */
        private final Consumer<Boolean> spinnerListener = shown -> mainThreadScheduler.post(() -> {
            final View panel = loadingPanel;
            if (panel != null) {
                panel.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        });

        /**
         * Registered on the content player, not on the delegator, so it hears only content player
         * events.
         */
        private final VMNPlayerDelegate contentTracker = new VMNPlayerDelegateBase() {
            @Override
            public void didLoadContentItem(PreparedContentItem.Data data, PlayheadPosition startPosition) {
                currentData = data;
            }

            @Override
            public void didUnloadContentItem(PreparedContentItem.Data data) {
                // The identity check stops the unload of an older item from wiping data that a
                // newer item has already set.
                if (currentData == data) {
                    currentData = null;
                }
                instrumentationSessionFinder.sessionFor(data).with(InstrumentationSession::close);
            }

            @Override
            public void didEncounterError(PlayerException exception) {
                showErrorSlate(exception);
            }
        };

        Player() {
            // The repeater of the app's delegates is itself registered as one delegate, so every
            // registered app delegate hears the content player's events.
            contentPlayer.registerDelegate(delegator.get());
            contentPlayer.registerDelegate(contentTracker);
            // The plugin manager is built from this player before the spinner listener is
            // registered.
            pluginManager = pluginManagerProvider.apply(this);
            spinnerController.register(spinnerListener);
        }

        @Override
        public void loadSession(VMNContentSession session) {
            final PreparedContentItem item = contentItemPreparer.apply(session);
            // The new item is made current before the old one is closed, so any callback of the
            // old item finds a mismatch and stops.
            final PreparedContentItem previous = preparedItem;
            preparedItem = item;
            if (previous != null) {
                previous.close();
            }
            // The data arrives on an unknown thread, and all content player work moves to the
            // control thread. A result that is out of date or was cancelled does nothing.
            item.getData().notify(future -> controlThread.execute(() -> {
                if (preparedItem != item || future.isCancelled()) {
                    return;
                }
                final PreparedContentItem.Data data;
                try {
                    data = future.get();
                } catch (RuntimeException e) {
                    // A PlayerException is passed on as it is; anything else is wrapped as
                    // GENERAL_ERROR with a copy of the player properties. The slate is requested
                    // here directly, because contentTracker does not listen to the delegator.
                    final PlayerException failure = e instanceof PlayerException ? (PlayerException) e
                            : PlayerException.make(ErrorCode.GENERAL_ERROR, e, new Properties(playerProperties));
                    delegator.get().didEncounterError(failure);
                    showErrorSlate(failure);
                    return;
                }
                try {
                    // If the prepared item is not a VMNPreparedContentItem, the cast throws inside
                    // this try and is reported as a critical PLAYBACK_ERROR.
                    contentPlayer.load((VMNPreparedContentItem) item, data, session.position, playWhenReady);
                } catch (Exception e) {
                    // The UVP library also throws checked exceptions through the Kotlin adapter.
                    errorHandler.fail(PlayerException.make(ErrorCode.PLAYBACK_ERROR, e, new Properties(playerProperties))
                            .setLevel(PlayerException.Level.CRITICAL));
                }
            }));
        }

        private void showErrorSlate(PlayerException exception) {
            final ErrorSlatePresenter presenter = errorSlatePresenter;
            // The slate is shown only for critical errors and only while a view is attached. It is
            // posted to the main thread.
            if (presenter != null && exception.getLevel() == PlayerException.Level.CRITICAL) {
                mainThreadScheduler.post(() -> presenter.setErrorSlate(exception));
            }
        }

        @Override
        public Optional<VMNContentItem> getCurrentContentItem() {
            final PreparedContentItem.Data data = currentData;
            return data == null ? Optional.empty() : Optional.of(data.getContentItem());
        }

        /** The context is the current content item's extension data, or none before content loads. */
        @Override
        public PlayerException exceptionWithContext(ErrorCode errorCode, Throwable cause) {
            final PreparedContentItem.Data data = currentData;
            // Before any data loads, the exception gets an empty property provider.
            return PlayerException.make(errorCode, cause, data == null ? PropertyProvider.EMPTY : data.getContentItem().getExtensionData());
        }

        /**
         * The content holds while the operation runs on the calling thread; afterwards it plays or
         * stays paused as the controls last asked.
         */
        @Override
        public boolean execute(PlayerOperation operation) {
            // Only the check and the claim are synchronized, so at most one operation holds the
            // player at a time. A closed or busy player returns false without running the
            // operation.
            synchronized (this) {
                if (closed || this.operation != null) {
                    return false;
                }
                this.operation = operation;
            }
            // The content is paused on the control thread while the operation runs on the calling
            // thread.
            controlThread.execute(() -> contentPlayer.setPlayWhenReady(false));
            try {
                operation.run();
            } finally {
                // The operation is released in finally, so an exception from run still propagates
                // but does not leave the player locked. Example: if content was playing and the
                // user pressed pause during the operation, resume is false and the content stays
                // paused.
                this.operation = null;
                final boolean resume = playWhenReady;
                controlThread.execute(() -> contentPlayer.setPlayWhenReady(resume));
            }
            return true;
        }

        /** Opens the running ad's click-through over the activity that shows the player. */
        @Override
        public void learnMoreClicked() {
            // A running operation handles the click. Otherwise the click-through opens only when
            // the loading panel's context is an Activity.
            final PlayerOperation running = operation;
            if (running != null) {
                running.getController().learnMoreClicked();
                return;
            }
            final View panel = loadingPanel;
            if (panel != null && panel.getContext() instanceof android.app.Activity) {
                contentPlayer.openAdClickThrough((android.app.Activity) panel.getContext());
            }
        }

        @Override
        public Optional<VMNContentSession> getPlaybackState() {
            final PreparedContentItem.Data data = currentData;
            if (data == null) {
                return Optional.empty();
            }
            // The result is a copy of the current session with the live position, so it can be
            // loaded again to resume at that point.
            final VMNContentSession session = data.getPreparedContentItem().getSession();
            return Optional.of(new VMNContentSession.Builder(session.videoItem, session.appName, session.countryCode)
                    .authRequired(session.isAuthRequired)
                    .position(getPosition())
                    .build());
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            final PlayerOperation running = operation;
            if (running != null) {
                running.getController().setPlayWhenReady(playWhenReady);
                return;
            }
            // With no operation running, the request goes to the content player on the control
            // thread.
            controlThread.execute(() -> contentPlayer.setPlayWhenReady(playWhenReady));
        }

        @Override
        public boolean willPlayWhenReady() {
            final PlayerOperation running = operation;
            return running != null ? running.getController().willPlayWhenReady() : playWhenReady;
        }

        @Override
        public void setPosition(PlayheadPosition position) {
            final PlayerOperation running = operation;
            if (running != null) {
                running.getController().setCurrentPosition(position);
                return;
            }
            final PreparedContentItem.Data data = currentData;
            if (data != null) {
                // The position is turned into absolute milliseconds against the current content
                // item. With no data loaded, the seek is dropped.
                final long millis = position.asAbsolute(data.getContentItem()).getPosition(TimeUnit.MILLISECONDS);
                controlThread.execute(() -> contentPlayer.seekTo(millis));
            }
        }

        @Override
        public PlayheadPosition getPosition() {
            // The position is read on the calling thread, not the control thread.
            return PlayheadPosition.absolutePosition(contentPlayer.getPositionMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public void setView(Optional<View> view) {
            // When the view is absent, the presenter and the panel become null, so later slate and
            // spinner updates do nothing.
            errorSlatePresenter = view.transform(errorSlatePresenterProvider::apply).orElse(null);
            loadingPanel = view.transform(v -> v.<View>findViewById(R.id.loading_panel)).orElse(null);
            contentPlayer.setView(view);
            pluginManager.setView(view);
        }

        @Override
        public void registerDelegate(VMNPlayerDelegate delegate) {
            delegator.registerDelegate(delegate);
        }

        @Override
        public void unregisterDelegate(VMNPlayerDelegate delegate) {
            delegator.unregisterDelegate(delegate);
        }

        @Override
        public Optional<VMNPlayerPlugin.PlayerPluginBinding<?>> bindingFor(VMNPlayerPlugin<?> plugin) {
            return pluginManager.getInstance(plugin);
        }

        @Override
        public StickySignal<Map<Track.Type, List<Track>>> getAvailableTracksSignal() {
            return contentPlayer.getAvailableTracksSignal();
        }

        @Override
        public void clear() {
            // Setting preparedItem to null makes any pending data callback drop its result,
            // because it no longer matches.
            final PreparedContentItem item = preparedItem;
            preparedItem = null;
            if (item != null) {
                item.close();
            }
            controlThread.execute(contentPlayer::clear);
        }

        @Override
        public void close() {
            // closed is set first, so execute refuses new operations from now on. The control
            // thread quits inside its own last task, after the content player has closed there.
            closed = true;
            clear();
            pluginManager.close();
            spinnerController.unregister(spinnerListener);
            controlThread.execute(() -> {
                contentPlayer.close();
                controlThread.quit();
            });
        }
    }
}
