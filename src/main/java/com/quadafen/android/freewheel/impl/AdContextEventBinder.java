/*
 * Registers four SDK event listeners for one break and hands back a handle that removes exactly
 * those listeners. Each listener first compares the event's custom id with the break's and drops
 * the event when they differ. It then runs the delegate call, catching any RuntimeException and
 * reporting it through the ErrorHandler as a non-fatal ad playback error, so the exception isn't
 * thrown back into the SDK.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import tv.freewheel.ad.Constants;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;

/**
 * Turns the SDK events of one ad break into calls on a {@link FreewheelPluginController.Delegate}:
 * break start and end, ad start and end. Events of other breaks are ignored; a
 * delegate that throws is reported as a non-fatal ad error.
 */
class AdContextEventBinder {

    private final IAdContext nativeContext;
    private final ErrorHandler errorHandler;

    AdContextEventBinder(IAdContext nativeContext, ErrorHandler errorHandler) {
        this.nativeContext = nativeContext;
        this.errorHandler = errorHandler;
    }

    /** The delegate hears the break's events until the returned handle is closed. */
    SafeCloseable bind(FWAdSlot slot, FreewheelPluginController.Delegate delegate) {
        // The LinkedHashMap keeps registration and removal in the same order. Its values start as
        // the plain delegate calls and are replaced by their wrappers below.
        final Map<String, IEventListener> listeners = new LinkedHashMap<>();
        listeners.put(Constants.EVENT_SLOT_STARTED, event -> delegate.slotStarted(slot));
        listeners.put(Constants.EVENT_SLOT_ENDED, event -> delegate.slotEnded(slot, finished(event)));
        listeners.put(Constants.EVENT_AD_IMPRESSION, event -> delegate.instanceStarted(slot, instance(event)));
        listeners.put(Constants.EVENT_AD_IMPRESSION_END, event -> delegate.instanceEnded(slot, instance(event), finished(event)));
        for (Map.Entry<String, IEventListener> entry : listeners.entrySet()) {
            final IEventListener forward = entry.getValue();
            final IEventListener listener = event -> {
                // An event with no custom id also fails this equals test and is ignored.
                if (!slot.getCustomId().equals(event.getData().get(Constants.INFO_KEY_CUSTOM_ID))) {
                    return;
                }
                try {
                    forward.run(event);
                } catch (RuntimeException e) {
                    errorHandler.fail(PlayerException.make(VMNVideoPlayer.AD_PLAYBACK_ERROR, e, PropertyProvider.EMPTY)
                                              .setLevel(PlayerException.Level.NONFATAL_AD)
                                              .addMessage("Failure handling ad event " + event.getType()));
                }
            };
            // Storing the wrapper back in the map lets the close handle remove the very object
            // that was registered; removing the unwrapped forward would not match it.
            entry.setValue(listener);
            nativeContext.addEventListener(entry.getKey(), listener);
        }
        return () -> {
            for (Map.Entry<String, IEventListener> entry : listeners.entrySet()) {
                nativeContext.removeEventListener(entry.getKey(), entry.getValue());
            }
        };
    }

    private static IAdInstance instance(IEvent event) {
        return (IAdInstance) event.getData().get(Constants.INFO_KEY_AD_INSTANCE);
    }

    /** A break or ad counts as played fully unless the event says otherwise. */
    private static boolean finished(IEvent event) {
        // For example, a null value, TRUE or any non-Boolean value all give true.
        return !Boolean.FALSE.equals(event.getData().get(Constants.INFO_KEY_FINISHED));
    }
}
