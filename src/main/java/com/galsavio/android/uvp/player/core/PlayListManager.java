/*
 * Keeps every piece of per-player state in maps keyed by player id inside one lazily created
 * instance, all guarded by that instance's lock. A player's resources are added in order,
 * startPlayback routes the entry at the current index, removeFromPlayList shifts the index so it
 * stays on the same resource, and cleanup together with removeReferences drops the player's
 * threads and state at the end. Worker threads are registered when newCustomThread starts them and
 * leave the list through removeCustomThread or cleanup. Errors and warnings share one sending path
 * that builds a UVPError and broadcasts it as an event.
 */
package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.ResourceProviderRouter;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Per-player bookkeeping of the library: each player's playlist of resources and the index of
 * the one playing, the provider that plays it (kept by ResourceProviderRouter), the worker
 * threads started for the player, how many ExoPlayer instances it created, when its playback
 * started, and the reporting of its errors (critical, class 100) and warnings (class 101) as
 * EVENT_ERROR events.
 */
public final class PlayListManager {

    /**
     * Full class name, used as the tag of the debug error log.
     */
    private static final String TAG = PlayListManager.class.getName();

    /**
     * Created by the first getInstance call and never cleared by this class.
     */
    private static PlayListManager instance;

    private final Map<String, List<ResourceConfiguration>> playLists = new HashMap<String, List<ResourceConfiguration>>();
    /**
     * A missing entry means index 0; see getIndex.
     */
    private final Map<String, Integer> playListIndex = new HashMap<String, Integer>();
    /**
     * Threads that newCustomThread registered and that have not yet left through
     * removeCustomThread or cleanup.
     */
    private final Map<String, List<CustomThread>> customThreads = new HashMap<String, List<CustomThread>>();
    private final Map<String, Integer> exoplayerCounts = new HashMap<String, Integer>();
    private final Map<String, Long> startTimes = new HashMap<String, Long>();

    private PlayListManager() {
    }

    public static PlayListManager getInstance() {
        // The check and the creation share the class lock, so two first callers cannot create two
        // instances.
        synchronized (PlayListManager.class) {
            if (instance == null) {
                instance = new PlayListManager();
            }
        }
        return instance;
    }

    // ---- playlist

    public synchronized void add(String playerId, ResourceConfiguration resource) {
        List<ResourceConfiguration> list = playLists.get(playerId);
        if (list == null) {
            list = new ArrayList<ResourceConfiguration>();
            playLists.put(playerId, list);
        }
        // No duplicate check: the same resource may be added twice, and removeFromPlayList then
        // removes only the first copy.
        list.add(resource);
    }

    /**
     * Empties the playlist and puts the index back on its first entry.
     */
    public synchronized void clear(String playerId) {
        // With the index entry gone, getIndex reports 0 again.
        playLists.remove(playerId);
        playListIndex.remove(playerId);
    }

    /**
     * Keeps the resources and puts the index back on the first one.
     */
    public synchronized void reset(String playerId) {
        playListIndex.remove(playerId);
    }

    public void resetPlayList(String playerId) {
        // Not synchronized itself; reset takes the lock.
        reset(playerId);
    }

    public synchronized List<ResourceConfiguration> getPlayList(String playerId) {
        List<ResourceConfiguration> list = playLists.get(playerId);
        // A copy, so callers can change it without touching the stored playlist; null rather than
        // an empty list when the player has none.
        return list == null ? null : new ArrayList<ResourceConfiguration>(list);
    }

    public synchronized int getPlayListCount(String playerId) {
        List<ResourceConfiguration> list = playLists.get(playerId);
        return list == null ? 0 : list.size();
    }

