/*
 * Unwraps custom events (type 99 carrying CustomEventData) into ordinary events and republishes
 * them through EventDistributor. onEvent builds a new UVPEvent from the carried type and subtype.
 * isValidCustomEvent then decides whether that event may be published. For type 1 subtypes 1 and 2
 * it also applies ad-state side effects: it stores the VideoAd in the player's video data and
 * flags the current resource provider as in or out of an ad. Types without a built-in rule are
 * delegated to a per-player handler looked up in ObjectStore.
 */
package com.galsavio.android.uvp.player.extensions;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.EventRedistributorInterface;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;

/**
 * Handles 'CustomEvent' events and republishes the valid ones as regular events
 */

public class EventRedistributor implements EventHandlerInterface {
    private static final String TAG = EventDistributor.class.getName();

    /**
     * checks if the 'CustomEvent' is valid
     * @param event the event built from the 'CustomEvent' data
     * @param customEventData the data carried by the 'CustomEvent'
     * @return true if the event may be republished
     */
    private boolean isValidCustomEvent(UVPEvent event, UVPEvent.CustomEventData customEventData) {
        // Starts false, so any type or subtype without a matching case below is rejected.
        boolean isValidEvent = false;

        switch (event.getType()) {
            case 1:
                switch (event.getSubType()) {
                    case 1:
                        // Subtype 1 passes only with a VideoAd payload. These side effects run
                        // during validation, so they are already in place when onEvent publishes
                        // the event.
                        if (customEventData.getEventData() != null && customEventData.getEventData() instanceof VideoAd) {
                            VideoAd videoAd = (VideoAd) customEventData.getEventData();
                            VideoPlayer.VideoData videoData = Util.getVideoData(event.getPlayerId());
                            if (videoData != null) {
                                videoData.setVideoAd(Util.getInternalMethodKeyTag(), videoAd);
                            }
                            // notify active ResourceProvider that an ad has started
                            ResourceProviderInterface rp = PlayListManager.getInstance().getCurrentResourceProvider(event.getPlayerId());
                            if (rp != null) {
                                rp.setInAd(true);
                            }
                            isValidEvent = true;
                        } else {
                            // Without a VideoAd the event is dropped and a warning with code 37 is
                            // raised for the player instead.
                            PlayListManager.getInstance().setWarning(event.getPlayerId(), "Invalid API Parameters", "'VideoAd' Object expected within 'CustomEventData'", new PlaybackException("Invalid API Parameters", null), 37);
                        }
                        break;
                    case 2:
                        // notify active ResourceProvider that an ad has stopped
                        ResourceProviderInterface rp = PlayListManager.getInstance().getCurrentResourceProvider(event.getPlayerId());
                        if (rp != null) {
                            rp.setInAd(false);
                        }

                        isValidEvent = true;
                        break;
                    // Subtypes 16 to 18 pass without any side effect.
                    case 16:
                    case 17:
                    case 18:
                        isValidEvent = true;
                        break;
                    default:
                        break;
                }
                break;
            // For types 2 and 28 only subtypes 1 and 2 pass; any other subtype is rejected without
            // consulting the ObjectStore handler.
            case 2:
                switch (event.getSubType()) {
                    case 1:
                    case 2:
                        isValidEvent = true;
                        break;
                    default:
                        break;
                }
                break;
            case 28:
                switch (event.getSubType()) {
                    case 1:
                    case 2:
                        isValidEvent = true;
                        break;
                    default:
                        break;
                }
                break;
            default:
                // check to see if a handler was added to the ObjectStore for non-native 'CustomEvents'
                EventRedistributorInterface eventInterface =  (EventRedistributorInterface) ObjectStore.getInstance().get(Util.concatenate("UVP.eventRedistributor_", event.getPlayerId()));
                if (eventInterface != null) {
                    isValidEvent = eventInterface.isValidCustomEvent(event);
                }
                break;
        }

        return isValidEvent;
    }

    /**
     * interface method for EventDistributor callback
     * @param uvpEvent the received event
     */
    @Override
    public void onEvent(UVPEvent uvpEvent) {
        // verify that 'CustomEvent' is valid
        if (uvpEvent.getType() == 99 && uvpEvent.getValue() != null && uvpEvent.getValue() instanceof UVPEvent.CustomEventData) {
            UVPEvent.CustomEventData customEventData = (UVPEvent.CustomEventData)uvpEvent.getValue();
            UVPEvent redispatchEvent;
            // check to see if sub type is non-existent
            if (customEventData.getEventType() != -1 && customEventData.getEventSubType() != -1) {
                // -1 marks an absent type or subtype. With both present the new event carries
                // both, so type 1 subtype 2 is republished as that event for the same player id.
                redispatchEvent = new UVPEvent(uvpEvent.getPlayerId(), customEventData.getEventType(), customEventData.getEventSubType());
                if (isValidCustomEvent(redispatchEvent, customEventData)) {
                    // Publishing happens only after validation, so a rejected event is silently
                    // dropped.
                    EventDistributor.getInstance().publish(redispatchEvent);
                }
            } else if (customEventData.getEventType() != -1) {
                // Only the type is set here; when the type itself is -1 nothing is republished at
                // all.
                redispatchEvent = new UVPEvent(uvpEvent.getPlayerId(), customEventData.getEventType());
                if (isValidCustomEvent(redispatchEvent, customEventData)) {
                    EventDistributor.getInstance().publish(redispatchEvent);
                }
            }
        }

    }
}
