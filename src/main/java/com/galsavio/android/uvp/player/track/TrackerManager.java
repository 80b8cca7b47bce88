/*
 * Routes player events to tracker objects that are loaded by class name from the player's
 * configured modules, and runs the trackers' load, initialize, start, stop and send calls on one
 * background handler thread. initialize() stores a per-player tracking identifier and posts an
 * init message. On that thread, loadTrackers creates each enabled module's tracker through
 * loadModuleClass, merges module and client parameters, registers the tracker for its event types,
 * and then posts a second message that initializes every loaded tracker. onEvent either caches
 * events for a player or flushes that cache and posts one content message per subscribed tracker.
 * All maps are keyed by player id, and a tracker's identity is decided by its class name.
 */
package com.galsavio.android.uvp.player.track;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.config.dao.Value;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.EventQueue;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.track.dao.TrackerInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton. Building it starts the handler thread and subscribes it to the event
 * distributor under one fixed name, so every distributed event reaches onEvent.
 */
public class TrackerManager implements EventHandlerInterface {

    // trackers and parameters
    // trackers are instantiated from the configured modules and initialized on initialize().
    private final LinkedList<TrackingMessage> messagePool = new LinkedList<TrackingMessage>();
    /**
     * Player id, then tracker class name, then the merged parameter map that is handed to that
     * tracker's send(). initialize() removes a player's entry before each load, so parameters from
     * an earlier load are dropped.
     */
    private final Map<String, Map<String, Map<String, Object>>> trackingParamMap = new HashMap<String, Map<String, Map<String, Object>>>();
    /**
     * Player id, then event type, then the trackers that receive events of that type.
     * subscribeToEvents keeps at most one entry per tracker class in each list.
     */
    private final Map<String, Map<Integer, List<TrackerInterface>>> eventTrackerMap = new HashMap<String, Map<Integer, List<TrackerInterface>>>();
    /**
     * Player id to loaded tracker instances, at most one per class name. The init, start, stop and
     * unload loops walk this list, and a missing entry makes those public calls return early.
     */
    private final Map<String, List<TrackerInterface>> trackerMap = new HashMap<String, List<TrackerInterface>>();
    /**
     * Player id, then fully qualified class name, then tracker instance. A second load of the same
     * module for the same player reuses the existing object instead of creating a new one.
     */
    private final Map<String, Map<String, Object>> trackerClassMap = new HashMap<String, Map<String, Object>>();
    /**
     * Player id to events held back while Util.cacheEvents reports caching for that player. It is
     * guarded by its own monitor, not by the class lock.
     */
    private final Map<String, List<UVPEvent>> eventCache = new HashMap<String, List<UVPEvent>>();
    /**
     * Assigned only in createHandlerThread. Every posting method sends through it, and the
     * logging, analytics, start, stop and dispatch paths skip posting when it is null.
     */
    private Handler trackingHandler;
    /**
     * The thread whose looper backs trackingHandler. removeReferences(null) quits it and resets
     * this field, so a later createHandlerThread builds a new thread.
     */
    private HandlerThread handlerThread;

    private static final String TAG = TrackerManager.class.getName();
    /**
     * These are Message.what codes. MSG_INIT is further split by TrackingMessage.subType: 0 loads
     * trackers, 1 initializes one tracker and 2 initializes all of them.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_CONTENT = 2;
    private static final int MSG_START = 3;
    private static final int MSG_STOP = 4;
    private static final int MSG_LOGGING = 5;
    private static final int MSG_ANALYTICS = 6;
    private static final String PACKAGE_DELIMITER = ".";
    /**
     * Appended to this class's own package name to form the default tracker package when
     * initialize() receives a null package name, giving
     * com.galsavio.android.uvp.player.track.sample.
     */
    private static final String TRACKING_SAMPLE_PACKAGE_SUFFIX = ".sample";
    private static TrackerManager thisInstance = null;
    public static final String TRACKING_CONFIG_PARAM_TAG = "trackingClassMap";
    public static final String TRACKING_CATEGORY = "tracking";

    /**
     * Package-private constructor, so the thread start and the subscription happen once, on the
     * first getInstance() call.
     */
    TrackerManager() {
        createHandlerThread(TrackerManager.this);
        EventDistributor.getInstance().subscribe(Util.concatenate("UVP.", "trackerManager"), this, null);
    }

    /**
     * Creates the singleton lazily under the class lock. The same lock object also serializes the
     * start and stop loops and the map clearing in removeReferences.
     */
    public static TrackerManager getInstance() {
        synchronized (TrackerManager.class) {
            if (thisInstance == null)
                thisInstance = new TrackerManager();
        }
        return thisInstance;
    }

