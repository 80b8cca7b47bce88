/*
 * Carries one parsed ID3 frame as an integer type plus an untyped frame object. A receiver reads
 * getType and then casts getFrame to the matching nested class. Each nested class is a plain
 * holder with public final fields. Byte arrays, lists and arrays are stored by reference, never
 * copied.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;
import java.util.List;

/**
 * An ID3 frame found in the stream, sent as the value of a metadata event. The type says which
 * frame it is and which of the nested classes getFrame holds: 1 TXXX/text information,
 * 2 PRIV, 3 GEOB, 4 APIC, 5 CHAP, 6 CTOC, 7 COMM, 8 URL link.
 */
public final class ID3Metadata implements Serializable {

    private final int type;
    /**
     * Typed as Object, so casting it to a nested class that does not match getType throws
     * ClassCastException. Serializing the outer object also needs the frame to be Serializable,
     * which every nested class here is.
     */
    private final Object frame;

    /**
     * Nothing checks the type against the frame's class, so callers must pass the pair
     * consistently.
     */
    public ID3Metadata(int type, Object frame) {
        this.type = type;
        this.frame = frame;
    }

    public int getType() {
        return type;
    }

    public Object getFrame() {
        return frame;
    }

    /** A text frame: its description and value. */
    public static final class TxxxMetadata implements Serializable {
        public final String description;
        public final String value;

        public TxxxMetadata(String description, String value) {
            this.description = description;
            this.value = value;
        }
    }

    /** A private frame: its owner and data. */
    public static final class PrivMetadata implements Serializable {
        public final String owner;
        /**
         * Stored by reference, so changes to the caller's array after construction show through
         * this field.
         */
        public final byte[] privateData;

        public PrivMetadata(String owner, byte[] privateData) {
            this.owner = owner;
            this.privateData = privateData;
        }
    }

    /** An encapsulated object. */
    public static final class GeobMetadata implements Serializable {
        public final String mimeType;
        public final String description;
        public final String filename;
        /**
         * Raw object bytes as given, not copied. Null is allowed because nothing checks it.
         */
        public final byte[] data;

        public GeobMetadata(String mimeType, String description, String filename, byte[] data) {
            this.mimeType = mimeType;
            this.description = description;
            this.filename = filename;
            this.data = data;
        }
    }

    /** An attached picture. */
    public static final class ApicMetadata implements Serializable {
        public final String mimeType;
        public final String description;
        /**
         * Kept as the raw integer from the frame. No range is enforced.
         */
        public final int pictureType;
        public final byte[] pictureData;

        public ApicMetadata(String mimeType, String description, int pictureType, byte[] pictureData) {
            this.mimeType = mimeType;
            this.description = description;
            this.pictureType = pictureType;
            this.pictureData = pictureData;
        }
    }

    /** A sub-frame of a chapter or table of contents, by its id only. */
    public static final class Id3Frame implements Serializable {
        public final String id;

        public Id3Frame(String id) {
            this.id = id;
        }
    }

    /** A chapter: its id, start/end times (ms) and offsets, and its sub-frames. */
    public static final class ChapterMetadata implements Serializable {
        public final String chapterId;
        /**
         * The start and end times are ints in milliseconds, while the byte offsets are longs.
         */
        public final int startTimeMs;
        public final long startOffset;
        public final int endTimeMs;
        public final long endOffset;
        /**
         * Kept separately from subFrames and never checked against subFrames.size(), so readers
         * should iterate the list rather than trust the count.
         */
        public final int subFrameCount;
        /**
         * The list is held as given. Serializing this object needs its runtime list class to be
         * Serializable as well as Id3Frame.
         */
        public final List<Id3Frame> subFrames;

        public ChapterMetadata(String chapterId, int startTimeMs, long startOffset, int endTimeMs, long endOffset,
                               int subFrameCount, List<Id3Frame> subFrames) {
            this.chapterId = chapterId;
            this.startTimeMs = startTimeMs;
            this.startOffset = startOffset;
            this.endTimeMs = endTimeMs;
            this.endOffset = endOffset;
            this.subFrameCount = subFrameCount;
            this.subFrames = subFrames;
        }
    }

    /** A table of contents: its element id, flags, child element ids and sub-frames. */
    public static final class ChapterTocMetadata implements Serializable {
        public final String elementId;
        /**
         * The root and ordered flags are copied straight from the constructor arguments.
         */
        public final boolean isRoot;
        public final boolean isOrdered;
        /**
         * The element ids of the child entries, held as the caller's array.
         */
        public final String[] children;
        public final int subFrameCount;
        public final List<Id3Frame> subFrames;

        public ChapterTocMetadata(String elementId, boolean isRoot, boolean isOrdered, String[] children,
                                  int subFrameCount, List<Id3Frame> subFrames) {
            this.elementId = elementId;
            this.isRoot = isRoot;
            this.isOrdered = isOrdered;
            this.children = children;
            this.subFrameCount = subFrameCount;
            this.subFrames = subFrames;
        }
    }

    /** A comment: description, language and text. */
    public static final class CommentMetadata implements Serializable {
        public final String description;
        public final String language;
        /**
         * All three values are plain strings taken as given. Nothing checks the language code.
         */
        public final String text;

        public CommentMetadata(String description, String language, String text) {
            this.description = description;
            this.language = language;
            this.text = text;
        }
    }

    /** A URL link: description and URL. */
    public static final class UrlLinkMetadata implements Serializable {
        public final String description;
        /**
         * Stored as given. Nothing validates the value as a URL.
         */
        public final String url;

        public UrlLinkMetadata(String description, String url) {
            this.description = description;
            this.url = url;
        }
    }
}
