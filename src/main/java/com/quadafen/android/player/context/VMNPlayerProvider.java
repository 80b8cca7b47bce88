package com.quadafen.android.player.context;

import android.app.Application;
import android.os.Looper;

import com.quadafen.android.concurrent.LooperScheduler;
import com.quadafen.android.util.SystemServices;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Supplier;

/**
 * Supplies the platform services a player context and its plugins share; each is made once.
 */
public class VMNPlayerProvider {

    private final Application application;
    private SystemServices systemServices;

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
}
