/*
 * Tests AndroidPlayerContext end to end on Robolectric. A MockWebServer serves a Mica document
 * whose body and status can change between loads, a master playlist with one variant, a
 * two-segment media playlist and empty segments. context() builds a context that records prepared
 * items and up to ten errors. A player is built from it, the recorder delegate logs load, start,
 * play and player errors, and sessions point at the server. idleUntil runs the main looper until
 * the expected events or errors appear. The tests then check requests, events, error codes and
 * levels, plugin binding, milestone properties, and the advertising and device values the builder
 * derives.
 */
package com.quadafen.android.player.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.quadafen.android.player.ContentLoader;
import com.quadafen.android.player.Milestones;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.content.ContentType;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.model.VMNVideoItem;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.android.player.plugin.captions.CaptionsController;
import com.quadafen.android.player.plugin.captions.CaptionsPlugin;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import java.net.InetAddress;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player context as the app's player screen uses it: a context is built, plugins are bound,
 * a player is built and a session loaded; its Mica document is served from 127.0.0.1 and the
 * content item reaches the engine (legacy engine or UVP adapter, as the flag says).
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPlayerContextTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<PlayerException> contextErrors = new CopyOnWriteArrayList<>();
    private final List<PlayerException> playerErrors = new CopyOnWriteArrayList<>();
    private final List<PreparedContentItem> prepared = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread changes the body and status between loads while the
     * server's dispatcher thread reads them.
     */
    private volatile String micaBody;
    private volatile int micaStatus = 200;
    private VMNVideoPlayer player;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                if (path.startsWith("/mica")) {
                    // Status and body are read when each request arrives, so a change made before
                    // loadSession applies to the next fetch.
                    return new MockResponse().setResponseCode(micaStatus).setBody(micaBody);
                }
                if (path.startsWith("/master.m3u8")) {
                    // A master playlist with one 640x360 variant that points at low.m3u8.
                    return new MockResponse().setHeader("Content-Type", "application/x-mpegURL").setBody("#EXTM3U\n"
                            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"\n"
                            + "low.m3u8\n");
                }
                if (path.startsWith("/low.m3u8")) {
                    return new MockResponse().setHeader("Content-Type", "application/x-mpegURL").setBody("#EXTM3U\n"
                            + "#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                            + "#EXTINF:6.0,\nseg0.ts\n#EXTINF:6.0,\nseg1.ts\n#EXT-X-ENDLIST\n");
                }
                if (path.endsWith(".ts")) {
                    // Segments without samples: under Robolectric no decoder could render them.
                    return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody("");
                }
                // Any other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        micaBody = mica("");
    }

    @After
    public void tearDown() throws Exception {
        try {
            if (player != null) {
                player.close();
            }
        } finally {
            server.shutdown();
        }
    }

    /**
     * extra is spliced in just before the closing brace, so a non-empty value must begin with a
     * comma, as the error case's does. The document has a 12-second stream and one chapter of
     * duration 12.
     */
    private String mica(String extra) {
        return "{\"$schema\":\"mica\",\"version\":\"2\",\"documentid\":\"doc-9\","
                + "\"stitchedstream\":{\"source\":\"" + server.url("/master.m3u8") + "\",\"duration\":\"00:00:12.000\",\"cdn\":\"cdn-x\",\"streamingtype\":\"hls\"},"
                + "\"content\":[{\"id\":\"c-9\",\"chapters\":[{\"mgid\":\"mgid:arc:episode:kids.example:9a\",\"title\":\"Part 1\",\"index\":0,\"time\":0,\"duration\":12}]}]"
                + extra + "}";
    }

    private AndroidPlayerContext context(boolean uvPlayer) {
        final Application app = RuntimeEnvironment.getApplication();
        final AndroidPlayerContext context = new AndroidPlayerContext.Builder(app, () -> "ad-id-1")
                .uvPlayerEnabled(uvPlayer)
                .muxEnvironmentKey("mux-test")
                .build();
        // Context-level delegate: it sees prepared items and errors for every player the context
        // builds.
        context.registerDelegate(new VMNPlayerDelegateBase() {
            @Override
            public void contentPrepared(PreparedContentItem item) {
                prepared.add(item);
            }

            @Override
            public void didEncounterError(PlayerException exception) {
                // Capped at ten so a repeating failure cannot grow the list without bound; the
                // tests read only the first entries.
                if (contextErrors.size() < 10) {
                    contextErrors.add(exception);
                }
            }
        });
        return context;
    }

    private VMNContentSession session(AndroidPlayerContext context, String serviceUrl) {
        final VMNVideoItem item = new VMNVideoItem("mgid:arc:episode:kids.example:9", "Show", "Pilot", 1, 1, null, "Show", serviceUrl);
        return context.buildSession(item, "kids", "US").build();
    }

    /**
     * Shared by several tests; each test registers it on its own player.
     */
    private final VMNPlayerDelegate recorder = new VMNPlayerDelegateBase() {
        @Override
        public void didLoadContentItem(PreparedContentItem.Data data, PlayheadPosition startPosition) {
            events.add("load");
        }

        @Override
        public void didStartContentItem(PreparedContentItem.Data data) {
            events.add("start");
        }

        @Override
        public void didPlay(PreparedContentItem.Data data, PlayheadPosition position) {
            events.add("play");
        }

        @Override
        public void didEncounterError(PlayerException exception) {
            if (playerErrors.size() < 10) {
                playerErrors.add(exception);
            }
        }
    };

    /**
     * Runs the main looper 10 ms at a time and sleeps 5 ms so server and player threads can
     * progress. After 20 seconds it gives up quietly and leaves the failure to the assertions.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        final long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    @Test
    public void playerBuiltByTheContextLoadsTheSessionsServedDocument() throws Exception {
        final AndroidPlayerContext context = context(false);
        // Bound before the player is built, so the context binds it to the new player.
        final CaptionsPlugin captions = CaptionsPlugin.bindPlugin(context);
        player = context.buildPlayer().autoPlay(true).build();
        player.registerDelegate(recorder);

        player.loadSession(session(context, server.url("/mica/9.json").toString()));
        idleUntil(() -> events.contains("load") && player.getCurrentContentItem().isPresent());

        // takeRequest returns the earliest request the server saw, which must be the Mica fetch.
        assertEquals("/mica/9.json", server.takeRequest().getPath());
        assertEquals(1, prepared.size());
        assertEquals("the loaded item reaches the player's delegates", "load", events.get(0));
        assertEquals("mgid:arc:episode:kids.example:9", player.getCurrentContentItem().get().getMgid().asString());
        assertTrue("no error: " + contextErrors + playerErrors, contextErrors.isEmpty() && playerErrors.isEmpty());
        // The captions plugin bound to the new player, and an HLS stream without subtitles has no captions.
        final CaptionsController controller = captions.interfaceFor(player).get();
        assertSame(CaptionsController.CaptionsAvailability.UNAVAILABLE, controller.getCaptionsAvailability());
    }

    @Test
    public void theFlagPicksTheEngineAndTheUvpAdapterLoadsTheSessionsDocument() throws Exception {
        assertFalse(context(false).buildPlayer().build().getClass().getName().startsWith("com.melvezo"));

        final AndroidPlayerContext context = context(true);
        player = context.buildPlayer().build();
        assertEquals("com.melvezo.android.player.core.UvpPlayer", player.getClass().getName());
        player.registerDelegate(recorder);

        player.loadSession(session(context, server.url("/mica/9.json").toString()));
        // No autoPlay here, yet the wait is for start: the assertion expects the adapter to report
        // both load and start.
        idleUntil(() -> events.contains("start"));

        assertEquals("/mica/9.json", server.takeRequest().getPath());
        assertTrue("the adapter loaded and started the item: " + events, events.contains("load") && events.contains("start"));
    }

    @Test
    public void contentFailuresAreMappedAndReachContextAndPlayer() throws Exception {
        final AndroidPlayerContext context = context(false);
        player = context.buildPlayer().autoPlay(true).build();
        player.registerDelegate(recorder);

        // No service address: nothing is requested and the item fails to load.
        player.loadSession(session(context, null));
        idleUntil(() -> !playerErrors.isEmpty() && !contextErrors.isEmpty());
        // The same exception object reaches both the context and the player delegates, so
        // assertSame compares identity.
        assertSame(ErrorCode.MICA_FETCH_ERROR, contextErrors.get(0).getErrorCode());
        assertSame(contextErrors.get(0), playerErrors.get(0));
        // No request at all: the null service URL fails the load before any fetch.
        assertEquals(0, server.getRequestCount());

        // The service fails.
        contextErrors.clear();
        playerErrors.clear();
        // Status 500 for the next Mica fetch; this still maps to MICA_FETCH_ERROR, and no load is
        // recorded.
        micaStatus = 500;
        player.loadSession(session(context, server.url("/mica/9.json").toString()));
        idleUntil(() -> !playerErrors.isEmpty() && !contextErrors.isEmpty());
        assertSame(ErrorCode.MICA_FETCH_ERROR, playerErrors.get(0).getErrorCode());
        assertFalse(events.contains("load"));

        // A document that carries an error: a critical error slate, and the item still loads.
        contextErrors.clear();
        // Back to status 200, with an error object spliced into an otherwise complete document.
        micaStatus = 200;
        micaBody = mica(",\"error\":{\"errormessage\":\"Not in your region\"}");
        player.loadSession(session(context, server.url("/mica/9.json").toString()));
        idleUntil(() -> events.contains("load") && !contextErrors.isEmpty());
        final PlayerException slate = contextErrors.get(0);
        assertSame(ErrorCode.MICA_ERROR_SLATE, slate.getErrorCode());
        assertSame(PlayerException.Level.CRITICAL, slate.getLevel());
        assertTrue(events.contains("load"));
    }

    @Test
    public void pluginsBindToEachNewPlayerAndAFailingPluginIsLeftOut() {
        final AndroidPlayerContext context = context(false);
        final CaptionsPlugin captions = CaptionsPlugin.bindPlugin(context);
        // A plugin whose playerCreated throws, to show that one failing plugin does not stop the
        // others from binding.
        final VMNPlayerPlugin<Object> broken = new VMNPlayerPlugin<Object>() {
            @Override
            public PlayerPluginBinding<Object> playerCreated(VMNVideoPlayer videoPlayer, VMNPlayerDelegate playerDelegate, PlayerPluginManager pluginManager) {
                throw new IllegalStateException("cannot bind");
            }

            @Override
            public void close() {
            }
        };
        context.registerPlugin(broken);

        // findPlugin returns the registered captions instance itself.
        assertSame(captions, context.findPlugin(CaptionsPlugin.class).get());
        // Only the exact class is found.
        assertFalse(context.findPlugin(SubCaptionsPlugin.class).isPresent());

        player = context.buildPlayer().build();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(captions.interfaceFor(player).isPresent());
        assertFalse(player.bindingFor(broken).isPresent());
        // The throw becomes exactly one NONFATAL GENERAL_ERROR on the context, and the broken
        // plugin gets no binding.
        assertEquals(1, contextErrors.size());
        assertSame(PlayerException.Level.NONFATAL, contextErrors.get(0).getLevel());
        assertSame(ErrorCode.GENERAL_ERROR, contextErrors.get(0).getErrorCode());
    }

    static class SubCaptionsPlugin extends CaptionsPlugin {
    }

    @Test
    public void advertisingIdAndDeviceNameFollowConsentAndContentType() {
        final Application app = RuntimeEnvironment.getApplication();
        // A one-element array, so the lambda can read a value the test changes later.
        final boolean[] consent = {false};
        final AndroidPlayerContext home = new AndroidPlayerContext.Builder(app, () -> "ad-id-1")
                .gdprUserTrackingStateSupplier(() -> consent[0])
                .contentType(ContentType.Home)
                .build();

        // Without consent, the advertising id is null both from the context and from its player
        // resources. The flip to true shows the supplier is read again on each call.
        assertNull(home.getAdvertisingId());
        assertNull(home.getPlayerResources().advertisingId());
        consent[0] = true;
        assertEquals("ad-id-1", home.getPlayerResources().advertisingId());
        // Home content gives the device core name androidhome; Live gives android and marks the
        // context as live.
        assertEquals("androidhome", home.getPlayerResources().deviceCoreName());
        assertFalse(home.isLiveContext());

        final AndroidPlayerContext live = new AndroidPlayerContext.Builder(app, () -> "ad-id-1").contentType(ContentType.Live).build();
        assertEquals("android", live.getPlayerResources().deviceCoreName());
        assertTrue(live.isLiveContext());
    }

    /**
     * The context's instrumentation tells its listeners of each milestone with the session's
     * properties (the plugins it loads with) as well as the milestone's own (the failure).
     */
    @Test
    public void milestoneListenersHearTheSessionsPropertiesWithTheMilestone() throws Exception {
        final AndroidPlayerContext context = context(false);
        final List<PropertyProvider> failures = new CopyOnWriteArrayList<>();
        context.getInstrumentationService().addListener((id, milestone, properties) -> {
            // Only the properties of ErrorOccurred milestones are kept.
            if (milestone.equals(Milestones.ErrorOccurred)) {
                failures.add(properties);
            }
        });
        player = context.buildPlayer().build();

        // A null service URL fails the load, which raises the ErrorOccurred milestone.
        player.loadSession(session(context, null));
        idleUntil(() -> !failures.isEmpty());

        // The properties carry both the milestone's ErrorKey and the session's PluginsKey, so a
        // listener gets both sets from one provider.
        assertTrue(failures.get(0).get(Milestones.ErrorKey).isPresent());
        assertTrue(failures.get(0).get(ContentLoader.PluginsKey).isPresent());
    }
}
