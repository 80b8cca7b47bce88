/*
 * Declares the callbacks a player's ad plugin fires for ad breaks and the ads inside them, plus a
 * no-op base class to extend; delegates are kept through the Delegator interface this extends.
 */
package com.quadafen.android.freewheel;

import com.quadafen.android.freewheel.impl.FWAdSlot;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.mgmt.Delegator;

import java.net.URI;

import tv.freewheel.ad.interfaces.IAdInstance;

/**
 * What the FreeWheel plugin offers on one player: its delegates hear the ad breaks (slots) and the
 * ads in them as they play.
 */
public interface FreewheelPluginController extends Delegator<FreewheelPluginController.Delegate> {

    /**
     * In this document, FWActiveSlot forwards these calls from the SDK events bound by
     * AdContextEventBinder and from its own playhead ticks, and it sends clickthroughs from
     * sendAdUrlClick on an executor.
     */
    interface Delegate {
        void slotStarted(FWAdSlot slot);

        void instanceStarted(FWAdSlot slot, IAdInstance instance);

        /** Positions in milliseconds. */
        void playheadChanged(FWAdSlot slot, PlayheadChangeType type, long previousAbsolutePosition, long timePos);

        /**
         * finished is false only when the SDK event marks the ad as not finished; a missing flag
         * counts as finished.
         */
        void instanceEnded(FWAdSlot slot, IAdInstance instance, boolean finished);

        /** playedFully is false when the break was stopped before its end. */
        void slotEnded(FWAdSlot slot, boolean playedFully);

        void instanceClickthroughTriggered(FWAdSlot slot, IAdInstance instance, URI uri);
    }

    /** A delegate that ignores every call, so a subclass overrides only what it cares about. */
    abstract class DelegateBase implements Delegate {
        @Override
        public void slotStarted(FWAdSlot slot) {
        }

        @Override
        public void instanceStarted(FWAdSlot slot, IAdInstance instance) {
        }

        @Override
        public void playheadChanged(FWAdSlot slot, PlayheadChangeType type, long previousAbsolutePosition, long timePos) {
        }

        @Override
        public void instanceEnded(FWAdSlot slot, IAdInstance instance, boolean finished) {
        }

        @Override
        public void slotEnded(FWAdSlot slot, boolean playedFully) {
        }

        @Override
        public void instanceClickthroughTriggered(FWAdSlot slot, IAdInstance instance, URI uri) {
        }
    }
}
