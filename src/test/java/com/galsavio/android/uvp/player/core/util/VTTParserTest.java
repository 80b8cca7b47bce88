/*
 * Feeds WebVTT thumbnail text to the parser singleton and checks the cue list it returns. Each cue
 * has start and end times in milliseconds and a value made into an absolute URL. Relative paths
 * are joined to the base URI with a slash, while absolute ones are kept as given. Fragments such
 * as the xywh rectangle stay on the value.
 */
package com.galsavio.android.uvp.player.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WebVTT thumbnail track parsing: cue times, relative paths joined to the base URI, cues without
 * a path dropped, and text with no header rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class VTTParserTest {

    @Test
    public void cuesGetTimesAndResolvedPaths() {
        // The third cue has a timing line but no path after it, so only two entries come back.
        String text = "WEBVTT\r\n\r\n"
                + "00:00:00.000 --> 00:00:05.000\r\nsprite1.jpg#xywh=0,0,160,90\r\n\r\n"
                + "00:00:05.000 --> 00:00:10.500\r\nhttp://cdn.test/sprite2.jpg#xywh=160,0,160,90\r\n\r\n"
                + "00:00:10.500 --> 00:00:15.000\r\n";

        List<VTTParser.VTTEntry> entries = VTTParser.getInstance().parse(text, "http://127.0.0.1/thumbs");

        assertEquals(2, entries.size());
        assertEquals(0L, entries.get(0).getStartTime());
        assertEquals(5000L, entries.get(0).getEndTime());
        assertEquals("http://127.0.0.1/thumbs/sprite1.jpg#xywh=0,0,160,90", entries.get(0).getValue());
        // 00:00:10.500 is 10 × 1000 + 500 = 10500 ms.
        assertEquals(10500L, entries.get(1).getEndTime());
        assertEquals("http://cdn.test/sprite2.jpg#xywh=160,0,160,90", entries.get(1).getValue());
    }

    @Test
    public void lineFeedOnlyTextGivesItsCues() {
        // Lines ended by a bare line feed are split the same way as CR LF lines.
        String text = "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\nsprite1.jpg#xywh=0,0,160,90\n";

        List<VTTParser.VTTEntry> entries = VTTParser.getInstance().parse(text, "http://127.0.0.1/thumbs");

        assertEquals(1, entries.size());
        assertEquals(5000L, entries.get(0).getEndTime());
        assertEquals("http://127.0.0.1/thumbs/sprite1.jpg#xywh=0,0,160,90", entries.get(0).getValue());
    }

    @Test
    public void textWithoutHeaderLineIsNotVtt() {
        // Text with no WEBVTT header gives null, not an empty list. A header with no cues gives an
        // empty list, and a null base URI is accepted when no path needs joining.
        assertNull(VTTParser.getInstance().parse("00:00:00.000 --> 00:00:05.000\r\na.jpg\r\n", null));
        assertTrue(VTTParser.getInstance().parse("WEBVTT\r\n", null).isEmpty());
    }
}
