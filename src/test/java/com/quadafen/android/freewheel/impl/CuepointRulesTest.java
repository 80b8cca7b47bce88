/*
 * Plain JUnit tests of AdPolicy.breakPositions, which picks the breaks a clip asks for from its
 * start and cue points, and of CuepointSet, which reports a break as the playhead reaches it. s()
 * builds a TimePosition from seconds, and at() builds an absolute PlayheadPosition in
 * milliseconds. DATA is passed wherever a callback needs a PreparedContentItem.Data, and its
 * getters return null.
 */
package com.quadafen.android.freewheel.impl;

import static org.junit.Assert.assertEquals;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.util.CuepointSet;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Which ad breaks a clip asks for, and when the playhead reaches one.
 */
public class CuepointRulesTest {

    private static TimePosition s(float seconds) {
        return TimePosition.make(seconds);
    }

    private static PlayheadPosition at(float seconds) {
        // The cast truncates after scaling, so at(45) is 45000 ms.
        return PlayheadPosition.absolutePosition((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    private static final PreparedContentItem.Data DATA = new PreparedContentItem.Data() {
        @Override
        public PreparedContentItem getPreparedContentItem() {
            return null;
        }

        @Override
        public VMNContentItem getContentItem() {
            return null;
        }

        @Override
        public void close() {
        }
    };

    @Test
    public void aClipAsksForAPrerollAtItsStartAndAMidrollAtEachLaterCuePoint() {
        final TreeSet<TimePosition> cuePoints = new TreeSet<>(List.of(s(0), s(5), s(10), s(30)));
        // From a start of 10 s, cue points before it are dropped and the one at the start is kept
        // as the preroll. From 0, all four are kept.
        assertEquals(List.of(s(10), s(30)), new ArrayList<>(AdPolicy.breakPositions(s(10), cuePoints)));
        assertEquals(List.of(s(0), s(5), s(10), s(30)), new ArrayList<>(AdPolicy.breakPositions(s(0), cuePoints)));
        // A stream that names no cue points still gets its preroll.
        assertEquals(List.of(s(0)), new ArrayList<>(AdPolicy.breakPositions(s(0), null)));
    }

    @Test
    public void theFirstPositionReachesTheBreakAtOrBeforeItThenEachForwardMoveTheLastBreakPassed() {
        final List<TimePosition> reached = new ArrayList<>();
        // reached::add keeps every reached break in the order reported.
        final CuepointSet set = new CuepointSet(new TreeSet<>(List.of(s(0), s(30), s(60), s(90))), reached::add);

        // Playback resumed at 45 s: the break at 30 s.
        set.didPlay(DATA, at(45));
        // Playing on inside the same stretch reaches nothing; crossing 60 s reaches it once.
        set.didProgress(DATA, PlayheadInterval.interval(at(45), at(50), PlayheadChangeType.Advanced));
        // An interval that ends exactly on 60 s reaches that break. The next interval, starting at
        // 60, does not reach it again.
        set.didProgress(DATA, PlayheadInterval.interval(at(50), at(60), PlayheadChangeType.Advanced));
        set.didProgress(DATA, PlayheadInterval.interval(at(60), at(61), PlayheadChangeType.Advanced));
        // A stop is no move.
        set.didProgress(DATA, PlayheadInterval.interval(at(61), at(95), PlayheadChangeType.Stopped));
        // Seeking back reaches nothing; seeking forward over two breaks reaches only the later one.
        set.didSeek(DATA, PlayheadInterval.interval(at(61), at(10), PlayheadChangeType.Seeked));
        // The seek from 10 s to 95 s crosses 30, 60 and 90, and only 90 is reported.
        set.didSeek(DATA, PlayheadInterval.interval(at(10), at(95), PlayheadChangeType.Seeked));

        // That gives 30 from the resume, 60 from playing on and 90 from the forward seek.
        assertEquals(List.of(s(30), s(60), s(90)), reached);
    }
}
