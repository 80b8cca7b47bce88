/*
 * Makes and hands out the Android-side parts of a player context. System services, previous-item
 * storage, the bandwidth estimator and the progress updater are each created once, lazily, under
 * the instance lock. Schedulers, content players, error slates, control threads and looper
 * executors are made new on each call for the caller to own. The content loader is supplied as a
 * constructor reference taking the context and session properties.
 */
package com.quadafen.android.player.context;

import android.app.Application;
import android.os.Looper;
import com.quadafen.android.concurrent.LooperScheduler;
import com.quadafen.android.util.SystemServices;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Supplier;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.view.View;
import com.melvezo.android.player.ui.DefaultErrorSlatePresenter;
import com.melvezo.android.player.ui.ErrorSlatePresenter;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.concurrent.WeakHandler;
import com.quadafen.android.player.BandwidthEstimator;
import com.quadafen.android.player.ContentLoader;
import com.quadafen.android.player.SpinnerController;
import com.quadafen.android.player.api.ContentPlayer;
import com.quadafen.android.player.core.UvpContentPlayer;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Function;
import com.quadafen.functional.Function2;
import com.quadafen.net.ConnectionType;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;

/**
 * Supplies the platform services a player context and its plugins share (each shared one is made
 * once), and makes the per-player parts: control thread, content player, error slate.
 */
public class VMNPlayerProvider {

    private final Application application;
    /**
     * These four are null until their provide method first runs, and are only read or written
     * inside synchronized methods.
     */
    private SystemServices systemServices;
    private PreviousItemStorage previousItemStorage;
    private BandwidthEstimator bandwidthEstimator;
    private Updater progressUpdater;

    public VMNPlayerProvider(Application application) {
        this.application = application;
    }

    public synchronized SystemServices provideSystemServices() {
        if (systemServices == null) {
            systemServices = new SystemServices(application);
        }
        return systemServices;
    }

    /**
     * Each get() gives a new scheduler on the main thread, for one user of progress updates (the
     * media controls) to own and close.
     */
    public Supplier<Scheduler> provideProgressSchedulerSupplier() {
        return () -> new LooperScheduler(Looper.getMainLooper());
    }

    /** Makes the loader of one session's content from the context and the session's properties. */
    public Function2<JavaPlayerContext, Properties, ContentLoader> provideContentLoaderSupplier() {
        // A reference to ContentLoader's constructor, so every apply() makes a new loader.
        return ContentLoader::new;
    }

    /** What the context's players last started. */
    public synchronized PreviousItemStorage providePreviousItemStorage() {
        if (previousItemStorage == null) {
            previousItemStorage = new PreviousItemStorage();
        }
        return previousItemStorage;
    }

    public Supplier<Scheduler> provideMainSchedulerSupplier() {
        // Same as the progress scheduler supplier: each get() makes a new main-looper scheduler.
        return () -> new LooperScheduler(Looper.getMainLooper());
    }

    public ContentPlayer provideContentPlayer(SpinnerController spinnerController, boolean offScreenRender,
                                              LooperExecutor controlThread, ErrorHandler streamErrors) {
        // A new UvpContentPlayer on every call. The control thread and stream error handler passed
        // in are the ones the player reports through.
        return new UvpContentPlayer(application, spinnerController, offScreenRender, controlThread, streamErrors);
    }

    /** The error slate shown in the player's view; it updates on the main thread. */
    public ErrorSlatePresenter provideErrorSlatePresenter(View videoView, Scheduler mainScheduler) {
        // The mainScheduler argument is not used here; updates go through a WeakHandler on the
        // main looper.
        return new DefaultErrorSlatePresenter(videoView, new WeakHandler(Looper.getMainLooper()));
    }

    /** A new thread of its own for one player's control work; failures there get the player's context. */
    public LooperExecutor providePlayerControlThread(Function<RuntimeException, PlayerException> failureMapper) {
        final HandlerThread thread = new HandlerThread("PlayerControl");
        // The thread must be started before getLooper(), which returns the looper only once the
        // thread is running. Each call starts one more thread named PlayerControl.
        thread.start();
        return new LooperExecutor(thread.getLooper(), failureMapper);
    }

    public LooperExecutor provideLooperExecutor(Looper looper) {
        // Failures are passed through as they are, with no context mapping, unlike the control
        // thread above.
        return new LooperExecutor(looper, e -> e);
    }

    public synchronized BandwidthEstimator provideBandwidthEstimator() {
        if (bandwidthEstimator == null) {
            bandwidthEstimator = new BandwidthEstimator();
        }
        return bandwidthEstimator;
    }

    public Supplier<ConnectionType> provideConnectionTypeSupplier() {
        // The ConnectivityManager is looked up once. Each get() asks ConnectionType anew, so the
        // answer follows connectivity changes.
        final ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        return () -> ConnectionType.of(connectivityManager);
    }

    /** Ticks once a second on the main thread while anything is registered. */
    public synchronized Updater providePlayerProgressUpdater() {
        if (progressUpdater == null) {
            // The period is 1000 ms; this one updater on the main looper is shared by every player
            // of the context.
            progressUpdater = new Updater(new LooperScheduler(Looper.getMainLooper()), 1000);
        }
        return progressUpdater;
    }
}
