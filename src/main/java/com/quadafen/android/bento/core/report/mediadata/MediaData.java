/*
 * Mutable carrier for one playback report. Only the id is fixed; the other parts are public fields
 * that stay null or false until the reporter assigns them, and each action checks the parts it
 * needs.
 */
package com.quadafen.android.bento.core.report.mediadata;

import java.util.Map;

/**
 * What a video or ad report says about the playback: the content item and clip, the play position, and for
 * ads the ad data ("adId", "adCreativeId", "adTotalDuration") and the ad break.
 */
public class MediaData {

    private final String id;
    /**
     * VideoLoadAction and VideoUnloadAction send nothing unless this field, clipData and playhead
     * are all set.
     */
    public ContentItemData contentItemData;
    public ClipData clipData;
    public Playhead playhead;
    public Map<String, String> adData;
    public AdBreakInfo adBreakInfo;
    /**
     * Whether the clip played to its end (for end reports).
     */
    public boolean clipComplete;
    /**
     * Whether a play start continues content that was paused or interrupted.
     */
    public boolean isResumeContent;

    public MediaData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The play position within the whole content item.
     */
    public static class Playhead {
        /**
         * Milliseconds, and final, so a new Playhead is needed for each position.
         */
        private final long fullEpPlayheadMillis;

        public Playhead(long fullEpPlayheadMillis) {
            this.fullEpPlayheadMillis = fullEpPlayheadMillis;
        }

        public long getFullEpPlayheadMillis() {
            return fullEpPlayheadMillis;
        }
    }
}
