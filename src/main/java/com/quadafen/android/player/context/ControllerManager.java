/*
 * A per-player registry that maps each plugin to the controller object its binding exposes. The
 * plugin's type parameter ties the controller type to the key, so lookups come back typed.
 */
package com.quadafen.android.player.context;

import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.functional.Optional;

/**
 * Where a player keeps the interface each plugin's binding offers, looked up by plugin.
 */
public interface ControllerManager {

    <T> void put(VMNPlayerPlugin<T> plugin, T controller);

    <T> Optional<T> controllerFor(VMNPlayerPlugin<T> plugin);

    /**
     * Takes a wildcard plugin because removal needs no controller type.
     */
    void remove(VMNPlayerPlugin<?> plugin);
}
