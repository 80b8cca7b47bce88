/*
 * Fans out player events to subscribers that are registered per event type and per player. Callers
 * register handlers with subscribe. publish then filters an event and stamps it with a sequence
 * id, a resource id and a video snapshot. It copies the type's subscriber list under the
 * subscriptionMap lock and delivers the event outside that lock. sendEvent posts each delivery to
 * the main-looper handler, to a dedicated thread for TrackerManager subscribers, or runs it
 * directly for type 18 subtype 1, and every route ends in invokeEventMethod. A per-player flag in
 * loadEndTagReceived, set by reset and cleanupEvent, decides which type 6 events pass.
 */
package com.galsavio.android.uvp.player.event;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.MonitoringException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.extensions.EventRedistributor;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The event distributor processes player events and distributes them to various EventHandlerInterface classes.
 * <p>
 *     This class is part of the core support classes
 * </p>
 */
public final class EventDistributor {
    private static final String TAG = EventDistributor.class.getName();
    /**
     * Message.what codes. Both handlers recognise MSG_CONTENT as a queued handler call, and only
     * mainHandler also recognises MSG_CLOSED_CAPTION as a subtitle view update.
     */
    private static final int MSG_CONTENT = 0x1;
    private static final int MSG_CLOSED_CAPTION = 0x2;
    /**
     * Used by subscribe and unSubscribe whenever they are given a null or empty type list.
     */
    private static final List<Integer> ALL_EVENTS = Util.getAllEventTypes();
    /**
     * Milliseconds an onEvent call may run before invokeEventMethod reports it. The check runs
     * after the call returns, so a slow handler is reported but never interrupted.
     */
    public static final int ON_EVENT_TIMEOUT = 5000;

    private static EventDistributor thisInstance = null;

    /**
     * @return Reference to EventDistributor singleton
     */
    public static EventDistributor getInstance() {
        // Creation and registration share the class lock, so concurrent first calls build exactly
        // one distributor and one EventRedistributor.
        synchronized (EventDistributor.class) {
            if (thisInstance == null) {
                thisInstance = new EventDistributor();
            }
            // On the first call, the redistributor is subscribed to event type 99 only, under the
            // player id key "UVP.eventRedistributor" rather than a real player id.
            if (eventRedistributor == null) {
                eventRedistributor = new EventRedistributor();
                List<Integer> list = new ArrayList<Integer>();
                list.add(99);
                thisInstance.subscribe(Util.concatenate("UVP.", "eventRedistributor"), eventRedistributor, list);
            }
        }
        return thisInstance;
    }

    private static EventRedistributor eventRedistributor = null;

    /**
     * Sequence number stamped on delivered events and on the extra type 35 events. It wraps to 0
     * before reaching Long.MAX_VALUE, so stamped ids stay non-negative.
     */
    private long eventId = 0;
    /**
     * Count of onEvent calls that exceeded ON_EVENT_TIMEOUT, written into the shared statistics.
     */
    private long timeoutCount = 0;

    /**
     * Player id to the handlers subscribed under it, used by cleanup to find which handlers to
     * drop. A handler may appear under several player ids.
     */
    private final Map<String,List<EventHandlerInterface>> playerSubscriberMap = new HashMap<String,List<EventHandlerInterface>>();
    /**
     * Event type to its subscribers. Every read and write of both maps in subscribe, unSubscribe,
     * cleanup and publish holds this object's lock.
     */
    private final Map<Integer,List<EventHandlerInterface>> subscriptionMap = new HashMap<Integer,List<EventHandlerInterface>>();
    /**
     * Per-player flag consulted by cleanupEvent. A key that is present means the flag is set;
     * absence means it is cleared.
     */
    private final Map<String,Boolean> loadEndTagReceived = new HashMap<String,Boolean>();
    private final Handler mainHandler;
    private final HandlerThread trackingHandlerThread;
    private final Handler trackingHandler;

