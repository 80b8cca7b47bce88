/*
 * Pairs each register call with a stored undo action; close() later runs those undos once, in
 * registration order.
 */
package com.quadafen.mgmt;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the delegates it registered, so that closing it unregisters all of them.
 */
public class DelegateManager implements SafeCloseable {

    private final List<Runnable> unregistrations = new ArrayList<>();

    public synchronized <T> void register(Delegator<T> target, T delegate) {
        target.registerDelegate(delegate);
        unregistrations.add(() -> target.unregisterDelegate(delegate));
    }

    @Override
    public void close() {
        final List<Runnable> toRun;
        // The list is copied and cleared under the lock and then run outside it, so a second close
        // finds nothing and no unregistration runs while holding this lock.
        synchronized (this) {
            toRun = new ArrayList<>(unregistrations);
            unregistrations.clear();
        }
        for (Runnable unregistration : toRun) {
            unregistration.run();
        }
    }
}