    /**
     * Hands the entry to the tracking thread, where UVPUtil.analyticsLoggingInternal processes it
     * in posting order. Nothing is sent when no handler exists.
     */
    public void sendAnalyticsLogging(UVPUtil.LoggingEntry loggingEntry) {
        if (trackingHandler != null) {
            Message msg = Message.obtain();
            msg.what = MSG_LOGGING;
            msg.obj = loggingEntry;
            trackingHandler.sendMessage(msg);
        }
    }

    /**
     * Posts the string to the tracking thread, where it is passed to Util.getCpuUsageInternal.
     * Nothing is sent when no handler exists.
     */
    public void sendAnalyticsTrigger(String link) {
        if (trackingHandler != null) {
            Message msg = Message.obtain();
            msg.what = MSG_ANALYTICS;
            msg.obj = link;
            trackingHandler.sendMessage(msg);
        }
    }

    // setup the handler thread
    @SuppressWarnings("HandlerLeak")
    private void createHandlerThread(final TrackerManager thisTrackerManager) {
        // Builds a thread only when none exists, so the calls from the constructor and from each
        // initialize() reuse the same looper.
        if (handlerThread == null) {
            handlerThread = new HandlerThread(Util.concatenate("UVP.", "trackerManager"));
            handlerThread.start();
            // All tracker work posted by this class runs here one message at a time, so the
            // loading, initializing, starting, stopping and sending for a player happen in the
            // order they were posted.
            trackingHandler = new Handler(handlerThread.getLooper()) {
                // Keeps the event of the last content, start or stop message so that the catch
                // below can attach a warning to that player. Init, logging and analytics messages
                // leave it unchanged.
                UVPEvent uvpEvent = null;
                @Override
                public void handleMessage(Message msg) {
                    try {
                        switch (msg.what) {
                            case MSG_INIT:
                                TrackingMessage message = (TrackingMessage) msg.obj;
                                // Only init messages use subType. Values other than 0, 1 and 2 are
                                // ignored.
                                switch (message.subType) {
                                    case 0:
                                        if (UVPAPI.getInstance().isDebugMode())
                                            LogManager.getInstance().debug(TAG, "TrackerManager('*'): INIT");
                                        // initialize() fills the keys ID, CONTEXT, PACKAGE and
                                        // PARAM. PARAM is never null, because initialize
                                        // substitutes an empty map.
                                        loadTrackers((String) message.paramMap.get("ID"),
                                                (Context) message.paramMap.get("CONTEXT"),
                                                (String) message.paramMap.get("PACKAGE"),
                                                (Map<String, Object>) message.paramMap.get("PARAM"));
                                        break;
                                    case 1:
                                        // Subtype 1 comes from initializeTracker and carries the
                                        // tracker whose class name selects which loaded instance
                                        // to initialize.
                                        initializeInternal1((String) message.paramMap.get("ID"),
                                                message.trackerInterface,
                                                (Context) message.paramMap.get("CONTEXT"));
                                        break;
                                    case 2:
                                        // Subtype 2 is posted by loadTrackers, so all trackers are
                                        // initialized only after loading has finished.
                                        initializeInternal2((String) message.paramMap.get("ID"),
                                                (Context) message.paramMap.get("CONTEXT"));
                                        break;
                                }
                                break;
                            case MSG_CONTENT:
                                message = (TrackingMessage) msg.obj;
                                uvpEvent = message.uvpEvent;
                                if (UVPAPI.getInstance().isDebugMode())
                                    LogManager.getInstance().debug(TAG, Util.concatenate("TrackerManager('",
                                            uvpEvent.getPlayerId(),
                                            "'): EVENT=",
                                            uvpEvent));
                                // sendTracking catches the tracker's own exceptions, so a failing
                                // send still lets the message return to the pool on the next line.
                                sendTracking(uvpEvent, message.trackerInterface);
                                // Init messages are not returned to the pool here. Content, start
                                // and stop messages are cleared and recycled once they have been
                                // handled.
                                putTrackingMessage(message);
                                break;
                            case MSG_START:
                                if (UVPAPI.getInstance().isDebugMode())
                                    LogManager.getInstance().debug(TAG, "TrackerManager('*'): START");
                                message = (TrackingMessage) msg.obj;
                                uvpEvent = message.uvpEvent;
                                // The event built by startAll exists only to carry the player id
                                // through the message.
                                startAllTrackers(uvpEvent.getPlayerId());
                                putTrackingMessage(message);
                                break;
                            case MSG_STOP:
                                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "TrackerManager('*'): STOP");
                                message = (TrackingMessage) msg.obj;
                                uvpEvent = message.uvpEvent;
                                stopAllTrackers(uvpEvent.getPlayerId());
                                putTrackingMessage(message);
                                break;
                            case MSG_LOGGING:
                                UVPUtil.analyticsLoggingInternal((UVPUtil.LoggingEntry)msg.obj);
                                break;
                            case MSG_ANALYTICS:
                                Util.getCpuUsageInternal((String)msg.obj);
                                break;
                        }
                    } catch (Exception e) {
                        // Any exception escaping the dispatched work ends up here. The warning
                        // goes to the player of the last recorded event, and no warning is raised
                        // when there is no such event or player id.
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (102): ", e.getMessage()));
                        if (uvpEvent != null && uvpEvent.getPlayerId() != null)
                            PlayListManager.getInstance().setWarning(uvpEvent.getPlayerId(), "Tracker Exception", e.getMessage(), new PlaybackException(e.getMessage(), e), 16);
                    }
                }
            };
        }
    }

    /** initialize() - load/initialize all trackers (specified by the application)
     * @param id the player id
     * @param context Android context
     * @param packageName the package which contains the trackers
     * @param params (optional) tracking parameters that the client can use to override config parameters
     */
    public void initialize(String id, Context context, String packageName, Map<String, Object> params) {
        // Creates the per-player tracking identifier only once. It is an MD5 hash over the device
        // id, a random number and two clock readings, stored in ObjectStore under a key containing
        // the player id, and later calls keep the first value.
        if (ObjectStore.getInstance().get(Util.concatenate("UVP.", "trackingPlayerId_", id)) == null) {
            String uuid = Util.emptyIfNull(Util.getMD5Hash(Util.concatenate(Util.getDeviceId(context), "/", Math.random(), "/", System.currentTimeMillis(), "/", (System.nanoTime()))));
            ObjectStore.getInstance().put(Util.concatenate("UVP.", "trackingPlayerId_", id), uuid);
        }
        // Rebuilds the handler thread after removeReferences(null) has quit the previous one.
        // Otherwise the existing thread is kept.
        createHandlerThread(this);
        // Runs on the caller's thread before the post. loadModuleClass refills the entry on the
        // tracking thread.
        trackingParamMap.remove(id);
        // A recycled message keeps its paramMap from earlier use. The four puts below overwrite
        // the keys that the handler reads.
        TrackingMessage message = getTrackingMessage(null, null);
        message.subType = 0;
        message.paramMap.put("ID", id);
        message.paramMap.put("CONTEXT", context);
        message.paramMap.put("PACKAGE", packageName);
        message.paramMap.put("PARAM", (params == null) ? new HashMap<String, Object>() : params);
        Message msg = Message.obtain();
        msg.what = MSG_INIT;
        msg.obj = message;
        trackingHandler.sendMessage(msg);
    }

    /**
     * Resolves the class name as packageName + "." + Util.getTrackingClassName(id, module name).
     * It then reuses or creates the instance, stores its merged parameters and subscribes it to
     * its event types. Any failure is logged in debug mode and otherwise ignored, so one bad
     * module does not stop the others.
     */
    public void loadModuleClass(String id, String packageName, Map<String, Object> params, final Module module) {
        try {
            String className = Util.concatenate(packageName, PACKAGE_DELIMITER, Util.getTrackingClassName(id, module.getName()));
            TrackerInterface trackerInterface = null;
            // Cached-instance path. trackerMap is not touched here, because the instance was added
            // to it when first created.
            if (trackerClassMap.get(id) != null && trackerClassMap.get(id).get(className) != null) {
                trackerInterface = (TrackerInterface) trackerClassMap.get(id).get(className);
            } else {
                try {
                    // A class that fails to load or instantiate leaves trackerInterface null, so
                    // the module is skipped without parameters or subscriptions.
                    Class _class_ = Util.loadClass(className);
                    if (_class_ != null) {
                        trackerInterface = (TrackerInterface) _class_.newInstance();
                        if (trackerClassMap.get(id) == null)
                            trackerClassMap.put(id, new HashMap<String, Object>());
                        if (trackerInterface instanceof TrackerInterface)
                            trackerClassMap.get(id).put(className, trackerInterface);
                        else
                            trackerInterface = null;
                    }
                } catch (Exception e) {
                    // Dynamic Tracker Class cannot be loaded; continue...
                }
                if (trackerInterface != null) {
                    List<TrackerInterface> list = trackerMap.get(id);
                    if (list == null) {
                        list = new ArrayList<TrackerInterface>();
                        trackerMap.put(id, list);
                    }
                    // Adds the instance only when no tracker of the same class name is already
                    // listed for the player, which keeps one entry per class.
                    boolean add = true;
                    for (TrackerInterface trackerCheck : trackerMap.get(id)) {
                        if (trackerCheck.getClass().getName().equals(trackerInterface.getClass().getName())) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        list.add(trackerInterface);
                    }
                }
            }
            if (trackerInterface != null) {
                Map<String, Map<String, Object>> paramz = trackingParamMap.get(id);
                if (paramz == null) {
                    paramz = new HashMap<String, Map<String, Object>>();
                    trackingParamMap.put(id, paramz);
                }
                // Only config values of types 100, 101 and 102 are copied. Parameters of any other
                // type are left out of moduleParams.
                Map<String, Object> moduleParams = new HashMap<String, Object>();
                // copy the parameters from module config
                Map<String, Value> configParams = module.getParameters();
                for (String key : configParams.keySet()) {
                    switch (configParams.get(key).getType()) {
                        case 100:
                            moduleParams.put(key, configParams.get(key).getValue());
                            break;
                        case 101:
                            moduleParams.put(key, configParams.get(key).getValue());
                            break;
                        case 102:
                            moduleParams.put(key, configParams.get(key).getValue());
                            break;
                    }
                }
                // copy the parameters from client (Map<String, Object> params) into moduleParams
                // so parameters set by the client will override module parameters
                if (params != null) {
                    // Client values are written after the config values. Example: a module value
                    // x=1 and a client value x=2 leave x=2 in moduleParams.
                    for (String key : params.keySet())
                        moduleParams.put(key, params.get(key));
                }
                // Keyed by the runtime class name, the same key that sendTracking and
                // sendOfflineTracking use to look the parameters up.
                paramz.put(trackerInterface.getClass().getName(), moduleParams);
                // Runs on both the new-instance and the cached-instance paths. A reload therefore
                // replaces this class's entry in each event list rather than adding another.
                subscribeToEvents(id, trackerInterface);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Loaded Tracker: ", className));
            }
        } catch (Exception e) {
            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (104): ", e.getMessage()));
        }
    }

    /**
     * For each event type the tracker returns, removes any listed tracker of the same class name
     * and appends this one. Each type's list holds at most one instance per class, and the newest
     * instance wins.
     */
    private void subscribeToEvents(String id, TrackerInterface trackerInterface) {
        // subscribe the tracker to tracking events which it will receive
        for (Integer type : trackerInterface.getEventSubscriptions()) {
            if (eventTrackerMap.get(id) == null)
                eventTrackerMap.put(id, new HashMap<Integer, List<TrackerInterface>>());
            List<TrackerInterface> trackers = eventTrackerMap.get(id).get(type);
            if (trackers == null) {
                trackers = new ArrayList<TrackerInterface>();
                eventTrackerMap.get(id).put(type, trackers);
            }
            // The loop stops right after the removal. That keeps the one-per-class rule and avoids
            // iterating further over a list that has just been modified.
            for (TrackerInterface trackerInteger : trackers) {
                if (trackerInteger.getClass().getName().equals(trackerInterface.getClass().getName())) {
                    trackers.remove(trackerInteger);
                    break;
                }
            }
            trackers.add(trackerInterface);
        }
    }

    /**
     * Runs on the tracking thread for init subtype 0. It loads every enabled module in the
     * player's config, then posts subtype 2, which the same thread handles after this message.
     */
    private void loadTrackers(String id, Context context, String packageName, Map<String, Object> paramz) {
        if (packageName == null) {
            // Without a package name, it falls back to this class's package plus the sample
            // suffix.
            Package p = TrackerManager.class.getPackage();
            packageName = (p != null) ? Util.concatenate(p.getName(), TRACKING_SAMPLE_PACKAGE_SUFFIX) : "";
        }
        Map<String, Module> trackingMap = ConfigManager.getInstance().getModules(id);
        if (trackingMap != null) {
            for (String key : trackingMap.keySet()) {
                Module module = trackingMap.get(key);
                if (module != null && module.isEnabledFlag())
                    loadModuleClass(id, packageName, paramz, module);
            }
        }
        // Returns early inside initializeTrackers when no module produced a tracker for this
        // player.
        initializeTrackers(id, context);
    }

    // initializeTracker() - initialize a specific tracker
    public void initializeTracker(String id, TrackerInterface ti, Context context) {
        if (trackerMap.get(id) == null) return;
        TrackingMessage message = getTrackingMessage(ti, null);
        message.subType = 1;
        message.paramMap.put("ID", id);
        message.paramMap.put("CONTEXT", context);
        Message msg = Message.obtain();
        msg.what = MSG_INIT;
        msg.obj = message;
        trackingHandler.sendMessage(msg);
    }

    /**
     * Calls initialize on the first listed tracker whose class name matches ti's. A failure raises
     * a player warning instead of escaping to the handler.
     */
    private void initializeInternal1(String id, TrackerInterface ti, Context context) {
        for (TrackerInterface trackerInterface : trackerMap.get(id)) {
            if (trackerInterface.getClass().getName().equals(ti.getClass().getName())) {
                try {
                    trackerInterface.initialize(id, context);
                } catch (Exception e) {
                    PlayListManager.getInstance().setWarning(id, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 17);
                    if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (103): ", e.getMessage()));
                }
                break;
            }
        }
    }

    // initializeTrackers() - initialize all trackers
    public void initializeTrackers(String id, Context context) {
        // Does nothing when the player has no loaded trackers. Otherwise the initialization runs
        // later on the tracking thread.
        if (trackerMap.get(id) == null) return;
        TrackingMessage message = getTrackingMessage(null, null);
        message.subType = 2;
        message.paramMap.put("ID", id);
        message.paramMap.put("CONTEXT", context);
        Message msg = Message.obtain();
        msg.what = MSG_INIT;
        msg.obj = message;
        trackingHandler.sendMessage(msg);
    }

    /**
     * Initializes each loaded tracker in list order. One tracker's exception is reported, and the
     * loop continues with the next.
     */
    private void initializeInternal2(String id, Context context) {
        for (TrackerInterface trackerInterface : trackerMap.get(id)) {
            try {
                trackerInterface.initialize(id, context);
            } catch (Exception e) {
                PlayListManager.getInstance().setWarning(id, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 17);
                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (103): ", e.getMessage()));
            }
        }
    }

    // startAll() - start all trackers
    public void startAll(String id) {
        // Posts a start message whose event carries the player id. The handler runs
        // startAllTrackers and then recycles the message.
        if (trackingHandler != null) {
            TrackingMessage message = getTrackingMessage(null, new UVPEvent(id, 23, 1));
            Message msg = Message.obtain();
            msg.what = MSG_START;
            msg.obj = message;
            trackingHandler.sendMessage(msg);
        }
    }

    // stopAll() - stop all trackers
    public void stopAll(String id) {
        // Posts a stop message. The handler runs stopAllTrackers, so stop calls are queued behind
        // any content messages already posted.
        if (trackingHandler != null) {
            TrackingMessage message = getTrackingMessage(null, new UVPEvent(id, 23, 6));
            Message msg = Message.obtain();
            msg.what = MSG_STOP;
            msg.obj = message;
            trackingHandler.sendMessage(msg);
        }
    }

    // startTracker() - start a tracker
    public void startTracker(String id, TrackerInterface trackerInterface) {
        // Unlike startAll, this runs on the caller's thread. The notification is sent before the
        // null check, so it goes out even when the player has no trackers.
        Util.sendEventNotification(new UVPEvent(id, 23, 1));
        if (trackerMap.get(id) == null) return;
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, Util.concatenate("Starting Tracker: ", id, " -> ", trackerInterface.getClass().getName()));
        // Holding the class lock keeps this loop from overlapping with the other start and stop
        // loops and with removeReferences clearing the maps.
        synchronized (TrackerManager.class) {
            for (TrackerInterface ti : trackerMap.get(id)) {
                if (ti.getClass().getName().equals(trackerInterface.getClass().getName())) {
                    try {
                        // Re-subscribing before start restores the tracker's event entries,
                        // replacing any same-class entry left from an earlier instance.
                        subscribeToEvents(id, ti);
                        ti.start();
                    } catch (Exception e) {
                        PlayListManager.getInstance().setWarning(id, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 18);
                        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (106): ", e.getMessage()));
                    }
                    break;
                }
            }
        }
    }

    // stopTracker() - stop a tracker
    public void stopTracker(String id, TrackerInterface trackerInterface) {
        // Stopping does not touch eventTrackerMap, so the stopped tracker remains listed for its
        // event types.
        Util.sendEventNotification(new UVPEvent(id, 23, 6));
        if (trackerMap.get(id) == null) return;
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, Util.concatenate("Stopping Tracker: ", id, " -> ", trackerInterface.getClass().getName()));
        synchronized (TrackerManager.class) {
            for (TrackerInterface ti : trackerMap.get(id)) {
                if (ti.getClass().getName().equals(trackerInterface.getClass().getName())) {
                    try {
                        ti.stop();
                    } catch (Exception e) {
                        PlayListManager.getInstance().setWarning(id, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 19);
                        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (106): ", e.getMessage()));
                    }
                    break;
                }
            }
        }
    }

    // startAllTrackers() - start all trackers
    private void startAllTrackers(String id) {
        // Runs on the tracking thread for MSG_START. Each tracker is re-subscribed and started,
        // and one tracker's failure is reported without skipping the rest.
        Util.sendEventNotification(new UVPEvent(id, 23, 1));
        if (trackerMap.get(id) == null) return;
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, Util.concatenate("Starting All Trackers: ", id));
        synchronized (TrackerManager.class) {
            for (TrackerInterface ti : trackerMap.get(id)) {
                try {
                    subscribeToEvents(id, ti);
                    ti.start();
                } catch (Exception e) {
                    PlayListManager.getInstance().setWarning(id, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 18);
                    if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (106): ", e.getMessage()));
                }
            }
        }
    }

    // stopAllTrackers() - stop all trackers
    private void stopAllTrackers(String id) {
        // Runs on the tracking thread for MSG_STOP, and on the caller's thread from
        // removeReferences(null). A failing stop is reported, and the loop continues.
        Util.sendEventNotification(new UVPEvent(id, 23, 6));
        if (trackerMap.get(id) == null) return;
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, Util.concatenate("Stopping All Trackers: ", id));
        synchronized (TrackerManager.class) {
            for (TrackerInterface ti : trackerMap.get(id)) {
                try {
                    ti.stop();
                } catch (Exception e) {
                    PlayListManager.getInstance().setWarning(id, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 19);
                    if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (107): ", e.getMessage()));
                }
            }
        }
    }

    // clear trackers and references
    // null id = all trackers
    public void removeReferences(String id) {
        // With a null id, every player's trackers are stopped, all maps are cleared, cached events
        // for all players are flushed, and the handler thread is quit.
        if (id == null) {
            // Each stopAllTrackers call takes the class lock itself, before the lock below is
            // taken.
            for (String key : trackerMap.keySet())
                stopAllTrackers(key);
            synchronized (TrackerManager.class) {
                // clear tracking object Maps
                trackingParamMap.clear();
                eventTrackerMap.clear();
                trackerMap.clear();
                trackerClassMap.clear();
                flushEventCache(null);
                if (handlerThread != null) {
                    handlerThread.quit();
                    handlerThread = null;
                }
            }
        } else {
            // just clean the event cache for this player
            clearEventCache(id);
        }
        // The message pool is emptied for any id, including a single player's. Later posts then
        // allocate new messages.
        synchronized (messagePool) {
            messagePool.clear();
        }
        synchronized (TrackerManager.class) {
            // With a null id, trackerMap was cleared above, so this lookup finds nothing. For a
            // specific player, the trackers are unloaded but their entries stay in trackerMap and
            // the other maps.
            if (trackerMap.get(id) != null) {
                for (TrackerInterface ti : trackerMap.get(id)) {
                    try {
                        ti.unload();
                    } catch (Exception e) {
                        if(id != null) {
                            PlayListManager.getInstance().setWarning(id, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 20);
                        }
                        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (107): ", e.getMessage()));
                    }
                }
            }
        }
    }

    // sendTracking() - send current content data to trackers
    private void sendTracking(UVPEvent eventTracker, TrackerInterface ti) {
        // Trackers receive their stored parameter map, or null when nothing was stored for this
        // player or for their class.
        Map<String, Object> params = null;
        try {
            // A false return from send is only logged in debug mode. An exception raises a player
            // warning instead.
            if (!ti.send(eventTracker, (trackingParamMap.get(eventTracker.getPlayerId()) != null) ? trackingParamMap.get(eventTracker.getPlayerId()).get(ti.getClass().getName()) : params)) {
                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, Util.concatenate("Tracker Ping Failed: ", ti.getClass().getName()));
            }
        } catch (Exception e) {
            PlayListManager.getInstance().setWarning(eventTracker.getPlayerId(), "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 21);
            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().warn(TAG, Util.concatenate("Exception(", ti, "): ", e.getMessage()));
        }
    }
    
    /**
     * Stops the player's event queue. When the queue has elements, it replays them on a custom
     * worker thread through a fresh instance of each named tracker class. It returns true after
     * deleting the queue when the queue was empty or no element was non-null at the check below,
     * and false otherwise or on an exception.
     */
    public boolean sendOfflineTracking(String playerId, final List<String> trackingClassNames, final Context context, final Map<String, Object> params) {
        // stop the event queue for this player
        EventQueue.getInstance().stopQueue(playerId);
        try {
            final EventQueue.EventQueueElement[] queue = EventQueue.getInstance().getQueue(playerId);
            // Both names refer to the same array object, so nulls written by the worker appear in
            // the array that the check below scans.
            final EventQueue.EventQueueElement[] finalQueue = queue;
            // process the event queue
            if (queue.length > 0) {
                // The replay runs off the caller's thread, registered with PlayListManager under a
                // name built from the player id.
                PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // run each tracker
                            for (String className : trackingClassNames) {
                                // Each tracker is created, initialized and started for this run
                                // only, then stopped after its pass. These instances are never
                                // added to trackerMap or eventTrackerMap.
                                Class _class_ = Util.loadClass(className);
                                if (_class_ != null) {
                                    TrackerInterface ti = (TrackerInterface) _class_.newInstance();
                                    List<Integer> eventSubscriptions = ti.getEventSubscriptions();
                                    ti.initialize(playerId, context);
                                    ti.start();
                                    // Uses the parameters stored by a normal load of the same
                                    // class when present. The client map is merged into that
                                    // stored map itself, so the client values remain there
                                    // afterwards.
                                    Map<String, Object> params1 = (trackingParamMap.get(playerId) != null) ? trackingParamMap.get(playerId).get(_class_.getName()) : null;
                                    if (params1 == null)
                                        params1 = params;
                                    else if (params != null)
                                        // combine both param Maps, param client will override
                                        params1.putAll(params);
                                    // filter for event subscriptions
                                    for (int i = 0; i < finalQueue.length; i++) {
                                        // Example: for a queue [A, B, C] where the first tracker
                                        // sends A and C successfully, the array becomes [null, B,
                                        // null], and the next tracker only sees B.
                                        EventQueue.EventQueueElement element = finalQueue[i];
                                        // elements already sent by a previous tracker are null
                                        if (element != null && eventSubscriptions.contains(element.uvpEvent.getType())) {
                                            // clear the element if the offline ping is successful
                                            if (ti.send(element.uvpEvent, params1)) {
                                                finalQueue[i] = null;
                                            }
                                        }
                                    }
                                    // Reached only when this tracker's pass threw nothing. An
                                    // exception ends the whole run in the catch below, so later
                                    // classes are not processed.
                                    ti.stop();
                                }
                            }
                        } catch (Exception e2) {
                            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (105): ", e2.getMessage()));
                            PlayListManager.getInstance().setWarning(playerId, "Offline Error", e2.getMessage(), new OfflineException("Offline Error", e2), 21);
                        } finally {
                            // Unregisters the worker whether the run succeeded or failed.
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }
                }, 1, true, Util.concatenate("UVP.", "offlineTracking_", playerId));
                // if there are any elements left in the queue, return false so the offline tracking queue can be processed again later
                for (int i = 0; i < queue.length; i++)
                    if (queue[i] != null)
                        return false;
            }
            // delete the offline event queue
            EventQueue.getInstance().deleteQueue(playerId);
            // Reached when the queue was empty or when the check found no remaining element.
            return true;
        } catch (Exception e) {
            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (131): ", e.getMessage()));
        }
        return false;
    }

    // EventHandlerInterface
    // events are cached while Util.cacheEvents() is set for the player, otherwise the cache is flushed and the event is passed on
    @Override
    public void onEvent(UVPEvent eventTracker) {
        // In debug mode, the player's current cache contents are logged before the caching
        // decision.
        if (UVPAPI.getInstance().isDebugMode()) displayEventQueue(eventTracker.getPlayerId());
        // While caching is on for the player, events are appended in arrival order. The first
        // event after caching ends flushes the backlog first, so trackers see the cached events
        // before the new one.
        if (Util.cacheEvents(eventTracker.getPlayerId())) {
            synchronized (eventCache) {
                List<UVPEvent> queue;
                if (eventCache.get(eventTracker.getPlayerId()) == null) {
                    queue = new ArrayList<UVPEvent>();
                    eventCache.put(eventTracker.getPlayerId(), queue);
                } else {
                    queue = eventCache.get(eventTracker.getPlayerId());
                }
                // The list is always non-null here, because it was created above when missing.
                if (queue != null)
                    queue.add(eventTracker);
            }
            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, Util.concatenate("Caching Event: ", eventTracker));
        } else {
            flushEventCache(eventTracker.getPlayerId());
            onEventInternal(eventTracker);
        }
    }

    /**
     * Events for a player whose video data marks offline playback or offline download are dropped:
     * no ping, no tracker dispatch and no time record. Missing video data counts as online.
     */
    private void onEventInternal(final UVPEvent uvpEvent) {
        VideoPlayer.VideoData videoData = Util.getVideoData(uvpEvent.getPlayerId());
        boolean onlineFlag = true;
        if (videoData != null) {
            if (videoData.isOfflinePlayback() || videoData.isOfflineDownload()) {
                onlineFlag = false;
            }
        }
        // For type 5 events, the value is a string sent through UVPUtil.sendPing on its own custom
        // thread, and the event is not given to trackers.
        if (uvpEvent.getType() == 5) {
            // fire a tracker ping
            if (onlineFlag && uvpEvent.getValue() != null) {
                final String trackingStr = (String) uvpEvent.getValue();
                PlayListManager.getInstance().newCustomThread(uvpEvent.getPlayerId(), new Runnable() {
                    public void run() {
                        try {
                            UVPUtil.sendPing(uvpEvent.getPlayerId(), true, false, null, trackingStr);
                        } catch (Exception e) {
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Tracking Ping failed for EVENT_TRACK: ", trackingStr));
                        } finally {
                            PlayListManager.getInstance().removeCustomThread(uvpEvent.getPlayerId(), this);
                        }
                    }
                }, 1, false, Util.concatenate("UVP.", "trackerManagerOnEvent_", uvpEvent.getPlayerId()));
            }
        } else {
            // dispatch to the subscribed trackers
            if (onlineFlag && eventTrackerMap.get(uvpEvent.getPlayerId()) != null) {
                // Each subscribed tracker gets its own pooled message. An event with three
                // subscribers therefore yields three MSG_CONTENT posts, handled in list order.
                List<TrackerInterface> trackerList = eventTrackerMap.get(uvpEvent.getPlayerId()).get(uvpEvent.getType());
                if (trackerList != null) {
                    try {
                        for (TrackerInterface ti : trackerList) {
                            try {
                                if (trackingHandler != null) {
                                    TrackingMessage message = getTrackingMessage(ti, uvpEvent);
                                    Message msg = Message.obtain();
                                    msg.what = MSG_CONTENT;
                                    msg.obj = message;
                                    trackingHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                if (UVPAPI.getInstance().isDebugMode())
                                    LogManager.getInstance().error(TAG, Util.concatenate("Tracking Ping failed for: ", uvpEvent.getValue()));
                            }
                        }
                    } catch (Exception e) {
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Tracking Ping failed for: ", uvpEvent.getValue(), ", Exception: ", e.getMessage()));
                    }
                }
            }
            // For type 10 events, the current time in milliseconds is stored in ObjectStore under
            // a key containing the player id.
            if (onlineFlag && uvpEvent.getType() == 10)
                ObjectStore.getInstance().put(Util.concatenate("UVP.", "resourceDoneTime_", uvpEvent.getPlayerId()), System.currentTimeMillis());
        }
    }

    /**
     * Debug-only listing of the cached events for one player, read under the cache lock.
     */
    private void displayEventQueue(String id) {
        synchronized (eventCache) {
            if (eventCache.get(id) != null) {
                List<UVPEvent> queue = eventCache.get(id);
                if (queue != null && queue.size() > 0) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Cached Event Count = ", queue.size()));
                    for (UVPEvent entry : queue)
                        LogManager.getInstance().debug(TAG, Util.concatenate("Cached Event: ", entry));
                }
            }
        }
    }

    // recycle the tracking message
    private TrackingMessage getTrackingMessage(TrackerInterface ti, UVPEvent ev) {
        // Reuses the pool's first message when there is one, overwriting its tracker and event.
        // Otherwise it allocates a new message. subType and paramMap keep whatever the previous
        // use left.
        TrackingMessage message;
        synchronized (messagePool) {
            if (messagePool.size() > 0) {
                try {
                    message = messagePool.removeFirst();
                    message.trackerInterface = ti;
                    message.uvpEvent = ev;
                    return message;
                } catch (Exception e) {
                }
            }
        }
        message = new TrackingMessage(ti, ev);
        return message;
    }

    /**
     * Public entry point that delivers and empties one player's cached events. A null id does this
     * for every player.
     */
    public void clearEventCache(String id) {
        flushEventCache(id);
    }

    // pass the cached events on to the trackers and clear the cache
    private void flushEventCache(String id) {
        // Each player's list is replayed in order through onEventInternal while the cache lock is
        // held, and then emptied. The player's key stays in the map with an empty list.
        if (id == null) {
            synchronized (eventCache) {
                for (String key : eventCache.keySet()) {
                    if (eventCache.get(key) != null) {
                        List<UVPEvent> queue = eventCache.get(key);
                        if (queue != null) {
                            for (UVPEvent e : queue)
                                onEventInternal(e);
                            queue.clear();
                        }
                    }
                }
            }
        } else {
            synchronized (eventCache) {
                if (eventCache.get(id) != null) {
                    List<UVPEvent> queue = eventCache.get(id);
                    if (queue != null) {
                        for (UVPEvent e : queue)
                            onEventInternal(e);
                        queue.clear();
                    }
                }
            }
        }
    }
    
    /**
     * Clears the tracker and event references before pooling, so recycled messages hold none of
     * them. subType and paramMap are left as they are.
     */
    private void putTrackingMessage(TrackingMessage message) {
        message.uvpEvent = null;
        message.trackerInterface = null;
        synchronized (messagePool) {
            messagePool.addLast(message);
        }
    }
    
    /**
     * Payload carried in Message.obj: the tracker and event for content messages, the event for
     * start and stop messages, and subType plus paramMap for init messages.
     */
    static class TrackingMessage {

        private UVPEvent uvpEvent;
        private TrackerInterface trackerInterface;
        private int subType;
        /**
         * Created once per message and reused across pool cycles without being cleared.
         */
        private final Map<String, Object> paramMap;

        TrackingMessage(TrackerInterface ti, UVPEvent ev) {
            trackerInterface = ti;
            uvpEvent = ev;
            paramMap = new HashMap<String, Object>();
        }
    }
}
