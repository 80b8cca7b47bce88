package com.quadafen.android.player.context;

import android.app.Application;

import com.quadafen.android.util.SystemServices;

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
}
