/*
 * Keeps a process-wide registry of named objects in a ConcurrentHashMap, reached through a lazily
 * created singleton. Its keys are built mostly from InternalIDs prefixes plus a player id. put,
 * get and remove pass straight through to that map, except that storing null removes the key.
 * cleanup has two modes. With a null id it clears every registered player's video surface and
 * drops only keys outside the "UVP." namespace. With an id it unsubscribes and deletes that
 * player's own entries and takes the player out of the shared players map. getKeys returns a
 * copied list, which lets cleanup remove entries while it walks the keys.
 */
package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("WeakerAccess")
public final class ObjectStore {
    private final static String TAG = ObjectStore.class.getName();
    /**
     * ConcurrentHashMap rejects null keys and null values with NullPointerException. put sends
     * null values to remove instead, but a null name still throws from put, get and remove.
     */
    private final Map<String, Object> objectMap = new ConcurrentHashMap<String, Object>();
    /**
     * Stays null until the first getInstance call creates the single store.
     */
    private static ObjectStore objectStore = null;
    /**
     * The private constructor means instances come only from getInstance.
     */
    private ObjectStore(){};

    @SuppressWarnings("unused")
    public static ObjectStore getInstance() {
            synchronized (ObjectStore.class) {
                if (objectStore == null) {
                    objectStore = new ObjectStore();
                }
            }
        return objectStore;
    }

    /**
     * Storing null deletes the entry. For example, put("UVP.proxy_p1", null) removes an existing
     * proxy rather than failing on the map's null-value rule.
     */
    public void put(String name, Object obj) {
        if (obj==null) {
            remove(name);
        } else {
            objectMap.put(name, obj);
        }
    }

    /**
     * Returns null for an absent key; callers cast the result to the type they stored under that
     * key.
     */
    public Object get(String name) {
        return objectMap.get(name);
    }

    public void remove(String name) {
        objectMap.remove(name);
    }

