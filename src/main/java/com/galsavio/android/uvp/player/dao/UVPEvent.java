/*
 * Carries one event for a player, identified by a player id and a fixed type code. It also holds a
 * sub-type, event and resource ids, a payload value, an error taken from that value, a cloned
 * video snapshot and optional metadata sets. The int constants define the type and sub-type codes,
 * and a sub-type number only means something together with its type, as toString's nested switches
 * show. The setters for sub-type, ids and value take a key and change their field only when the
 * key equals Util.getInternalMethodKeyTag(). clone copies the ids, value and snapshot into a new
 * event, and CustomEventData is a separate holder for a custom type, sub-type and data object.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

/**
 * Class encapsulates information about event.
 */
public final class UVPEvent implements Serializable {
    /**
     * Set once in the constructor and used as the prefix of toString; the class has no setter for
     * it.
     */
    private final String playerId;
    /**
     * Event types
     */
    public static final int EVENT_INIT = 7;
    /**
     * Counting EVENT_AD through EVENT_TRACK below, the type codes cover 1 to 46 with no gaps or
     * repeats, plus EVENT_CUSTOM at 99. They must stay distinct because toString uses them as case
     * labels in one switch, where a duplicate would not compile.
     */
    public static final int EVENT_CLOSED_CAPTION = 8;
    public static final int EVENT_LOAD = 6;
    public static final int EVENT_ERROR = 9;
    public static final int EVENT_DONE = 10;
    public static final int EVENT_RESIZE = 11;
    public static final int EVENT_USER = 12;
    public static final int EVENT_BITRATE_SWITCH = 13;
    public static final int EVENT_STATE_CHANGE = 14;
    public static final int EVENT_DESTROY = 15;
    public static final int EVENT_VR360 = 16;
    public static final int EVENT_RESUME = 17;
    public static final int EVENT_BASE_PLAYER = 18;
    public static final int EVENT_AUTO_RELOAD = 19;
    public static final int EVENT_VIDEO_METADATA = 20;
    public static final int EVENT_PLATFORM_METADATA = 21;
    public static final int EVENT_CONFIGURATIONS = 22;
    public static final int EVENT_TRACKERS = 23;
    public static final int EVENT_INTERNAL = 24;
    public static final int EVENT_BUFFER = 25;
    public static final int EVENT_TICKER = 26;
    public static final int EVENT_RESOURCE_PROVIDER = 27;
    public static final int EVENT_AD_POD = 28;
    public static final int EVENT_AUTO_PLAY = 29;
    public static final int EVENT_PLAYLIST = 30;
    public static final int EVENT_MANIFEST = 31;
    public static final int EVENT_OFFLINE = 32;
    public static final int EVENT_CDN = 33;
    public static final int EVENT_DURATION = 34;
    public static final int EVENT_BASE_PLAYER_INIT = 35;
    public static final int EVENT_STAT = 36;
    public static final int EVENT_PREVIEW = 37;
    public static final int EVENT_DEBUG = 38;
    public static final int EVENT_CONTROL = 39;
    public static final int EVENT_DECOR = 40;
    public static final int EVENT_PLAYER = 41;
    public static final int EVENT_THUMBNAIL = 42;
    public static final int EVENT_AUDIO_CAPTIONS_TRACKS = 43;
    public static final int EVENT_SEGMENT = 44;
    public static final int EVENT_RELOAD = 45;
    public static final int EVENT_TRACKS = 46;


    /**
     * Event custom type.
     */
    public static final int EVENT_CUSTOM = 99;

