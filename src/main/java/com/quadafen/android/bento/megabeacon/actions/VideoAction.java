/*
 * Turns a player report into megabeacon events. execute pulls MediaData from the report and, when
 * it is present, hands it to the subclass's handleAction. handleAction uses the helpers here to
 * build a context map and pass it, with a beacon type, to the inherited preparedAndSend. Each
 * helper starts either from the processor's video context data or from an empty map, then adds its
 * own keys. Full-episode starts are tracked per media id in the shared PlayerStateCache.
 */
package com.quadafen.android.bento.megabeacon.actions;

import com.quadafen.android.bento.core.BentoCache;
import com.quadafen.android.bento.core.constants.VideoVars;
import com.quadafen.android.bento.core.report.Report;
import com.quadafen.android.bento.core.report.mediadata.AdBreakInfo;
import com.quadafen.android.bento.core.report.mediadata.ContentItemData;
import com.quadafen.android.bento.core.report.mediadata.MediaData;
import com.quadafen.android.bento.megabeacon.cache.PlayerStateCache;
import com.quadafen.android.bento.megabeacon.report.AppContextDataExt;
import com.quadafen.android.bento.megabeacon.report.MediaDataProcessor;
import com.quadafen.android.bento.megabeacon.service.MegabeaconService;
import com.quadafen.util.Time;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.quadafen.android.bento.megabeacon.constants.Constants.ACTIVITY;
import static com.quadafen.android.bento.megabeacon.constants.Constants.A_CLIP_END;
import static com.quadafen.android.bento.megabeacon.constants.Constants.A_CLIP_START;
import static com.quadafen.android.bento.megabeacon.constants.Constants.A_FEP_END;
import static com.quadafen.android.bento.megabeacon.constants.Constants.A_FEP_START;
import static com.quadafen.android.bento.megabeacon.constants.Constants.A_LIVE_STREAM_END;
import static com.quadafen.android.bento.megabeacon.constants.Constants.A_LIVE_STREAM_START;
import static com.quadafen.android.bento.megabeacon.constants.Constants.A_SEGMENT_START;
import static com.quadafen.android.bento.megabeacon.constants.Constants.BT_PLAYHEAD;
import static com.quadafen.android.bento.megabeacon.constants.Constants.BT_VIDEO;
import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_ABSOLUTE_POSITION;
import static com.quadafen.android.bento.megabeacon.constants.Constants.MB_MGID;
import static com.quadafen.android.bento.megabeacon.constants.Constants.TIMESTAMP;

public abstract class VideoAction extends MegabeaconAction {

    /**
     * Supplies the video context map for the send helpers and the UTC timestamp written in
     * addAdditionalData.
     */
    private MediaDataProcessor mediaDataProcessor;

    /**
     * Builds its own MediaDataProcessor and relies on the implicit no-argument superclass
     * constructor for everything else.
     */
    public VideoAction() {
        this.mediaDataProcessor = new MediaDataProcessor();
    }

    /**
     * Package-private constructor that lets the caller supply both the service passed to the
     * parent and the processor.
     */
    VideoAction(MegabeaconService megabeaconService,
                MediaDataProcessor mediaDataProcessor) {
        super(megabeaconService);
        this.mediaDataProcessor = mediaDataProcessor;
    }

    @Override
    public void execute(Report report) {
        MediaData mediaData = getMediadata(report);
        // Without media data no event is sent, so handleAction is never called with null.
        if (mediaData == null) {
            return;
        }
        handleAction(mediaData);
    }

    abstract void handleAction(MediaData mediaData);

    void preparedAndSendTimedPlayhead(MediaData mediaData, boolean includeContextData) {

        // COPPA-compliant configs and media without a content item send no playhead beacon, and
        // this is checked before any map is built.
        if (BentoCache.getConfig().isCoppaCompliant || mediaData.contentItemData == null) {
            return;
        }

        Map contextData = new HashMap<>();
        if (includeContextData)
            contextData = mediaDataProcessor.getVideoContextData(mediaData);

        // The playhead is checked only after the context data is built, so with includeContextData
        // true a missing playhead still costs the processor call but sends nothing.
        if (mediaData.playhead == null)
            return;

        // The position is sent as a string of full-episode milliseconds, for example 90500 becomes
        // "90500".
        contextData.put(MB_ABSOLUTE_POSITION, String.valueOf(mediaData.playhead.getFullEpPlayheadMillis()));
        contextData.put(MB_MGID, mediaData.contentItemData.getMgid());

        preparedAndSend(contextData, BT_PLAYHEAD);
    }

    void preparedAndSendAdData(String activity, MediaData mediaData, boolean includeContextData) {
        Map contextData;
        if (includeContextData)
            contextData = mediaDataProcessor.getVideoContextData(mediaData);
        else
            contextData = new HashMap<>();

        contextData.put(ACTIVITY, activity);
        // The three ad fields are copied by key from mediaData.adData unchanged.
        contextData.put("adId", mediaData.adData.get("adId"));
        contextData.put("adCreativeId", mediaData.adData.get("adCreativeId"));
        contextData.put("adTotalDuration", mediaData.adData.get("adTotalDuration"));

        preparedAndSend(contextData, BT_VIDEO);
    }

