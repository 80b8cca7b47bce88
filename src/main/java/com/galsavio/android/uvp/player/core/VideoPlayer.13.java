package com.galsavio.android.uvp.player.core;

import android.content.Context;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoAd;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoPlayer {
    private final String playerId;

    /**
     * Per-video state. Most setters take an internal key as their first argument and silently
     * ignore the call when it does not equal Util.getInternalMethodKeyTag(); a null key throws
     * NullPointerException because equals is called on it. The config-loaded, local-asset, title,
     * name, bitrate, parameter and custom metadata setters need no key. Each collection is locked
     * on itself, but the getters that return a map or list hand out the live object, not a copy.
     */
    public static final class VideoData implements Serializable {
        /**
         * Content protection settings for one video: a license uri, a type code and two string
         * maps. The constructor is package-private, so only classes in this package create
         * instances.
         */
        public static final class DRM {
            public static final int MIN_SDK = 19;
            public static final int DRM_TYPE_STANDARD = 0;
            public static final int DRM_TYPE_WIDEVINE = 1;
            public static final int DRM_TYPE_PLAYREADY = 2;
            public static final int DRM_TYPE_CLEARKEY = 3;
            public static final int DRM_TYPE_WIDEVINE_SECURITY_LEVEL = 101;
            public static final int DRM_TYPE_WIDEVINE_HDCP_LEVEL = 102;
            public static final int DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL = 103;

            private String uri = null;
            private int type = DRM_TYPE_STANDARD;
            private final Map<String, String> drmParameterMap = new HashMap<String, String>();
            private final Map<String, String> drmHeaderMap = new HashMap<String, String>();

            DRM() {}

            @Override
            public DRM clone() {
                final DRM drm = new DRM();
                drm.uri = uri;
                drm.type = type;
                synchronized (drmParameterMap) {
                    for (final String key : drmParameterMap.keySet()) {
                        drm.drmParameterMap.put(key, drmParameterMap.get(key));
                    }
                }
                synchronized (drmHeaderMap) {
                    for (final String key : drmHeaderMap.keySet()) {
                        drm.drmHeaderMap.put(key, drmHeaderMap.get(key));
                    }
                }
                return drm;
            }

            /**
             * Gets the DRM resource uri
             */
            public String getUri() {
                return uri;
            }

            /**
             * Sets the DRM resources uri
             */
            public void setUri(final String internalKey, final String uri) {
                // Any key other than the internal method tag leaves the uri unchanged without an
                // error.
                if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                    this.uri = uri;
                }
            }

            public int getType() {
                return type;
            }

            public void setType(final String internalKey, final int type) {
                if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                    this.type = type;
                }
            }

            /**
             * adds DRM parameters
             *
             * @param name  parameter name
             * @param value parameter value
             */
            public void addDRMParameter(final String name, final String value) {
                synchronized (drmParameterMap) {
                    // A repeated name replaces the earlier value.
                    drmParameterMap.put(name, value);
                }
            }

            public void removeDRMParameters() {
                synchronized (drmParameterMap) {
                    // This empties the parameters in place; the map object returned earlier by
                    // getDrmParameters is the same one and becomes empty too.
                    drmParameterMap.clear();
                }
            }

            public void removeDRMHeaders() {
                synchronized (drmHeaderMap) {
                    // This empties the headers in place; the map object returned earlier by
                    // getDrmHeaders is the same one and becomes empty too.
                    drmHeaderMap.clear();
                }
            }

            public Map<String, String> getDrmParameters() {
                // This returns the backing map itself. Writes through it change this DRM, and the
                // lock is released on return, so a caller iterating it while another thread adds
                // entries should hold the map's own lock.
                synchronized (drmParameterMap) {
                    return drmParameterMap;
                }
            }

            /**
             * adds DRM header
             *
             * @param name  header name
             * @param value header value
             */
            public void addDRMHeader(final String name, final String value) {
                synchronized (drmHeaderMap) {
                    // A repeated name replaces the earlier value.
                    drmHeaderMap.put(name, value);
                }
            }

            public Map<String, String> getDrmHeaders() {
                // This returns the backing map itself, with the same locking rule as
                // getDrmParameters.
                synchronized (drmHeaderMap) {
                    return drmHeaderMap;
                }
            }

            @Override
            public String toString() {
                // Only the four standard codes get a label. Any other type, including 101 to 103,
                // prints as an empty Type= rather than failing.
                String drmTypeString = "";
                switch (type) {
                    case DRM_TYPE_STANDARD:
                        drmTypeString = "STANDARD";
                        break;
                    case DRM_TYPE_WIDEVINE:
                        drmTypeString = "WIDEVINE";
                        break;
                    case DRM_TYPE_PLAYREADY:
                        drmTypeString = "PLAYREADY";
                        break;
                    case DRM_TYPE_CLEARKEY:
                        drmTypeString = "CLEARKEY";
                        break;
                }
                // uri is appended as is, so an unset uri prints as null.
                return "Type=" + drmTypeString + ",Uri=" + uri;
            }
        }

        private final List<VideoAd> adList = new ArrayList<VideoAd>();
        private final long resourceId;
        private final Map<Integer, Object> metadataMap = new HashMap<Integer, Object>();
        private final Map<String, String> subtitleUriMap = new HashMap<String, String>();
        private final Map<String, String> parameterMap = new HashMap<String, String>();
        private final Map<String, Object> customMetadata = new HashMap<String, Object>();
        private String contentId;
        private String contentExternalId;
        private String contentUri;
        private String contentSourceId;
        private String thumbnailUri;
        /**
         * This stays null until assigned. toString prints a null DRM as DRM=().
         */
        private DRM drm = null;
        private long maxBitrate = 0;
        private long startBitrate = 0;
        private long minBitrate = 0;
        private long currentBitrate = 0;
        private boolean playingFlag = false;
        private boolean adFlag = false;
        private boolean liveFlag = false;
        /**
         * Autoplay is on unless it is turned off through setAutoPlay.
         */
        private boolean autoPlayFlag = true;
        private boolean offlinePlayback = false;
        private boolean offlineDownload = false;
        private boolean vr360Flag = false;
        private boolean localAssetFlag = false;
        private boolean configLoadedFlag = false;
        private Context context = null;
        private VideoAd currentAd = null;
        private boolean initializedFlag = false;
        private boolean onlineDrmKeysFlag = false;
        /**
         * The position and the content type both start at -1 until they are set through their
         * keyed setters.
         */
        private long playerPosition = -1;
        private int contentType = -1;
        /**
         * Title and name start empty, but setTitle and setName accept null. toString prints null
         * as empty.
         */
        private String title = "";
        private String name = "";
        private String playerId;

        /**
         * Is config loaded
         */
        public boolean isConfigLoaded() {
            return configLoadedFlag;
        }

        /**
         * Unlike most setters here, this needs no internal key.
         */
        public void setConfigLoaded(final boolean configLoadedFlag) {
            this.configLoadedFlag = configLoadedFlag;
        }

        /**
         * Sets player identifier that is playing this video
         *
         * @param playerId player identifier
         */
        public void setPlayerId(final String internalKey, final String playerId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                // A wrong key leaves the player identifier unchanged without an error.
                this.playerId = playerId;
            }
        }

        /**
         * Gets player identifier that is playing this video
         *
         * @return player identifier
         */
        public String getPlayerId() {
            return playerId;
        }

        /**
         * Gets local asset flag
         */
        public boolean isLocalAssetFlag() {
            return localAssetFlag;
        }

        /**
         * Sets local asset flag
         */
        public void setLocalAssetFlag(final boolean localAssetFlag) {
            // This needs no internal key.
            this.localAssetFlag = localAssetFlag;
        }

        /**
         * Sets whether the DRM initialization keys are downloaded or persisted locally
         */
        public void setOnlineDrmKeys(final String internalKey, final boolean onlineDrmKeys) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.onlineDrmKeysFlag = onlineDrmKeys;
            }
        }

        /**
         * Gets the value whether the DRM initialization keys are downloaded or persisted locally
         */
        public boolean isOnlineDrmKeys() {
            return onlineDrmKeysFlag;
        }

        /**
         * Is offline playback
         */
        public boolean isOfflinePlayback() {
            return offlinePlayback;
        }

        /**
         * Sets offline playback flag
         */
        public void setOfflinePlayback(final String internalKey, final boolean offlinePlayback) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.offlinePlayback = offlinePlayback;
            }
        }

        /**
         * Is offline download
         */
        public boolean isOfflineDownload() {
            return offlineDownload;
        }

        /**
         * Sets offline download flag
         */
        public void setOfflineDownload(final String internalKey, final boolean offlineDownload) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.offlineDownload = offlineDownload;
            }
        }

        /**
         * Gets autoPlay flag
         */
        public boolean isAutoPlay() {
            return autoPlayFlag;
        }

        /**
         * Sets autoPlay flag. This defaults to true.
         */
        public void setAutoPlay(final String internalKey, final boolean autoPlay) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.autoPlayFlag = autoPlay;
            }
        }

        /**
         * Gets the value of a custom metadata with the provided name
         */
        public Object getCustomMetadata(final String name) {
            synchronized (customMetadata) {
                // This returns null both for a missing name and for a name stored with a null
                // value.
                return customMetadata.get(name);
            }
        }

        /**
         * Sets the value of custom metadata parameter with the provided name
         */
        public void setCustomMetadata(final String name, final Object value) {
            synchronized (customMetadata) {
                // A repeated name overwrites the earlier value.
                customMetadata.put(name, value);
            }
        }

        /**
         * Gets the content source identifier
         */
        public String getContentSourceId() {
            return contentSourceId;
        }

        /**
         * Sets the content source identifier
         */
        public void setContentSourceId(final String internalKey, final String contentSourceId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentSourceId = contentSourceId;
            }
        }

        /**
         * Gets resource identifier
         */
        public long getResourceId() {
            return resourceId;
        }

        /**
         * Sets whether this media should be rendered in a 360 format
         */
        public void setVR360Flag(final String internalKey, final boolean flag) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.vr360Flag = flag;
            }
        }

        /**
         * Gets whether this media is a 360 video
         */
        public boolean isVR360() {
            return vr360Flag;
        }

        /**
         * Sets whether this media is a live stream, requires internal key
         */
        public void setLive(final String internalKey, final boolean live) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.liveFlag = live;
            }
        }

        /**
         * Gets playing state of the media
         */
        public boolean isPlaying() {
            return playingFlag;
        }

        /**
         * Sets playing state of the media, requires internal key
         */
        public void setPlaying(final String internalKey, final boolean playing) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.playingFlag = playing;
            }
        }

        /**
         * Sets the player metadata value for the metadata type, requires internal key
         */
        public void setMetadata(final String internalKey, final Integer metadataType, final Object value) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                // metadataType should not be null. toString unboxes every key to int and would
                // throw NullPointerException on a null key.
                synchronized (metadataMap) {
                    metadataMap.put(metadataType, value);
                }
            }
        }

        /**
         * Sets the parameter with the provided name and value
         */
        public void setParameter(final String name, final String value) {
            synchronized (parameterMap) {
                // A repeated name overwrites the earlier value.
                parameterMap.put(name, value);
            }
        }

        /**
         * Gets the parameters set on this media
         */
        public Map<String, String> getParameters() {
            synchronized (parameterMap) {
                // This returns the live map; the lock covers only the return.
                return parameterMap;
            }
        }

        /**
         * Gets the custom metadata set on this media
         */
        public Map<String, Object> getCustomMetadata() {
            synchronized (customMetadata) {
                // This returns the live map; the lock covers only the return.
                return customMetadata;
            }
        }

        /**
         * Clears the subtitle uri for the provided language code requires internal key
         */
        public void clearSubtitle(final String internalKey, final String languageCode) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (subtitleUriMap) {
                    // A null language code is ignored. A code with no entry is a no-op.
                    if (languageCode != null) {
                        subtitleUriMap.remove(languageCode);
                    }
                }
            }
        }

        /**
         * Sets the subtitle uri for the provided language code requires internal key
         */
        public void setClosedCaptionUri(final String internalKey, final String languageCode, final String closedCaptionUri) {
            // A null language code returns before the key is even checked, so a null key cannot
            // throw here. A null or empty uri removes the language instead of storing a blank
            // entry, which keeps getClosedCaptionLanguages listing only languages that have a uri.
            if (languageCode == null) {
                return;
            }
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (subtitleUriMap) {
                    if (closedCaptionUri != null && closedCaptionUri.length() > 0) {
                        subtitleUriMap.put(languageCode, closedCaptionUri);
                    } else {
                        subtitleUriMap.remove(languageCode);
                    }
                }
            }
        }

        /**
         * Gets the current video ad
         */
        public VideoAd getVideoAd() {
            return currentAd;
        }

        /**
         * Sets the current video ad
         */
        public void setVideoAd(final String internalKey, final VideoAd videoAd) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.currentAd = videoAd;
            }
        }

        /**
         * Gets the player position
         */
        public long getPlayerPosition() {
            return playerPosition;
        }

        /**
         * Sets the player position
         */
        public void setPlayerPosition(final String internalKey, final long playerPosition) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.playerPosition = playerPosition;
            }
        }

        /**
         * Gets the video title
         */
        public String getTitle() {
            return title;
        }

        /**
         * Sets the video title
         */
        public void setTitle(final String title) {
            this.title = title;
        }

        /**
         * Gets the maximum bit rate for adaptive streams during this video
         */
        public long getMaxBitrate() {
            return maxBitrate;
        }

        /**
         * Sets the maximum bit rate allowed for this video
         *
         * @param maxBitrate bit rate
         */
        public void setMaxBitrate(final long maxBitrate) {
            // The value is stored as given. No check keeps it in order with the minimum or start
            // bitrate; all three start at 0.
            this.maxBitrate = maxBitrate;
        }

        /**
         * Gets the minimum bit rate for adaptive streams during this video
         */
        public long getMinBitrate() {
            return minBitrate;
        }

        /**
         * Sets the minimum bit rate allowed for this video
         *
         * @param minBitrate bit rate
         */
        public void setMinBitrate(final long minBitrate) {
            // The value is stored as given, with no check against the maximum or start bitrate.
            this.minBitrate = minBitrate;
        }

        /**
         * Gets the start bit rate requested for this video
         */
        public long getStartBitrate() {
            return startBitrate;
        }

        /**
         * Sets the start bit rate for this video
         *
         * @param startBitrate bit rate
         */
        public void setStartBitrate(final long startBitrate) {
            // The value is stored as given, with no check against the minimum or maximum bitrate.
            this.startBitrate = startBitrate;
        }

        /**
         * Gets the metadata map
         */
        public Map<Integer, Object> getMetadata(final String internalKey) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                // A wrong key gives null, not an empty map. The right key gives the live map that
                // setMetadata keeps writing to under this same lock.
                synchronized (metadataMap) {
                    return metadataMap;
                }
            } else {
                return null;
            }
        }

        /**
         * Gets a metadata value
         *
         * @param metadataType metadata type
         */
        public Object getMetadata(final Integer metadataType) {
            synchronized (metadataMap) {
                // This returns null for a metadata type that was never set.
                return metadataMap.get(metadataType);
            }
        }

        /**
         * Gets the ad flag
         */
        public boolean getAdFlag() {
            return adFlag;
        }

        /**
         * Sets whether the current video being played is an ad
         */
        public void setAdFlag(final String internalKey, final boolean adFlag) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.adFlag = adFlag;
            }
        }

        /**
         * Gets the live flag
         */
        public boolean getLiveFlag() {
            return liveFlag;
        }

        /**
         * Gets the video name
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the video name
         */
        public void setName(final String name) {
            this.name = name;
        }

        /**
         * Gets a list of available subtitle language codes
         */
        public List<String> getClosedCaptionLanguages() {
            synchronized (subtitleUriMap) {
                // This returns a copy taken under the lock. Later subtitle changes do not show up
                // in it, and callers may modify it without touching this object.
                return new ArrayList<String>(subtitleUriMap.keySet());
            }
        }

        /**
         * Gets the list of ads associated with this content
         */
        public List<VideoAd> getAdList(final String internalKey) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                // A wrong key gives null. The right key gives the live list that setAdList appends
                // to.
                synchronized (adList) {
                    return adList;
                }
            } else {
                return null;
            }
        }

        /**
         * Adds the provided ads to the list of ads associated with this content
         */
        public void setAdList(final String internalKey, final List<VideoAd> adList) {
            // This appends rather than replaces, so calling it twice keeps both lists, duplicates
            // included. A null list throws NullPointerException from addAll.
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (this.adList) {
                    // The lock is on the field, not on the argument, so only this object's list is
                    // guarded while the copy is made.
                    this.adList.addAll(adList);
                }
            }
        }

        /**
         * Gets the closed caption uri for the provided language code
         */
        public String getClosedCaptionUri(final String languageCode) {
            synchronized (subtitleUriMap) {
                // This returns null for a language with no uri.
                return subtitleUriMap.get(languageCode);
            }
        }

        /**
         * Gets the map of subtitle uris by language code
         */
        public Map<String, String> getClosedCaptionUriMap() {
            synchronized (subtitleUriMap) {
                // This returns the live map, unlike getClosedCaptionLanguages, so changes made
                // through it bypass the null and empty checks in setClosedCaptionUri.
                return subtitleUriMap;
            }
        }

        /**
         * Gets the context
         */
        public Context getContext() {
            return this.context;
        }

        /**
         * Sets the context
         */
        public void setContext(final String internalKey, final Context context) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.context = context;
            }
        }

        /**
         * Gets the content identifier
         */
        public String getContentId() {
            return contentId;
        }

        /**
         * Sets the content identifier
         */
        public void setContentId(final String internalKey, final String contentId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentId = contentId;
            }
        }

        /**
         * Gets the content external identifier
         */
        public String getContentExternalId() {
            return contentExternalId;
        }

        /**
         * Sets the external content identifier
         */
        public void setContentExternalId(final String internalKey, final String contentExternalId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentExternalId = contentExternalId;
            }
        }

        /**
         * Gets the content url for this video data
         */
        public String getContentUri() {
            return contentUri;
        }

        /**
         * Sets the content url for this video data
         */
        public void setContentUri(final String internalKey, final String contentUri) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentUri = contentUri;
            }
        }

        /**
         * Gets the seek thumbnail uri
         */
        public String getSeekThumbnailUri() {
            return thumbnailUri;
        }

        /**
         * Sets the seek thumbnail uri
         */
        public void setSeekThumbnailUri(final String internalKey, final String thumbnailUri) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.thumbnailUri = thumbnailUri;
            }
        }

        /**
         * Gets the DRM content protection details
         */
        public DRM getDrm() {
            return drm;
        }

        /**
         * Gets the content type for this video data
         */
        public int getContentType() {
            return contentType;
        }

        /**
         * Sets the content type for this video data
         */
        public void setContentType(final String internalKey, final int contentType) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentType = contentType;
            }
        }

        /**
         * Gets the current bit rate
         */
        public long getCurrentBitrate() {
            return currentBitrate;
        }

        /**
         * Sets the current bitrate
         */
        public void setCurrentBitrate(final long currentBitrate) {
            this.currentBitrate = currentBitrate;
        }

        /**
         * Gets the initialized flag
         */
        public boolean getInitialized() {
            return initializedFlag;
        }

        /**
         * Sets the initialized flag
         */
        public void setInitialized(final String internalKey, final boolean initializedFlag) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.initializedFlag = initializedFlag;
            }
        }

        @Override
        public String toString() {
            // Builds a one-line dump of every field for logging. Nested objects appear in
            // parentheses and collections in brackets.
            final StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("ResourceId=").append(getResourceId());
            strBuilder.append(",PlayerId=").append(getPlayerId());
            strBuilder.append(",Id=").append(Util.emptyIfNull(getContentId()));
            strBuilder.append(",ExtId=").append(Util.emptyIfNull(getContentExternalId()));
            strBuilder.append(",Type=").append(Util.getContentTypeString(getContentType()));
            strBuilder.append(",Live=").append(getLiveFlag());
            strBuilder.append(",Name=(").append(Util.emptyIfNull(getName())).append(")");
            strBuilder.append(",Title=(").append(Util.emptyIfNull(getTitle())).append(")");
            strBuilder.append(",VR360=").append(isVR360());
            strBuilder.append(",ContentUri=(").append(Util.emptyIfNull(getContentUri())).append(")");
            strBuilder.append(",ContentSourceId=").append(Util.emptyIfNull(getContentSourceId()));
            // A null DRM prints as DRM=().
            strBuilder.append(",DRM=(").append(Util.emptyIfNull(getDrm() != null ? getDrm().toString() : "")).append(")");
            strBuilder.append(",Bitrates=");
            strBuilder.append("(Max=").append(maxBitrate);
            strBuilder.append(",Min=").append(minBitrate);
            strBuilder.append(",Start=").append(startBitrate);
            strBuilder.append(",Current=").append(currentBitrate);
            strBuilder.append(")");
            strBuilder.append(",IsPlaying=").append(isPlaying());
            strBuilder.append(",PlayerPosition=").append(getPlayerPosition());
            strBuilder.append(",IsAd=").append(getAdFlag());
            strBuilder.append(",IsInitialized=").append(getInitialized());
            // The current ad is printed through VideoAd.toString, or as (null) when unset.
            if (getVideoAd() != null) {
                strBuilder.append(",CurrentAd=(").append(getVideoAd().toString()).append(")");
            } else {
                strBuilder.append(",CurrentAd=(null)");
            }
            strBuilder.append(",IsAutoPlay=").append(isAutoPlay());
            strBuilder.append(",IsOfflinePlayback=").append(isOfflinePlayback());
            strBuilder.append(",IsOfflineDownload=").append(isOfflineDownload());
            strBuilder.append(",IsOnlineDrmKeys=").append(isOnlineDrmKeys());
            strBuilder.append(",IsLocalAsset=").append(isLocalAssetFlag());
            // With the internal tag these getters return the final fields, never null. So every
            // collection section is always written, as an empty [] when it has no entries.
            if (getAdList(Util.getInternalMethodKeyTag()) != null) {
                strBuilder.append(",AdList=[");
                for (final VideoAd ad : getAdList(Util.getInternalMethodKeyTag())) {
                    // Null entries in the ad list are printed as (null) instead of being skipped.
                    if (ad != null) {
                        strBuilder.append("(").append(ad.toString()).append(")");
                    } else {
                        strBuilder.append("(null)");
                    }
                }
                strBuilder.append("]");
            }
            if (getClosedCaptionUriMap() != null) {
                strBuilder.append(",CaptionUri=[");
                for (final String key : getClosedCaptionUriMap().keySet()) {
                    strBuilder.append("(Language=").append(key).append(",Uri=(").append(getClosedCaptionUri(key)).append("))");
                }
                strBuilder.append("]");
            }
            if (getParameters() != null) {
                strBuilder.append(",Parameters=[");
                for (final String key : getParameters().keySet()) {
                    strBuilder.append("(Name=(").append(key).append("),Value=(").append(getParameters().get(key)).append(")");
                }
                strBuilder.append("]");
            }
            if (getCustomMetadata() != null) {
                strBuilder.append(",CustomParameters=[");
                for (final String key : getCustomMetadata().keySet()) {
                    strBuilder.append("(Name=(").append(key).append("),Value=(").append(getCustomMetadata(key)).append(")");
                }
                strBuilder.append("]");
            }
            if (getMetadata(Util.getInternalMethodKeyTag()) != null) {
                strBuilder.append(",Metadata=[");
                // Keys are unboxed from Integer to int for the switch below.
                for (final int key : getMetadata(Util.getInternalMethodKeyTag()).keySet()) {
                    // maps the metadata type code to its display name
                    String metaName = "";
                    // Any code without a case prints with an empty name, but its value is still
                    // printed.
                    switch (key) {
                        case 400:
                            metaName = "PLAYBACK_TYPE";
                            break;
                        case 401:
                            metaName = "BITRATE";
                            break;
                        case 402:
                            metaName = "CALC_BITRATE";
                            break;
                        case 403:
                            metaName = "DROPPED_FRAMES";
                            break;
                        case 404:
                            metaName = "STATE_CHANGES";
                            break;
                        case 405:
                            metaName = "STATE";
                            break;
                        case 406:
                            metaName = "AUTO_RELOAD_COUNT";
                            break;
                        case 408:
                            metaName = "DIMENSIONS";
                            break;
                        case 409:
                            metaName = "TIME_TO_FIRST_FRAME";
                            break;
                        case 410:
                            metaName = "RESUME_POSITION";
                            break;
                        case 411:
                            metaName = "FRAME_COUNT";
                            break;
                        case 412:
                            metaName = "BUFFERED_PERCENT";
                            break;
                        case 413:
                            metaName = "VIDEO_CODEC";
                            break;
                        case 414:
                            metaName = "AUDIO_CODEC";
                            break;
                        case 415:
                            metaName = "CPU_USAGE";
                            break;
                        case 416:
                            metaName = "SEGMENT_COUNT";
                            break;
                        case 417:
                            metaName = "SEGMENT_LOAD_TIME";
                            break;
                        case 418:
                            metaName = "RESOURCE_PROVIDER_LOAD_TIME";
                            break;
                        case 419:
                            metaName = "CONNECTION_POOL_EVICT_COUNT";
                            break;
                        case 421:
                            metaName = "BUFFERING_COUNT";
                            break;
                        case 422:
                            metaName = "NETWORK_REQUEST_TIME";
                            break;
                        case 423:
                            metaName = "BUFFERING_TIME";
                            break;
                        case 600:
                            metaName = "PAUSE_DURATION";
                            break;
                        case 601:
                            metaName = "SEEK_DURATION";
                            break;
                        case 602:
                            metaName = "POSITION";
                            break;
                        case 603:
                            metaName = "PAUSE_TIME";
                            break;
                        case 604:
                            metaName = "INIT_TIME";
                            break;
                        case 605:
                            metaName = "TOTAL_TIME";
                            break;
                        case 608:
                            metaName = "SELECTED_TRACKS";
                            break;
                        case 609:
                            metaName = "FRAME_RATE";
                            break;
                        case 610:
                            metaName = "BYTES_LOADED";
                            break;
                        case 1000:
                            metaName = "BUFFERED_DURATION";
                            break;
                        case 200:
                            metaName = "AD_PODS";
                            break;
                        case 202:
                            metaName = "AD_ONLY";
                            break;
                        case 501:
                            metaName = "MEMORY_USAGE";
                            break;
                        case 703:
                            metaName = "VR360_3D";
                            break;
                        case 900:
                            metaName = "PID";
                            break;
                        case 901:
                            metaName = "USER_AGENT";
                            break;
                        case 902:
                            metaName = "NETWORK_STATE";
                            break;
                        case 903:
                            metaName = "RESOURCE_PROVIDER";
                            break;
                    }
                    // getMetadata(key) boxes the int back to Integer and so picks the
                    // single-argument overload, taking the map lock again for each entry.
                    strBuilder.append("(Name=").append(metaName).append(",Value=").append(getMetadata(key)).append(")");
                }
                strBuilder.append("]");
            }
            return strBuilder.toString();
        }
    }

}