    /**
     * These five type codes reuse numbers that sub-type constants also use (EVENT_AD and
     * EVENT_SUB_START are both 1). A code is therefore read as a type or a sub-type by the field
     * it sits in, not by its value.
     */
    public static final int EVENT_AD = 1;
    public static final int EVENT_CONTENT = 2;
    public static final int EVENT_ID3 = 3;
    public static final int EVENT_PROGRESS = 4;
    public static final int EVENT_TRACK = 5;
    /**
     * Event sub-types
     */
    public static final int EVENT_SUB_NONE = 0;
    /**
     * Sub-type codes run from 0 to 36 with no repeats. EVENT_SUB_CACHE takes 36 while
     * EVENT_SUB_MUTE and EVENT_SUB_FULLSCREEN below it take 34 and 35, so the next free code is 37
     * whatever the declaration order.
     */
    public static final int EVENT_SUB_START = 1;
    public static final int EVENT_SUB_END = 2;
    public static final int EVENT_SUB_PLAY = 3;
    public static final int EVENT_SUB_PAUSE = 4;
    public static final int EVENT_SUB_SEEK = 5;
    public static final int EVENT_SUB_STOP = 6;
    public static final int EVENT_SUB_DATA = 7;
    public static final int EVENT_SUB_READY = 8;
    public static final int EVENT_SUB_ERROR = 9;
    public static final int EVENT_SUB_AUTO = 10;
    public static final int EVENT_SUB_NO_ERROR = 11;
    public static final int EVENT_SUB_FOREGROUND = 12;
    public static final int EVENT_SUB_BACKGROUND = 13;
    public static final int EVENT_SUB_VR360_MOVE = 14;
    public static final int EVENT_SUB_CUEPOINTS_READY = 15;
    public static final int EVENT_SUB_AD_FIRST_QUARTILE = 16;
    public static final int EVENT_SUB_AD_MIDPOINT = 17;
    public static final int EVENT_SUB_AD_THIRD_QUARTILE = 18;
    public static final int EVENT_SUB_CREDITED = 19;
    public static final int EVENT_SUB_SKIP = 20;
    public static final int EVENT_SUB_CLICK = 21;
    public static final int EVENT_SUB_SEEK_AUTO_PLAY = 22;
    public static final int EVENT_SUB_CHECK = 23;
    public static final int EVENT_SUB_PREPARE = 24;
    public static final int EVENT_SUB_RESET = 25;
    public static final int EVENT_SUB_RELOAD = 26;
    public static final int EVENT_SUB_FIRST_FRAME = 27;
    public static final int EVENT_SUB_MUTED_AD_PLAY = 28;
    public static final int EVENT_SUB_SEEK_DONE = 29;
    public static final int EVENT_SUB_AD = 30;
    public static final int EVENT_SUB_CONTENT = 31;
    public static final int EVENT_SUB_PERIOD = 32;
    public static final int EVENT_SUB_CHANGE = 33;
    public static final int EVENT_SUB_CACHE = 36;
    public static final int EVENT_SUB_MUTE = 34;
    public static final int EVENT_SUB_FULLSCREEN = 35;

    /**
     * type and playerId are fixed for the event's life. subType, eventId, resourceId and value
     * change only through the key-checked setters, while snapshot, dataSet and the custom metadata
     * have setters with no key.
     */
    private final int type;
    private int subType;
    private long eventId;
    private long resourceId;
    private Object value;
    private VideoPlayer.VideoData snapshot;
    /**
     * This field has no setter of its own; setValue refreshes it on every call, from the value
     * argument.
     */
    private UVPError error;
    /**
     * Holds either null or the unmodifiable view built by setCustomData, so callers of
     * getCustomData cannot add or remove entries through it.
     */
    private Set<CustomData<?>> customMetadataMap;
    /**
     * The set passed to setDataSet is stored and returned as the same reference, without copying
     * or wrapping. Changes the caller makes to that set therefore show through getDataSet.
     */
    private Set<?> dataSet;

    /**
     * Public constructor.
     */
    public UVPEvent(String playerId, int eventType, int eventSubType) {
        // eventId and resourceId start at 0 and value at null until the key-checked setters change
        // them. The explicit nulls match the defaults Java already gives these fields.
        this.playerId = playerId;
        this.type = eventType;
        this.subType = eventSubType;
        this.error = null;
        this.customMetadataMap = null;
        this.dataSet = null;
    }

    public UVPEvent(String playerId, int eventType) {
        // Matches the three-argument constructor with the sub-type fixed at EVENT_SUB_NONE (0). No
        // inner switch in toString has a case for 0, so these events print only the type name.
        this.playerId = playerId;
        this.type = eventType;
        this.subType = UVPEvent.EVENT_SUB_NONE;
        this.error = null;
        this.customMetadataMap = null;
        this.dataSet = null;
    }

    public void setSubType(String key, int eventSubType) {
        // key must be non-null, because equals is called on it and would throw
        // NullPointerException. Any other string leaves subType unchanged, and nothing is returned
        // or thrown to signal it.
        if(key.equals(Util.getInternalMethodKeyTag())) {
            this.subType = eventSubType;
        }
    }

    public Set<?> getDataSet() {
        return dataSet;
    }