    /**
     * The resource at the current index, or null when the playlist is empty or played out.
     */
    public synchronized ResourceConfiguration getPlayListResource(String playerId) {
        List<ResourceConfiguration> list = playLists.get(playerId);
        int index = getIndex(playerId);
        // An index equal to the size, e.g. 3 in a list of 3, or no list at all, gives null.
        if (list == null || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Removing an entry before the current one keeps the current resource current.
     */
    public synchronized void removeFromPlayList(String playerId, ResourceConfiguration resource) {
        List<ResourceConfiguration> list = playLists.get(playerId);
        if (list == null) return;
        // indexOf compares with equals and finds the first match only.
        int position = list.indexOf(resource);
        if (position < 0) return;
        list.remove(position);
        int index = getIndex(playerId);
        // List A, B, C with index 2 (C): removing A at position 0 moves the index to 1, still C.
        // Removing C itself leaves index 2, past the new end, so getPlayListResource then returns
        // null.
        if (position < index) {
            playListIndex.put(playerId, index - 1);
        }
    }

    /**
     * Unsynchronized; every caller here already holds the lock.
     */
    private int getIndex(String playerId) {
        Integer index = playListIndex.get(playerId);
        return index == null ? 0 : index;
    }

    /**
     * Hands the current resource to ResourceProviderRouter, which picks its provider and loads
     * it. Nothing starts while the player's surface is not ready or when there is nothing to
     * play; the result tells whether playback was started.
     */
    public boolean startPlayback(String playerId, boolean readyToPlay) {
        // The read happens under the lock, but routing happens outside it, so the playlist may
        // change after the resource is chosen.
        ResourceConfiguration resource = getPlayListResource(playerId);
        if (resource == null || !readyToPlay) {
            return false;
        }
        // The start time is stored before routing, so code the router runs can already read it.
        setStartTime(playerId, System.currentTimeMillis());
        ResourceProviderRouter.getInstance().route(playerId, resource);
        return true;
    }

    // ---- players and providers

    public VideoPlayer newVideoPlayer(String playerId, boolean resumeFlag) {
        return new VideoPlayer(playerId, resumeFlag);
    }

    /**
     * The players registered through Util.setPlayer.
     */
    @SuppressWarnings("unchecked")
    public List<VideoPlayer> getPlayerList() {
        List<VideoPlayer> list = new ArrayList<VideoPlayer>();
        // An absent or non-Map entry gives an empty list; null players are skipped.
        Object players = ObjectStore.getInstance().get("UVP.players");
        if (players instanceof Map) {
            for (Object player : ((Map<String, VideoPlayer>) players).values()) {
                if (player != null) list.add((VideoPlayer) player);
            }
        }
        return list;
    }

    public ResourceProviderInterface getCurrentResourceProvider(String playerId) {
        return ResourceProviderRouter.getInstance().getCurrentResourceProvider(playerId);
    }

    public void removeResourceProvider(String playerId) {
        ResourceProviderRouter.getInstance().removeResourceProvider(playerId);
    }

    public synchronized void incrementExoplayerCount(String playerId) {
        // Starts from 0 when the player has no count; the nested synchronized call re-enters the
        // same lock.
        exoplayerCounts.put(playerId, getExoplayerCount(playerId) + 1);
    }

    public synchronized void decrementExoplayerCount(String playerId) {
        int count = getExoplayerCount(playerId);
        // Stops at zero: an extra decrement leaves the count at 0 rather than -1.
        if (count > 0) exoplayerCounts.put(playerId, count - 1);
    }

    public synchronized int getExoplayerCount(String playerId) {
        Integer count = exoplayerCounts.get(playerId);
        return count == null ? 0 : count;
    }

    public synchronized void setStartTime(String playerId, long startTime) {
        startTimes.put(playerId, startTime);
    }

    /**
     * When playback has not been started through this manager, the current time.
     */
    public synchronized long getStartTime(String playerId) {
        Long startTime = startTimes.get(playerId);
        return startTime == null ? System.currentTimeMillis() : startTime;
    }

    // ---- worker threads

    /**
     * Starts task on a new thread registered for the player, at the given thread priority
     * (Thread.MIN_PRIORITY to MAX_PRIORITY). With waitForCompletion the caller blocks until the
     * task is done, which is how blocking work (network, files) is kept off the calling thread
     * while its result is still returned in line.
     */
    public CustomThread newCustomThread(String playerId, Runnable task, int priority, boolean waitForCompletion, String name) {
        CustomThread thread = new CustomThread(playerId, task, name);
        // Clamps the priority, since Thread.setPriority throws IllegalArgumentException outside 1
        // to 10: 0 becomes 1 and 99 becomes 10.
        thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
        // Registered before start, so a task that ends at once and calls removeCustomThread still
        // finds its entry.
        synchronized (this) {
            List<CustomThread> list = customThreads.get(playerId);
            if (list == null) {
                list = new ArrayList<CustomThread>();
                customThreads.put(playerId, list);
            }
            list.add(thread);
        }
        thread.start();
        if (waitForCompletion) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Interrupted while waiting: the flag is set again and the method returns while
                // the task may still be running.
                Thread.currentThread().interrupt();
            }
        }
        return thread;
    }

    /**
     * Called by a task when it ends, with itself as the Runnable.
     */
    public synchronized void removeCustomThread(String playerId, Runnable task) {
        List<CustomThread> list = customThreads.get(playerId);
        if (list == null) return;
        for (Iterator<CustomThread> i = list.iterator(); i.hasNext(); ) {
            // Matches the Runnable by identity, so every registered thread running that same
            // object is removed.
            if (i.next().getTask() == task) {
                i.remove();
            }
        }
        // Drops the empty list so that cleanup() finds no key for a player without threads.
        if (list.isEmpty()) customThreads.remove(playerId);
    }

