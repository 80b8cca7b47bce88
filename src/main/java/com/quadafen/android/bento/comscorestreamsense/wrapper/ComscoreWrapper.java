/*
 * Keeps one Stream record per media id in a single shared instance. Playing a content part or an
 * ad marks the stream playing, with its type and a copy of its metadata; stop clears the playing
 * flag. isPlaying lets callers check that state before switching, and getContentType and getAdType
 * derive the type codes passed to play from the MediaData. Nothing plays until startClient has
 * run, and dispose drops all streams and the started flag together with the instance.
 */
package com.quadafen.android.bento.comscorestreamsense.wrapper;

import android.content.Context;

import com.quadafen.android.bento.core.config.Config;
import com.quadafen.android.bento.core.constants.VideoVars;
import com.quadafen.android.bento.core.report.mediadata.AdBreakInfo;
import com.quadafen.android.bento.core.report.mediadata.ContentItemData;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * comScore StreamSense streaming measurement: one streaming tag per media id, which plays a content part or an
 * advertisement, or is stopped. The comScore SDK is not part of this build (no registry serves it), so this
 * keeps each stream's state itself and logs what it would hand to the SDK.
 */
public class ComscoreWrapper {

    /**
     * Codes passed as contentType to playVideoContentPart; getContentType picks among them.
     */
    public static final int CONTENT_TYPE_SHORT_FORM_ON_DEMAND = 1;
    public static final int CONTENT_TYPE_LONG_FORM_ON_DEMAND = 2;
    public static final int CONTENT_TYPE_LIVE = 3;

    /**
     * Codes passed as adType to playVideoAdvertisement. Ad and content codes share values 1 to 3,
     * so the advertisement flag, not the number, tells them apart.
     */
    public static final int AD_TYPE_PRE_ROLL = 1;
    public static final int AD_TYPE_MID_ROLL = 2;
    public static final int AD_TYPE_POST_ROLL = 3;
    public static final int AD_TYPE_LIVE = 4;

    private static ComscoreWrapper instance;

    /**
     * Media id to its stream; entries are added by initStreamingTag or the first play and removed
     * only by dispose.
     */
    private final Map<String, Stream> streams = new HashMap<>();
    private boolean clientStarted;

    public static synchronized ComscoreWrapper instance() {
        if (instance == null) {
            instance = new ComscoreWrapper();
        }
        return instance;
    }

    /**
     * Stops every stream and forgets the shared instance.
     */
    public static synchronized void dispose() {
        if (instance != null) {
            instance.streams.clear();
            instance.clientStarted = false;
        }
        instance = null;
    }

    /**
     * Null arguments leave the client unstarted, and every play is then dropped.
     */
    public void startClient(Context context, Config config) {
        if (context == null || config == null) {
            return;
        }
        clientStarted = true;
        Timber.d("StreamSense client started for %s", config.appId);
    }

    public boolean isClientStarted() {
        return clientStarted;
    }

    /**
     * Replaces any existing stream for the id with a fresh, non-playing one.
     */
    public void initStreamingTag(String id) {
        streams.put(id, new Stream());
    }

    public void playVideoContentPart(String id, Map<String, String> metadata, int contentType) {
        play(id, metadata, contentType, false);
    }

    public void playVideoAdvertisement(String id, Map<String, String> metadata, int adType) {
        play(id, metadata, adType, true);
    }

    /**
     * Unknown or already stopped ids are ignored.
     */
    public void stop(String id) {
        Stream stream = streams.get(id);
        if (stream != null && stream.playing) {
            stream.playing = false;
            Timber.d("StreamSense %s stopped", id);
        }
    }

    /**
     * Whether the stream of the id plays, and whether an ad.
     */
    public boolean isPlaying(String id, boolean advertisement) {
        Stream stream = streams.get(id);
        // Example: an ad playing under id m makes isPlaying(m, true) true and isPlaying(m, false)
        // false.
        return stream != null && stream.playing && stream.advertisement == advertisement;
    }

    public int getContentType(MediaData mediaData) {
        ContentItemData content = mediaData.contentItemData;
        VideoVars.ContentType type = content != null ? content.getContentType() : null;
        // No content item, no type, or CLIP counts as short-form; LIVE is live; FULL_EPISODE,
        // PLAYLIST and MONOLITHIC fall through to long-form.
        if (type == null || type == VideoVars.ContentType.CLIP) {
            return CONTENT_TYPE_SHORT_FORM_ON_DEMAND;
        }
        return type == VideoVars.ContentType.LIVE ? CONTENT_TYPE_LIVE : CONTENT_TYPE_LONG_FORM_ON_DEMAND;
    }

    /**
     * Live content has live ads; otherwise a break at the start is a pre-roll, at or after the end of the
     * content a post-roll, anything between a mid-roll.
     */
    public int getAdType(MediaData mediaData) {
        if (getContentType(mediaData) == CONTENT_TYPE_LIVE) {
            return AD_TYPE_LIVE;
        }
        AdBreakInfo adBreak = mediaData.adBreakInfo;
        // Missing break info, or a start at or before zero, is a pre-roll.
        if (adBreak == null || adBreak.getStartTime() <= 0) {
            return AD_TYPE_PRE_ROLL;
        }
        ContentItemData content = mediaData.contentItemData;
        // The post-roll test needs a positive duration. With duration 1200, a start of 1200 is a
        // post-roll and a start of 600 a mid-roll; without a duration every later break is a
        // mid-roll.
        if (content != null && content.getDurationSeconds() > 0 && adBreak.getStartTime() >= content.getDurationSeconds()) {
            return AD_TYPE_POST_ROLL;
        }
        return AD_TYPE_MID_ROLL;
    }

    private void play(String id, Map<String, String> metadata, int type, boolean advertisement) {
        if (!clientStarted) {
            return;
        }
        // Playing an id that was never initialized creates its stream on the fly.
        Stream stream = streams.get(id);
        if (stream == null) {
            stream = new Stream();
            streams.put(id, stream);
        }
        stream.playing = true;
        stream.advertisement = advertisement;
        stream.type = type;
        // Copies the metadata, so later changes to the caller's map do not reach the stream; null
        // becomes an empty map.
        stream.metadata = metadata != null ? new HashMap<>(metadata) : new HashMap<>();
        Timber.d("StreamSense %s plays %s type %d: %s", id, advertisement ? "ad" : "content", type, stream.metadata);
    }

    private static class Stream {
        boolean playing;
        boolean advertisement;
        int type;
        Map<String, String> metadata = new HashMap<>();
    }
}
