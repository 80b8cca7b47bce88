/*
 * The StreamSense wrapper maps CLIP to short-form, LIVE to live and the remaining content types to
 * long-form.
 */
package com.quadafen.android.bento.core.constants;

/**
 * Values describing the video that a video report is about.
 */
public final class VideoVars {

    private VideoVars() {
    }

    /**
     * What kind of content is playing; the plugins name their activities and players after it.
     */
    public enum ContentType {
        CLIP,
        FULL_EPISODE,
        PLAYLIST,
        MONOLITHIC,
        LIVE
    }
}