    public void setDataSet(Set<?> list) {
        // Plain reference assignment with no key check; null is accepted and makes getDataSet
        // return null.
        dataSet = list;
    }

    public Set<CustomData<?>> getCustomData() {
        return customMetadataMap;
    }

    public void setCustomData(String tag) {
        // The lookup key is "UVP.customSnapshotMetadata_" followed by tag, read from the shared
        // ObjectStore singleton. Because the assignment sits inside the condition, a missing entry
        // sets the field to null and drops any earlier metadata. A found set is wrapped, so
        // getCustomData hands out a read-only view over the stored set. The cast to Set is checked
        // at run time, but its element type is not.
        if((customMetadataMap = (Set<CustomData<?>>)ObjectStore.getInstance().get(Util.concatenate("UVP.customSnapshotMetadata_", tag))) != null) {
            customMetadataMap = Collections.unmodifiableSet(customMetadataMap);
        }
    }


    public VideoPlayer.VideoData getSnapshot() {
        // Returns the stored copy itself rather than a new clone, so changes a caller makes to it
        // reach this event and any clone taken later.
        return snapshot;
    }

    public void setSnapshot(VideoPlayer.VideoData videoData) {
        // Stores the object returned by videoData.clone() rather than the argument itself; a null
        // argument throws NullPointerException when clone is called on it.
        this.snapshot = videoData.clone();
    }

