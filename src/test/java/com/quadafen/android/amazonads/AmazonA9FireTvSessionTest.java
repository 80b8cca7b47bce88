/*
 * Tests AmazonA9FireTvSession.modifyPlayerConfig, which picks a break pattern from the content,
 * asks a loader for bids with a JSON description of the content, and writes the returned key-value
 * pairs into the mica and mediagen URL templates. The loader here returns canned pairs and records
 * each slot id and content object. PATTERNS returns fixed names, and the instrumentation keeps
 * every error reported through the ErrorOccurred milestone. Content is written as MRSS through
 * item, mrss and content. run() enables a new session, builds a config from the given document and
 * both templates, applies the session, and returns the config so its URLs can be read.
 */
package com.quadafen.android.amazonads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.device.ads.aftv.AmazonFireTVAdsKeyValuePair;
import com.quadafen.android.player.Milestones;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.ContentMetadata;
import com.quadafen.android.player.model.MGID;
import com.quadafen.functional.Optional;
import com.quadafen.player.content.CustomizablePlayerConfiguration;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Amazon A9 bidding on Fire TV: which break pattern a piece of content asks bids for, what it tells
 * about the content, and how the bids end up in the mica and mediagen URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonA9FireTvSessionTest {

    /**
     * The configuration document that turns bidding on; other tests pass "{}", a CSAI document or
     * text that is not JSON instead.
     */
    private static final String A9_ON = "{\"amazonVideoBiddingEnabled\":true}";
    /**
     * Has four tokens. {other} is not a token the session fills, so it stays even when the loader
     * returns an "other" pair.
     */
    private static final String MICA = "http://127.0.0.1/mica?slots={amznslots}&r={amznregion}&b={amznbrmId}&x={other}";
    private static final String MEDIAGEN = "http://127.0.0.1/mediagen?slots={amznslots}";

    /** Answers with the given pairs and keeps what each bid request asked for. */
    private static final class RecordingLoader extends AmazonA9FiretvAdLoader {
        final List<String> patterns = new ArrayList<>();
        final List<JSONObject> contents = new ArrayList<>();
        private final List<AmazonFireTVAdsKeyValuePair> answer;

        RecordingLoader(AmazonFireTVAdsKeyValuePair... answer) {
            super(null, null, "app-id");
            this.answer = Arrays.asList(answer);
        }

        @Override
        List<AmazonFireTVAdsKeyValuePair> load(InstrumentationSession instrumentation, JSONObject videoContent,
                                               String slotId, boolean isTestMode) {
            // The session passes its chosen break pattern as the slot id, so the tests read the
            // pattern from here.
            patterns.add(slotId);
            contents.add(videoContent);
            // Returns the same list on every call, repeated keys included.
            return answer;
        }
    }

    /**
     * Each method returns its own name, so the recorded slot id tells which case the session
     * chose.
     */
    private static final AmazonA9BreakPatterns PATTERNS = new AmazonA9BreakPatterns() {
        @Override public String longEpisode() { return "long-episode"; }
        @Override public String movie() { return "movie"; }
        @Override public String shortForm() { return "short-form"; }
        @Override public String shortEpisode() { return "short-episode"; }
        @Override public String live() { return "live"; }
    };

    /**
     * Holds only errors reported through the two-argument milestone overload under ErrorOccurred.
     * The one-argument overload records nothing.
     */
    private final List<PlayerException> reported = new ArrayList<>();
    private final InstrumentationSession instrumentation = new InstrumentationSession() {
        @Override public void milestoneReached(MilestoneType milestone) { }

        @Override public void milestoneReached(MilestoneType milestone, PropertyProvider properties) {
            if (milestone.equals(Milestones.ErrorOccurred)) {
                properties.get(Milestones.ErrorKey).with(reported::add);
            }
        }

        @Override public <T> void setProperty(PropertyProvider.Key<T> key, T value) { }

        @Override public void close() { }
    };

    /**
     * Leaves out any field given as null. A null duration still writes media:content, only without
     * the duration attribute, and the franchise goes into a category with the urn:mtvn:franchise
     * scheme.
     */
    private static String item(String title, String duration, String rating, String genre, String franchise) {
        return "<item>" + (title != null ? "<title>" + title + "</title>" : "")
                + "<media:group>"
                + (duration != null ? "<media:content url=\"u\" duration=\"" + duration + "\"/>" : "<media:content url=\"u\"/>")
                + (rating != null ? "<media:rating>" + rating + "</media:rating>" : "")
                + (genre != null ? "<media:genre>" + genre + "</media:genre>" : "")
                + (franchise != null ? "<media:category scheme=\"urn:mtvn:franchise\">" + franchise + "</media:category>" : "")
                + "</media:group></item>";
    }

    private static String mrss(String... items) {
        // Declares the media namespace, so the media: elements in the items belong to it.
        return "<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>" + String.join("", items) + "</channel></rss>";
    }

    private static ContentMetadata content(String mgid, String... items) {
        return new ContentMetadata(MGID.from(mgid), mrss(items));
    }

    private static CustomizablePlayerConfiguration config(String document) {
        // The mica location is supplied as an Optional and the mediagen location as a plain
        // string. These match the getters read back in the tests.
        return new CustomizablePlayerConfiguration(document, () -> Optional.of(MICA), () -> MEDIAGEN);
    }

    private CustomizablePlayerConfiguration run(RecordingLoader loader, String document, ContentMetadata metadata) {
        // Each run gets a new session but may share the loader, so the loader's lists grow across
        // the runs of one test.
        final AmazonA9FireTvSession session = new AmazonA9FireTvSession(loader, PATTERNS);
        session.setEnable(true);
        final CustomizablePlayerConfiguration config = config(document);
        session.modifyPlayerConfig(config, instrumentation, metadata);
        return config;
    }

    @Test
    public void bidsFillTheMicaAndMediagenUrlTokens() {
        final RecordingLoader loader = new RecordingLoader(
                new AmazonFireTVAdsKeyValuePair("amznslots", "s1"),
                new AmazonFireTVAdsKeyValuePair("amznregion", "us-east"),
                new AmazonFireTVAdsKeyValuePair("amznslots", "s2"),
                new AmazonFireTVAdsKeyValuePair("amznbrmId", "7"),
                new AmazonFireTVAdsKeyValuePair("other", "dropped"));

        final CustomizablePlayerConfiguration config = run(loader, A9_ON,
                content("mgid:arc:episode:kids.com:abc", item("Ep", "600", "nonadult", "Comedy", "Franchise")));

        // The two amznslots values are joined in order as "s1,s2", while amznregion and amznbrmId
        // fill their tokens once. The "other" pair is dropped and {other} stays as written.
        // Mediagen has only the slots token.
        assertEquals("http://127.0.0.1/mica?slots=s1,s2&r=us-east&b=7&x={other}", config.getMicaLocation().get());
        assertEquals("http://127.0.0.1/mediagen?slots=s1,s2", config.getMediagenLocation());
    }

    @Test
    public void configWithoutBiddingOrWithCsaiAsksForNoBids() {
        final RecordingLoader loader = new RecordingLoader();
        final ContentMetadata metadata = content("mgid:arc:episode:kids.com:abc", item("Ep", "600", "nonadult", "Comedy", null));

        // Without the flag, with useCsai on, or with a document that does not parse, the mica URL
        // comes back unchanged.
        assertEquals(MICA, run(loader, "{}", metadata).getMicaLocation().get());
        assertEquals(MICA, run(loader, "{\"amazonVideoBiddingEnabled\":true,\"useCsai\":true}", metadata).getMicaLocation().get());
        assertEquals(MICA, run(loader, "not json", metadata).getMicaLocation().get());

        // This session is never given setEnable(true), so it leaves a bidding-on config unchanged
        // too.
        final AmazonA9FireTvSession disabled = new AmazonA9FireTvSession(loader, PATTERNS);
        final CustomizablePlayerConfiguration untouched = config(A9_ON);
        disabled.modifyPlayerConfig(untouched, instrumentation, metadata);
        assertEquals(MICA, untouched.getMicaLocation().get());

        // None of the five cases above asked for bids.
        assertEquals(Collections.emptyList(), loader.patterns);
    }

    @Test
    public void breakPatternFollowsContentTypeThenDuration() {
        final RecordingLoader loader = new RecordingLoader();
        // The content type decides first: video gives short-form whatever its length, and movie
        // and live give their own patterns. For the rest, the items' durations are summed. 900 +
        // 900 = 1800 s gives short-episode and 900 + 901 = 1801 gives long-episode. An episode of
        // 3601 gives movie, while a clip of 3601 gives long-episode.
        final String[][] cases = {
                // mgid content type, item durations (seconds), expected pattern
                {"video", "3000", "short-form"},
                {"movie", "600", "movie"},
                {"live", "0", "live"},
                {"episode", "900,900", "short-episode"},   // exactly 30 minutes is still short
                {"episode", "900,901", "long-episode"},
                {"episode", "3601", "movie"},
                {"clip", "3601", "long-episode"},
                {"episode", "", "long-episode"},            // no duration at all
        };
        for (String[] c : cases) {
            final List<String> items = new ArrayList<>();
            // "".split(",") gives one empty string, so the no-duration case still builds one item,
            // without a duration.
            for (String duration : c[1].split(",")) {
                items.add(item("T", duration.isEmpty() ? null : duration, "TV-Y", "Kids", "F"));
            }
            run(loader, A9_ON, content("mgid:arc:" + c[0] + ":kids.com:id1", items.toArray(new String[0])));
            // The message names the case, and the last recorded pattern is read because the loader
            // is shared by every case.
            assertEquals(c[0] + " " + c[1], c[2], loader.patterns.get(loader.patterns.size() - 1));
        }
    }

    @Test
    public void contentNodeDescribesTheItems() throws Exception {
        final RecordingLoader loader = new RecordingLoader();

        // The durations sum to 600.4 + 900.2 = 1500.6, and the expected length is "1501". The id
        // comes from the franchise on the second item, "adult" is expected as "TV-MA", and "
        // Comedy,Drama " is split and trimmed into two genres. Because the second item carries
        // rating and genre, nothing is reported.
        run(loader, A9_ON, content("mgid:arc:episode:kids.com:abc",
                item("First title", "600.4", null, null, null),
                item("Second", "900.2", "adult", " Comedy,Drama ", "The Franchise")));

        final JSONObject node = loader.contents.get(0).getJSONObject("content");
        assertEquals("The Franchise", node.getString("id"));
        assertEquals("TV-MA", node.getString("rating"));
        assertEquals(Arrays.asList("Comedy", "Drama"),
                Arrays.asList(node.getJSONArray("genre").getString(0), node.getJSONArray("genre").getString(1)));
        assertEquals("1501", node.getString("length"));
        assertEquals(0, node.getJSONArray("category").length());
        assertTrue(reported.isEmpty());
    }

    @Test
    public void missingMetadataFallsBackAndIsReported() throws Exception {
        final RecordingLoader loader = new RecordingLoader();

        // The rating is the literal text "null", and title, duration, genre and franchise are left
        // out.
        run(loader, A9_ON, content("mgid:arc:live:kids.com:live-42", item(null, null, "null", null, null)));

        final JSONObject node = loader.contents.get(0).getJSONObject("content");
        // With no franchise, the id is the last segment of the mgid.
        assertEquals("live-42", node.getString("id"));
        assertEquals("", node.getString("rating"));
        assertEquals("Entertainment", node.getJSONArray("genre").getString(0));
        assertEquals("", node.getString("length"));
        final List<String> messages = new ArrayList<>();
        for (PlayerException e : reported) {
            assertEquals(PlayerException.Level.NONFATAL, e.getLevel());
            // Only the text after the first newline is compared, so whatever line leads the
            // message is ignored. The three reports are expected in the order genre, duration,
            // rating, all NONFATAL.
            messages.add(e.getMessage().substring(e.getMessage().indexOf('\n') + 1));
        }
        assertEquals(Arrays.asList(
                "Missing genre field on content metadata",
                "Missing duration field on content metadata",
                "Missing rating field on content metadata"), messages);
    }
}
