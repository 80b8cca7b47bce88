/*
 * Runs the library end to end under Robolectric against a local MockWebServer that serves JSON
 * player configurations and a two-variant HLS stream with empty segments. The tests check that
 * both the array and the flattened configuration forms parse into modules, that an inline player
 * on a SurfaceView reaches the ready state and plays with only non-critical errors, and that
 * player parameters passed with playResources fill the settings module. Events are collected by a
 * subscriber and polled while the main looper is idled in 10 ms steps.
 */
package com.galsavio.android.uvp.player.uvp_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The library's job as the app uses it: load a player configuration, create an inline player on a
 * surface, hand it an HLS stream served from 127.0.0.1 and get the player ready and playing.
 */
@RunWith(RobolectricTestRunner.class)
public class UvpInlinePlaybackTest {

    private static final String PLAYER_ID = "inlinePlayer";

    private final MockWebServer server = new MockWebServer();
    /**
     * A copy-on-write list lets hasEvent iterate while events are still being appended.
     */
    private final List<UVPEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Array form of the configuration; "robolectric:=800000" parses into a map from
                // robolectric to 800000, as the tests assert.
                if (path.startsWith("/player.json")) {
                    return new MockResponse().setBody("{\"modules\":[{\"name\":\"HttpVideoSettings\",\"category\":\"settings\","
                            + "\"enabled\":\"true\",\"params\":[{\"name\":\"androidMaximumBitrates\",\"value\":\"robolectric:=800000\"}]}]}");
                }
                if (path.startsWith("/flat.json")) {
                    // The flattened form: each key is a module; the first has no params.
                    return new MockResponse().setBody("{\"Tracking\":{\"category\":\"tracking\",\"enabled\":\"true\",\"params\":{}},"
                            + "\"HttpVideoSettings\":{\"category\":\"settings\",\"enabled\":\"true\","
                            + "\"params\":{\"androidMaximumBitrates\":\"robolectric:=800000\"}}}");
                }
                if (path.startsWith("/master.m3u8")) {
                    // Master playlist with two variants: 800 kbps at 640x360 and 2.4 Mbps at
                    // 1280x720.
                    return new MockResponse().setHeader("Content-Type", "application/x-mpegURL").setBody("#EXTM3U\n"
                            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"\n"
                            + "low.m3u8\n"
                            + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\"\n"
                            + "high.m3u8\n");
                }
                if (path.startsWith("/low.m3u8") || path.startsWith("/high.m3u8")) {
                    // Both variants use the same VOD playlist of two 6 s segments, ended by
                    // EXT-X-ENDLIST.
                    return new MockResponse().setHeader("Content-Type", "application/x-mpegURL").setBody("#EXTM3U\n"
                            + "#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                            + "#EXTINF:6.0,\nseg0.ts\n#EXTINF:6.0,\nseg1.ts\n#EXT-X-ENDLIST\n");
                }
                if (path.endsWith(".ts")) {
                    // Segments without samples: under Robolectric no decoder could render them.
                    return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody("");
                }
                // Any other path, /platform included, gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system choose a free port; server.url builds every URL from it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        try {
            // The server is shut down even if unload throws.
            UVPAPI.getInstance().unload(null);
        } finally {
            server.shutdown();
        }
    }

    /**
     * The surface is added to a layout set as the activity's content, so it is part of a shown
     * view.
     */
    private static SurfaceView surfaceShownIn(Activity activity) {
        FrameLayout layout = new FrameLayout(activity);
        SurfaceView surface = new SurfaceView(activity);
        layout.addView(surface);
        activity.setContentView(layout);
        return surface;
    }

    private void recordEvents(UVPAPI api) {
        // Subscribing before createInlinePlayer means events from the player's very start are
        // recorded.
        api.subscribeToEvents(PLAYER_ID, new EventHandlerInterface() {
            @Override
            public void onEvent(UVPEvent event) {
                events.add(event);
            }
        });
    }

    private boolean hasEvent(int type, int subType) {
        for (UVPEvent event : events) {
            if (event.getType() == type && event.getSubType() == subType) return true;
        }
        return false;
    }

    @Test
    public void flatConfigWithEmptyParamsKeepsEveryModule() throws Exception {
        String playerId = "flatConfigPlayer";
        // Loads the flattened form, in which each top-level key names a module.
        UVPAPI.getInstance().loadConfiguration(playerId, RuntimeEnvironment.getApplication(), server.url("/flat.json").toString());

        Module settings = ConfigManager.getInstance().getModuleByName(playerId, ConfigManager.UVP_MODULE_NAME);
        assertNotNull(settings.getParameter("androidMaximumBitrates"));
        // The settings module's map-valued parameter must come out the same as from the array
        // form.
        assertEquals("800000", ((java.util.Map<?, ?>) settings.getParameter("androidMaximumBitrates").getValue()).get("robolectric"));
        // The Tracking module, whose params are empty, must still be kept.
        assertNotNull(ConfigManager.getInstance().getModuleByName(playerId, "Tracking"));
    }

    @Test
    public void inlinePlayerGetsReadyAndPlaysServedStream() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView surface = surfaceShownIn(activity);

        UVPAPI api = UVPAPI.getInstance();
        api.loadConfiguration(PLAYER_ID, activity, server.url("/player.json").toString());
        Module settings = ConfigManager.getInstance().getModuleByName(PLAYER_ID, ConfigManager.UVP_MODULE_NAME);
        assertNotNull(settings);
        // The settings module must exist, with the bitrate map already parsed, before the player
        // is made.
        assertEquals("800000", ((java.util.Map<?, ?>) settings.getParameter("androidMaximumBitrates").getValue()).get("robolectric"));

        recordEvents(api);
        api.createInlinePlayer(PLAYER_ID, surface);

        ResourceConfiguration resource = new ResourceConfiguration(activity);
        resource.setProvider(ResourceConfiguration.URL_PROVIDER);
        resource.setMetadata(ResourceConfiguration.URL, server.url("/master.m3u8").toString());
        // Autoplay, so a successful run reaches the playing state without a separate play call.
        resource.setMetadata(ResourceConfiguration.AUTO_PLAY, true);
        resource.setMetadata(ResourceConfiguration.LIVE, false);
        api.playResources(PLAYER_ID, resource);

        SimpleExoPlayer exoPlayer = null;
        boolean ready = false;
        // Up to 2000 rounds of 10 ms of looper time each (20 s) with a short real sleep, so that
        // work off the main thread can also progress; the loop ends once every condition holds.
        for (int i = 0; i < 2000 && !ready; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            VideoPlayer player = Util.getPlayer(PLAYER_ID);
            exoPlayer = player == null ? null : player.getInternalPlayer();
            // Ready means the library's ExoPlayer exists, is at least in the READY state, reports
            // playing, and a player play event has arrived.
            ready = exoPlayer != null && exoPlayer.getPlaybackState() >= Player.STATE_READY && api.isPlaying(PLAYER_ID)
                    && hasEvent(UVPEvent.EVENT_PLAYER, UVPEvent.EVENT_SUB_PLAY);
            Thread.sleep(5);
        }
        assertNotNull("the library created its player", exoPlayer);
        assertTrue("the player got ready and plays", ready);
        assertTrue("playlist start", hasEvent(UVPEvent.EVENT_PLAYLIST, UVPEvent.EVENT_SUB_START));
        assertTrue("content start", hasEvent(UVPEvent.EVENT_CONTENT, UVPEvent.EVENT_SUB_START));
        // Error events may occur, but only of the non-critical class.
        for (UVPEvent event : events) {
            if (event.getType() == UVPEvent.EVENT_ERROR) {
                assertEquals("no critical error: " + event.getValue(), UVPError.ERROR_CLASS_NON_CRITICAL, ((UVPError) event.getValue()).getErrorClass());
            }
        }
        // The video data must point at the URL that was handed to the player.
        assertEquals(server.url("/master.m3u8").toString(), Util.getVideoData(PLAYER_ID).getContentUri());
    }

    @Test
    public void playResourcesWithPlayerParametersFillsSettingsAndStarts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView surface = surfaceShownIn(activity);

        UVPAPI api = UVPAPI.getInstance();
        api.loadConfiguration(PLAYER_ID, activity, server.url("/player.json").toString());
        recordEvents(api);
        api.createInlinePlayer(PLAYER_ID, surface);

        ResourceConfiguration resource = new ResourceConfiguration(activity);
        resource.setProvider(ResourceConfiguration.URL_PROVIDER);
        resource.setMetadata(ResourceConfiguration.URL, server.url("/master.m3u8").toString());
        Map<String, String> parameters = new HashMap<>();
        parameters.put("platformUri", server.url("/platform").toString());
        parameters.put("applicationName", "kids");
        api.playResources(PLAYER_ID, parameters, resource);

        Module settings = ConfigManager.getInstance().getModuleByName(PLAYER_ID, ConfigManager.UVP_MODULE_NAME);
        // The passed parameters are in the settings module right after the call, before the looper
        // runs.
        assertEquals(server.url("/platform").toString(), settings.getParameter("platformUri").getValue());
        assertEquals("kids", settings.getParameter("applicationName").getValue());
        // Up to 200 rounds of 10 ms (2 s of looper time) for the playlist start event.
        for (int i = 0; i < 200 && !hasEvent(UVPEvent.EVENT_PLAYLIST, UVPEvent.EVENT_SUB_START); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue("playlist start", hasEvent(UVPEvent.EVENT_PLAYLIST, UVPEvent.EVENT_SUB_START));
    }
}