    /**
     * A null id selects the global sweep. Any other id cleans up only the entries that belong to
     * that player.
     */
    public void cleanup(String id) {
        if (id==null) {
            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "ObjectStore Cleanup #1");
            // The players entry must hold a Map<String, VideoPlayer>; the cast is unchecked, so a
            // map of another element type would fail later, when an element is used.
            Object obj = ObjectStore.getInstance().get(InternalIDs.PLAYERS_TAG);
            if (obj!=null) {
                Map<String, VideoPlayer> players = (Map<String, VideoPlayer>) obj;
                Set<String> keys = players.keySet();
                // A failure while clearing one player's surface is logged in debug mode only and
                // does not stop the loop. In this mode the players stay in the map, and only their
                // surfaces are cleared.
                for (String key : keys) {
                    VideoPlayer videoPlayer = players.get(key);
                    if (videoPlayer!=null) {
                        try {
                            videoPlayer.clearVideoSurface();
                        } catch (Exception e) {
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (34): ", e.getMessage()));
                        }
                    }
                }
            }
            // Iterates a copy of the keys, so removing entries from the store inside this loop
            // does not disturb the iteration.
            List<String> list = ObjectStore.getInstance().getKeys();
            if (list!=null) {
                for (Iterator<String> i = list.iterator(); i.hasNext(); ) {
                    String key = i.next();
                    // Keep the application settings
                    if (!key.startsWith(InternalIDs.SETTINGS_TAG)) {
                        // Keep the start/min/max bitrate
                        if (!key.startsWith(InternalIDs.START_BITRATE_TAG) &&
                                !key.startsWith(InternalIDs.MIN_BITRATE_TAG) &&
                                !key.startsWith(InternalIDs.MAX_BITRATE_TAG)) {
                            // Keep the playback callback state
                            if (!key.startsWith(InternalIDs.PLAYBACK_PROCESS_END_TAG)) {
                                // Keep the software decoder setting
                                if (!key.startsWith(InternalIDs.USE_SOFTWARE_DECODER_TAG)) {
                                    // Keep the current bitrate
                                    if (!key.startsWith(InternalIDs.CURRENT_BITRATE_TAG)) {
                                        // Keep the last bitrate reset time
                                        if (!key.startsWith(InternalIDs.BITRATE_RESET_TIME_TAG)) {
                                            if (!key.startsWith(InternalIDs.BACKGROUND_FOREGROUND_REWIND_TAG)) {
                                                    // Keep the system volume mute
                                                    if (!key.equals(InternalIDs.SYSTEM_VOLUME_MUTE_TAG)) {
                                                        // Keep the system volume
                                                        if (!key.equals(InternalIDs.SYSTEM_VOLUME_LEVEL_TAG)) {
                                                            if (!key.equals(InternalIDs.ID3_PRIV_OWNERS_TAG)) {
                                                                if (!key.equals(InternalIDs.USER_AGENT_TAG)) {
                                                                    if (!key.equals(InternalIDs.MASTER_MANIFEST_TOKEN_TAG)) {
                                                                        if (!key.startsWith(InternalIDs.MAX_RESOLUTION_TAG)) {
                                                                            if (!key.equals(InternalIDs.TRACKING_ID_TAG)) {
                                                                                if (!key.startsWith(InternalIDs.HAS_CAPTIONS_TAG)) {
                                                                                    if (!key.startsWith(InternalIDs.USE_CAPTIONS_INTERNALLY_TAG)) {
                                                                                        if (!key.startsWith(InternalIDs.MIN_VIDEO_BUFFER_TAG)) {
                                                                                            if (!key.startsWith(InternalIDs.MAX_VIDEO_BUFFER_TAG)) {
                                                                                                if (!key.startsWith(InternalIDs.START_PLAYBACK_VIDEO_BUFFER_TAG)) {
                                                                                                    if (!key.startsWith(InternalIDs.START_PLAYBACK_AFTER_BUFFER_VIDEO_BUFFER_TAG)) {
                                                                                                        if (!key.equals(InternalIDs.QUIRK_TAG)) {
                                                                                                            // Keep the seek operation count
                                                                                                            if (!key.startsWith(InternalIDs.SEEK_OPERATION_COUNT_TAG)) {
                                                                                                                // Keep the UVP and settings tags
                                                                                                                if (!key.startsWith(InternalIDs.SETTINGS_TAG)) {
                                                                                                                    // Every tag tested above also starts with
                                                                                                                    // PREFIX_TAG, so this check alone decides the
                                                                                                                    // result. Only keys outside the "UVP." namespace
                                                                                                                    // are removed from the store.
                                                                                                                    if (!key.startsWith(InternalIDs.PREFIX_TAG)) {
                                                                                                                        ObjectStore.getInstance().remove(key);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The surface entry is read before it is removed a few lines below. It is expected to
            // be an Object[] of exactly two elements, whose first element is handed to
            // EventDistributor.cleanupSubscription. Any other length skips the unsubscription, and
            // an entry of another type would make the cast throw.
            Object[] gestureSurface = (Object[])ObjectStore.getInstance().get(InternalIDs.PLAYER_SURFACE_TAG + id);
            if (gestureSurface!=null && gestureSurface.length==2) {
                EventDistributor.getInstance().cleanupSubscription(gestureSurface[0]);
            }
            // Only these six per-player prefixes are removed here. Other entries for the same id,
            // such as COOKIE_JAR_TAG + id, remain in the store.
            ObjectStore.getInstance().remove(InternalIDs.VIDEO_DATA0_TAG + id);
            ObjectStore.getInstance().remove(InternalIDs.VIDEO_DATA_TAG + id);
            ObjectStore.getInstance().remove(InternalIDs.PLAYER_SURFACE_TAG + id);
            ObjectStore.getInstance().remove(InternalIDs.AD_CONTAINER_TAG + id);
            ObjectStore.getInstance().remove(InternalIDs.BACKGROUND_TAG + id);
            ObjectStore.getInstance().remove(InternalIDs.ALLOCATOR_TAG + id);
            // The player is removed from the shared map even when clearing its surface throws,
            // because the removal follows the catch.
            Object obj = ObjectStore.getInstance().get(InternalIDs.PLAYERS_TAG);
            if (obj!=null) {
                Map<String, VideoPlayer> players = (Map<String, VideoPlayer>) obj;
                VideoPlayer videoPlayer = players.get(id);
                if (videoPlayer!=null) {
                    try {
                        videoPlayer.clearVideoSurface();
                    } catch (Exception e) {
                        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (35): ", e.getMessage()));
                    }
                    players.remove(id);
                }
            }
        }
    }


    /**
     * Returns a new list each time. Later changes to the store do not show up in it, and removing
     * items from it does not touch the store.
     */
    public synchronized List<String> getKeys() {
        return new ArrayList<>(objectMap.keySet());
    }

}