    void preparedAndSendAdPodData(String activity, MediaData mediaData, boolean includeContextData) {
        Map contextData;
        if (includeContextData)
            contextData = mediaDataProcessor.getVideoContextData(mediaData);
        else
            contextData = new HashMap<>();

        contextData.put(ACTIVITY, activity);

        AdBreakInfo adBreak = mediaData.adBreakInfo;
        // Pod fields are added only when break info exists; otherwise the beacon carries just the
        // activity and any context data.
        if (adBreak != null) {
            contextData.put("podName", adBreak.getName());
            contextData.put("podPosition", adBreak.getPosition());
            contextData.put("podOffset", adBreak.getStartTime());
        }

        preparedAndSend(contextData, BT_VIDEO);
    }

    void preparedAndSendVideoData(String activity, MediaData mediaData, boolean includeContextData) {
        Map contextData;
        if (includeContextData)
            contextData = mediaDataProcessor.getVideoContextData(mediaData);
        else
            contextData = new HashMap<>();

        contextData.put(ACTIVITY, activity);

        preparedAndSend(contextData, BT_VIDEO);
    }

    void preparedAndSendVideoDataForRecommendations(MediaData mediaData, String action) {
        // Starts from a copy of the app context data, so the keys added below do not write into
        // the map returned by toMegabeaconContextData.
        Map contextData = new HashMap<>(AppContextDataExt.toMegabeaconContextData(BentoCache.getAppContextData()));

        contextData.put("eventType", "PlayerEvent");
        contextData.put("action", action);
        // contentItemData, clipData and playhead are read here with no null check, so callers need
        // all three set.
        contextData.put("contentId", mediaData.contentItemData.getMgid());
        contextData.put("contentType", mediaData.clipData.getContentType());
        // The playhead is truncated to whole seconds: 90900 ms is sent as 90.
        contextData.put("playhead", millisToSeconds(mediaData.playhead.getFullEpPlayheadMillis()));
        contextData.put("contentDuration", mediaData.contentItemData.getDurationSeconds());

        preparedAndSend(contextData, BT_VIDEO);
    }

    @Override
    void addAdditionalData(Map<String, Object> contextData) {
        // Entries from getVuidMap go in first and the timestamp after, so a TIMESTAMP key in that
        // map is replaced by the current time.
        contextData.putAll(BentoCache.getVuidMap(false));

        String utcFormatedTime = mediaDataProcessor.getUtcFormatedTime(Time.javaTimeSource());
        contextData.put(TIMESTAMP, utcFormatedTime);
    }

    String retrieveActivityNameVideoStart(MediaData mediaData) {
        ContentItemData contentItemData = mediaData.contentItemData;
        // Without a content item or content type there is no start activity and null is returned;
        // the end method instead falls back to clipComplete.
        if (contentItemData == null) {
            return null;
        }

        VideoVars.ContentType contentType = contentItemData.getContentType();
        if (contentType == null) {
            return null;
        }

        // This map lives in the PlayerStateCache singleton, so the sent flag for an id outlives
        // this action instance.
        Map<String, Boolean> fullEpisodeStartSent = PlayerStateCache.getInstance().getFullEpisodeStartSent();

        switch (contentType) {
            case LIVE:
                return A_LIVE_STREAM_START;
            case FULL_EPISODE:
            case MONOLITHIC:
                // Only the first start for a media id records the id and reports fepStart; for id
                // X the first call gives fepStart and the next gives segmentStart.
                if (fullEpisodeStartSent.containsKey(mediaData.getId())) {
                    return A_SEGMENT_START;
                }

                fullEpisodeStartSent.put(mediaData.getId(), true);
                return A_FEP_START;
            // PLAYLIST and every other type start as a clip here, although PLAYLIST ends as
            // fepComplete below.
            default:
                return A_CLIP_START;
        }
    }

    String retrieveActivityNameVideoEnd(MediaData mediaData) {
        ContentItemData contentItemData = mediaData.contentItemData;
        if (contentItemData == null) {
            return A_CLIP_END;
        }

        VideoVars.ContentType contentType = contentItemData.getContentType();
        if (contentType == null) {
            return A_CLIP_END;
        }

        // This method reads no cache and leaves the id's fullEpisodeStartSent entry in place.
        switch (contentType) {
            case LIVE:
                return A_LIVE_STREAM_END;
            case FULL_EPISODE:
            case PLAYLIST:
            case MONOLITHIC:
                return A_FEP_END;
            default:
                return A_CLIP_END;
        }
    }

    /**
     * TimeUnit conversion truncates toward zero, so fractions of a second are dropped.
     */
    private long millisToSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }
}
