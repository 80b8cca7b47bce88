/*
 * Feeds in-memory HLS and DASH manifests through the filtering parsers. It checks both the parsed
 * result and the values the parsers leave in the process-wide ObjectStore. Tests switch behaviour
 * through ObjectStore flags and a PlayListManager entry keyed by the player id. Teardown removes
 * all of that shared state and the shadow codecs, so every test starts from the same global state.
 */
package com.galsavio.android.uvp.player.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Rendition filtering of the HLS and DASH manifest parsers: with premium audio disabled only
 * audio and video renditions a decoder exists for survive, premium (Dolby) audio never does, and the rendition
 * list handed to the bitrate logic is recorded; live HLS target durations are capped.
 */
@RunWith(RobolectricTestRunner.class)
public class FilteringParsersTest {

    /**
     * Key suffix for the per-player ObjectStore entries and the PlayListManager entry that these
     * tests touch.
     */
    private static final String PLAYER_ID = "filterPlayer";

    /**
     * Two audio groups, stereo AAC and surround E-AC-3, and two variants: 720p H.264 with AAC at
     * 1200000 bps and 1080p H.264 with E-AC-3 at 2400000 bps.
     */
    private static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aac\",NAME=\"stereo\",URI=\"aac.m3u8\"\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"ec3\",NAME=\"surround\",URI=\"ec3.m3u8\"\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\",AUDIO=\"aac\"\n"
            + "avc.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1920x1080,CODECS=\"avc1.640028,ec-3\",AUDIO=\"ec3\"\n"
            + "avc-ec3.m3u8\n";

    private final Context context = RuntimeEnvironment.getApplication();
    private VideoPlayer.VideoData videoData;

