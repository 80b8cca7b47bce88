/*
 * Implements the controller registry on a ConcurrentHashMap keyed by plugin. Calls from several
 * threads need no extra locking, and each put replaces any earlier controller for the same plugin.
 */
package com.quadafen.android.player.context;

import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.functional.Optional;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link ControllerManager} over a map; safe to use from several threads.
 */
public class VMNControllerManager implements ControllerManager {

    /**
     * ConcurrentHashMap accepts no null keys or values, so putting a null controller, or a null
     * plugin, throws NullPointerException.
     */
    private final Map<VMNPlayerPlugin<?>, Object> controllers = new ConcurrentHashMap<>();

    @Override
    public <T> void put(VMNPlayerPlugin<T> plugin, T controller) {
        controllers.put(plugin, controller);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Optional<T> controllerFor(VMNPlayerPlugin<T> plugin) {
        // The unchecked cast matches what put stored, because put only accepts a T for a
        // VMNPlayerPlugin<T> key. A missing plugin gives an empty Optional.
        return Optional.ofNullable((T) controllers.get(plugin));
    }

    @Override
    public void remove(VMNPlayerPlugin<?> plugin) {
        controllers.remove(plugin);
    }
}
