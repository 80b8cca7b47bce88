/*
 * shown is derived from the reason set in update, which every show and hide call runs. Both sets
 * are copy-on-write, so listeners and reasons may change while a notification loops.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Consumer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Whether a player's loading spinner shows. Each reason to wait (loading, buffering, an ad on its
 * way) is shown and hidden on its own; the spinner shows while any reason remains.
 */
public class SpinnerController {

    /**
     * A set, so showing the same reason twice and hiding it once clears it. Reasons need stable
     * equals and hashCode.
     */
    private final Set<Object> reasons = new CopyOnWriteArraySet<>();
    private final Set<Consumer<Boolean>> listeners = new CopyOnWriteArraySet<>();
    private volatile boolean shown;

    public void show(Object reason) {
        reasons.add(reason);
        update();
    }

    public void hide(Object reason) {
        reasons.remove(reason);
        update();
    }

    public boolean isShown() {
        return shown;
    }

    /** The listener hears the current state at once and each change after. */
    public void register(Consumer<Boolean> listener) {
        listeners.add(listener);
        listener.accept(shown);
    }

    public void unregister(Consumer<Boolean> listener) {
        listeners.remove(listener);
    }

    /**
     * Synchronized so shown flips and listeners hear it in order. Listeners run only on a change:
     * a second reason while already shown calls nobody.
     */
    private synchronized void update() {
        final boolean nowShown = !reasons.isEmpty();
        if (nowShown != shown) {
            shown = nowShown;
            for (Consumer<Boolean> listener : listeners) {
                listener.accept(nowShown);
            }
        }
    }
}
