/*
 * Gives plugins and their bindings readable toString output, as used in the plugin manager's error
 * messages, built from simple class names.
 */
package com.quadafen.android.player.plugin;

/**
 * Base of the player's own plugins: a plugin makes a binding per player, each binding offering
 * the interface T.
 */
public abstract class VMNPlayerPluginBase<T> implements VMNPlayerPlugin<T> {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /** Base of a plugin's per-player part. */
    public abstract static class PlayerPluginBindingBase<T> implements PlayerPluginBinding<T> {

        @Override
        public String toString() {
            // Calls getInterface(), so a binding whose interface is null throws here instead of
            // printing.
            return getClass().getSimpleName() + "{" + getInterface().getClass().getSimpleName() + "}";
        }
    }
}
