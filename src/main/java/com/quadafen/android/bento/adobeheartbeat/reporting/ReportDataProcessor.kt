/*
 * Builds the key/value maps that accompany Adobe heartbeat tracking from a MediaData: full video
 * context data, standard video metadata, ad metadata, a display title and a UTC timestamp.
 * getVideoContextDataHashMap combines clip and content fields with values read from BentoCache,
 * then picks the content type and player name keys by content type. getVideoTitle supplies its
 * episode title. getDefaultValue turns missing or placeholder strings into "not provided". The
 * class keeps no fields, so each call depends only on its arguments and BentoCache.
 */
package com.quadafen.android.bento.adobeheartbeat.reporting

import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.config.Config
import com.quadafen.android.bento.core.constants.VideoVars
import com.quadafen.android.bento.core.report.mediadata.ClipData
import com.quadafen.android.bento.core.report.mediadata.ContentItemData
import com.quadafen.android.bento.core.report.mediadata.MediaData
import com.quadafen.util.JavaTimeSource
import com.quadafen.util.StringUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ReportDataProcessor {


    /**
     * Returns null when mediaData is null, or when config, content data or clip data is missing.
     * Otherwise it returns a map with all null values stripped.
     */
    fun getVideoContextDataHashMap(mediaData: MediaData?): HashMap<String, Any?>? {
        if (mediaData == null) {
            return null
        }
        val config: Config? = BentoCache.getConfig()
        val clipData: ClipData? = mediaData.clipData
        val contentData: ContentItemData? = mediaData.contentItemData
        val contextData: HashMap<String, Any?> = HashMap<String, Any?>()
        val mvpd: String? = BentoCache.getMVPD()

        if (config != null && contentData != null && clipData != null) {
            contextData.put("v.MID", BentoCache.getMcId())
            contextData.put("v.vidArtist", getDefaultValue("NO_ARTIST", clipData.getArtist()))
            contextData.put("v.vidEpTitle", getVideoTitle(mediaData))
            // A blank or undefined clip mgid is reported as "not provided" rather than being
            // omitted.
            var mgid = "not provided"
            if (StringUtil.isDefined(clipData.getMgid())) {
                mgid = clipData.getMgid()
            }
            contextData.put("v.mgid", mgid)
            contextData.put("v.vidLength", clipData.getDurationSeconds())
            contextData.put("v.vidTitle", getDefaultValue("VIDEO_TITLE_UNSET", clipData.getTitle()))
            contextData.put("v.contentStatus", if (contentData.isAuthRequired()) "Locked" else "Unlocked")
            // This is "true" unless the cached MVPD is the literal NO_MVPD, so a null MVPD also
            // gives "true". The null a.media.pass.mvpd entry is then dropped by the null sweep
            // below.
            contextData.put("a.media.pass.auth", (mvpd != "NO_MVPD").toString())
            contextData.put("a.media.pass.mvpd", mvpd)
            contextData.put("v.vidOwner", clipData.getOwner())
            contextData.put("v.vidFranchise", clipData.getFranchise())
            contextData.put("v.seasonN", clipData.getSeasonN())
            contextData.put("v.episodeN", clipData.getEpisodeN())
            contextData.put("v.linearPubDate", clipData.getLinearPubDate())
            contextData.put("v.vidStreamType", contentData.getStreamType())
            contextData.put("v.epLatest", clipData.isLast())
            contextData.put("v.autoplayed", BentoCache.isIsAutoplayed())

            // Each branch sets different keys. FULL_EPISODE takes its content type from the clip,
            // while PLAYLIST sets no v.vidContentType at all. MONOLITHIC uses a fixed type and the
            // configured player name. Any other type, including LIVE or null, gets only the clip
            // content type and v.epLength, with no v.epMGID, v.epCount or v.vidPlayerName.
            when (contentData.getContentType()) {
                VideoVars.ContentType.FULL_EPISODE -> {
                    applyContentData(contextData, contentData)
                    contextData.put("v.vidContentType", clipData.getContentType())
                    contextData.put("v.vidPlayerName", "FullEpisodePlayer")
                }
                VideoVars.ContentType.PLAYLIST -> {
                    applyContentData(contextData, contentData)
                    contextData.put("v.vidPlayerName", "PlaylistPlayer")
                }
                VideoVars.ContentType.MONOLITHIC -> {
                    applyContentData(contextData, contentData)
                    contextData.put("v.vidContentType", "Monolithic")
                    contextData.put("v.vidPlayerName", config.playerName)
                }
                VideoVars.ContentType.CLIP -> {
                    contextData.put("v.vidContentType", clipData.getContentType())
                    applyContentData(contextData, contentData)
                    contextData.put("v.vidPlayerName", "ClipPlayer")
                }
                else -> {
                    contextData.put("v.vidContentType", clipData.getContentType())
                    contextData.put("v.epLength", contentData.getDurationSeconds())
                }
            }

            // Custom fields are merged last, so they overwrite any same-named key set above.
            if (clipData.getCustomFieldsContextData() != null) {
                clipData.getCustomFieldsContextData()?.let { contextData.putAll(it) }
            }
            //remove all null values - some stuff ends up as null
            contextData.values.removeAll(setOf(null))
            return contextData
        }

        return null
    }

    /**
     * Shared by the FULL_EPISODE, PLAYLIST, MONOLITHIC and CLIP branches. v.epLength is also set
     * by the fallback branch.
     */
    private fun applyContentData(contextData: HashMap<String, Any?>, contentData: ContentItemData) {
        contextData.put("v.epMGID", contentData.getMgid())
        contextData.put("v.epCount", contentData.getPlaylistLength())
        contextData.put("v.epLength", contentData.getDurationSeconds())
    }


    /**
     * Returns null only when mediaData is present but has no clip data. A null mediaData still
     * produces all seven keys, each built by passing null through getDefaultValue.
     */
    fun getStandardVideoMetadata(mediaData: MediaData?): HashMap<String, String>? {
        if (mediaData != null && mediaData.clipData == null) {
            return null
        }

        val metadata: HashMap<String, String> = HashMap<String, String>()
        val clipData: ClipData? = mediaData?.clipData
        metadata.put("a.media.asset", getDefaultValue("not provided", clipData?.getTmsEpisodeId()))
        metadata.put("a.media.show", getDefaultValue("NO_FRANCHISE", clipData?.getFranchise()))
        metadata.put("a.media.season", getDefaultValue("NO_SEASONN", clipData?.getSeasonN()))
        metadata.put("a.media.episode", getDefaultValue("NO_EPISODEN", clipData?.getEpisodeN()))
        metadata.put("a.media.network", getDefaultValue("OWNER_UNSET", clipData?.getOwner()))
        metadata.put("a.media.airDate", getDefaultValue("NO_LINPUBDATE", clipData?.getLinearPubDate()))
        metadata.put("a.media.type", getDefaultValue("NO_CONTENT_TYPE", clipData?.getContentType()))

        return metadata
    }

    //if we have ad info, build the metadata used for ad heartbeat reporting
    fun getStandardAdMetadata(mediaData: MediaData?): HashMap<String, String>? {
        // Returns null when there is no media or ad data. Otherwise it fills campaign and creative
        // from the adId and adCreativeId entries, using an empty string for a missing entry.
        var metadata: HashMap<String, String>? = null

        if (mediaData == null || mediaData.adData == null) {
            return metadata
        }

        metadata = HashMap<String, String>()
        val adData = mediaData.adData

        metadata.put("a.media.ad.campaign", adData.get("adId") ?: "")
        metadata.put("a.media.ad.creative", adData.get("adCreativeId") ?: "")

        return metadata
    }


    /**
     * The first argument is a placeholder to reject, not a fallback. The result is actualString
     * only when StringUtil treats it as defined and it differs from that placeholder; otherwise it
     * is "not provided". For example, ("NO_ARTIST", "NO_ARTIST") gives "not provided", while
     * ("NO_ARTIST", "Band") gives "Band".
     */
    private fun getDefaultValue(existingDefalutValue: String, actualString: String?): String {
        return if (StringUtil.isDefined(actualString) && (existingDefalutValue != actualString)) actualString!! else "not provided"
    }


    /**
     * A null source gives an empty string, not null. Otherwise javaTime is read as epoch
     * milliseconds and formatted in UTC with milliseconds and zone name; for example, 0 becomes
     * "1970-01-01T00:00:00.000 UTC". A new formatter is made per call because SimpleDateFormat
     * instances are not thread-safe.
     */
    fun getUtcFormatedTime(javaTimeSource: JavaTimeSource?): String? {
        if (javaTimeSource == null) {
            return ""
        }

        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS zzz", Locale.US) //YYYY-MM-DD'T'HH:MM:SS.mmm... make sure you have the right timezone

        sdf.setTimeZone(TimeZone.getTimeZone("UTC"))

        return sdf.format(Date(javaTimeSource.javaTime))
    }

    /**
     * Full episode, playlist, live and monolithic content always use the content title, with the
     * PLAYLIST_TITLE_UNSET placeholder mapped to "not provided". Other or null types fall back to
     * the clip title only when the content title is that placeholder. For example, a CLIP with
     * that placeholder and clip title "Trailer" gives "Trailer", but with clip title
     * VIDEO_TITLE_UNSET it gives "not provided".
     */
    fun getVideoTitle(mediaData: MediaData?): String {
        // Missing media or content data yields an empty title rather than "not provided".
        if (mediaData?.contentItemData == null) {
            return ""
        }
        val contentData: ContentItemData = mediaData.contentItemData
        val clipData: ClipData? = mediaData.clipData
        var title = contentData.getTitle()
        val clipTitle: String? = clipData?.getTitle()
        val contentType: VideoVars.ContentType? = contentData.getContentType()
        //todo move this logic to the model
        if (contentType != null) {
            when (contentType) {
                VideoVars.ContentType.FULL_EPISODE, VideoVars.ContentType.PLAYLIST, VideoVars.ContentType.LIVE, VideoVars.ContentType.MONOLITHIC -> {
                    if (title == "PLAYLIST_TITLE_UNSET") {
                        title = "not provided"
                    }
                    return title
                }
                else -> {
                }
            }
        }
        if ((title == "PLAYLIST_TITLE_UNSET")) {
            if (clipTitle == null || (clipTitle == "VIDEO_TITLE_UNSET")) {
                title = "not provided"
            } else {
                title = clipTitle
            }
        }
        return title
    }
}
