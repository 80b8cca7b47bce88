/*
 * Exposes one player's caption state as two read methods, with Observer callbacks registered
 * through the Delegator methods that report each change of either value.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.mgmt.Delegator;

/**
 * The captions of one player: whether the stream has any, and whether they are on. Observers hear
 * each change.
 */
public interface CaptionsController extends Delegator<CaptionsController.Observer> {

    enum CaptionsAvailability {
        /** Not known yet: nothing has loaded. */
        UNKNOWN,
        AVAILABLE,
        UNAVAILABLE
    }

    CaptionsAvailability getCaptionsAvailability();

    boolean areCaptionsActive();

    interface Observer {
        void captionsActivationChangedTo(boolean active);

        void captionsAvailabilityChangedTo(CaptionsAvailability availability);
    }

    /** An observer that ignores every change, so a subclass overrides only what it needs. */
    abstract class ObserverBase implements Observer {
        @Override
        public void captionsActivationChangedTo(boolean active) {
        }

        @Override
        public void captionsAvailabilityChangedTo(CaptionsAvailability availability) {
        }
    }
}
