package com.galsavio.android.uvp.player.event;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.event.dao.EventQueueDecisionInterface;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class is used internally as part of the event persist feature that allows events to be held 
 * and persisted.
 */
public class EventQueue implements EventHandlerInterface {
	
	private static final String TAG = EventQueue.class.getName();
	private static EventQueue thisInstance;
	/**
	 * In-memory queues keyed by player id. Used only when the decision's shouldPersist returns
	 * false.
	 */
	private final Map<String,List<EventQueueElement>> queueMap = new HashMap<String,List<EventQueueElement>>();
	/**
	 * Event types each objectId subscribed with, kept so that stopQueue can unsubscribe exactly
	 * the same set.
	 */
	private final Map<String,List<Integer>> eventMap = new HashMap<String,List<Integer>>();
	/**
	 * Resource configurations already cloned for each player id. Queued elements whose
	 * configuration has the same id share that one copy.
	 */
	private final Map<String,List<ResourceConfiguration>> resourceConfigurationMap = new HashMap<String,List<ResourceConfiguration>>();
	/**
	 * A single decision serves every queue, so each startQueue call replaces it for all objectIds.
	 */
	private EventQueueDecisionInterface eventQueueDecision;
	
	public EventQueue(){
	}

	/**
	 * Created lazily under the class lock. The constructor is public, so separate instances can
	 * also exist.
	 */
	public static EventQueue getInstance(){
		// synchronized for thread safety
		synchronized (EventQueue.class) {
			if (thisInstance == null) {
				thisInstance = new EventQueue();
			}
		}
		return thisInstance;
	}
	
	/**
	 * This method starts the event queue. Events of the given types for the given objectId are
	 * queued if they qualify by the acceptance criteria of the given EventQueueDecisionInterface.
	 *  
	 * @param objectId - Id used to subscribe to events
	 * @param eventQueueDecisionInterface user implemented EventQueueDecisionInterface that decides the qualifying acceptance criteria and storage
	 * @param events - list of events that should flow into the event queue
	 * @throws UVPAPIException - if eventQueueDecisionInterface is null
	 */
	public void startQueue(String objectId, EventQueueDecisionInterface eventQueueDecisionInterface, List<Integer> events) throws UVPAPIException {
		// A null decision is rejected before any state changes, so a queue started earlier stays
		// subscribed.
		if (eventQueueDecisionInterface == null) {
			throw new UVPAPIException("API Parameter Not within Range");
		}
		if (eventQueueDecisionInterface!=null) { // null is already rejected above
			eventQueueDecision = eventQueueDecisionInterface;
		} else {
			eventQueueDecision = new EventQueueDecision();
		}
		
		// This must run before eventMap.put, because stopQueue reads the previous event list to
		// unsubscribe and then removes it.
		stopQueue(objectId); // in case another queue was started before

		eventMap.put(objectId, events);
		EventDistributor.getInstance().subscribe(objectId, this, events);
	}

	/** This method stops the event queue. The objectId must match what is used as a parameter in EventQueue.startQueue(objectId) for which QueueEvents were being collected.
	 * @param objectId
	 */
	public void stopQueue (String objectId) {
		// Uses the list saved by startQueue, so eventMap must still hold it at this point.
		EventDistributor.getInstance().unSubscribe(objectId, this, eventMap.get(objectId));
		eventMap.remove(objectId);
	}
	
	/**
	 * This method returns the contents of the EventQueue as an Array of EventQueueElement[].
	 * @param objectId - the objectId used when calling EventQueue.startQueue(objectId, eventQueueDecisionInterface, events)
	 * @return the objects collected as an Array of EventQueueElements - Null if there is no queue
	 */
	public EventQueueElement[] getQueue(String objectId) {
		// In memory mode reading empties the queue, so a second call returns null until new events
		// arrive.
		List<EventQueueElement> retQueue = readFromStorage(objectId);
		if (retQueue != null) {
			return retQueue.toArray(new EventQueueElement[0]);
		}
		return null;
	}
	
