package com.galsavio.android.uvp.player.core.util;
import android.view.View;
import android.view.ViewGroup;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Internal utility class.
 *
 */
public final class Util {

    //################ Validation ################

    public static List<String> validateResourceConfiguration(String callerKey, ResourceConfiguration config) {
        // Returns null, not an empty list, when there is nothing to check: a null config, or one
        // already marked validated. Callers must tell "not checked" (null) apart from "checked, no
        // errors" (empty list).
        if (config == null) {
            return null;
        }
        if (config.isValidated()) {
            return null;
        }
        // Fields with a default are written into config while they are checked, so later readers
        // and the provider checks below find a value of the expected type and no null. Those
        // without a default stay null when absent.
        List<String> errors = new ArrayList<String>();

        // General (or fixups)
        if (config.getContext() == null) errors.add("Expected Context");
        if (config.getProvider() == 0) errors.add("Expected Resource Provider");
        if (config.getMetadata(640) != null) {
            if (!(config.getMetadata(640) instanceof Boolean)) {
                errors.add("'USE_CUSTOM_PLAYER' must be Boolean");
            }
        } else {
            // USE_CUSTOM_PLAYER defaults to false when absent.
            config.setMetadata(640, false);
        }
        if (config.getMetadata(641) != null) {
            if (!(config.getMetadata(641) instanceof Boolean)) {
                errors.add("'DISABLE_DOLBY_AUDIO' must be Boolean");
            }
        }
        if (config.getMetadata(643) != null) {
            if (!(config.getMetadata(643) instanceof Boolean)) {
                errors.add("'DISABLE_MANIFEST_CACHE' must be Boolean");
            }
        }
        if (config.getMetadata(644) != null) {
            if (!(config.getMetadata(644) instanceof Boolean)) {
                errors.add("'MOBILE' must be Boolean");
            }
        }
        if (config.getMetadata(630) == null) {
            config.setMetadata(630, true);
        } else if (!(config.getMetadata(630) instanceof Boolean)) {
            errors.add("'OMID_AD' must be Boolean");
        }
        if (config.getMetadata(631) != null) {
            if (!(config.getMetadata(631) instanceof ViewGroup)) {
                errors.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        if (config.getMetadata(635) != null) {
            if (!(config.getMetadata(635) instanceof List)) {
                errors.add("'AD_UI_OVERLAYS' must be a List of Views");
            } else {
                // The caller's own list is changed in place: null entries are removed from it, not
                // from a copy.
                List items = (List) config.getMetadata(635);
                // null entries are dropped from the list
                for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                    Object item = iterator.next();
                    if (item == null) {
                        iterator.remove();
                        continue;
                    }
                    if (!(item instanceof View)) {
                        errors.add("'AD_UI_OVERLAYS' must be a List of Views");
                        // Only one error is reported however many entries are not Views. Entries
                        // after the first bad one are not visited, so nulls there stay in the
                        // list.
                        break;
                    }
                }
            }
        }

        if (config.getMetadata(639) != null) {
            if (!(config.getMetadata(639) instanceof String)) {
                errors.add("'STREAM_ACTIVITY_MONITOR_ID' must be String");
            }
        }
        if (config.getMetadata(632) != null) {
            if (!(config.getMetadata(632) instanceof Boolean)) {
                errors.add("'AUTO_RELOAD' must be Boolean");
            }
        }
        if (config.getMetadata(633) != null) {
            if (!(config.getMetadata(633) instanceof Integer)) {
                errors.add("'AUTO_RELOAD_INTERVAL' must be Integer");
            }
        }
        if (config.getMetadata(631) != null) {
            if (!(config.getMetadata(631) instanceof ViewGroup)) {
                errors.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        if (config.getMetadata(628) == null) {
            config.setMetadata(628, false);
        } else if (!(config.getMetadata(628) instanceof Boolean)) {
            errors.add("'MUTED_AD_PLAY' must be Boolean");
        }
        if (config.getMetadata(629) == null) {
            config.setMetadata(629, null);
        } else if (!(config.getMetadata(629) instanceof String)) {
            errors.add("'MUTED_AD_SZ_OVERRIDE' must be String");
        }

        if (config.getMetadata(611) == null) {
            config.setMetadata(611, true);
        } else if (!(config.getMetadata(611) instanceof Boolean)) {
            errors.add("'AUTO_PLAY' must be Boolean");
        }
        if (config.getMetadata(623) == null) {
            config.setMetadata(623, false);
        } else if (!(config.getMetadata(623) instanceof Boolean)) {
            errors.add("'ONLINE_DRM_KEYS' must be Boolean");
        }
        if (config.getMetadata(613) == null) {
            config.setMetadata(613, false);
        } else if (!(config.getMetadata(613) instanceof Boolean)) {
            errors.add("'DISABLE_POSTROLL_AD' must be Boolean");
        }
        if (config.getMetadata(612) == null) {
            config.setMetadata(612, true);
        } else if (!(config.getMetadata(612) instanceof Boolean)) {
            errors.add("'SKIPPABLE_ADS' must be Boolean");
        }
        if (config.getMetadata(400) == null) {
            config.setMetadata(400, false);
        } else if (!(config.getMetadata(400) instanceof Boolean)) {
            errors.add("'LIVE' must be Boolean");
        }
        if (config.getMetadata(647) == null) {
            config.setMetadata(647, false);
        } else if (!(config.getMetadata(647) instanceof Boolean)) {
            errors.add("'DRM_KEY_ROTATION' must be Boolean");
        }
        if (config.getMetadata(648) == null) {
            config.setMetadata(648, false);
        } else if (!(config.getMetadata(648) instanceof Boolean)) {
            errors.add("'ENABLE_PRIVACY' must be Boolean");
        }
        if (((boolean)config.getMetadata(400)) == true) {
            config.setMetadata(607, null);
        }
        if (config.getMetadata(108) == null) {
            config.setMetadata(108, -1L);
        } else if (!(config.getMetadata(108) instanceof Long)) {
            errors.add("'DURATION' must be Long");
        }
        if (config.getMetadata(602) == null) {
            config.setMetadata(602, true);
        } else if (!(config.getMetadata(602) instanceof Boolean)) {
            errors.add("'PLAY_PREROLL' must be Boolean");
        }
        if (config.getMetadata(626) == null) {
            config.setMetadata(626, false);
        } else if (!(config.getMetadata(626) instanceof Boolean)) {
            errors.add("'EXTERNAL_DOWNLOADER' must be Boolean");
        }
        if (config.getMetadata(645) == null) {
            config.setMetadata(645, false);
        } else if (!(config.getMetadata(645) instanceof Boolean)) {
            errors.add("'ENABLE_SEEK_THUMBNAILS' must be Boolean");
        }


        if (config.getMetadata(622) != null) {
            if (!(config.getMetadata(622) instanceof Map)) {
                errors.add("'AD_PARAMS' must be Map<String,String>");
            }
        }


        if (config.getMetadata(103) != null) {
            if (!(config.getMetadata(103) instanceof String)) {
                errors.add("'URL' must be String");
            }
        }
        if (config.getMetadata(110) != null) {
            if (!(config.getMetadata(110) instanceof String)) {
                errors.add("'ID' must be String");
            }
        }
        if (config.getMetadata(107) != null) {
            if (!(config.getMetadata(107) instanceof String)) {
                errors.add("'NAME' must be String");
            }
        }
        if (config.getMetadata(106) != null) {
            if (!(config.getMetadata(106) instanceof String)) {
                errors.add("'TITLE' must be String");
            }
        }
        if (config.getMetadata(100) != null) {
            if (!(config.getMetadata(100) instanceof String)) {
                errors.add("'P_ID' must be String");
            }
        }
        if (config.getMetadata(600) != null) {
            if (!(config.getMetadata(600) instanceof String)) {
                errors.add("'AD_TAG_URL' must be String");
            }
        }
        if (config.getMetadata(105) != null) {
            if (!(config.getMetadata(105) instanceof String)) {
                errors.add("'CLOSED_CAPTION_LANGUAGE' must be String");
            }
        }
        if (config.getMetadata(104) != null) {
            if (!(config.getMetadata(104) instanceof String)) {
                errors.add("'CLOSED_CAPTION_URL' must be String");
            }
        }
        if (config.getMetadata(202) != null) {
            if (!(config.getMetadata(202) instanceof String)) {
                errors.add("'PLATFORM_URL' must be String");
            }
        }

        // VR360_3D is checked and defaulted to false only for VR360 resources. For others it is
        // left untouched, whatever its type.
        if (config.isVR360()) {
            if (config.getMetadata(900) == null) {
                config.setMetadata(900, false);
            } else if (!(config.getMetadata(900) instanceof Boolean)) {
                errors.add("'VR360_3D' must be Boolean");
            }
        }

        if (config.getMetadata(604) != null) {
            if (!(config.getMetadata(604) instanceof Integer)) {
                errors.add("'DRM_TYPE' must be one of DRM_TYPE_STANDARD, DRM_TYPE_PLAYREADY, DRM_TYPE_WIDEVINE, DRM_TYPE_CLEARKEY");
            } else {
                boolean skipDRMToken = isExternalDownloader(callerKey);
                if (!skipDRMToken && config.getMetadata(626) != null) {
                    skipDRMToken = true;
                }
                if (!skipDRMToken) {
                    int val = (int) config.getMetadata(604);
                    switch (val) {
                        case 1:
                            if (config.getMetadata(603) == null) {
                                errors.add("'DRM_URL' required for DRM_WIDEVINE");
                            }
                            break;
                        case 2:
                            if (config.getMetadata(603) == null) {
                                errors.add("'DRM_URL' required for DRM_PLAYREADY");
                            }
                            break;
                    }
                }
            }
        } else {
            // An absent DRM_TYPE becomes 0, so later readers always find an Integer in 604.
            config.setMetadata(604, 0);
        }
        if (config.getMetadata(605) != null) {
            if (!(config.getMetadata(605) instanceof Map)) {
                errors.add("'DRM_PARAMS' must be Map<String, String>");
            }
        }
        if (config.getMetadata(606) != null) {
            if (!(config.getMetadata(606) instanceof Map)) {
                errors.add("'DRM_HEADERS' must be Map<String, String>");
            }
        }
        if (config.getMetadata(101) != null) {
            if (!(config.getMetadata(101) instanceof String)) {
                errors.add("'MPX_ID' must be String");
            }
        }
        if (config.getMetadata(300) != null) {
            if (!(config.getMetadata(300) instanceof String)) {
                errors.add("'PARTNER' must be String");
            }
        }
        if (config.getMetadata(301) != null) {
            if (!(config.getMetadata(301) instanceof String)) {
                errors.add("'SUBSCRIPTION_LEVEL' must be String");
            }
        }
        if (config.getMetadata(302) != null) {
            if (!(config.getMetadata(302) instanceof String)) {
                errors.add("'SUBSCRIPTION_STATUS' must be String");
            }
        }
        if (config.getMetadata(303) != null) {
            if (!(config.getMetadata(303) instanceof String)) {
                errors.add("'USER_ID' must be String");
            }
        }
        if (config.getMetadata(109) != null) {
            if (!(config.getMetadata(109) instanceof String)) {
                errors.add("'PPID' must be String");
            }
        }
        if (config.getMetadata(601) != null) {
            if (!(config.getMetadata(601) instanceof String)) {
                errors.add("'CUSTOM_PARAMS' must be String");
            }
        }
        if (config.getMetadata(627) != null) {
            if (!(config.getMetadata(627) instanceof Map)) {
                errors.add("'ADDITIONAL_AD_PARAMS' must be Map<String, String>");
            }
        }
        if (config.getMetadata(401) == null) {
            config.setMetadata(401, false);
        } else if (!(config.getMetadata(401) instanceof Boolean)) {
            errors.add("'VOLUME_MUTE' must be Boolean");
        }
        if (config.getMetadata(642) == null) {
            config.setMetadata(642, true);
        } else if (!(config.getMetadata(642) instanceof Boolean)) {
            errors.add("'DISABLE_PREMIUM_AUDIO_FOR_ADS' must be Boolean");
        }
        if (config.getMetadata(101) != null) {
            if (!(config.getMetadata(101) instanceof String)) {
                errors.add("'MPX_ID' must be String");
            }
        }
        if (config.getMetadata(607) != null) {
            if (!(config.getMetadata(607) instanceof Integer)) {
                errors.add("'RESUME_POSITION' must be Integer");
            }
        }
        if (config.getMetadata(608) != null) {
            if (!(config.getMetadata(608) instanceof String)) {
                errors.add("'DEFAULT_AD_CLICKTHROUGH' must be String");
            }
        }
        if (config.getMetadata(305) != null) {
            if (!(config.getMetadata(305) instanceof String)) {
                errors.add("'APP_SECTION' must be String");
            }
        }
        if (config.getMetadata(304) != null) {
            if (!(config.getMetadata(304) instanceof String)) {
                errors.add("'NETWORK' must be String");
            }
        }

        if (config.getMetadata(614) != null) {
            if (!(config.getMetadata(614) instanceof Boolean)) {
                errors.add("'CLEAR_LAST_VIDEO_FRAME' must be Boolean");
            }
        }
        if (config.getMetadata(615) != null) {
            if (!(config.getMetadata(615) instanceof Boolean)) {
                errors.add("'OFFLINE_PLAYBACK' must be Boolean");
            }
        }
        if (config.getMetadata(616) != null) {
            if (!(config.getMetadata(616) instanceof Boolean)) {
                errors.add("'OFFLINE_DOWNLOAD' must be Boolean");
            }
        }
        if (config.getMetadata(646) != null) {
            if (!(config.getMetadata(646) instanceof Integer)) {
                errors.add("'CONTENT_TYPE' must be CONTENT_TYPE_HLS or CONTENT_TYPE_DASH");
            }
        }
        if (config.getMetadata(649) != null) {
            if (!(config.getMetadata(649) instanceof String)) {
                errors.add("'SEEK_THUMBNAIL_URL' must be String");
            }
        }

        // Rules per provider. 1 and 3 need URL (103), 2 needs P_ID (100), 4 and 6 need any one of
        // URL, P_ID or AD_TAG_URL, and 5 needs API_KEY plus DAI_ID or P_ID. A provider value
        // outside 1 to 6, including the unset 0, matches no case and adds no error here.
        switch (config.getProvider()) {
            case 1:
                if (isOffline(config) && ((boolean) config.getMetadata(400))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(103) == null)
                    errors.add("URL is required for URL_PROVIDER");
                break;
            case 3:
                // This provider rejects offline use whether or not the content is live. Providers
                // 1, 2, 4, 5 and 6 reject it only for live content.
                if (isOffline(config)) {
                    errors.add("'OFFLINE' is Not supported for this Resource Provider");
                }
                if (config.getMetadata(103) == null)
                    errors.add("URL is required for SYNCBAK_PROVIDER");
                break;
            case 2:
                if (isOffline(config) && ((boolean) config.getMetadata(400))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(100) == null)
                    errors.add("P_ID is required for PLATFORM_PROVIDER");
                break;
            case 4:
                if (isOffline(config) && ((boolean) config.getMetadata(400))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(100) == null &&
                        config.getMetadata(103) == null &&
                        config.getMetadata(600) == null)
                    errors.add("URL or P_ID or AD_TAG_URL is required for IMA_PROVIDER");
                break;
            case 6:
                if (isOffline(config) && ((boolean) config.getMetadata(400))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(100) == null &&
                        config.getMetadata(103) == null &&
                        config.getMetadata(600) == null)
                    errors.add("URL or P_ID or AD_TAG_URL is required for VAST_PROVIDER");
                break;
            case 5:
                if (isOffline(config) && ((boolean) config.getMetadata(400))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                // Unlike the other fields here, API_KEY is required for this provider, so absence
                // is an error as well as a wrong type.
                if (config.getMetadata(201) == null) {
                    errors.add("Expected 'API_KEY' for DAI_PROVIDER");
                } else if (!(config.getMetadata(201) instanceof String)) {
                    errors.add("'API_KEY' must be String");
                }
                if (config.getMetadata(102) != null) {
                    if (!(config.getMetadata(102) instanceof String)) {
                        errors.add("'DAI_ID' must be String");
                    }
                }
                if (config.getMetadata(111) != null) {
                    if (!(config.getMetadata(111) instanceof String)) {
                        errors.add("'VIDEO_SOURCE_ID' must be String");
                    }
                }
                if (config.getMetadata(634) != null) {
                    if (!(config.getMetadata(634) instanceof Boolean)) {
                        errors.add("'CDN_CHECK' must be Boolean");
                    }
                }
                // Either identifier is enough, for example DAI_ID set and P_ID absent passes.
                if (config.getMetadata(100) == null &&
                        config.getMetadata(102) == null
                ) {
                    errors.add("DAI_ID or P_ID is required for DAI_PROVIDER");
                }
                if (!((boolean) config.getMetadata(400))) {
                    if (config.getMetadata(111) == null)
                        errors.add("VIDEO_SOURCE_ID is required for DAI_PROVIDER Non-Live");
                }
                break;
        }
        // Runs even when errors is non-empty. The key from getInternalMethodKeyTag() is passed to
        // the setter, so the flag is set through this internal path.
        config.setValidated(getInternalMethodKeyTag(), true);
        return errors;
    }

    /**
     * Registers or removes the player for a key in the shared "UVP.players" map held by
     * ObjectStore. A null key does nothing, and a null player removes the key's entry.
     */
    public static void setPlayer(String methodKeyTag, VideoPlayer player) {
        if (methodKeyTag == null) {
            return;
        }
        Map<String, VideoPlayer> players = null;
        Object objStore = ObjectStore.getInstance().get("UVP.players");
        // The map is created on the first registration and stored, so later calls and getPlayer
        // find the same instance.
        if (objStore == null) {
            players = new HashMap<String, VideoPlayer>();
            ObjectStore.getInstance().put("UVP.players", players);
        } else {
            players = (Map<String, VideoPlayer>) objStore;
        }
        if (player == null) {
            players.remove(methodKeyTag);
        } else {
            players.put(methodKeyTag, player);
        }
    }

    /**
     * Returns null when nothing has been registered yet or the key has no player.
     */
    public static VideoPlayer getPlayer(String methodKeyTag) {
        Object objStore = ObjectStore.getInstance().get("UVP.players");
        if (objStore != null) {
            Map<String, VideoPlayer> players = (Map<String, VideoPlayer>) objStore;
            return players.get(methodKeyTag);
        }
        return null;
    }


    /**
     * Copies a fixed set of metadata entries from the video data into the statistics, using the
     * same id on both sides. Does nothing when either argument is null.
     */
    public static void updatePlaybackStatistics(PlaybackStatistics statistics, VideoPlayer.VideoData videoData) {
        if (statistics != null && videoData != null) {
            // Values are copied as returned, with no type check or null filter.
            statistics.setStatistic(419, videoData.getMetadata(419));
            statistics.setStatistic(416, videoData.getMetadata(416));
            statistics.setStatistic(417, videoData.getMetadata(417));
            statistics.setStatistic(600, videoData.getMetadata(600));
            statistics.setStatistic(601, videoData.getMetadata(601));
            statistics.setStatistic(406, videoData.getMetadata(406));
            statistics.setStatistic(402, videoData.getMetadata(402));
            statistics.setStatistic(403, videoData.getMetadata(403));
            statistics.setStatistic(404, videoData.getMetadata(404));
            statistics.setStatistic(418, videoData.getMetadata(418));
            statistics.setStatistic(422, videoData.getMetadata(422));
        }
    }
}
