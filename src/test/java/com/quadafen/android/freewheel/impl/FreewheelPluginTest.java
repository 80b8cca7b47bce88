/*
 * Runs the FreeWheel plugin end to end under Robolectric. A MockWebServer serves a Mica document,
 * an HLS playlist and empty segments, and a player context with uvPlayerEnabled false records its
 * errors. Each test binds the plugin, builds an autoplaying player and loads one session. The
 * player delegate and the controller or binding delegates append to shared thread-safe lists, and
 * idleUntil runs the main looper until a test's condition shows in those lists or 20 seconds pass.
 * Some tests add ad instances to the native slot as it starts, then check the pod, the ad
 * callbacks, error levels and whether a watched break plays again.
 */
package com.quadafen.android.freewheel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.model.Ad;
import com.quadafen.android.player.model.AdPod;
import com.quadafen.util.time.TimePosition;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.AndroidPlayerContext;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNVideoItem;
import com.quadafen.util.PlayerException;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.freewheel.ad.AdContextScoped;
import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.Slot;
import tv.freewheel.ad.interfaces.ICreativeRendition;

/**
 * The FreeWheel plugin bound to a player context as the app's player screen binds it, and content
 * played through the legacy engine: the clip's ad request is answered (by the stand-in SDK) with its
 * preroll break holding no ads, the break takes the player over and hands it back, and the content
 * stays loaded and set to play, with no fatal error.
 */
