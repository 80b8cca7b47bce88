// Stand-in for the Mux data SDK (com.mux.stats.sdk, not served by any registry): the video
// description a Mux session reports, kept in a JsonObjectWrapper.
package com.mux.stats.sdk.core.model;

import com.mux.stats.sdk.json.JsonObjectWrapper;

public class CustomerVideoData {

    private final JsonObjectWrapper query = new JsonObjectWrapper();
    private Boolean videoIsLive;

    public void setVideoId(String videoId) {
        query.putString("video_id", videoId);
    }

    public String getVideoId() {
        return query.getString("video_id");
    }

    public void setVideoTitle(String videoTitle) {
        query.putString("video_title", videoTitle);
    }

    public void setVideoCdn(String videoCdn) {
        query.putString("video_cdn", videoCdn);
    }

    public void setVideoContentType(String videoContentType) {
        query.putString("video_content_type", videoContentType);
    }

    /** Milliseconds; null leaves the duration unset. */
    public void setVideoDuration(Long videoDuration) {
        if (videoDuration != null) {
            query.putLong("video_duration", videoDuration);
        }
    }

    public void setVideoIsLive(Boolean videoIsLive) {
        this.videoIsLive = videoIsLive;
        query.putString("video_is_live", String.valueOf(videoIsLive));
    }

    public Boolean getVideoIsLive() {
        return videoIsLive;
    }

    public void setVideoSeries(String videoSeries) {
        query.putString("video_series", videoSeries);
    }

    public void setVideoSourceUrl(String videoSourceUrl) {
        query.putString("video_source_url", videoSourceUrl);
    }

    public void setVideoStreamType(String videoStreamType) {
        query.putString("video_stream_type", videoStreamType);
    }

    public JsonObjectWrapper getQuery() {
        return query;
    }
}
