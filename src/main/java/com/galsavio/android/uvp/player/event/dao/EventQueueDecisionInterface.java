/*
 * A strategy that an EventQueue consults to decide whether an event is queued and whether the
 * queue lives in memory or in application storage. The persistence methods are keyed by a queue
 * key and can signal failure through OfflineException.
 */
package com.galsavio.android.uvp.player.event.dao;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventQueue;
import com.galsavio.android.uvp.player.exception.OfflineException;

import java.util.List;

/**
 * Decides, for an EventQueue (offline tracking), which events are queued and where the queue is
 * kept: in memory, or in the application's own storage through the persistence methods.
 */
public interface EventQueueDecisionInterface {
    /**
     * Receives the event with the video and resource it belongs to, so the decision can depend on
     * either of them.
     */
    boolean shouldQueue(UVPEvent uvpEvent, VideoPlayer.VideoData videoData, ResourceConfiguration resourceConfiguration);

    boolean shouldPersist();

    /**
     * Reading and writing can throw OfflineException, while deletePersistence declares no checked
     * exception.
     */
    List<EventQueue.EventQueueElement> readFromPersistence(String queueKey) throws OfflineException;

    void deletePersistence(String queueKey);

    void writeToPersistence(String queueKey, EventQueue.EventQueueElement eventQueueElement) throws OfflineException;
}