    public synchronized int getCustomThreadCount(String playerId) {
        List<CustomThread> list = customThreads.get(playerId);
        return list == null ? 0 : list.size();
    }

    // ---- cleanup

    /**
     * Interrupts every thread still registered for all players.
     */
    public void cleanup() {
        List<String> ids;
        synchronized (this) {
            // Ids are copied under the lock and each player is cleaned outside it, so the map can
            // change meanwhile without a ConcurrentModificationException.
            ids = new ArrayList<String>(customThreads.keySet());
        }
        for (String id : ids) {
            cleanup(id);
        }
    }

    /**
     * Interrupts the threads still registered for the player, except the calling one.
     */
    public void cleanup(String playerId) {
        List<CustomThread> list;
        synchronized (this) {
            // The list leaves the map under the lock; a thread ending later calls
            // removeCustomThread and finds nothing to remove.
            List<CustomThread> registered = customThreads.remove(playerId);
            list = registered == null ? new ArrayList<CustomThread>() : registered;
        }
        for (CustomThread thread : list) {
            // The caller is skipped, so a worker can clean up its own player without interrupting
            // itself; threads already ended are skipped too.
            if (thread != Thread.currentThread() && thread.isAlive()) {
                thread.interrupt();
            }
        }
    }

    /**
     * Forgets the player's playlist, counts and start time; a null id forgets every player.
     */
    public synchronized void removeReferences(String playerId) {
        // Threads and the resource provider are left alone here; cleanup and
        // removeResourceProvider handle those.
        if (playerId == null) {
            playLists.clear();
            playListIndex.clear();
            exoplayerCounts.clear();
            startTimes.clear();
        } else {
            playLists.remove(playerId);
            playListIndex.remove(playerId);
            exoplayerCounts.remove(playerId);
            startTimes.remove(playerId);
        }
    }

    // ---- errors

    /**
     * Reports a critical error (class 100): the player is marked as having had one, and an
     * EVENT_ERROR event carrying the UVPError goes to the subscribers.
     */
    public void setException(String playerId, String message, String detailedMessage, Exception exception, int internalCode) {
        // The flag is stored before the event goes out, so subscribers reacting to the error can
        // already read it.
        ObjectStore.getInstance().put(Util.concatenate("UVP.hadCriticalError_", playerId), true);
        sendError(playerId, UVPError.ERROR_CLASS_CRITICAL, message, detailedMessage, exception, internalCode);
    }

    /**
     * Reports a non-critical error (class 101) as an EVENT_ERROR event.
     */
    public void setWarning(String playerId, String message, String detailedMessage, Exception exception, int internalCode) {
        sendError(playerId, UVPError.ERROR_CLASS_NON_CRITICAL, message, detailedMessage, exception, internalCode);
    }

    /**
     * As setException, and with analyticsLogging the error also goes to the analytics logger.
     */
    public void setException(String playerId, String message, String detailedMessage, Exception exception, boolean analyticsLogging, int internalCode) {
        // The analytics line is written before the error is reported.
        logAnalytics(analyticsLogging, playerId, message, detailedMessage, internalCode);
        setException(playerId, message, detailedMessage, exception, internalCode);
    }

    /**
     * As setWarning, and with analyticsLogging the warning also goes to the analytics logger.
     */
    public void setWarning(String playerId, String message, String detailedMessage, Exception exception, boolean analyticsLogging, int internalCode) {
        logAnalytics(analyticsLogging, playerId, message, detailedMessage, internalCode);
        setWarning(playerId, message, detailedMessage, exception, internalCode);
    }

    private void logAnalytics(boolean analyticsLogging, String playerId, String message, String detailedMessage, int internalCode) {
        // The caller's flag and UVPUtil.doAnalyticsLogging() must both be true.
        if (analyticsLogging && UVPUtil.doAnalyticsLogging()) {
            UVPUtil.analyticsLogging("error", Util.concatenate(message, " (", internalCode, "):", detailedMessage, "->[", playerId, "]"));
        }
    }

    private void sendError(String playerId, int errorClass, String message, String detailedMessage, Exception exception, int internalCode) {
        UVPError error = new UVPError(errorClass, message, detailedMessage, exception, internalCode);
        // Only the log line depends on debug mode; the event is sent either way.
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().error(TAG, Util.concatenate("Player ", playerId, " (", internalCode, "): ", error));
        }
        UVPEvent event = new UVPEvent(playerId, UVPEvent.EVENT_ERROR);
        // Subscribers find the UVPError in the event under the key from
        // Util.getInternalMethodKeyTag().
        event.setValue(Util.getInternalMethodKeyTag(), error);
        Util.sendEventNotification(event);
    }
}
