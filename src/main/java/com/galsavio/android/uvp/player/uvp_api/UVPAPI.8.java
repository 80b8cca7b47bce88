package com.galsavio.android.uvp.player.uvp_api;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.AbstractQuirkIdentifier;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.extensions.TrackingConfig;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class UVPAPI {

    private static final String TAG = UVPAPI.class.getName();
    /**
     * Built once per UVPAPI instance and read by getDebugInfoAsJSON to expand short debug keys.
     */
    private final Map<String, String> debugInfoMap = getDebugInfoMap();

    public @NonNull
    MediaCapabilities getMediaCapabilities(@NonNull Context context) {
        return MediaCapabilities.getInstance(context);
    }

    /**
     * Field-by-field copy into a new player VideoData. A field added to the provider data is not
     * carried over unless a line is added here.
     */
    private @NonNull
    VideoPlayer.VideoData copy(@NonNull AbstractResourceProvider.VideoData videoData) {
        VideoPlayer.VideoData copiedVideoData = new VideoPlayer.VideoData(videoData.getResourceId());

        copiedVideoData.setContentUri(Util.getInternalMethodKeyTag(), videoData.getContentUri());
        copiedVideoData.setContentType(Util.getInternalMethodKeyTag(), videoData.getContentType());
        copiedVideoData.setLive(Util.getInternalMethodKeyTag(), videoData.getLiveFlag());
        copiedVideoData.setContext(Util.getInternalMethodKeyTag(), videoData.getContext());
        copiedVideoData.setAdFlag(Util.getInternalMethodKeyTag(), videoData.getAdFlag());
        copiedVideoData.setAdList(Util.getInternalMethodKeyTag(), videoData.getAdList());
        copiedVideoData.setAutoPlay(Util.getInternalMethodKeyTag(), videoData.isAutoPlay());

        if (videoData.getClosedCaptionLanguages() != null) {
            for (String language : videoData.getClosedCaptionLanguages()) {
                copiedVideoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), language, videoData.getClosedCaptionUri(language));
            }
        }
        copiedVideoData.setContentExternalId(Util.getInternalMethodKeyTag(), videoData.getContentExternalId());
        copiedVideoData.setContentId(Util.getInternalMethodKeyTag(), videoData.getContentId());
        copiedVideoData.setContentSourceId(Util.getInternalMethodKeyTag(), videoData.getContentSourceId());
        copiedVideoData.setOnlineDrmKeys(Util.getInternalMethodKeyTag(), videoData.isOnlineDrmKeys());

        if (videoData.getParameters() != null) {
            for (String key : videoData.getParameters().keySet()) {
                // Parameter, DRM parameter and DRM header values are cast to String, so a
                // non-String value throws ClassCastException here.
                copiedVideoData.setParameter(key, (String) videoData.getParameters().get(key));
            }
        }
        copiedVideoData.setPlayerId(Util.getInternalMethodKeyTag(), videoData.getPlayerId());
        copiedVideoData.setPlayerPosition(Util.getInternalMethodKeyTag(), videoData.getPlayerPosition());

        copiedVideoData.setStartBitrate(videoData.getStartBitrate());
        copiedVideoData.setTitle(videoData.getTitle());
        if (videoData.getAdList() != null) {
            copiedVideoData.setAdList(Util.getInternalMethodKeyTag(), videoData.getAdList());
        }
        copiedVideoData.setVideoAd(Util.getInternalMethodKeyTag(), videoData.getVideoAd());
        copiedVideoData.setVR360Flag(Util.getInternalMethodKeyTag(), videoData.isVR360());

        copiedVideoData.setCurrentBitrate(videoData.getCurrentBitrate());
        copiedVideoData.setLocalAssetFlag(videoData.isLocalAssetFlag());
        copiedVideoData.setMaxBitrate(videoData.getMaxBitrate());
        copiedVideoData.setMinBitrate(videoData.getMinBitrate());
        copiedVideoData.setName(videoData.getName());
        copiedVideoData.setOfflineDownload(Util.getInternalMethodKeyTag(), videoData.isOfflineDownload());
        copiedVideoData.setOfflinePlayback(Util.getInternalMethodKeyTag(), videoData.isOfflinePlayback());
        if (videoData.getCustomMetadata() != null) {
            for (String key : videoData.getCustomMetadata().keySet()) {
                copiedVideoData.setCustomMetadata(key, videoData.getCustomMetadata(key));
            }
        }

        // The DRM settings are written into the Drm object the new VideoData already holds, not
        // replaced.
        copiedVideoData.getDrm().setType(Util.getInternalMethodKeyTag(), videoData.getDrm().getType());
        copiedVideoData.getDrm().setUri(Util.getInternalMethodKeyTag(), videoData.getDrm().getUri());
        if (videoData.getDrm().getDrmParameters() != null) {
            for (String key : videoData.getDrm().getDrmParameters().keySet()) {
                copiedVideoData.getDrm().addDRMParameter(key, (String) videoData.getDrm().getDrmParameters().get(key));
            }
        }
        if (videoData.getDrm().getDrmHeaders() != null) {
            for (String key : videoData.getDrm().getDrmHeaders().keySet()) {
                copiedVideoData.getDrm().addDRMHeader(key, (String) videoData.getDrm().getDrmHeaders().get(key));
            }
        }

        return copiedVideoData;
    }

    public boolean isSSAI(@NonNull String playerId) {
        ResourceConfiguration resConfig = UVPAPI.getInstance().getPlaybackResource(playerId);
        if (resConfig != null) {
            // A missing value under metadata key 400 counts as not live, and live streams never
            // count as SSAI even if the provider reports it.
            boolean isLive = resConfig.getMetadata(Integer.valueOf(400)) != null
                    && (boolean) resConfig.getMetadata(Integer.valueOf(400));
            return PlayListManager.getInstance().getCurrentResourceProvider(playerId).isSSAI()
                    && !isLive;
        }
        return false;
    }

    /**
     * For SSAI streams, maps a position on the stitched timeline to a content-only position by
     * removing the durations of ads that end before it. Example: ads at 0-30 and 100-130 (30 each)
     * and position 150 give 150 - 60 = 90; position 110 falls inside the second ad, snaps to 100,
     * then becomes 100 - 30 = 70.
     */
    public long computeContentPositionFromAbsolutePosition(@NonNull String playerId, long playerPosition) {

        if (isSSAI(playerId)) {
            try {
                List<VideoAd> ads = getAds(playerId);
                long baseOffset = 0;
                for (VideoAd ad : ads) {
                    if (playerPosition > ad.getEndTime()) {
                        baseOffset += ad.getDuration();
                    }
                    // The snap rewrites playerPosition inside the loop, so later ads are compared
                    // against the snapped value, and the ad list order affects the result.
                    if (playerPosition >= ad.getStartTime() && playerPosition <= ad.getEndTime()) {
                        playerPosition = ad.getStartTime();
                    }
                }
                // Only subtracts when the result stays positive; a position at or below the
                // accumulated offset is returned unchanged.
                if (playerPosition > baseOffset) {
                    playerPosition -= baseOffset;
                }
            } catch (UVPAPIException uapiException) {
                // An ad lookup failure raises warning code 57 and returns the position as computed
                // so far instead of throwing.
                PlayListManager.getInstance().setWarning(playerId, "Ad Error", uapiException.getMessage(), uapiException, 57);
            }
        }
        return playerPosition;
    }

    /**
     * Sends at most one notification, and only when the event value matches the int constants
     * declared on UVPEvent; an unmatched value is dropped without any error.
     */
    public void notify(@NonNull String playerId, @NonNull AbstractResourceProvider resourceProvider,
                       int category, int event, @Nullable Object value) {

        UVPEvent uvpEventNotification;
        Field[] eventFields;
        int eventField;
        boolean isCategory = false;
        boolean isEvent = false;

        if (event > 0) {
            uvpEventNotification = new UVPEvent(playerId, category, event);
            eventFields = uvpEventNotification.getClass().getDeclaredFields();
            for (Field field : eventFields) {
                // EVENT_SUB_ is tested first because those names also start with EVENT_; the
                // else-if keeps them out of the isCategory check while isEvent is still false.
                if (!isEvent && field.getName().startsWith("EVENT_SUB_")) {
                    try {
                        eventField = field.getInt(uvpEventNotification);
                    } catch (IllegalAccessException uexception) {
                        // An unreadable field ends the search, so nothing is sent for this call.
                        break;
                    }
                    if (eventField == event) {
                        isEvent = true;
                    }
                } else if (!isCategory && field.getName().startsWith("EVENT_")) {
                    try {
                        eventField = field.getInt(uvpEventNotification);
                    } catch (IllegalAccessException uexception) {
                        break;
                    }
                    if (eventField == event) {
                        isCategory = true;
                    }
                }
                if (isEvent && isCategory) {
                    uvpEventNotification.setValue(Util.getInternalMethodKeyTag(), value);
                    Util.sendEventNotification(uvpEventNotification);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("External Notification: ", uvpEventNotification));
                    }
                    break;
                }
            }

        } else {
            // With no positive event, only a single EVENT_ field match is required before sending.
            uvpEventNotification = new UVPEvent(playerId, category);
            eventFields = uvpEventNotification.getClass().getDeclaredFields();
            for (Field field : eventFields) {

                if (field.getName().startsWith("EVENT_")) {
                    try {
                        eventField = field.getInt(uvpEventNotification);
                    } catch (IllegalAccessException uexception) {
                        break;
                    }
                    if (eventField == event) {
                        isCategory = true;
                    }
                }
                if (isCategory) {
                    uvpEventNotification.setValue(Util.getInternalMethodKeyTag(), value);
                    Util.sendEventNotification(uvpEventNotification);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("External Notification: ", uvpEventNotification));
                    }
                    break;
                }
            }
        }
    }

    public enum DelayedListenerType {
        PAUSE,
        PLAY,
        STOP
    }

    public void setClosedCaptionView(@NonNull String playerId, int bitRate, boolean isTextOnCatpions, boolean isDefaultText) {

        // A bitRate of -1 clears both caption keys for the player; any other value stores the
        // bitrate plus a style code.
        if (bitRate != -1) {
            ObjectStore.getInstance().put(Util.concatenate("UVP.useCaptionsInternally_", playerId), bitRate);
            // Style code: text and default both set gives 1, text only 2, default only 3, neither
            // 0.
            int val = isTextOnCatpions && isDefaultText ? 1 : isTextOnCatpions ? 2 : isDefaultText ? 3 : 0;
            ObjectStore.getInstance().put(Util.concatenate("UVP.useCaptionsStyleInternally_", playerId), val);
        } else {
            ObjectStore.getInstance().remove(Util.concatenate("UVP.useCaptionsInternally_", playerId));
            ObjectStore.getInstance().remove(Util.concatenate("UVP.useCaptionsStyleInternally_", playerId));
        }
    }

    public void setApplicationSettings(@NonNull String key, @NonNull Object value) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.AppSettings.", key), value);
    }

    public @NonNull
    Object getApplicationSettings(@NonNull String key, @NonNull Object defaultValue) {
        // A stored null and a missing key both return defaultValue. Keys share the
        // "UVP.AppSettings." prefix.
        Object result = ObjectStore.getInstance().get(Util.concatenate("UVP.AppSettings.", key));
        if (result == null) {
            result = defaultValue;
        }
        return result;
    }

    public void setBufferingTimeout(@NonNull String playerId, long bufferingTimeOutSeconds) throws UVPAPIException {

        // Values under 10 seconds are rejected; the timeout is stored in milliseconds, so 30 is
        // stored as 30000.
        if (bufferingTimeOutSeconds < 10) {
            throw new UVPAPIException("API Parameter Not within Range");
        }
        ObjectStore.getInstance().put(Util.concatenate("UVP.bufferingTimeout_", playerId), bufferingTimeOutSeconds * 1000L);
    }

    public void setCustomDataToEvent(@NonNull String playerId, @NonNull Set<CustomData<?>> customData) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.customSnapshotMetadata_", playerId), customData);
    }

    public Set<CustomData<?>> getCustomDataFromEvent(@NonNull String playerId) {
        // Unchecked cast of whatever is stored under the key; returns null if nothing has been set
        // for this player.
        return (Set<CustomData<?>>) ObjectStore.getInstance().get(Util.concatenate("UVP.customSnapshotMetadata_", playerId));
    }

    public boolean loadTrackingConfiguration(@NonNull String playerId, @NonNull String configUrl, @NonNull Context context) {
        try {
            if (configUrl.startsWith("https://") || configUrl.startsWith("http://")) {
                TrackingConfig.getInstance().loadByUrl(playerId, context, configUrl);
            } else {
                TrackingConfig.getInstance().loadByContent(playerId, configUrl);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void resetResource(@NonNull String playerId, @Nullable String resId) {
        VideoPlayer videoPlayer = Util.getPlayer(playerId);
        if (videoPlayer != null) {
            VideoPlayer.VideoData data = Util.getVideoData(playerId);
            // Only live streams are reset. A null resId keeps the current URI but still resets the
            // player.
            if (data != null && data.getLiveFlag()) {
                if (resId != null) {
                    data.setContentUri(Util.getInternalMethodKeyTag(), resId);
                    // The content type is derived again from the new URI so it matches the
                    // replaced source.
                    data.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(resId));
                }
                videoPlayer.resetPlayer();
            }
        }
    }

    private @NonNull Map<String, String> getDebugInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("PL", "PlaylistCount");
        map.put("CPU", "CpuUsage");
        map.put("M", "MemoryUsage");
        map.put("BR", "PlaybackBitrate");
        map.put("LBUF", "LiveBuffer");
        map.put("VBUF", "VodBuffer");
        map.put("BC", "BufferingEvent");
        map.put("DEC", "DecoderInfo");
        map.put("P", "IsPlaying");
        map.put("VOL", "VolumeLevel");
        map.put("SD", "VideoDimension");
        map.put("SC", "StateChangeCount");
        map.put("FR", "FrameRate");
        map.put("DF", "DroppedFrameCount");
        map.put("TC", "ThreadCount");
        map.put("BS", "BitrateSwitchCount");
        map.put("DUR", "UserInteractionDuration");
        map.put("VER", "Version");
        map.put("TP", "StreamTime");
        map.put("TD", "StreamDuration");
        map.put("VR", "IsVr360");
        map.put("BL", "LoadedByteCount");
        map.put("AR", "AutoReloadCount");
        map.put("FF", "TimeToFirstFrame");
        map.put("DRM", "DrmInfo");
        map.put("TRK", "TrackCount");
        map.put("AD", "IsAd");
        map.put("OL", "IsOnline");
        map.put("SEGS", "SegmentCount");
        map.put("PS", "PlaybackSpeed");
        map.put("RT", "RequestTime");
        map.put("CPE", "ConnectionPoolEvictionCount");
        map.put("IPC", "InternalPlayerCount");
        map.put("DAP", "IsDownloadAndPlay");
        map.put("RC", "RequestCacheSize");
        map.put("ID", "StreamId");
        map.put("PID", "PlayerId");
        map.put("FD", "DetectFreeze");
        map.put("ADC", "AdPodCount");
        map.put("SK", "SeekCount");
        return map;
    }

    public String getDebugInfoAsJSON(String playerId) {
        try {
            String debugInfo = getDebugInfo(playerId);
            String replacedDebugInfo = null;
            if (debugInfo != null) {
                // Entries are comma-separated and split at the first colon, so values may contain
                // colons but not commas, and entries without a colon are dropped. Example: "BR:
                // 2500, P:true" becomes {"PlaybackBitrate":"2500","IsPlaying":"true"}.
                String[] debugArray = debugInfo.split(",");
                JSONObject jObject = new JSONObject();
                if (debugArray.length > 0) {
                    for (String debugData : debugArray) {
                        int index = debugData.indexOf(":");
                        if (index > -1) {
                            String key = debugData.substring(0, index).trim();
                            String value = debugData.substring(index + 1).trim();
                            // Short keys are expanded through debugInfoMap; unknown keys are kept
                            // as they are, and a repeated key keeps its last value.
                            if (debugInfoMap.get(key) != null) {
                                key = debugInfoMap.get(key);
                            }
                            jObject.put(key, value.trim());
                        }
                    }
                }
                if (jObject instanceof JSONObject) {
                    replacedDebugInfo = JSONObjectInstrumentation.toString(jObject);
                } else {
                    replacedDebugInfo = jObject.toString();
                }
            }

            // Strips every backslash, which removes the escaping JSONObject adds to "/" but also
            // any backslash inside a value.
            return replacedDebugInfo != null ? replacedDebugInfo.replaceAll("\\\\", "") : debugInfo;
        } catch (Exception e) {
            // Debug info is optional; any failure yields null
        }
        return null;
    }

    public void skipNextAdPod(@NonNull String playerId) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
        if (null != rpi) {
            rpi.skipNextAdPod();
        }
    }

    public void enablePlayerEvents(@NonNull String playerId) {
        ObjectStore.getInstance().remove(Util.concatenate("UVP.enablePlayerEvents_", playerId));
    }

    /**
     * Events are off while this key exists; enablePlayerEvents removes it instead of storing
     * false.
     */
    public void disablePlayerEvents(@NonNull String playerId) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.enablePlayerEvents_", playerId), true);

    }

    public void setQuirk(AbstractQuirkIdentifier quirk) {
        ObjectStore.getInstance().put("UVP.quirk", quirk);
    }

    public void setFullScreen(String playerId, boolean fullscreen, boolean isCallSource) {
        // Only sends the fullscreen event when isCallSource is true; otherwise the call does
        // nothing.
        if (isCallSource) {
            UVPEvent uvpEvent = new UVPEvent(playerId, 12, 35);
            uvpEvent.setValue(Util.getInternalMethodKeyTag(), fullscreen);
            Util.sendEventNotification(uvpEvent);
        }
    }

    public void setProxy(String playerId, String proxy) {
        // A proxy is stored only when it contains the "{0}" placeholder; any other value clears
        // the setting just like null.
        if (proxy == null) {
            ObjectStore.getInstance().remove(Util.concatenate("UVP.proxy_", playerId));
        } else if (proxy.contains("{0}")) {
           ObjectStore.getInstance().put(Util.concatenate("UVP.proxy_", playerId), proxy);
        } else {
            ObjectStore.getInstance().remove(Util.concatenate("UVP.proxy_", playerId));
        }
    }

    public boolean isUVPException(Exception e) {
        return Util.isUVPException(e);
    }

    public String getGitHash() {
        return "847e80c1";
    }

}
