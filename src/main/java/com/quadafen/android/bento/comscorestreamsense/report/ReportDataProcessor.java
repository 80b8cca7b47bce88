/*
 * Builds the string map that the StreamSense wrapper plays a content part or an advertisement
 * with, from a MediaData's clip, content item and ad map. Null fields are left out rather than
 * stored. The lengths read from the clip and content item are the exception: they are written
 * through String.valueOf.
 */
package com.quadafen.android.bento.comscorestreamsense.report;

import com.quadafen.android.bento.core.report.mediadata.ClipData;
import com.quadafen.android.bento.core.report.mediadata.ContentItemData;
import com.quadafen.android.bento.core.report.mediadata.MediaData;

import java.util.HashMap;
import java.util.Map;

/**
 * The metadata a StreamSense content part or advertisement is played with.
 */
public class ReportDataProcessor {

    /**
     * Null without clip data. Content metadata describes the clip and its content item; ad metadata the ad.
     */
    public Map<String, String> getMetadata(MediaData mediaData, boolean isContent) {
        ClipData clip = mediaData.clipData;
        if (clip == null) {
            return null;
        }
        Map<String, String> metadata = new HashMap<>();
        if (isContent) {
            ContentItemData content = mediaData.contentItemData;
            put(metadata, "contentId", clip.getMgid());
            put(metadata, "title", clip.getTitle());
            put(metadata, "program", clip.getFranchise());
            put(metadata, "season", clip.getSeasonN());
            put(metadata, "episode", clip.getEpisodeN());
            put(metadata, "publisher", clip.getOwner());
            put(metadata, "airDate", clip.getLinearPubDate());
            // Written through String.valueOf rather than put, so clipLength is present for every
            // content part even when other fields are skipped.
            metadata.put("clipLength", String.valueOf(clip.getDurationSeconds()));
            if (content != null) {
                put(metadata, "episodeTitle", content.getTitle());
                metadata.put("episodeLength", String.valueOf(content.getDurationSeconds()));
            }
        } else {
            // Ad fields come from the ad map's own keys, with adTotalDuration stored as adLength.
            // A missing map leaves only contentId, which ties the ad to its clip.
            Map<String, String> adData = mediaData.adData;
            if (adData != null) {
                put(metadata, "adId", adData.get("adId"));
                put(metadata, "adCreativeId", adData.get("adCreativeId"));
                put(metadata, "adLength", adData.get("adTotalDuration"));
            }
            put(metadata, "contentId", clip.getMgid());
        }
        return metadata;
    }

    /**
     * Skips null values, so absent fields are missing from the map rather than mapped to null.
     */
    private static void put(Map<String, String> metadata, String key, String value) {
        if (value != null) {
            metadata.put(key, value);
        }
    }
}