	/**
	 *  Deletes the queue from persistence.
	 *  
	 * @param objectId
	 */
	public void deleteQueue(String objectId) {
		// Only persisted storage is cleared here. Elements held in memory stay until getQueue
		// reads them.
		if (eventQueueDecision!=null) {
			eventQueueDecision.deletePersistence(objectId);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.galsavio.android.uvp.player.event.dao.EventHandlerInterface#onEvent(com.galsavio.android.uvp.player.dao.UVPEvent)
	 */
	@Override
	public void onEvent(UVPEvent event) {
		// Events without a player id cannot be keyed, and nothing is queued before startQueue has
		// set a decision.
		if (event.getPlayerId() == null) {
			return;
		}
		if (eventQueueDecision == null) {
			return;
		}

		VideoPlayer.VideoData videoData = Util.getVideoData(event.getPlayerId());
		ResourceConfiguration resourceConfiguration = UVPAPI.getInstance().getPlaybackResource(event.getPlayerId());

		// If shouldQueue throws, the error is logged and the event is not queued.
		boolean shouldQueue = false;
		try {
			shouldQueue = eventQueueDecision.shouldQueue(event, videoData, resourceConfiguration);
		} catch (Exception e) {
			LogManager.getInstance().error(TAG, Util.concatenate("Exception (53): ", e.getMessage()));
		}

		if (shouldQueue) {
			EventQueueElement eventQueueElement = new EventQueueElement();
			eventQueueElement.timeStamp = System.currentTimeMillis();
			eventQueueElement.uvpEvent = event.clone(); // just in case it gets changed out from under us
			if (videoData != null) {
				eventQueueElement.videoData  = videoData.clone(); // just in case it gets changed out from under us
			}
			// Stays null when the player has no playback resource.
			eventQueueElement.resourceConfiguration = null;
			if (resourceConfiguration != null) {
				// see if current resource already found and linked
				boolean resourceConfigurationFound = false;
				// Reuse the copy already made for a configuration with the same id, so elements
				// for this player share it.
				if (resourceConfigurationMap.get(event.getPlayerId()) != null) {
					List<ResourceConfiguration> resourceConfigurationList = resourceConfigurationMap.get(event.getPlayerId());
					if (resourceConfigurationList != null) {
						for (ResourceConfiguration ob : resourceConfigurationList) {
							if (ob.getId() == resourceConfiguration.getId()) {
								resourceConfigurationFound = true;
								eventQueueElement.resourceConfiguration = ob;
								break;
							}
						}
					}
				}
				// First time this configuration is seen for the player, so clone it once and
				// remember the copy for later events.
				if (!resourceConfigurationFound) {
					eventQueueElement.resourceConfiguration  = resourceConfiguration.clone(); // just in case it gets changed out from under us
					List<ResourceConfiguration> resourceConfigurationList = null;
					boolean createResourceConfigurationList = false;
					if (resourceConfigurationMap.get(event.getPlayerId()) != null) {
						resourceConfigurationList = resourceConfigurationMap.get(event.getPlayerId());
						if (resourceConfigurationList == null) {
							createResourceConfigurationList = true;
						}
					} else {
						createResourceConfigurationList = true;
					}
					if (createResourceConfigurationList) {
						resourceConfigurationList = new ArrayList<ResourceConfiguration>();
						resourceConfigurationMap.put(event.getPlayerId(), resourceConfigurationList);
					}
					if (resourceConfigurationList != null) {
						resourceConfigurationList.add(eventQueueElement.resourceConfiguration);
					}
				}
			}
			// Stored under the player id, not the objectId given to startQueue, so getQueue only
			// finds these elements by player id.
			writeToStorage(event.getPlayerId(), eventQueueElement);
		}
	}

	
	/*
	 * writes UVPEvent to storage. takes the objectId to determine which queue it belongs to.
	 * If the decision persists, the element is handed to writeToPersistence; otherwise
	 * it is appended to an in-memory queue for that objectId, created if missing.
	 */
	private void writeToStorage(String objectId, EventQueueElement eventQueueElement) {
        // synchronized for thread safety
		synchronized  (queueMap) {
			// Exceptions from the decision are swallowed and logged only in debug mode, and the
			// element is lost.
			try{
				
				// With no decision set, the element is dropped.
				if (eventQueueDecision != null) {
					if (eventQueueDecision.shouldPersist()) {
						eventQueueDecision.writeToPersistence(objectId, eventQueueElement);					
					} else {
						List<EventQueueElement> objectIdQueue = queueMap.get(objectId);
						if (objectIdQueue == null) {
							objectIdQueue = new LinkedList<EventQueueElement>();
							queueMap.put(objectId, objectIdQueue);
						}
						objectIdQueue.add(eventQueueElement);
					}
				}
				
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (128): ", e.getMessage()));
				}
			}
		}
	}

	/*
	 * reads from registered objectId's storage.
	 * If an in-memory queue exists for this objectId it is returned and then deleted.
	 * 
	 */
	private List<EventQueueElement> readFromStorage(String objectId) {
        // synchronized for thread safety
		synchronized  (queueMap) {
			try {			
				if (eventQueueDecision == null) {
					return null;
				}
				// Persisted storage is read without being cleared. deleteQueue removes it.
				if (eventQueueDecision.shouldPersist()) {
					return eventQueueDecision.readFromPersistence(objectId);
				} else {
					// Returns the queue and removes it together with the player's cached
					// configurations, so later events get fresh clones.
					if (queueMap.size() > 0) {
						List<EventQueueElement> retVal = queueMap.get(objectId);
						queueMap.remove(objectId);
						resourceConfigurationMap.remove(objectId);
						return retVal;
					}
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (126): ", e.getMessage()));
				}
			}
			return null;
		}
	}
	
	class EventQueueDecision implements EventQueueDecisionInterface {
		private final String TRACKING_FILE_PREFIX = "track_";
	
		/**
		 * this defines the conditions under which an event should be queued.<p>
		 * note the following event types are excluded: 3, 4, 5, 6, 8, 11, 25, 33, 99, 13, 14
		 * 
		 * @param uvpEvent - UVPEvent to check
		 * @param videoData - VideoData associated with the uvpEvent if any
		 * @param resourceConfiguration - ResourceConfiguration associated with the uvpEvent if any
		 * @return true if the request should be stored in the queue. 
		 */
		@Override
		public boolean shouldQueue (UVPEvent uvpEvent, VideoPlayer.VideoData videoData, ResourceConfiguration resourceConfiguration) {
			// Every type not listed here is queued.
			if (uvpEvent.getType() != 3 &&
				uvpEvent.getType() != 4 &&
				uvpEvent.getType() != 5 &&
				uvpEvent.getType() != 6 &&
				uvpEvent.getType() != 8 &&
				uvpEvent.getType() != 11 &&
				uvpEvent.getType() != 25 &&
				uvpEvent.getType() != 33 &&
				uvpEvent.getType() != 99 &&
				uvpEvent.getType() != 13 &&
				uvpEvent.getType() != 14
			) {
				return true;
			}
			return false;
		}
		
		/**
		 * Determines the storage mechanism. Returns true, meaning that readFromPersistence
		 * and writeToPersistence are used instead of the in-memory queue.
		 * 
		 * @return boolean true to use persistence or false to store in memory
		 */
		@Override
		public boolean shouldPersist() {
			// Combined with the no-op persistence methods below, this default keeps no events at
			// all.
			return true;
		}
		
		/**
		 * Default implementation stores nothing, so there is nothing to read.
		 * @return null
		 */
		@Override
		public List<EventQueueElement> readFromPersistence(String queueKey) throws OfflineException{
			return null;
		}

		/**
		 * Default implementation stores nothing, so there is nothing to delete.
		 * @param queueKey - objectId
		 */
		@Override
		public void deletePersistence(String queueKey) {
		}

		/**
		 * Default implementation does not store the element.
		 * @param queueKey - the registered objectId
		 * @param eventQueueElement - the element to store
		 * @throws OfflineException - if the save of your data fails to persist
		 */
		@Override
		public void writeToPersistence(String queueKey, EventQueueElement eventQueueElement) throws OfflineException {
		}
		
	}
	
    /**
     *  Holds the event and related information
     */
    public static final class EventQueueElement implements Serializable {
        /**
         * Milliseconds since the epoch at the moment the event was queued.
         */
        public long timeStamp;
        /**
         * The event is a clone, videoData is null when the player had none, and
         * resourceConfiguration may be shared with other elements.
         */
        public UVPEvent uvpEvent;
        public VideoPlayer.VideoData videoData;
        public ResourceConfiguration resourceConfiguration;
    }
	
}
