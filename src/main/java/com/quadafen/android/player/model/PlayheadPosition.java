/*
 * Models a playhead place in two interchangeable forms, both stored in whole milliseconds.
 * Absolute converts to Indexed by asking the content item which chapter contains the time and
 * subtracting that chapter's start. Indexed converts back by adding the chapter's start to its
 * offset, and each form returns itself when asked for its own kind. The static helpers build
 * positions from any TimeUnit and convert to and from TimePosition.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * A place in a content item, given either as a time from the start of the item ({@link Absolute})
 * or as a chapter index and a time into that chapter ({@link Indexed}). Either form converts to
 * the other against a content item.
 */
public abstract class PlayheadPosition implements Serializable {

    public static final Absolute ZERO = new Absolute(0);

    public static Absolute absolutePosition(long position, TimeUnit unit) {
        // toMillis truncates finer units, so 1500 microseconds becomes 1 ms, and saturates at
        // Long.MAX_VALUE on overflow.
        return new Absolute(unit.toMillis(position));
    }

    public static Indexed indexedPosition(int chapterIndex, long offset, TimeUnit unit) {
        return new Indexed(chapterIndex, unit.toMillis(offset));
    }

    public static TimePosition toTimePosition(PlayheadPosition position, VMNContentItem item) {
        // An Indexed position goes through the item's chapter bounds first; an Absolute one
        // ignores the item.
        return TimePosition.make(position.asAbsolute(item).millis, TimeUnit.MILLISECONDS);
    }

    public static Absolute fromTimePosition(TimePosition position, VMNContentItem item) {
        // The item plays no part here; the result is the position's distance from
        // TimePosition.ZERO.
        return new Absolute(TimePosition.timeBetween(TimePosition.ZERO, position, TimeUnit.MILLISECONDS));
    }

    public abstract Absolute asAbsolute(VMNContentItem item);

    public abstract Indexed asIndexed(VMNContentItem item);

    /** A time from the start of the content item. */
    public static final class Absolute extends PlayheadPosition {
        private final long millis;

        Absolute(long millis) {
            this.millis = millis;
        }

        public long getPosition(TimeUnit unit) {
            return unit.convert(millis, TimeUnit.MILLISECONDS);
        }

        /** How far other lies after this one (negative when before). */
        public long distance(Absolute other, TimeUnit unit) {
            // convert truncates toward zero: from 10000 ms to other at 4500 ms, asked in seconds,
            // the -5500 ms gap gives -5.
            return unit.convert(other.millis - millis, TimeUnit.MILLISECONDS);
        }

        @Override
        public Absolute asAbsolute(VMNContentItem item) {
            return this;
        }

        /**
         * The chapter that holds this time and the offset into it; a time outside every chapter
         * stays an offset from the start, in chapter 0.
         */
        @Override
        public Indexed asIndexed(VMNContentItem item) {
            final TimePosition position = TimePosition.make(millis, TimeUnit.MILLISECONDS);
            final Optional<Chapter> chapter = item.chapterContaining(position);
            if (!chapter.isPresent()) {
                // Chapter 0 with the raw time, even when chapter 0 does not start at 0; converting
                // back then adds chapter 0's start and can land elsewhere.
                return new Indexed(0, millis);
            }
            final TimeInterval bounds = item.boundsFor(chapter.get());
            // Example: if the chapter holding 75000 ms has bounds starting at 60000 and index 1,
            // the result is chapter 1 + 15000ms.
            return new Indexed(item.getIndexOfChapter(chapter.get()),
                               TimePosition.timeBetween(bounds.start, position, TimeUnit.MILLISECONDS));
        }

        @Override
        public boolean equals(Object o) {
            // An Absolute never equals an Indexed, even when both name the same place; convert one
            // of them first to compare.
            return o instanceof Absolute && ((Absolute) o).millis == millis;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(millis);
        }

        @Override
        public String toString() {
            return millis + "ms";
        }
    }

    /** A time into one chapter of the content item. */
    public static final class Indexed extends PlayheadPosition {
        private final int index;
        private final long offsetMillis;

        Indexed(int index, long offsetMillis) {
            this.index = index;
            this.offsetMillis = offsetMillis;
        }

        public int getIndex() {
            return index;
        }

        public long getOffset(TimeUnit unit) {
            return unit.convert(offsetMillis, TimeUnit.MILLISECONDS);
        }

        @Override
        public Absolute asAbsolute(VMNContentItem item) {
            final TimeInterval bounds = item.boundsFor(item.getChapter(index));
            // Inverse of asIndexed: chapter 1 starting at 60000 with offset 15000 gives 75000. The
            // offset is not checked against the chapter's length, so it may point past the
            // chapter's end.
            return new Absolute(TimePosition.timeBetween(TimePosition.ZERO, bounds.start, TimeUnit.MILLISECONDS) + offsetMillis);
        }

        @Override
        public Indexed asIndexed(VMNContentItem item) {
            return this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Indexed && ((Indexed) o).index == index && ((Indexed) o).offsetMillis == offsetMillis;
        }

        @Override
        public int hashCode() {
            return 31 * index + Long.hashCode(offsetMillis);
        }

        @Override
        public String toString() {
            return "chapter " + index + " + " + offsetMillis + "ms";
        }
    }
}
