/*
 * A callback that the event distributor invokes once for each UVPEvent delivered to a subscriber.
 */
package com.galsavio.android.uvp.player.event.dao;

import com.galsavio.android.uvp.player.dao.UVPEvent;

/**
 * Receives the UVPEvents a subscriber registered for with EventDistributor.
 */
public interface EventHandlerInterface {
    void onEvent(UVPEvent event);
}