    public UVPError getError() {
        return error;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(String key, long resourceId) {
        // Same key rule as setSubType: a non-null key is required, and a key other than the
        // internal tag leaves resourceId as it was.
        if(key.equals(Util.getInternalMethodKeyTag())) {
            this.resourceId = resourceId;
        }
    }

    public String getPlayerId() {
        return playerId;
    }
    
    public Object getValue() {
        // Returns the payload reference exactly as stored; for error events, toString casts it to
        // UVPError.
        return value;
    }

    public void setValue(String key, Object value) {
        // Only the assignment to value depends on the key; the error update that follows is
        // outside this check.
        if(key.equals(Util.getInternalMethodKeyTag())) {
            this.value = value;
        }
        // A UVPError argument becomes the event's error, and anything else, including null, clears
        // it. After a call with the internal key, getError and getValue therefore refer to the
        // same object whenever the value is an error.
        if(value instanceof UVPError) {
            this.error = (UVPError) value;
        }
        else {
            this.error = null;
        }
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(String key, long eventId) {
        // Same key rule as the other setters; eventId keeps its previous value, initially 0, when
        // the key does not match.
        if(key.equals(Util.getInternalMethodKeyTag())) {
            this.eventId = eventId;
        }
    }





    /**
     * Get event type.
     */
    public int getType() {
        return type;
    }

    /**
     * Get event sub-type.
     */
    public int getSubType() {
        return subType;
    }

    /**
     * Clone internal state into another instance.
     */
    public UVPEvent clone() {
        // The copy gets the current sub-type through the constructor, which skips the key check
        // that setSubType needs.
        UVPEvent event = new UVPEvent(this.playerId, this.type, this.subType);
        event.eventId = this.eventId;
        event.resourceId = this.resourceId;
        // value is shared by reference, so a mutable payload is seen by both the original and the
        // copy.
        event.value = this.value;
        // The snapshot must have been set before cloning, because clone is called on it. error,
        // dataSet and the custom metadata are not carried over and stay null in the copy. getError
        // on the copy therefore returns null even when its value holds a UVPError.
        event.snapshot = getSnapshot().clone();
        return(event);
    }

    public String toString() {
        // Builds "playerId:TYPE" or "playerId:TYPE/SUB". For example, player id "p1", type
        // EVENT_AD (1) and sub-type EVENT_SUB_AD_MIDPOINT (17) give
        // "p1:EVENT_AD/EVENT_SUB_AD_MIDPOINT". A type with no case below leaves just "p1:", and a
        // sub-type not listed under its type adds nothing after the type name.
        String name = getPlayerId() + ":";
        switch (getType()) {
            case UVPEvent.EVENT_CUSTOM: {
                name += "EVENT_CUSTOM";
                break;
            }

            case UVPEvent.EVENT_AD_POD: {
                name += "EVENT_AD_POD";
                // Sub-type numbers are matched only inside their type's case; EVENT_AD_POD names
                // just the credited, start and end sub-types.
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_CREDITED: {
                        name += "/EVENT_SUB_CREDITED";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_RESUME: {
                name += "EVENT_RESUME";
                break;
            }
            // For auto-play events, only play and pause sub-types get a suffix; for example,
            // sub-type 4 gives "EVENT_AUTO_PLAY/EVENT_SUB_PAUSE".
            case UVPEvent.EVENT_AUTO_PLAY: {
                name += "EVENT_AUTO_PLAY";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_PLAY: {
                        name += "/EVENT_SUB_PLAY";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_PAUSE: {
                        name += "/EVENT_SUB_PAUSE";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_PLAYLIST: {
                name += "EVENT_PLAYLIST";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_RESET: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_RELOAD: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_RESIZE: {
                name += "EVENT_RESIZE";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_AUTO: {
                        name += "/EVENT_SUB_AUTO";
                        break;
                    }
                }
                break;
            }
            // Types handled like this one, with no inner switch, print their name alone whatever
            // the sub-type is, such as "p1:EVENT_DESTROY" for type 15.
            case UVPEvent.EVENT_DESTROY: {
                name += "EVENT_DESTROY";
                break;
            }
            case UVPEvent.EVENT_CLOSED_CAPTION: {
                name += "EVENT_CLOSED_CAPTION";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_DATA: {
                        name += "/EVENT_SUB_DATA";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_CHECK: {
                        name += "/EVENT_SUB_CHECK";
                        break;
                    }
                }
                break;
            }
            // Buffer and ticker events print no sub-type suffix.
            case UVPEvent.EVENT_BUFFER: {
                name += "EVENT_BUFFER";
                break;
            }
            case UVPEvent.EVENT_TICKER: {
                name += "EVENT_TICKER";
                break;
            }

            // EVENT_SUB_VR360_MOVE (14) is the only sub-type named for VR360 events.
            case UVPEvent.EVENT_VR360: {
                name += "EVENT_VR360";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_VR360_MOVE: {
                        name += "/EVENT_SUB_VR360_MOVE";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_BITRATE_SWITCH: {
                name += "EVENT_BITRATE_SWITCH";
                break;
            }
            case UVPEvent.EVENT_STATE_CHANGE: {
                name += "EVENT_STATE_CHANGE";
                break;
            }
            case UVPEvent.EVENT_BASE_PLAYER: {
                name += "EVENT_BASE_PLAYER";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_AUTO_RELOAD: {
                name += "EVENT_AUTO_RELOAD";
                break;
            }
            // The metadata, configuration, offline, duration and track-list cases all name
            // EVENT_SUB_READY (8); other sub-types print just the type.
            case UVPEvent.EVENT_VIDEO_METADATA: {
                name += "EVENT_VIDEO_METADATA";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_READY: {
                        name += "/EVENT_SUB_READY";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_PLATFORM_METADATA: {
                name += "EVENT_PLATFORM_METADATA";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_READY: {
                        name += "/EVENT_SUB_READY";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_CONFIGURATIONS: {
                name += "EVENT_CONFIGURATIONS";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_READY: {
                        name += "/EVENT_SUB_READY";
                        break;
                    }
                }
                break;
            }
            // Tracker events name start, stop and ready; the same numbers under a different type
            // may get different or no labels.
            case UVPEvent.EVENT_TRACKERS: {
                name += "EVENT_TRACKERS";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_STOP: {
                        name += "/EVENT_SUB_STOP";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_READY: {
                        name += "/EVENT_SUB_READY";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_INTERNAL: {
                name += "EVENT_INTERNAL";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                }
                break;
            }

            case UVPEvent.EVENT_INIT: {
                name += "EVENT_INIT";
                break;
            }
            case UVPEvent.EVENT_ID3: {
                name += "EVENT_ID3";
                break;
            }
            case UVPEvent.EVENT_PROGRESS: {
                name += "EVENT_PROGRESS";
                break;
            }
            case UVPEvent.EVENT_TRACK: {
                name += "EVENT_TRACK";
                break;
            }
            // Load events name start, end and first frame; for example, sub-type 27 gives
            // "EVENT_LOAD/EVENT_SUB_FIRST_FRAME".
            case UVPEvent.EVENT_LOAD: {
                name += "EVENT_LOAD";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_FIRST_FRAME: {
                        name += "/EVENT_SUB_FIRST_FRAME";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_ERROR: {
                name += "EVENT_ERROR";
                // The sub-type is ignored here; instead the value is cast to UVPError and its
                // class is added in brackets. A null value prints only "EVENT_ERROR", and an error
                // class other than the two constants adds nothing. For example, class 100 gives
                // "p1:EVENT_ERROR (EVENT_CLASS_CRITICAL)".
                UVPError error = (UVPError)getValue();
                if(error != null) {
                    switch (error.getErrorClass()) {
                        case UVPError.ERROR_CLASS_CRITICAL: {
                            name += " (EVENT_CLASS_CRITICAL)";
                            break;
                        }
                        case UVPError.ERROR_CLASS_NON_CRITICAL: {
                            name += " (EVENT_CLASS_NON_CRITICAL)";
                            break;
                        }
                    }
                }
                break;
            }
            case UVPEvent.EVENT_DONE: {
                name += "EVENT_DONE";
                break;
            }

            case UVPEvent.EVENT_AD: {
                name += "EVENT_AD";
                // Ad events name more sub-types than any other type here, including the quartile,
                // cue-point and muted-play sub-types.
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_PAUSE: {
                        name += "/EVENT_SUB_PAUSE";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_SKIP: {
                        name += "/EVENT_SUB_SKIP";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_CLICK: {
                        name += "/EVENT_SUB_CLICK";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_AD_FIRST_QUARTILE: {
                        name += "/EVENT_SUB_AD_FIRST_QUARTILE";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_AD_MIDPOINT: {
                        name += "/EVENT_SUB_AD_MIDPOINT";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_AD_THIRD_QUARTILE: {
                        name += "/EVENT_SUB_AD_THIRD_QUARTILE";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_CUEPOINTS_READY: {
                        name += "/EVENT_SUB_CUEPOINTS_READY";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_MUTED_AD_PLAY: {
                        name += "/EVENT_SUB_MUTED_AD_PLAY";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_CONTENT: {
                name += "EVENT_CONTENT";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_PAUSE: {
                        name += "/EVENT_SUB_PAUSE";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_USER: {
                name += "EVENT_USER";
                // User events cover the playback controls plus background, foreground and
                // seek-done; for example, sub-type 22 gives "EVENT_USER/EVENT_SUB_SEEK_AUTO_PLAY".
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_PLAY: {
                        name += "/EVENT_SUB_PLAY";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_PAUSE: {
                        name += "/EVENT_SUB_PAUSE";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_SEEK: {
                        name += "/EVENT_SUB_SEEK";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_STOP: {
                        name += "/EVENT_SUB_STOP";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_SEEK_AUTO_PLAY: {
                        name += "/EVENT_SUB_SEEK_AUTO_PLAY";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_BACKGROUND: {
                        name += "/EVENT_SUB_BACKGROUND";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_FOREGROUND: {
                        name += "/EVENT_SUB_FOREGROUND";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_SEEK_DONE: {
                        name += "/EVENT_SUB_SEEK_DONE";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_RESOURCE_PROVIDER: {
                name += "EVENT_RESOURCE_PROVIDER";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_PAUSE: {
                        name += "/EVENT_SUB_PAUSE";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_PLAY: {
                        name += "/EVENT_SUB_PLAY";
                        break;
                    }
                }
                break;
            }
            case UVPEvent.EVENT_MANIFEST: {
                name += "EVENT_MANIFEST";
                switch (getSubType())
                {
                    // Manifest events name prepare, reset and reload, so sub-types 24, 25 and 26
                    // each get their own suffix.
                    case UVPEvent.EVENT_SUB_PREPARE: {
                        name += "/EVENT_SUB_PREPARE";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_RESET: {
                        name += "/EVENT_SUB_RESET";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_RELOAD: {
                        name += "/EVENT_SUB_RELOAD";
                        break;
                    }
                }
                break;
            }

            case UVPEvent.EVENT_OFFLINE: {
                name += "EVENT_OFFLINE";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_READY: {
                        name += "/EVENT_SUB_READY";
                        break;
                    }
                }
                break;
            }

            case UVPEvent.EVENT_CDN: {
                name += "EVENT_CDN";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_DATA: {
                        name += "/EVENT_SUB_DATA";
                        break;
                    }
                }
                break;
            }

            case UVPEvent.EVENT_DURATION: {
                name += "EVENT_DURATION";
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_READY: {
                        name += "/EVENT_SUB_READY";
                        break;
                    }
                }
                break;
            }

            case UVPEvent.EVENT_BASE_PLAYER_INIT: {
                name += "EVENT_BASE_PLAYER_INIT";
                break;
            }

            case UVPEvent.EVENT_STAT: {
                name += "EVENT_STAT";
                break;
            }

            case UVPEvent.EVENT_PREVIEW: {
                name += "EVENT_PREVIEW";
                break;
            }

            case UVPEvent.EVENT_DEBUG: {
                name += "EVENT_DEBUG";

                // Debug events name data and end; any other sub-type prints only "EVENT_DEBUG".
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_DATA: {
                        name += "/EVENT_SUB_DATA";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                }

                break;
            }

            case UVPEvent.EVENT_CONTROL: {
                name += "EVENT_CONTROL";

                break;
            }

            case UVPEvent.EVENT_DECOR: {
                name += "EVENT_DECOR";

                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_START: {
                        name += "/EVENT_SUB_START";
                        break;
                    }

                    case UVPEvent.EVENT_SUB_END: {
                        name += "/EVENT_SUB_END";
                        break;
                    }
                }

                break;
            }

            case UVPEvent.EVENT_PLAYER: {
                name += "EVENT_PLAYER";

                // EVENT_SUB_PERIOD (32) is named only here, alongside play and pause.
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_PLAY: {
                        name += "/EVENT_SUB_PLAY";
                        break;
                    }
                    case UVPEvent.EVENT_SUB_PAUSE: {
                        name += "/EVENT_SUB_PAUSE";
                        break;
                    }

                    case UVPEvent.EVENT_SUB_PERIOD: {
                        name += "/EVENT_SUB_PERIOD";
                        break;
                    }
                }

                break;
            }

            case UVPEvent.EVENT_THUMBNAIL: {
                name += "EVENT_THUMBNAIL";

                break;
            }

            case UVPEvent.EVENT_AUDIO_CAPTIONS_TRACKS: {
                name += "EVENT_AUDIO_CAPTIONS_TRACKS";

                break;
            }

            case UVPEvent.EVENT_SEGMENT: {
                name += "EVENT_SEGMENT";

                break;
            }

            case UVPEvent.EVENT_RELOAD: {
                name += "EVENT_RELOAD";

                break;
            }

            case UVPEvent.EVENT_TRACKS: {
                name += "EVENT_TRACKS";
                // EVENT_SUB_CHANGE (33) is named only under this type.
                switch (getSubType())
                {
                    case UVPEvent.EVENT_SUB_READY: {
                        name += "/EVENT_SUB_READY";
                        break;
                    }

                    case UVPEvent.EVENT_SUB_CHANGE: {
                        name += "/EVENT_SUB_CHANGE";
                        break;
                    }
                }

                break;
            }
        }

        // When no case matches, the result is the player id and colon alone, which can be used to
        // spot an unlisted type code.
        return(name);
    }


    /**
     * Utility class for CUSTOM events.
     */
    public static class CustomEventData {
        /**
         * -1 marks an unset type or sub-type; both stay -1 until setUVPEvent is called, and
         * eventData stays null until setEventData is called.
         */
        private int eventType    = -1;
        private int eventSubType = -1;
        private Object eventData = null;

        /**
         * @param type type of CUSTOM event
         * @param subType sub-type of CUSTOM event.
         */
        public void setUVPEvent(int type, int subType) {
            // Both values are stored as given, with no check against the UVPEvent type or sub-type
            // constants.
            this.eventType    = type;
            this.eventSubType = subType;
        }
        /**
         * @param type type of CUSTOM event
         */
        public void setUVPEvent(int type) {
            // This one-argument form resets the sub-type to -1 rather than keeping an earlier
            // value, so calling it after setUVPEvent(type, subType) drops that sub-type.
            this.eventType    = type;
            this.eventSubType = -1;
        }

        public int getEventType() {
            return(this.eventType);
        }

        /**
         * Get sub-type of CUSTOM event
         */
        public int getEventSubType() {
            // Returns -1 when setUVPEvent has not been called or the one-argument form was used
            // last.
            return(this.eventSubType);
        }

        /**
         * Get data attached to event.
         */
        public Object getEventData() {
            return(this.eventData);
        }

        public void setEventData(Object data) {
            // Stores the reference as given; nothing in this class ties it to the stored type
            // fields or to a UVPEvent instance.
            this.eventData = data;
        }


    }
}
