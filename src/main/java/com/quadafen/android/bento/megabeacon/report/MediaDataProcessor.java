/*
 * Maps the clip and content item of a MediaData onto the K_* keys of a video beacon, replacing
 * null or empty strings with placeholders. It chooses the content and episode type from the
 * content item's type and adds player name and Bento version when a config is cached. It also
 * formats a time source's current time as a UTC string.
 */
package com.quadafen.android.bento.megabeacon.report;

import com.quadafen.android.bento.core.BentoCache;
import com.quadafen.android.bento.core.config.Config;
import com.quadafen.android.bento.core.constants.VideoVars;
import com.quadafen.android.bento.core.report.mediadata.ClipData;
import com.quadafen.android.bento.core.report.mediadata.ContentItemData;
import com.quadafen.android.bento.core.report.mediadata.MediaData;
import com.quadafen.util.JavaTimeSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.quadafen.android.bento.megabeacon.constants.Constants.*;

/**
 * Turns the media data of a video report into the context data of a Megabeacon video beacon.
 */
public class MediaDataProcessor {

    /**
     * A new map each call. Missing clip or content values are sent as the D_* placeholders; without clip and
     * content data only the MID is in it.
     */
    public Map<String, Object> getVideoContextData(MediaData mediaData) {
        Map<String, Object> contextData = new HashMap<>();
        String mcId = BentoCache.getMcId();
        // The MID is always present, falling back to D_NOT_PROVIDED when no mcId is cached.
        contextData.put(K_MID, mcId != null ? mcId : D_NOT_PROVIDED);
        ClipData clipData = mediaData.clipData;
        ContentItemData contentData = mediaData.contentItemData;
        if (clipData == null || contentData == null) {
            return contextData;
        }
        contextData.put(K_MGID, orDefault(clipData.getMgid(), D_NOT_PROVIDED));
        contextData.put(K_VIDEO_TITLE, orDefault(clipData.getTitle(), D_VID_TITLE));
        // Always a number string; an unset duration gives "0", never a placeholder.
        contextData.put(K_VIDEO_DURATION, String.valueOf(clipData.getDurationSeconds()));
        contextData.put(K_ARTIST, orDefault(clipData.getArtist(), D_ARTIST));
        contextData.put(K_OWNER, orDefault(clipData.getOwner(), D_OWNER));
        contextData.put(FRANCHISE, orDefault(clipData.getFranchise(), D_FRANCHISE));
        contextData.put(K_SEASON, orDefault(clipData.getSeasonN(), D_SEASON));
        contextData.put(K_EPISODE, orDefault(clipData.getEpisodeN(), D_EPISODE));
        contextData.put(K_PUBLISH_DATE, orDefault(clipData.getLinearPubDate(), D_PUBLISH_DATE));
        // authRequired true sends VIDEO_CONTENT_LOCKED, and false sends VIDEO_CONTENT_UNLOCKED.
        contextData.put(K_TVE_CONTENT_STATUS, contentData.isAuthRequired() ? VIDEO_CONTENT_LOCKED : VIDEO_CONTENT_UNLOCKED);
        // ContentItemData's non-empty default title passes through unchanged; D_PLAYLIST_TITLE is
        // used only after a title was explicitly set to null or empty.
        contextData.put(K_PLAYLIST_TITLE, orDefault(contentData.getTitle(), D_PLAYLIST_TITLE));
        contextData.put(K_PLAYLIST_MGID, orDefault(contentData.getMgid(), D_NOT_PROVIDED));
        contextData.put(K_PLAYLIST_COUNT, String.valueOf(contentData.getPlaylistLength()));
        contextData.put(K_EPISODE_LENGTH, String.valueOf(contentData.getDurationSeconds()));

        VideoVars.ContentType contentType = contentData.getContentType();
        // MONOLITHIC writes MONOLITHIC_CONTENT for both keys and ignores the clip's own content
        // type. Any other type, null included, uses the clip's type (or D_CONTENT_TYPE) and
        // SEGMENTED_CONTENT.
        if (contentType == VideoVars.ContentType.MONOLITHIC) {
            contextData.put(K_CONTENT_TYPE, MONOLITHIC_CONTENT);
            contextData.put(K_EPISODE_TYPE, MONOLITHIC_CONTENT);
        } else {
            contextData.put(K_CONTENT_TYPE, orDefault(clipData.getContentType(), D_CONTENT_TYPE));
            contextData.put(K_EPISODE_TYPE, SEGMENTED_CONTENT);
        }
        Config config = BentoCache.getConfig();
        // Without a config these two keys are left out; with one, their values are put as they
        // are, null included.
        if (config != null) {
            contextData.put(K_PLAYER_NAME, config.playerName);
            contextData.put(K_BENTO_VERSION, config.bentoVersion);
        }
        return contextData;
    }

    /**
     * e.g. "1970-01-01T00:00:00.000 UTC" for time 0; empty for a null source.
     */
    public String getUtcFormatedTime(JavaTimeSource javaTimeSource) {
        if (javaTimeSource == null) {
            return "";
        }
        // A new formatter is made per call, so no SimpleDateFormat state is shared between
        // threads; zzz in the UTC zone prints "UTC".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(javaTimeSource.getJavaTime()));
    }

    private static String orDefault(String value, String defaultValue) {
        // An empty string counts as missing: "" gives the default, while " " is kept.
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
