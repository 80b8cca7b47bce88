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
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.AndroidPlayerContext;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNVideoItem;
import com.quadafen.util.PlayerException;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The FreeWheel plugin bound to a player context as the app's player screen binds it, and content
 * played through the legacy engine: the clip's ad request is answered (by the stand-in SDK) with its
 * preroll break holding no ads, the break takes the player over and hands it back, and the content
 * stays loaded and set to play, with no fatal error.
 */
@RunWith(RobolectricTestRunner.class)
public class FreewheelPluginTest {

    private final MockWebServer server = new MockWebServer();
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<PlayerException> errors = new CopyOnWriteArrayList<>();
    VMNVideoPlayer player;
    AndroidPlayerContext context;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                if (path.startsWith("/mica")) {
                    return new MockResponse().setBody("{\"$schema\":\"mica\",\"version\":\"2\",\"documentid\":\"doc-7\","
                            + "\"stitchedstream\":{\"source\":\"" + server.url("/master.m3u8") + "\",\"duration\":\"00:01:00.000\",\"cdn\":\"cdn-x\",\"streamingtype\":\"hls\"},"
                            + "\"content\":[{\"id\":\"c-7\",\"chapters\":["
                            + "{\"mgid\":\"mgid:arc:episode:kids.example:7a\",\"title\":\"Part 1\",\"index\":0,\"time\":0,\"duration\":30},"
                            + "{\"mgid\":\"mgid:arc:episode:kids.example:7b\",\"title\":\"Part 2\",\"index\":1,\"time\":30000,\"duration\":30}]}]}");
                }
                if (path.startsWith("/master.m3u8")) {
                    return new MockResponse().setHeader("Content-Type", "application/x-mpegURL").setBody("#EXTM3U\n"
                            + "#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                            + "#EXTINF:6.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
                }
                return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody("");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        final Application app = RuntimeEnvironment.getApplication();
        context = new AndroidPlayerContext.Builder(app, () -> "ad-id-1").uvPlayerEnabled(false).build();
        context.registerDelegate(new VMNPlayerDelegateBase() {
            @Override
            public void didEncounterError(PlayerException exception) {
                errors.add(exception);
            }
        });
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

    /** As PlayerPluginBinder.bindFreewheelPlugin binds it. */
    FreewheelPlugin bindAsTheApp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
            public void didEncounterError(PlayerException exception) {
                errors.add(exception);
            }
        });
        final VMNVideoItem item = new VMNVideoItem("mgid:arc:episode:kids.example:7", "Show", "Pilot", 1, 1, null, "Show",
                server.url("/mica/7.json").toString());
        player.loadSession(context.buildSession(item, "kids", "US").build());
    }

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
        assertTrue("one plugin per context", plugin == bindAsTheApp());
        player = context.buildPlayer().autoPlay(true).build();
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
        idleUntil(() -> events.contains("willReturnToContent"));

        assertEquals(List.of("load", "willBeginAds", "slotStarted preroll", "slotEnded preroll true", "willReturnToContent"), events);
        assertTrue(player.getCurrentContentItem().isPresent());
        assertTrue("the content is set to play again", player.willPlayWhenReady());
        for (PlayerException error : errors) {
            assertFalse("fatal: " + error, error.getLevel() == PlayerException.Level.FATAL || error.getLevel() == PlayerException.Level.CRITICAL);
        }
        // The answer's asset goes with the next request.
        assertEquals("c-7", plugin.getLastAssetId());
    }
}