    /**
     * Default constructor
     */
    private EventDistributor() {
        // Runs on the UI thread. It delivers MSG_CONTENT to ordinary subscribers and applies
        // MSG_CLOSED_CAPTION to a SubtitleView.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_CONTENT) {
                    final EventMessage eventMessage = (EventMessage)message.obj;
                    invokeEventMethod(eventMessage.eventHandlerInterface,eventMessage.uvpEvent);
                    eventMessage.destroy();
                } else if (message.what == MSG_CLOSED_CAPTION) {
                    final UVPEvent event = (UVPEvent)message.obj;
                    // The stored value is an Object[] whose element 1 is a View. Only that view's
                    // root is searched, for the view id carried in arg1.
                    final Object p = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", event.getPlayerId()));
                    if (p != null) {
                        final Object[] holder = (Object[]) p;
                        if (holder[1] != null) {
                            View v = ((View) holder[1]).getRootView();
                            if (v != null) {
                                v = v.findViewById(message.arg1);
                                if (v != null && v instanceof SubtitleView) {
                                    final SubtitleView subtitleView = (SubtitleView) v;
                                    // arg2 selects the defaults to apply: 1 gives style and text
                                    // size, 2 gives style only, 3 gives text size only, and any
                                    // other value gives neither. The cues are replaced in every
                                    // case.
                                    if (message.arg2 == 1) {
                                        subtitleView.setUserDefaultStyle();
                                        subtitleView.setUserDefaultTextSize();
                                    } else if (message.arg2 == 2) {
                                        subtitleView.setUserDefaultStyle();
                                    } else if (message.arg2 == 3) {
                                        subtitleView.setUserDefaultTextSize();
                                    }
                                    final Object o = event.getValue();
                                    if (o != null) {
                                        final ClosedCaptionCue cuesWithStyling = (ClosedCaptionCue)o;
                                        subtitleView.onCues(cuesWithStyling.getCue());
                                    } else {
                                        // A null event value clears the captions currently shown.
                                        subtitleView.onCues(null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };

        trackingHandlerThread = new HandlerThread(Util.concatenate("UVP.","eventDistributorTrackingHandler"));

        // The thread must be started before getLooper, which returns null for a thread that is not
        // yet alive.
        trackingHandlerThread.start();
        // Serves only TrackerManager subscribers, so their work stays off the UI thread and runs
        // in order on one background looper.
        trackingHandler = new Handler(trackingHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_CONTENT) {
                    final EventMessage eventMessage = (EventMessage)message.obj;
                    invokeEventMethod(eventMessage.eventHandlerInterface,eventMessage.uvpEvent);
                    eventMessage.destroy();
                }
            }
        };
    }

    /**
     * Unsubscribe the specified Object
     *
     * @param obj Object to unsubscribe (as subscribed with subscribe())
     */
    public void cleanupSubscription(final Object obj) {
        // Removes the object from every type list and every player list. Arguments that are not
        // EventHandlerInterface instances are ignored. Map keys are left in place even when their
        // lists become empty.
        synchronized (subscriptionMap) {
            if (obj instanceof EventHandlerInterface) {
                for (Integer eventType : subscriptionMap.keySet()) {
                    final List<EventHandlerInterface> list = subscriptionMap.get(eventType);
                    if (list != null) {
                        if (list.contains(obj)) {
                            list.remove(obj);
                        }
                    }
                }

                for (String playerId : playerSubscriberMap.keySet()) {
                    final List<EventHandlerInterface> list = playerSubscriberMap.get(playerId);
                    if (list != null) {
                        list.remove(obj);
                    }
                }
            }
        }
    }

    /**
     * Unsubscribe all subscribers for the specified player, or for all players if null
     * @param playerId Player id
     */
    public void cleanup(final String playerId) {
        // Java monitors are reentrant, so the nested cleanupSubscription calls can take this same
        // lock again.
        synchronized (subscriptionMap) {
            if (playerId == null) {
                for (String pId : playerSubscriberMap.keySet()) {
                    final List<EventHandlerInterface> list = playerSubscriberMap.get(pId);
                    if (list != null) {
                        // The list is copied first because cleanupSubscription removes entries
                        // from this same list, which would otherwise break the iteration. Only
                        // list contents change, not map keys, so looping over the key set stays
                        // valid.
                        final List<EventHandlerInterface> toRemove = new ArrayList<EventHandlerInterface>(list);
                        for (EventHandlerInterface eventHandlerInterface : toRemove) {
                            cleanupSubscription(eventHandlerInterface);
                        }
                    }
                }
                // With a null player id, every player's flag is dropped. With an id, only that
                // player's flag is dropped.
                loadEndTagReceived.clear();
            } else {
                final List<EventHandlerInterface> list = playerSubscriberMap.get(playerId);
                if (list != null) {
                    final List<EventHandlerInterface> toRemove = new ArrayList<EventHandlerInterface>(list);
                    for (EventHandlerInterface eventHandlerInterface : toRemove) {
                        cleanupSubscription(eventHandlerInterface);
                    }
                }
                loadEndTagReceived.remove(playerId);
            }
        }
    }

    /**
     * Marks the load end tag as received for the specified player
     * @param playerId Player id
     */
    public void reset(String playerId) {
        // Setting the flag means the player's next type 6 subtype 2 event is dropped and its next
        // subtype 1 event is delivered.
        loadEndTagReceived.put(playerId,true);
    }

    /**
     * Shared final step for all three delivery routes. Any exception from the handler is turned
     * into a playlist warning (code 47), so one failing subscriber cannot stop a looper or the
     * loop in publish.
     */
    private void invokeEventMethod(final EventHandlerInterface ehi, final UVPEvent event) {
        try {
            final long timestamp = System.currentTimeMillis();
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("invokeMethod for ", ehi, "/", event.toString()));
            }
            ehi.onEvent(event);
            // Example: a handler that takes 6000 ms triggers warning code 23, and its duration is
            // recorded as a timeout.
            if ((System.currentTimeMillis() - timestamp) > ON_EVENT_TIMEOUT) {
                PlayListManager.getInstance().setWarning(event.getPlayerId(),"Event Handler Error",
                        Util.concatenate("Timeout Exceeded for '",ehi,"'"),
                        new MonitoringException("Event Handler Error",null),
                        23);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().warn(TAG, Util.concatenate("Warning: Timeout Invoking Event Handler for '", ehi,
                            "', Event Type=", event.getType(), "/", event.getSubType()));
                }
                StatisticData statisticData;
                // The shared statistics object is created and stored on first use, so later
                // timeouts update the same instance.
                Object o = ObjectStore.getInstance().get("UVP.statisticsData");
                if (o != null) {
                    statisticData = (StatisticData) o;
                } else {
                    statisticData = new StatisticData();
                    ObjectStore.getInstance().put("UVP.statisticsData", statisticData);
                }
                // The post-increment passes the old count, so the first timeout records 0 and the
                // second records 1.
                statisticData.setMetadata(2, timeoutCount++);
            }
        } catch (Exception e) {
            PlayListManager.getInstance().setWarning(event.getPlayerId(),"Event Handler Error",
                    Util.concatenate("Exception: ",e.getMessage()," for '",ehi,"'"),
                    new PlaybackException(e.getMessage(),e),
                    47);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (50): ", e.getMessage(),
                        ", Subscriber=", ehi, ", Event Type=", event.getType(), "/", event.getSubType()));
            }
        }
    }

    /**
     * Checks to see if the specified EventHandlerInterface is subscribed
     * @param ehi EventHandlerInterface that is currently subscribed
     * @return True if subscribe is currently active
     */
    public boolean isSubscribed(EventHandlerInterface ehi) {
        // Only the per-type lists are checked, so a handler still listed under a player id but no
        // longer under any type counts as not subscribed.
        for (Integer eventType : subscriptionMap.keySet()) {
            final List<EventHandlerInterface> list = subscriptionMap.get(eventType);
            if (list != null) {
                if (list.contains(ehi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides whether an event of type 6 is delivered; events of every other type always pass.
     * Subtype 2 passes only while the player's flag is clear and then sets it. Subtype 1 passes
     * only while the flag is set and then clears it. Subtype 27 always passes, and all other
     * subtypes are dropped. Example: subtypes 2, 2, 1, 1 in a row deliver the first 2 and the
     * first 1 only.
     */
    private boolean cleanupEvent(final UVPEvent event) {
        boolean eligible = true;
        if (event.getType() == 6) {
            switch (event.getSubType()) {
                case 2:
                    eligible = loadEndTagReceived.get(event.getPlayerId()) == null;
                    loadEndTagReceived.put(event.getPlayerId(), true);
                    break;
                case 1:
                    eligible = loadEndTagReceived.get(event.getPlayerId()) != null;
                    loadEndTagReceived.remove(event.getPlayerId());
                    break;
                case 27:
                    break;
                default:
                    eligible = false;
                    break;
            }
        }
        return eligible;
    }

    /**
     * Distributes the UVPEvent to its subscribers
     * @param event UVPEvent
     */
    public void publish(UVPEvent event) {
        // Events without a player id are ignored, since every lookup below is keyed by that id.
        if (event.getPlayerId() == null) {
            return;
        } else {
            final Object xx = ObjectStore.getInstance().get(Util.concatenate("UVP.enablePlayerEvents_", event.getPlayerId()));
            if (xx != null) {
                Boolean yy = (Boolean) xx;
                // A stored true for this player ends publishing here, before any caption update or
                // delivery.
                if (yy.booleanValue()) {
                    return;
                }
            }
        }

        // When captions are handled internally, update the subtitle view on the main thread
        if (event.getType() == 8 && event.getSubType() == 7) {
            final Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.useCaptionsInternally_",event.getPlayerId()));
            if (o != null) {
                final int intValue = (Integer)o;
                // The stored integer is used as the SubtitleView's view id, and a negative value
                // disables the caption update. The style value is read into arg2 for mainHandler.
                if (intValue >= 0) {
                    final Object p = ObjectStore.getInstance().get(Util.concatenate("UVP.useCaptionsStyleInternally_",event.getPlayerId()));
                    final Message message = new Message();
                    message.what = MSG_CLOSED_CAPTION;
                    message.arg1 = intValue;
                    message.arg2 = (Integer)p;
                    message.obj = event;
                    mainHandler.sendMessage(message);
                }
            }
        }

        // Each delivered event carries its own clone of the player's current video data, so later
        // changes to the player state do not alter it.
        final VideoPlayer.VideoData v = Util.getVideoData(event.getPlayerId());
        if (v != null) {
            event.setSnapshot(v.clone());
        }
        event.setCustomData(event.getPlayerId());
        final EventHandlerInterface[] copyOfSubscribers;
        synchronized (subscriptionMap) {
            // When no one subscribes to this type, cleanupEvent is skipped, so the
            // loadEndTagReceived flags do not change and no id is consumed.
            final List<EventHandlerInterface> list = subscriptionMap.get(event.getType());
            if (list != null) {
                long resourceId = -1;
                if (eventId == Long.MAX_VALUE) {
                    eventId = 0;
                }
                // For a type 9 event with an error, a playback warning is raised with the
                // exception's message. If that step throws, the player's additional-stats entry is
                // removed instead.
                if (Util.shouldGatherAdditionalStats(event)) {
                    try {
                        if (event.getType() == 9 && event.getError() != null) {
                            final Exception exception = event.getError().getException();
                            PlayListManager.getInstance().setWarning(event.getPlayerId(), "Playback Error", exception.getMessage(), event.getError().getException(),
                                    -1);
                        }
                    } catch (Exception e) {
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.criticalErrorAdditionalStats_", event.getPlayerId()));
                    }
                }
                if (cleanupEvent(event)) {
                    // An id is consumed only for events that cleanupEvent lets through, so dropped
                    // events leave gaps in nothing.
                    event.setEventId(Util.getInternalMethodKeyTag(), eventId++);
                    // The resource id comes from the snapshot when one exists, otherwise from the
                    // player's playlist resource, and is -1 when neither is available.
                    if (v == null) {
                        final ResourceConfiguration resourceConfiguration = PlayListManager.getInstance().getPlayListResource(event.getPlayerId());
                        if (resourceConfiguration != null) {
                            resourceId = resourceConfiguration.getId();
                        }
                    } else {
                        resourceId = v.getResourceId();
                    }
                    event.setResourceId(Util.getInternalMethodKeyTag(), resourceId);
                    // The array copy taken under the lock lets subscribers subscribe or
                    // unsubscribe during delivery without affecting this pass.
                    copyOfSubscribers = list.toArray(new EventHandlerInterface[0]);
                } else {
                    return;
                }
            } else {
                copyOfSubscribers = null;
            }
        }
        if (copyOfSubscribers != null) {
            for (final EventHandlerInterface ehi : copyOfSubscribers) {
                if (ehi == null) {
                    continue;
                }
                try {
                    sendEvent(ehi, event);
                    // Only type 18 subtype 1 produces additional events. They are built once per
                    // subscriber, so each subscriber receives its own type 35 event with its own
                    // id.
                    final List<UVPEvent> additionalEvents = getAdditionalEvents(event);
                    if (additionalEvents != null) {
                        for (UVPEvent additionalEvent : additionalEvents) {
                            if (v != null) {
                                additionalEvent.setSnapshot(v);
                            }
                            sendEvent(ehi, additionalEvent);
                        }
                    }
                } catch (IllegalStateException e) {
                    PlayListManager.getInstance().setWarning(event.getPlayerId(),"Playback Error",
                            e.getMessage(), new PlaybackException("Playback Error",e),
                            -1);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (51): ", e.getMessage()));
                    }
                } catch (Exception e) {
                    PlayListManager.getInstance().setWarning(event.getPlayerId(),"Playback Error",
                            e.getMessage(), new PlaybackException(e.getMessage(),e),
                            -1);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (52): ", e.getMessage()));
                    }
                }
            }
            // Records the next id to be assigned, not the number of events delivered.
            Util.getStatisticData().setMetadata(1, eventId);
        }
        if (event.getType() == 10) {
            // For type 10 events, the player's video data is cleared after delivery, so later
            // events for that player carry no snapshot and take their resource id from the
            // playlist.
            Util.setVideoData(event.getPlayerId(),null);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Done");
            }
        } else if (event.getType() == 9) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Error: ", event.getError()));
            }
        }
    }

    private void sendEvent(final EventHandlerInterface ehi, final UVPEvent event) {
        final EventMessage eventMessage = getEventMessage(ehi,event);
        final Message message = Message.obtain();
        message.what = MSG_CONTENT;
        message.obj = eventMessage;
        // A null handler means the call runs synchronously on the publishing thread. In that case
        // the EventMessage is used directly and no Message is posted.
        final Handler handler = getHandler(event,ehi);
        if (handler != null) {
            handler.sendMessage(message);
        } else {
            invokeEventMethod(eventMessage.eventHandlerInterface,eventMessage.uvpEvent);
        }
    }

    /**
     * Subscribe to event types for the specified EventHandlerInterface
     * @param playerId Player id
     * @param ehi EventHandlerInterface for subscribing
     * @param eventTypes List of event types
     */
    public void subscribe(final String playerId, final EventHandlerInterface ehi, final List<Integer> eventTypes) {
        // Each type is handled under its own lock acquisition, so another thread can briefly see a
        // partial subscription while this loop runs.
        final Iterable<Integer> eventTypeList = eventTypes == null || eventTypes.size() == 0 ? ALL_EVENTS : eventTypes;
        for (Integer eventType : eventTypeList) {
            synchronized (subscriptionMap) {
                List<EventHandlerInterface> l2 = playerSubscriberMap.get(playerId);
                if (l2 == null) {
                    l2 = new ArrayList<EventHandlerInterface>();
                    playerSubscriberMap.put(playerId, l2);
                }
                // The handler is added to the player's list once, however many types it subscribes
                // to.
                if (!l2.contains(ehi)) {
                    l2.add(ehi);
                }

                List<EventHandlerInterface> list = subscriptionMap.get(eventType);
                if (list == null) {
                    list = new ArrayList<EventHandlerInterface>();
                    list.add(ehi);
                    subscriptionMap.put(eventType, list);
                } else {
                    if (!list.contains(ehi)) {
                        boolean addIt = true;
                        // At most one TrackerManager is kept per event type. Any other
                        // TrackerManager is skipped for types that already have one, while the
                        // types that lack one still get it.
                        if (ehi instanceof TrackerManager) {
                            for (EventHandlerInterface e : list) {
                                if (e instanceof TrackerManager) {
                                    addIt = false;
                                    break;
                                }
                            }
                        }
                        if (addIt) {
                            list.add(ehi);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unsubscribe to event types for the specified EventHandlerInterface
     * @param playerId Player id
     * @param ehi EventHandlerInterface for subscribing
     * @param eventTypes List of event types
     */
    public void unSubscribe(final String playerId, final EventHandlerInterface ehi, final List<Integer> eventTypes) {
        final Iterable<Integer> eventTypeList = eventTypes == null || eventTypes.size() == 0 ? ALL_EVENTS : eventTypes;
        int unsubscribeCount = 0;
        // Once set, the flag stays true for the rest of the loop. This matters because the first
        // pass already removes the handler from every player list.
        boolean listedForPlayer = false;
        for (Integer eventType : eventTypeList) {
            synchronized (subscriptionMap) {
                // With a player id, removal from a type list happens only if ehi was listed for
                // that player during this call. It is then removed from every player's list.
                if (playerId != null) {
                    if (playerSubscriberMap.get(playerId) != null ) {
                        if (playerSubscriberMap.get(playerId).contains(ehi)) {
                            listedForPlayer = true;
                        }
                        {
                            if (listedForPlayer) {
                                final List<EventHandlerInterface> list = subscriptionMap.get(eventType);
                                if (list != null) {
                                    if (list.contains(ehi)) {
                                        list.remove(ehi);
                                        unsubscribeCount++;
                                    }
                                }
                            }
                        }
                        for (String pId : playerSubscriberMap.keySet()) {
                            final List<EventHandlerInterface> list = playerSubscriberMap.get(pId);
                            if (list != null) {
                                list.remove(ehi);
                            }
                        }
                    }
                } else {
                    final List<EventHandlerInterface> list = subscriptionMap.get(eventType);
                    if (list != null) {
                        if (list.contains(ehi)) {
                            list.remove(ehi);
                            unsubscribeCount++;
                        }
                    }
                    for (String pId : playerSubscriberMap.keySet()) {
                        final List<EventHandlerInterface> list2 = playerSubscriberMap.get(pId);
                        if (list2 != null) {
                            list2.remove(ehi);
                        }
                    }
                }
            }
        }
        // The debug line reports how many type lists the handler was removed from, and whether it
        // remains in any of them.
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG,Util.concatenate("Unsubscribe: ",ehi,", Count = ",unsubscribeCount,", Check = ",isSubscribed(ehi)));
        }
    }

    /**
     * A new wrapper is made for every delivery, because each queued message owns its own pair
     * until it is handled.
     */
    private EventMessage getEventMessage(EventHandlerInterface ehi, UVPEvent event) {
        return new EventMessage(ehi,event);
    }

    private Handler getHandler(UVPEvent event, EventHandlerInterface ehi) {
        Handler handler;
        // Type 18 subtype 1 bypasses both loopers, so every subscriber runs it on the publisher's
        // thread before publish moves to the next subscriber.
        if (event.getType() == 18 && event.getSubType() == 1) {
            handler = null;
        } else {
            if (ehi instanceof TrackerManager) {
                handler = trackingHandler;
            } else {
                handler = mainHandler;
            }
        }
        return handler;
    }

    private List<UVPEvent> getAdditionalEvents(final UVPEvent event) {
        List<UVPEvent> additionalEvents;
        // Additional events exist only for type 18 subtype 1. For every other event, the method
        // returns null and publish sends nothing extra.
        if (event.getType() != 18 || event.getSubType() != 1) {
            additionalEvents = null;
        } else {
            if (eventId == Long.MAX_VALUE) {
                eventId = 0;
            }
            additionalEvents = new ArrayList<UVPEvent>();
            // The extra type 35 event reuses the triggering event's player id and resource id and
            // takes the next sequence id.
            UVPEvent e = new UVPEvent(event.getPlayerId(),35);
            e.setResourceId(Util.getInternalMethodKeyTag(),event.getResourceId());
            e.setEventId(Util.getInternalMethodKeyTag(),eventId++);
            additionalEvents.add(e);
        }
        return additionalEvents;
    }

    /**
     * Carries a handler and an event through a Message, so each queued delivery reaches the
     * handler named at send time.
     */
    static class EventMessage {
        private EventHandlerInterface eventHandlerInterface;
        private UVPEvent uvpEvent;

        EventMessage(final EventHandlerInterface eventHandlerInterface, final UVPEvent uvpEvent) {
            this.eventHandlerInterface = eventHandlerInterface;
            this.uvpEvent = uvpEvent;
        }

        /**
         * Called by the loopers after invocation, so the delivered message no longer holds the
         * handler or the event.
         */
        void destroy() {
            eventHandlerInterface = null;
            uvpEvent = null;
        }
    }
}
