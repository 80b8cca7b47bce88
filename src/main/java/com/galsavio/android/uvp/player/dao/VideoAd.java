/*
 * Describes one ad of a pod. Every setter except addAdUrl and addTracking is guarded by allowed(),
 * so a call made with the wrong key is silently dropped. The end time is derived and recomputed
 * whenever the start time or duration changes. Tracking sets are merged into the first one given,
 * and clone produces a copy whose own lists can change without touching the original.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad of an ad pod: where it sits in the content (pod index, position in the pod, start time and
 * duration in ms), what it is (VAST/IMA ids, titles, size) and its tracking and click URLs.
 * Like the other dao classes, each setter takes the library's internal key first and ignores
 * calls made with any other key. Pod types: 101 pre-roll, 102 mid-roll, 103 post-roll.
 */
public final class VideoAd implements Serializable, Cloneable {
    private int pod;
    private int podPos;
    private int totalAds;
    /**
     * Stays -1 until setAdPodType is called.
     */
    private int adPodType = -1;
    private long startTime;
    private long duration;
    private boolean played;
    private boolean skippable;
    /**
     * Stays -1 until a skip offset is set.
     */
    private int skipOffset = -1;
    private String clickThrough;
    private String title;
    private String description;
    private String adSystem;
    private String adId;
    private String creativeId;
    private String creativeAdId;
    private String contentType;
    private String advertiserName;
    private String dealId;
    private String surveyUrl;
    private String traffickingParameters;
    /**
     * -1 in width and height means no size has been set yet.
     */
    private int width = -1;
    private int height = -1;
    private boolean linear;
    private boolean bumper;
    /**
     * Stays -1 until setMaxDuration is called.
     */
    private int maxDuration = -1;
    private String[] adWrapperIds;
    private String[] adWrapperSystems;
    private String[] adWrapperCreativeIds;
    /**
     * Derived only. It has no setter and is recomputed by the constructor, setStartTime and
     * setDuration.
     */
    private long endTime;
    private VideoAdTracking tracking;
    /**
     * Starts empty and grows only through setCompanionAd, which appends an entry on each call.
     */
    private List<CompanionAd> companionAds = new ArrayList<CompanionAd>();
    /**
     * Lists are created lazily, one per URL type, by addAdUrl.
     */
    private Map<Integer, List<String>> adUrls = new HashMap<Integer, List<String>>();

    /**
     * A negative duration means the length is not known yet; the end time is then -1 until
     * setDuration gives one.
     */
    public VideoAd(int pod, long startTime, long duration) {
        this.pod = pod;
        this.startTime = startTime;
        this.duration = duration;
        // With start 30000 and duration 15000 the end is 45000. With a duration of -1 the end is
        // -1.
        this.endTime = duration >= 0 ? startTime + duration : -1;
    }

    private static boolean allowed(String internalKey) {
        // The key is compared by value with equals, so any string with the same content passes. A
        // null key is rejected before the comparison.
        return internalKey != null && internalKey.equals(Util.getInternalMethodKeyTag());
    }

    public int getPod() {
        return pod;
    }

    public void setPod(String internalKey, int pod) {
        // A wrong key is ignored with no exception, so a caller cannot tell whether the value was
        // set.
        if (allowed(internalKey)) {
            this.pod = pod;
        }
    }

    public int getPodPos() {
        return podPos;
    }

    public void setPodPos(String internalKey, int podPos) {
        if (allowed(internalKey)) {
            this.podPos = podPos;
        }
    }

    public int getTotalAds() {
        return totalAds;
    }

    public void setTotalAds(String internalKey, int totalAds) {
        if (allowed(internalKey)) {
            this.totalAds = totalAds;
        }
    }

    public int getAdPodType() {
        return adPodType;
    }

