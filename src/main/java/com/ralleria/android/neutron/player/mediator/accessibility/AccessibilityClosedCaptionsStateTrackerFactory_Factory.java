/*
 * Supplies AccessibilityClosedCaptionsStateTrackerFactory objects through a Dagger Factory that
 * needs no inputs. create() always returns the one shared factory in INSTANCE, while get() and
 * newInstance() each build a new factory object with no arguments.
 */
package com.ralleria.android.neutron.player.mediator.accessibility;

import dagger.internal.Factory;

public final class AccessibilityClosedCaptionsStateTrackerFactory_Factory
        implements Factory<AccessibilityClosedCaptionsStateTrackerFactory> {
    /**
     * The factory keeps no state, so this one instance serves every caller.
     */
    private static final AccessibilityClosedCaptionsStateTrackerFactory_Factory INSTANCE =
            new AccessibilityClosedCaptionsStateTrackerFactory_Factory();

    @Override
    public AccessibilityClosedCaptionsStateTrackerFactory get() {
        return new AccessibilityClosedCaptionsStateTrackerFactory();
    }

    public static AccessibilityClosedCaptionsStateTrackerFactory_Factory create() {
        return INSTANCE;
    }

    public static AccessibilityClosedCaptionsStateTrackerFactory newInstance() {
        return new AccessibilityClosedCaptionsStateTrackerFactory();
    }
}