@RunWith(RobolectricTestRunner.class)
public class FreewheelPluginTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * CopyOnWriteArrayList because callbacks may arrive on threads other than the test's, while
     * the test thread reads these lists inside idleUntil conditions.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<PlayerException> errors = new CopyOnWriteArrayList<>();
    final List<AdPod> pods = new CopyOnWriteArrayList<>();
    final List<String> adsBegun = new CopyOnWriteArrayList<>();
    /**
     * Each test assigns player so tearDown can close it; it stays null when a test fails before
     * building one.
     */
    VMNVideoPlayer player;
    AndroidPlayerContext context;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                if (path.startsWith("/mica")) {
                    // The document's stitched stream points back at this server's master playlist,
                    // and its content c-7 has two chapters, the second with time 30000 and
                    // duration 30. The first test expects c-7 as the plugin's last asset id.
                    return new MockResponse().setBody("{\"$schema\":\"mica\",\"version\":\"2\",\"documentid\":\"doc-7\","
                            + "\"stitchedstream\":{\"source\":\"" + server.url("/master.m3u8") + "\",\"duration\":\"00:01:00.000\",\"cdn\":\"cdn-x\",\"streamingtype\":\"hls\"},"
                            + "\"content\":[{\"id\":\"c-7\",\"chapters\":["
                            + "{\"mgid\":\"mgid:arc:episode:kids.example:7a\",\"title\":\"Part 1\",\"index\":0,\"time\":0,\"duration\":30},"
                            + "{\"mgid\":\"mgid:arc:episode:kids.example:7b\",\"title\":\"Part 2\",\"index\":1,\"time\":30000,\"duration\":30}]}]}");
                }
                if (path.startsWith("/master.m3u8")) {
                    // A complete VOD playlist: one 6-second segment closed by EXT-X-ENDLIST.
                    return new MockResponse().setHeader("Content-Type", "application/x-mpegURL").setBody("#EXTM3U\n"
                            + "#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                            + "#EXTINF:6.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
                }
                return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody("");
            }
        });
        // Port 0 lets the system pick a free port, which server.url then uses in every address it
        // builds.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        final Application app = RuntimeEnvironment.getApplication();
        // The lambda supplies the advertising id when asked; with the flag off, the context builds
        // the non-UVP player.
        context = new AndroidPlayerContext.Builder(app, () -> "ad-id-1").uvPlayerEnabled(false).build();
        // Context-level errors go into the same errors list as player-level ones, so checks see
        // both wherever they were reported.
        context.registerDelegate(new VMNPlayerDelegateBase() {
            @Override
            public void didEncounterError(PlayerException exception) {
                errors.add(exception);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // The finally shuts the server down even if closing the player throws.
        try {
            if (player != null) {
                player.close();
            }
        } finally {
            server.shutdown();
        }
    }

    /** As PlayerPluginBinder.bindFreewheelPlugin binds it. */
    FreewheelPlugin bindAsTheApp() {
        // Each call builds a new activity but passes the same context; the first test expects
        // bindPlugin to return the same plugin both times.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Bidding off with no app id, user tracking on, and click-throughs left to the
        // application.
        return FreewheelPlugin.bindPlugin(new FreewheelPlugin.PluginOptions()
                .playerContext(context)
                .moatEnabled(true)
                .amazonA9EnabledStateSupplier(() -> false)
                .amazonA9AppId(null)
                .freewheelUserTrackingStateSupplier(() -> true)
                .activity(activity)
                .clickthroughHandler(FreewheelPlugin.HandleClicks.APPLICATION));
    }

    void loadContent() {
        // Must run after player is built. The delegate is registered before the session loads, so
        // the load and every break callback of that session are caught.
        player.registerDelegate(new VMNPlayerDelegateBase() {
            @Override
            public void didLoadContentItem(PreparedContentItem.Data data, PlayheadPosition startPosition) {
                events.add("load");
            }

            @Override
            public void willBeginAds() {
                events.add("willBeginAds");
            }

            @Override
            public void willReturnToContent() {
                events.add("willReturnToContent");
            }

            @Override
            public void didBeginAds(PreparedContentItem.Data data, AdPod adPod) {
                pods.add(adPod);
            }

            @Override
            public void didBeginAdInstance(PreparedContentItem.Data data, AdPod adPod, Ad ad) {
                adsBegun.add(ad.id);
            }

            @Override
            public void didEndAds(PreparedContentItem.Data data, AdPod adPod, boolean didExitAds) {
                events.add("didEndAds " + didExitAds);
            }

            @Override
            public void didEncounterError(PlayerException exception) {
                errors.add(exception);
            }
        });
        // The item's service URL is this server's /mica path, which the dispatcher answers with
        // the document.
        final VMNVideoItem item = new VMNVideoItem("mgid:arc:episode:kids.example:7", "Show", "Pilot", 1, 1, null, "Show",
                server.url("/mica/7.json").toString());
        // loadSession starts the fetch asynchronously, so the tests wait with idleUntil
        // afterwards.
        player.loadSession(context.buildSession(item, "kids", "US").build());
    }

    /**
     * Polls instead of idling once, because the server and player work on other threads. Each pass
     * advances the main looper by 10 ms and sleeps 5 ms. At the 20-second deadline it just stops,
     * and the test's own assertions report what is missing.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        final long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    @Test
    public void contentPlaysThroughItsEmptyPrerollBreak() throws Exception {
        final FreewheelPlugin plugin = bindAsTheApp();
        // == checks identity: binding twice on one context must return the very same plugin
        // object.
        assertTrue("one plugin per context", plugin == bindAsTheApp());
        // The player is built after binding, so the plugin has a binding for it; get() throws if
        // the Optional is empty.
        player = context.buildPlayer().autoPlay(true).build();
        // getInterface() exposes the binding as a FreewheelPluginController, on which the test
        // hears slot starts and ends.
        final FreewheelPluginController controller = (FreewheelPluginController) player.bindingFor(plugin).get().getInterface();
        controller.registerDelegate(new FreewheelPluginController.DelegateBase() {
            @Override
            public void slotStarted(FWAdSlot slot) {
                events.add("slotStarted " + slot.getCustomId());
            }

            @Override
            public void slotEnded(FWAdSlot slot, boolean playedFully) {
                events.add("slotEnded " + slot.getCustomId() + " " + playedFully);
            }
        });

        loadContent();
        // willReturnToContent marks the end of the break, so waiting for it covers the whole
        // preroll.
        idleUntil(() -> events.contains("willReturnToContent"));

        // The player's delegates hear of the break on their own thread, the binding's on the ad's.
        assertEquals("errors: " + errors, 5, events.size());
        assertTrue(events.indexOf("willBeginAds") < events.indexOf("willReturnToContent"));
        // playedFully is true even though the preroll held no ads.
        assertTrue(events.indexOf("slotStarted preroll") < events.indexOf("slotEnded preroll true"));
        assertTrue(player.getCurrentContentItem().isPresent());
        // After the break hands the player back, autoplay still holds.
        assertTrue("the content is set to play again", player.willPlayWhenReady());
        // Errors of other levels are allowed; only FATAL and CRITICAL fail the test.
        for (PlayerException error : errors) {
            assertFalse("fatal: " + error, error.getLevel() == PlayerException.Level.FATAL || error.getLevel() == PlayerException.Level.CRITICAL);
        }
        // The answer's asset goes with the next request.
        assertEquals("c-7", plugin.getLastAssetId());
    }

    /**
     * Builds a native AdInstance with the given id and duration, sets its creative id, and
     * attaches one rendition that reports only its wrapper type and URL. The click URL is
     * registered as the CLICK callback named defaultClick, which is where the tests expect the
     * click-through to come from.
     */
    private static AdInstance ad(AdContextScoped.AdContext context, int id, double duration, int creativeId,
                                 String wrapperType, String wrapperUrl, String clickUrl) {
        final AdInstance ad = new AdInstance(context, id, duration);
        ad.creative.creativeId = creativeId;
        ad.addRendition(new ICreativeRendition() {
            @Override
            public String getWrapperType() {
                return wrapperType;
            }

            @Override
            public String getWrapperURL() {
                return wrapperUrl;
            }
        });
        ad.addEventCallbackURL("defaultClick", "CLICK", clickUrl);
        return ad;
    }

    /**
     * The ad server placed three ads in the preroll: the pod is built from them (whole seconds, the
     * click-through only where the URL carries its target, Amazon bidding only for a wrapper served
     * from the Amazon ad domain), each ad is reported as it starts, and the watched preroll does not
     * play again while the midroll does. The breaks are found by position.
     */
    @Test
    public void thePodIsBuiltFromTheBreaksAdsAndAWatchedBreakDoesNotPlayAgain() throws Exception {
        final FreewheelPlugin plugin = bindAsTheApp();
        player = context.buildPlayer().autoPlay(true).build();
        // The concrete binding is needed here for registerDelegate and for cuepointReached later.
        final FreewheelPlayerBinding binding = (FreewheelPlayerBinding) player.bindingFor(plugin).get();
        final List<FWAdSlot> slots = new CopyOnWriteArrayList<>();
        binding.registerDelegate(new FreewheelPluginController.DelegateBase() {
            @Override
            public void slotStarted(FWAdSlot slot) {
                // Every started slot is kept, so later checks can see which breaks played and in
                // what order, and can reach the ad context.
                slots.add(slot);
                // Ads go only into the preroll, as it starts and before its pod is built, so the
                // midroll stays empty.
                if (slot.getCustomId().equals("preroll")) {
                    final AdContextScoped.AdContext native_ = (AdContextScoped.AdContext) slot.getContext().getNativeContext();
                    final Slot placed = (Slot) slot.nativeSlot();
                    // Ad 101: 15.7 s, a vast wrapper whose host is the ad-system domain in mixed
                    // letter case, and a click URL whose cr parameter carries an encoded target.
                    placed.addAdInstance(ad(native_, 101, 15.7, 11, "vast",
                            "https://aax-eu.Amazon-AdSystem.com/e/dtb/vast?b=1", "https://click.example.com/c?cr=https%3A%2F%2Fshop.example.com"));
                    // Ad 102: 20 s, a vpaid wrapper that names the ad-system domain only in its
                    // path, and a click URL without cr.
                    placed.addAdInstance(ad(native_, 102, 20, 12, "vpaid",
                            "https://ads.example.com/amazon-adsystem.com/tag", "https://click.example.com/c?id=2"));
                    // Ad 103: 5 s with no wrapper type or URL.
                    placed.addAdInstance(ad(native_, 103, 5, 13, null, null, "https://click.example.com/c?cr=x"));
                }
            }
        });

        loadContent();
        idleUntil(() -> events.contains("willReturnToContent"));

        // Only one pod: the preroll is the only break that began ads before the wait ended.
        assertEquals("errors: " + errors, 1, pods.size());
        final AdPod pod = pods.get(0);
        assertEquals("preroll", pod.getId());
        assertEquals(TimePosition.ZERO, pod.getInterval().start);
        // Whole seconds: 15.7 + 20 + 5 = 40.7 s comes out as 40, just as ad 101's 15.7 comes out
        // as 15.
        assertEquals(40, pod.getInterval().durationIn(TimeUnit.SECONDS));
        final List<Ad> ads = pod.getAds();
        assertEquals(List.of("101", "102", "103"), List.of(ads.get(0).id, ads.get(1).id, ads.get(2).id));
        assertEquals(15, ads.get(0).interval.durationIn(TimeUnit.SECONDS));
        assertEquals("11", ads.get(0).creativeId);
        // Bidding is on only for 101: its wrapper host is in the ad-system domain, despite the
        // different letter case, while 102 carries the domain only in its path.
        assertEquals(List.of(true, false, false), List.of(ads.get(0).isAmazonVideoBiddingEnabled,
                ads.get(1).isAmazonVideoBiddingEnabled, ads.get(2).isAmazonVideoBiddingEnabled));
        // isVast follows the rendition's wrapper type: vast for 101, vpaid for 102 (which sets
        // isVpaid), and none for 103.
        assertEquals(List.of(true, false, false), List.of(ads.get(0).isVast, ads.get(1).isVast, ads.get(2).isVast));
        assertTrue(ads.get(1).isVpaid);
        // With a cr parameter present, the click-through is the whole click URL, still encoded;
        // 102's URL has no cr, so it gets none.
        assertEquals("https://click.example.com/c?cr=https%3A%2F%2Fshop.example.com", ads.get(0).getClickthroughUrl().get().toString());
        assertFalse(ads.get(1).getClickthroughUrl().isPresent());
        // didBeginAdInstance fires once for each ad, in the order the ads were added.
        assertEquals(List.of("101", "102", "103"), adsBegun);
        assertTrue(events.contains("didEndAds true"));

        // Breaks by position: the one at or last before it.
        final FWAdContext adContext = slots.get(0).getContext();
        // 29.9 s falls before the break at 30 s and gets the preroll. 30 s exactly gets midroll-1,
        // and so does 59 s.
        assertEquals("preroll", adContext.findSlotFor(TimePosition.make(29.9f)).get().getCustomId());
        assertEquals("midroll-1", adContext.findSlotFor(TimePosition.make(30f)).get().getCustomId());
        assertEquals("midroll-1", adContext.findSlotFor(TimePosition.make(59f)).get().getCustomId());

        // The watched preroll is passed over; the midroll plays.
        binding.cuepointReached(TimePosition.ZERO);
        binding.cuepointReached(TimePosition.make(30f));
        idleUntil(() -> events.stream().filter("willReturnToContent"::equals).count() == 2);
        // A further 200 ms of looper time gives any replay of the preroll the chance to start
        // before the slots are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        final List<String> starts = new ArrayList<>();
        for (FWAdSlot slot : slots) {
            starts.add(slot.getCustomId());
        }
        assertEquals(List.of("preroll", "midroll-1"), starts);
    }

    /**
     * An ad whose click URL can't be parsed still plays and is reported: it has no click-through,
     * and the unparsable URL is reported as a non-fatal ad error.
     */
    @Test
    public void anAdWithAnUnparsableClickUrlIsReportedWithoutClickThrough() throws Exception {
        final FreewheelPlugin plugin = bindAsTheApp();
        player = context.buildPlayer().autoPlay(true).build();
        final FreewheelPlayerBinding binding = (FreewheelPlayerBinding) player.bindingFor(plugin).get();
        binding.registerDelegate(new FreewheelPluginController.DelegateBase() {
            @Override
            public void slotStarted(FWAdSlot slot) {
                // The single ad 104 has a space in its click URL, which java.net.URI rejects.
                if (slot.getCustomId().equals("preroll")) {
                    ((Slot) slot.nativeSlot()).addAdInstance(ad((AdContextScoped.AdContext) slot.getContext().getNativeContext(),
                            104, 10, 14, "vast", null, "https://click.example.com/c?cr=a b"));
                }
            }
        });

        loadContent();
        idleUntil(() -> events.contains("willReturnToContent"));

        // The ad still begins and is reported, only without a click-through.
        assertEquals(List.of("104"), adsBegun);
        assertFalse(pods.get(0).getAds().get(0).getClickthroughUrl().isPresent());
        // The parse failure surfaces as a NONFATAL_AD error with the plugin's message text.
        assertTrue("errors: " + errors, errors.stream().anyMatch(e -> e.getLevel() == PlayerException.Level.NONFATAL_AD
                && e.getMessage().contains("Ad instance uri is not parsable")));
    }

    /**
     * The clip went away while its ad request was out, so its ad context never came: an ad break
     * reached then still hands the player back to the content and is reported as a non-fatal ad error.
     */
    @Test
    public void aBreakWithoutItsAdContextReturnsToContent() throws Exception {
        // Bound by hand rather than through bindAsTheApp, with moatEnabled false and the other
        // options unchanged.
        final FreewheelPlugin plugin = FreewheelPlugin.bindPlugin(new FreewheelPlugin.PluginOptions()
                .playerContext(context)
                .moatEnabled(false)
                .amazonA9EnabledStateSupplier(() -> false)
                .amazonA9AppId(null)
                .freewheelUserTrackingStateSupplier(() -> true)
                .activity(Robolectric.buildActivity(Activity.class).setup().get())
                .clickthroughHandler(FreewheelPlugin.HandleClicks.APPLICATION));
        player = context.buildPlayer().autoPlay(true).build();
        final FreewheelPlayerBinding binding = (FreewheelPlayerBinding) player.bindingFor(plugin).get();
        player.registerDelegate(new VMNPlayerDelegateBase() {
            @Override
            public void didLoadContentItem(PreparedContentItem.Data data, PlayheadPosition startPosition) {
                // Closing the item's data from inside its own load callback is how this test takes
                // the clip away.
                data.close();
            }
        });

        loadContent();
        // Waits for the load and for the error whose message mentions the cuepoint set, and only
        // then reaches the break by hand, so the break meets a clip without its ad context.
        idleUntil(() -> events.contains("load") && errors.stream().anyMatch(e -> e.getMessage().contains("cuepoint set")));
        binding.cuepointReached(TimePosition.ZERO);
        idleUntil(() -> events.contains("willReturnToContent"));

        // indexOf >= 0 comes first because a missing willBeginAds gives -1, which would pass the
        // ordering check as well.
        assertTrue(events.indexOf("willBeginAds") >= 0 && events.indexOf("willBeginAds") < events.indexOf("willReturnToContent"));
        assertTrue("errors: " + errors, errors.stream().anyMatch(e -> e.getLevel() == PlayerException.Level.NONFATAL_AD
                && e.getMessage().contains("Failed to play ad")));
    }
}