    public void setAdPodType(String internalKey, int adPodType) {
        if (allowed(internalKey)) {
            this.adPodType = adPodType;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(String internalKey, long startTime) {
        if (allowed(internalKey)) {
            this.startTime = startTime;
            // The end is recomputed from the new start and the current duration. Moving the start
            // from 30000 to 60000 with duration 15000 gives an end of 75000.
            this.endTime = duration >= 0 ? startTime + duration : -1;
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(String internalKey, long duration) {
        if (allowed(internalKey)) {
            this.duration = duration;
            // Setting a duration of -1 makes the end -1 again. Setting it to 20000 with start
            // 30000 gives an end of 50000.
            this.endTime = duration >= 0 ? startTime + duration : -1;
        }
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(String internalKey, boolean played) {
        if (allowed(internalKey)) {
            this.played = played;
        }
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(String internalKey, boolean skippable) {
        if (allowed(internalKey)) {
            this.skippable = skippable;
        }
    }

    /**
     * The value is only stored here. Its -1 default means no offset has been given.
     */
    public void setSkipOffset(String internalKey, int skipOffset) {
        if (allowed(internalKey)) {
            this.skipOffset = skipOffset;
        }
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public void setClickThrough(String internalKey, String clickThrough) {
        if (allowed(internalKey)) {
            this.clickThrough = clickThrough;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String internalKey, String title) {
        if (allowed(internalKey)) {
            this.title = title;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String internalKey, String description) {
        if (allowed(internalKey)) {
            this.description = description;
        }
    }

    public String getAdSystem() {
        return adSystem;
    }

    public void setAdSystem(String internalKey, String adSystem) {
        if (allowed(internalKey)) {
            this.adSystem = adSystem;
        }
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String internalKey, String adId) {
        if (allowed(internalKey)) {
            this.adId = adId;
        }
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String internalKey, String creativeId) {
        if (allowed(internalKey)) {
            this.creativeId = creativeId;
        }
    }

    public String getCreativeAdId() {
        return creativeAdId;
    }

    /**
     * The setter names for creativeAdId and contentType differ from their getters, so search for
     * both names when renaming these fields.
     */
    public void setAdCreativeAdId(String internalKey, String creativeAdId) {
        if (allowed(internalKey)) {
            this.creativeAdId = creativeAdId;
        }
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * This is a free-form string and not one of the integer codes used by ContentType.
     */
    public void setAdContentType(String internalKey, String contentType) {
        if (allowed(internalKey)) {
            this.contentType = contentType;
        }
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public void setAdvertiserName(String internalKey, String advertiserName) {
        if (allowed(internalKey)) {
            this.advertiserName = advertiserName;
        }
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String internalKey, String dealId) {
        if (allowed(internalKey)) {
            this.dealId = dealId;
        }
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String internalKey, String surveyUrl) {
        if (allowed(internalKey)) {
            this.surveyUrl = surveyUrl;
        }
    }

    public String getTraffickingParameters() {
        return traffickingParameters;
    }

    public void setTraffickingParameters(String internalKey, String traffickingParameters) {
        if (allowed(internalKey)) {
            this.traffickingParameters = traffickingParameters;
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(String internalKey, int width) {
        if (allowed(internalKey)) {
            this.width = width;
        }
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(String internalKey, int height) {
        if (allowed(internalKey)) {
            this.height = height;
        }
    }

    public boolean isLinear() {
        return linear;
    }

    public void setLinear(String internalKey, boolean linear) {
        if (allowed(internalKey)) {
            this.linear = linear;
        }
    }

    public boolean isBumper() {
        return bumper;
    }

    public void setBumper(String internalKey, boolean bumper) {
        if (allowed(internalKey)) {
            this.bumper = bumper;
        }
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String internalKey, int maxDuration) {
        if (allowed(internalKey)) {
            this.maxDuration = maxDuration;
        }
    }

    /**
     * The wrapper arrays are returned and stored by reference, and clone shares them too.
     */
    public String[] getAdWrapperIds() {
        return adWrapperIds;
    }

    public void setAdWrapperIds(String internalKey, String[] adWrapperIds) {
        if (allowed(internalKey)) {
            this.adWrapperIds = adWrapperIds;
        }
    }

    public String[] getAdWrapperSystems() {
        return adWrapperSystems;
    }

    public void setAdWrapperSystems(String internalKey, String[] adWrapperSystems) {
        if (allowed(internalKey)) {
            this.adWrapperSystems = adWrapperSystems;
        }
    }

    public String[] getAdWrapperCreativeIds() {
        return adWrapperCreativeIds;
    }

    public void setAdWrapperCreativeIds(String internalKey, String[] adWrapperCreativeIds) {
        if (allowed(internalKey)) {
            this.adWrapperCreativeIds = adWrapperCreativeIds;
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public VideoAdTracking getTracking() {
        return tracking;
    }

    /**
     * Tracking sets given for one ad (a VAST ad with wrappers may bring several) are joined into
     * one.
     */
    public void addTracking(VideoAdTracking videoAdTracking) {
        // A null tracking set is ignored, so the existing tracking stays as it was.
        if (videoAdTracking == null) return;
        if (tracking == null) {
            // The first set given is kept by reference. Later sets are then appended into that
            // same object, so the caller's first VideoAdTracking is changed by later calls.
            tracking = videoAdTracking;
        } else {
            tracking.addAll(videoAdTracking);
        }
    }

    public List<CompanionAd> getCompanionAds() {
        return companionAds;
    }

    public void setCompanionAd(String internalKey, String srcUrl, String type, int width, int height) {
        if (allowed(internalKey)) {
            // Each call appends a new entry, so repeating a call duplicates the companion. Null
            // URL and type become empty strings inside CompanionAd.
            companionAds.add(new CompanionAd(srcUrl, type, width, height));
        }
    }

    /**
     * URLs of the ad by kind (0 is the click-through URL).
     */
    public void addAdUrl(int type, String url) {
        // Null URLs are dropped. Duplicate URLs are kept in the order added.
        if (url == null) return;
        List<String> list = adUrls.get(type);
        if (list == null) {
            list = new ArrayList<String>();
            adUrls.put(type, list);
        }
        list.add(url);
    }

    /**
     * Returns the live list, or null when no URL of that type was added.
     */
    public List<String> getAdUrls(int type) {
        return adUrls.get(type);
    }

    /**
     * A copy for VideoData.clone: the ad's own lists are copied, the tracking set and companion
     * ads (not changed after parsing) are shared.
     */
    @Override
    public VideoAd clone() {
        try {
            // Object.clone makes a shallow copy, so strings, arrays and the tracking reference are
            // shared with the original.
            VideoAd copy = (VideoAd) super.clone();
            // A new list holding the same CompanionAd objects. A companion added to the copy does
            // not appear in the original.
            copy.companionAds = new ArrayList<CompanionAd>(companionAds);
            copy.adUrls = new HashMap<Integer, List<String>>();
            // Each URL list is copied one level deep, so appending a URL to the copy leaves the
            // original's lists unchanged.
            for (Map.Entry<Integer, List<String>> entry : adUrls.entrySet()) {
                copy.adUrls.put(entry.getKey(), new ArrayList<String>(entry.getValue()));
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot be reached in practice because the class implements Cloneable. It is rethrown
            // unchecked so clone needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        // Includes only the placement, identity and played fields. URLs, tracking and companions
        // are left out.
        return Util.concatenate("VideoAd[pod=", pod, ",podPos=", podPos, "/", totalAds, ",type=", adPodType,
                ",start=", startTime, ",duration=", duration, ",end=", endTime, ",id=", adId,
                ",creativeId=", creativeId, ",system=", adSystem, ",title=", title, ",played=", played, "]");
    }

    /**
     * A companion banner of the ad: its resource URL, its type (API framework) and its size.
     */
    public static final class CompanionAd implements Serializable {
        private final String srcUrl;
        private final String type;
        private final int width;
        private final int height;

        public CompanionAd(String srcUrl, String type, int width, int height) {
            // Null URL and type become empty strings, so getSrcUrl and getType never return null.
            this.srcUrl = srcUrl == null ? "" : srcUrl;
            this.type = type == null ? "" : type;
            this.width = width;
            this.height = height;
        }

        public String getSrcUrl() {
            return srcUrl;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return Util.concatenate("CompanionAd[", type, " ", width, "x", height, " ", srcUrl, "]");
        }
    }
}