    @Before
    public void setUp() {
        videoData = new VideoPlayer.VideoData(1L);
        // Gives the VideoData the application context; the setter takes the internal key tag as
        // its first argument.
        videoData.setContext(Util.getInternalMethodKeyTag(), context);
        // Only these two decoders are registered, so HEVC video and E-AC-3 audio find no decoder.
        ShadowMediaCodecList.addCodec(decoder("test.avc.decoder", MediaFormat.createVideoFormat("video/avc", 1920, 1080)));
        ShadowMediaCodecList.addCodec(decoder("test.aac.decoder", MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2)));
    }

    @After
    public void tearDown() {
        // ObjectStore is a singleton, so flags and recorded lists would leak into the next test
        // without these removals.
        ObjectStore.getInstance().remove("UVP.disablePremiumAudio");
        ObjectStore.getInstance().remove("UVP.renditionManifest_" + PLAYER_ID);
        PlayListManager.getInstance().clear(PLAYER_ID);
        ShadowMediaCodecList.reset();
    }

    private static android.media.MediaCodecInfo decoder(String name, MediaFormat format) {
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format);
        // Video capabilities also get a flexible YUV color format; audio capabilities get none.
        if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
            capabilities.setColorFormats(new int[] {android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
        }
        // Each codec is built as a decoder, the kind whose presence the filtering depends on.
        return MediaCodecInfoBuilder.newBuilder()
                .setName(name)
                .setIsEncoder(false)
                .setCapabilities(capabilities.build())
                .build();
    }

    private HlsPlaylist parseHls(String uri, String text) throws Exception {
        // A fresh parser is built for each call, so nothing carries over between two parses in one
        // test.
        FilteringHlsParser parser = new FilteringHlsParser(PLAYER_ID, videoData);
        parser.createPlaylistParser();
        // The URI only names the playlist; the text is read from memory as UTF-8 bytes.
        return parser.parse(Uri.parse(uri), new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void hlsKeepsOnlyDecodableNonPremiumRenditions() throws Exception {
        // This global flag disables premium audio, and tearDown removes it again.
        ObjectStore.getInstance().put("UVP.disablePremiumAudio", true);

        HlsMasterPlaylist master = (HlsMasterPlaylist) parseHls("http://127.0.0.1/master.m3u8", MASTER);

        // Variants carry the playlist container type (an application type), which is always kept.
        assertEquals(2, master.variants.size());
        // Only the stereo AAC group is left, because the E-AC-3 group is premium and has no
        // decoder.
        assertEquals(1, master.audios.size());
        assertEquals("stereo", master.audios.get(0).name);
        // The rendition list for the bitrate logic is taken before filtering.
        List<?> renditions = (List<?>) ObjectStore.getInstance().get("UVP.renditionManifest_" + PLAYER_ID);
        // Both variants are listed in master playlist order, so index 1 is the 1080p variant.
        assertEquals(2, renditions.size());
        assertEquals(2400000, ((VideoPlayer.Playlist) renditions.get(1)).getBitrate());
    }

    @Test
    public void hlsWithPremiumAudioAllowedKeepsEveryRendition() throws Exception {
        // No flag is set here, and the surround group survives even though no E-AC-3 decoder is
        // registered.
        HlsMasterPlaylist master = (HlsMasterPlaylist) parseHls("http://127.0.0.1/master.m3u8", MASTER);

        assertEquals(2, master.variants.size());
        assertEquals(2, master.audios.size());
    }

    @Test
    public void liveHlsTargetDurationIsCappedToLongestSegment() throws Exception {
        // Sets up a live item: a URL-provider resource registered under PLAYER_ID, and VideoData
        // marked live.
        ResourceConfiguration resource = new ResourceConfiguration(context);
        resource.setProvider(ResourceConfiguration.URL_PROVIDER);
        PlayListManager.getInstance().add(PLAYER_ID, resource);
        videoData.setLive(Util.getInternalMethodKeyTag(), true);

        // A 10 s target over segments of 6 s and 5 s is cut to the longest segment, 6 s, which is
        // 6000000 µs.
        HlsMediaPlaylist inflated = (HlsMediaPlaylist) parseHls("http://127.0.0.1/live.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                + "#EXT-X-MEDIA-SEQUENCE:7\n#EXTINF:6.0,\ns7.ts\n#EXTINF:5.0,\ns8.ts\n");
        // An 8 s target over the same segments is kept as 8000000 µs; the test pins only these two
        // cases.
        HlsMediaPlaylist close = (HlsMediaPlaylist) parseHls("http://127.0.0.1/live.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:8\n"
                + "#EXT-X-MEDIA-SEQUENCE:7\n#EXTINF:6.0,\ns7.ts\n#EXTINF:5.0,\ns8.ts\n");

        assertEquals(6000000L, inflated.targetDurationUs);
        // Capping the target leaves both segments in place.
        assertEquals(2, inflated.segments.size());
        assertEquals(8000000L, close.targetDurationUs);
        // The stored segment load timeout, 8000 ms, matches the 8 s target of the playlist parsed
        // last.
        assertEquals(8000L, ObjectStore.getInstance().get("UVP.segmentLoadTimeout_" + PLAYER_ID));
    }

    @Test
    public void dashKeepsOnlyDecodableNonPremiumRepresentations() throws Exception {
        ObjectStore.getInstance().put("UVP.disablePremiumAudio", true);
        // One period holds video with H.264 avc720 and HEVC hevc1080, and audio with AAC aac and
        // E-AC-3 ec3, all in 6 s segments (6000 at timescale 1000).
        String mpd = "<?xml version=\"1.0\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT12S\" minBufferTime=\"PT2S\">"
                + "<Period id=\"main\">"
                + "<AdaptationSet mimeType=\"video/mp4\" contentType=\"video\">"
                + "<SegmentTemplate timescale=\"1000\" duration=\"6000\" media=\"$RepresentationID$/seg$Number$.m4s\" initialization=\"$RepresentationID$/init.mp4\"/>"
                + "<Representation id=\"avc720\" codecs=\"avc1.4d401f\" bandwidth=\"1200000\" width=\"1280\" height=\"720\"/>"
                + "<Representation id=\"hevc1080\" codecs=\"hvc1.2.4.L123.B0\" bandwidth=\"2400000\" width=\"1920\" height=\"1080\"/>"
                + "</AdaptationSet>"
                + "<AdaptationSet mimeType=\"audio/mp4\" contentType=\"audio\">"
                + "<SegmentTemplate timescale=\"1000\" duration=\"6000\" media=\"$RepresentationID$/seg$Number$.m4s\" initialization=\"$RepresentationID$/init.mp4\"/>"
                + "<Representation id=\"aac\" codecs=\"mp4a.40.2\" bandwidth=\"128000\"/>"
                + "<Representation id=\"ec3\" codecs=\"ec-3\" bandwidth=\"384000\"/>"
                + "</AdaptationSet>"
                + "</Period></MPD>";

        // The DASH parser is used directly, with no separate playlist parser setup.
        DashManifest manifest = new FilteringDashParser(PLAYER_ID, videoData)
                .parse(Uri.parse("http://127.0.0.1/dash/manifest.mpd"), new ByteArrayInputStream(mpd.getBytes(StandardCharsets.UTF_8)));

        List<String> kept = new ArrayList<>();
        // Collects the ids of every surviving representation across the first period's adaptation
        // sets.
        for (AdaptationSet set : manifest.getPeriod(0).adaptationSets) {
            for (Representation representation : set.representations) {
                kept.add(representation.format.id);
            }
        }
        assertEquals(2, kept.size());
        // hevc1080 has no decoder and ec3 is premium, so only avc720 and aac remain; the list is
        // printed if the check fails.
        assertTrue(kept.toString(), kept.contains("avc720") && kept.contains("aac"));
        List<?> renditions = (List<?>) ObjectStore.getInstance().get("UVP.renditionManifest_" + PLAYER_ID);
        // Unlike the HLS list, this one holds only avc720, with hevc1080 and the audio
        // representations absent.
        assertEquals(1, renditions.size());
        // The URL is the manifest's directory joined with the representation id.
        assertEquals("http://127.0.0.1/dash/avc720", ((VideoPlayer.Playlist) renditions.get(0)).getUrl());
    }
}
