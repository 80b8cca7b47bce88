/*
 * Shows an Innovid interactive companion ad in a WebView alongside the player's own ad playback
 * and keeps the two in step. onEvent, gated by showInnovid, starts the page when an ad with a
 * matching innovid companion begins and ends it when the ad stops; while it runs, onEvent posts
 * position updates. start() configures the WebView, exposes a JavaScript bridge and loads the ad
 * URL with encoded startup parameters. pause() and stop() post a stop message, then blank and hide
 * the view. The page calls back through the bridge to pause or resume the main video.
 */
package com.galsavio.android.uvp.player.extensions;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InnovidAdHandler implements EventHandlerInterface {

    public interface InnovidAdPlaybackRequestListener {
        void onPauseRequest();
        void onResumeRequest();
        void onStopAndRestartOnNextResumeRequest();
    }
    private static final String TAG = InnovidAdHandler.class.getName();

    // must be >= 19
    private static final int MIN_SDK = 19;

    private static final int WEBVIEW_BACKGROUND = 0x00000000;
    private static final String BLANK_PAGE = "about:blank";
    private static final String IFACE_TYPE = "android-native-wrapper";
    private static final String JS_INTERFACE_OBJECT_NAME = "__iface";
    private static final String INNOVID_URL_PARAM_TEMPLATE = "%s#params=%s";
    private static final String INNOVID_COMPANION_TYPE = "innovid";
    /**
     * Loaded as a javascript: URL, this runs window.postMessage in the page with the JSON message
     * as data and '*' as target origin; every message to the ad is delivered this way.
     */
    private static final String MSG_TEMPLATE_JS = "javascript:(function() { window.postMessage(%s, '*'); })();";

    // iAd Interface Messages
    private static final String MSG_TYPE_REQUEST_STOP_IROLL = "iroll-request-stop";
    private static final String MSG_TYPE_PLAYBACK_UPDATE = "playback-update";
    private static final String MSG_REQUEST_PAUSE = "iroll-request-playback-pause";
    private static final String MSG_REQUEST_RESUME = "iroll-request-playback-resume";
    private static final String MSG_REQUEST_STOP_AND_RESTART_ON_NEXT_RESUME = "iroll-request-playback-restart-on-resume";

    // iAd Message Tags
    private static final String PLAYBACK_STATE_TAG = "playbackState";
    private static final String PLAYBACK_PLAYING_VALUE = "playing";
    private static final String POSITION_TAG = "position";
    private static final String DURATION_TAG = "duration";
    private static final String MESSAGE_TYPE_TAG = "type";
    private static final String MESSAGE_DATA_TAG = "data";
    private static final String START_AT_TAG = "startAt";

    // iAd URL Tags
    private static final String URL_PLATFORM_TAG = "platform";
    private static final String URL_ADVERTISERID_TAG = "advertiserId";
    private static final String URL_KEYMAP_TAG = "kepMap";
    private static final String URL_IFACE_TAG = "iface";
    private static final String URL_TYPE_TAG = "type";
    private static final String URL_PROPERTY_TAG = "property";
    private static final String URL_SSAI_TAG = "ssai";

    private final WebView innovidWebView;
    private final String advertisingId;
    private final String deviceType;
    /**
     * Maps remote keys to the key codes handed to the ad page; a null map or null values are left
     * out of the startup parameters.
     */
    private final Map<KeyMap, Integer> keyMap;
    /**
     * A companion ad is started only if its source URL contains one of these substrings.
     */
    private final List<String> adTagTokens;
    private final String playerId;

    private String adUrl;
    /**
     * Last position sent to the page; -1 means none sent yet, so the next progress event always
     * posts.
     */
    private long previousAdProgress = -1;
    /**
     * Keeps the stop message from being posted twice in one ad session; start() resets it.
     */
    private boolean stopRequestedFlag;
    /**
     * True from start() until enforceStop(). start() ignores calls while it is set, and progress
     * updates are only sent while it is set.
     */
    private boolean startedFlag;
    /**
     * Set by showInnovid; while false, onEvent ignores every event.
     */
    private boolean enableFlag;
    /**
     * Set by start(); the WebChromeClient clears the history once the new ad's page has loaded.
     */
    private boolean clearHistoryOnLoad;

    /**
     * Recreated on each start() when the API level is 19 or above; pause() uses it to resume main
     * playback.
     */
    private InnovidAdWrapperJSInterface innovidAdWrapperJSInterface;

    /**
     * Copies the varargs tokens into its own list and subscribes to event types 1 and 4 at once;
     * events are still ignored until showInnovid(true) is called.
     */
    public InnovidAdHandler(String playerId, WebView webView, String advertisingId, String deviceType, Map<KeyMap, Integer> keyMap, String... innovidAdTagTokens) {
        this.playerId = playerId;
        this.innovidWebView = webView;
        this.advertisingId = advertisingId;
        this.deviceType = deviceType;
        this.keyMap = keyMap;
        adTagTokens = new ArrayList<>();
        adTagTokens.addAll(Arrays.asList(innovidAdTagTokens));

        startedFlag = false;
        stopRequestedFlag = false;
        enableFlag = false;
        innovidAdWrapperJSInterface = null;

        // register for the events used to start/stop the iAd and to update it with the current ad progress
        UVPAPI.getInstance().subscribeToEvents(playerId, this, 1, 4);
    }

    /**
     * Returns at once while an ad is already running. Otherwise it resets the per-ad state,
     * configures the WebView and its bridge, then loads the ad URL with startup parameters
     * appended.
     */
    private void start(String url) {
        if (startedFlag) {
            return;
        }
        stopRequestedFlag = false;
        startedFlag = true;
        previousAdProgress = -1;
        // The blank page and the previous ad stay in the history until this ad's page has loaded.
        clearHistoryOnLoad = true;

        adUrl = url;

        configureWebView();
        configureWebViewJSInterface();
        String adUrlConfigured = generateIAdUrl();
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(InnovidAdHandler.TAG, Util.concatenate("Start Innovid Ad: ", adUrlConfigured));
        }

        InnovidAdPlaybackRequestListener innovidAdPlaybackRequestListener = new InnovidAdPlaybackRequestListener() {
            @Override
            public void onPauseRequest() {
                try {
                    VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(playerId);
                    if (videoData != null && !videoData.getLiveFlag()) {
                        UVPAPI.getInstance().play(playerId, false);
                    }
                } catch (UVPAPIException e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (202): ", e.getMessage()));
                    }
                }
            }

            @Override
            public void onResumeRequest() {
                try {
                    VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(playerId);
                    if (videoData != null && !videoData.getLiveFlag()) {
                        UVPAPI.getInstance().play(playerId, false);
                    }
                } catch (UVPAPIException e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (202): ", e.getMessage()));
                    }
                }
            }

            @Override
            public void onStopAndRestartOnNextResumeRequest() {

            }
        };

        innovidWebView.loadUrl(adUrlConfigured);

        // Focus lets the key listener set in configureWebView see BACK presses; bringToFront
        // raises the view above its siblings.
        innovidWebView.requestFocus();
        innovidWebView.bringToFront();
    }

    /**
     * Asks the page to stop through a message; nothing is posted unless a session is running and
     * no stop was requested yet.
     */
    private void requestStop() {
        if (startedFlag && !stopRequestedFlag) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(InnovidAdHandler.TAG, "Stop Innovid Ad");
            }

            postMessageToAd(MSG_TYPE_REQUEST_STOP_IROLL, null);
            stopRequestedFlag = true;
        }
    }

    /**
     * Ends the ad session. The stop message is posted while the ad page is still loaded, and
     * enforceStop then blanks and hides the view. The resume request afterwards plays the main
     * video through the same path the page itself uses, unless the stream is live or no video data
     * exists. Resetting previousAdProgress makes the first update of the next ad always post.
     */
    public void pause() {
        previousAdProgress = -1;
        requestStop();
        enforceStop();
        if (innovidAdWrapperJSInterface != null) {
            innovidAdWrapperJSInterface.processAdPlaybackRequest(MSG_REQUEST_RESUME);
        }
    }

    /**
     * Only sets the gate. An ad already running is not stopped when this turns false, and onEvent
     * then also ignores the ad-stop event.
     */
    public void showInnovid(boolean show) {
        this.enableFlag = show;
    }

    /**
     * Replaces the page with a blank one and hides the view. The page still shown stays in the
     * history; the next ad clears it once its own page has loaded, so BACK does not navigate into
     * the old ad.
     */
    private void enforceStop() {
        if (!startedFlag){
            return;
        }

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(InnovidAdHandler.TAG, "Force Stop Innovid Ad");
        }

        // The history is cleared before the blank page loads, so the blank page becomes an entry.
        // The flag set by the next start() clears it once that ad's page finishes loading. GONE
        // hides the view and frees its layout space.
        if (innovidWebView != null) {
            innovidWebView.clearHistory();
            innovidWebView.loadUrl(BLANK_PAGE);
            innovidWebView.setVisibility(View.GONE);
        }

        // Cleared even when the view is null, so a later start() is not blocked.
        startedFlag = false;
    }

    /**
     * Take the position and duration of the ad(in milliseconds), and send it to the Js regarding the position:
     *
     * @param position ad position in milliseconds
     * @param duration ad duration in milliseconds
     */
    private void setAdProgress(long position, long duration) {
        // Values are integer-divided by 1000, so the page gets whole seconds: position 18001 and
        // duration 30000 are sent as 18 and 30. startAt is always 0 and the state always playing.
        try {
            JSONObject data = new JSONObject();
            data.put(START_AT_TAG, 0);
            data.put(PLAYBACK_STATE_TAG, PLAYBACK_PLAYING_VALUE);
            data.put(POSITION_TAG, position / 1000);
            data.put(DURATION_TAG, duration / 1000);
            postMessageToAd(MSG_TYPE_PLAYBACK_UPDATE, data);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(InnovidAdHandler.TAG, Util.concatenate("Innovid Position: ", data.toString()));
            }

        } catch(Exception e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (204): ", e.getMessage()));
            }
        }
    }

    /**
     * prepare a message to send to the webview.
     *
     * @param type  the type of the message
     * @param data  the data of the message
     */
    private void postMessageToAd(String type, JSONObject data) {
        try {
            if (innovidWebView != null) {
                // The message is an object with type and data. A null data, as with the stop
                // request, leaves out the data key, so the page gets only the type.
                JSONObject message = new JSONObject();
                message.put(MESSAGE_TYPE_TAG, type);
                message.put(MESSAGE_DATA_TAG, data);
                String messageJs = String.format(MSG_TEMPLATE_JS, message.toString());
                innovidWebView.loadUrl(messageJs);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(InnovidAdHandler.TAG, Util.concatenate("Innovid Message: ", messageJs));
                }
            }
        } catch (JSONException e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (205): ", e.getMessage()));
            }
        }
    }

    /**
     * Every ad start reapplies these settings and replaces the key listener and chrome client.
     */
    private void configureWebView() {
        // Enable JavaScript
        innovidWebView.getSettings().setJavaScriptEnabled(true);
        innovidWebView.getSettings().setUseWideViewPort(true);
        innovidWebView.getSettings().setDisplayZoomControls(false);


        // Both calls exist only from API 19 on. Web contents debugging is turned off, and media
        // may play without a user gesture, so the ad's media can start without a tap.
        if(UVPUtil.getAPILevel() >= 19){
            WebView.setWebContentsDebuggingEnabled(false);
            innovidWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Color 0 is fully transparent, so the player behind shows through wherever the page draws
        // nothing.
        innovidWebView.setBackgroundColor(WEBVIEW_BACKGROUND);
        innovidWebView.setVisibility(View.VISIBLE);

        innovidWebView.setFocusable(true);

        // BACK on key down goes back inside the page when it has history and consumes the key.
        // Otherwise returning false lets the key reach other handlers. Because history is cleared
        // on load, an ad's first page cannot go back to the blank page or a previous ad.
        innovidWebView.setOnKeyListener((v, i, event) -> {
            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(InnovidAdHandler.TAG, String.format("onKey(key: %s, action: %s)", i, event.getAction()));
            }
            if (i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (innovidWebView.canGoBack()) {
                    innovidWebView.goBack();
                    return true;
                }
            }
            return false;
        });

        innovidWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();

                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(InnovidAdHandler.TAG, Util.concatenate("Innovid WebView Message: ", message));
                }
                // Returning true marks the message handled; it reaches the log only through
                // LogManager in debug mode.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The flag makes this clear happen once per ad, on the first page to reach 100
                // percent after start(), not on later loads.
                if (newProgress == 100 && clearHistoryOnLoad) {
                    view.clearHistory();
                    clearHistoryOnLoad = false;
                }
            }
        });

    }

    /**
     * The startup JSON is URL-encoded and appended as a fragment, so ad URL U becomes U#params=
     * followed by the encoded JSON. If encoding fails, the params part is empty.
     */
    private String generateIAdUrl() {
        String iAdStartupParametersAsString = "";
        try {
            iAdStartupParametersAsString = URLEncoder.encode(this.getIAdStartupParametersAsString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (201): ", e.getMessage()));
            }
        }

        return String.format(INNOVID_URL_PARAM_TEMPLATE, adUrl, iAdStartupParametersAsString);
    }

    private void configureWebViewJSInterface() {
        // If JavaScript Interface is available
        if (UVPUtil.getAPILevel() >= MIN_SDK) {
            innovidAdWrapperJSInterface = new InnovidAdWrapperJSInterface();
            innovidWebView.addJavascriptInterface(innovidAdWrapperJSInterface, JS_INTERFACE_OBJECT_NAME);
        }
    }

    /**
     * Builds the startup JSON. It holds platform and advertiserId, a kepMap of alias to key code
     * (keyMap UP to 38 gives UP:38), and ssai from the player's current resource provider, false
     * when there is none. iface names the bridge. On a JSONException the object built so far is
     * returned.
     */
    private String getIAdStartupParametersAsString() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject keyJsonObject = new JSONObject();
            JSONObject interfaceJsonObject = new JSONObject();

            if (keyMap != null) {
                for (KeyMap key : keyMap.keySet()) {
                    if (keyMap.get(key) != null) {
                        keyJsonObject.put(key.alias, keyMap.get(key));
                    }
                }
            }

            // get if this is a SSAI stream from the current RP
            boolean isSSAI = false;
            ResourceProviderInterface rp = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
            if (rp != null) {
                isSSAI = rp.isSSAI();
            }

            interfaceJsonObject.put(URL_TYPE_TAG, IFACE_TYPE);
            interfaceJsonObject.put(URL_PROPERTY_TAG, JS_INTERFACE_OBJECT_NAME);
            jsonObject.put(URL_PLATFORM_TAG, this.deviceType);
            jsonObject.put(URL_ADVERTISERID_TAG, this.advertisingId);
            jsonObject.put(URL_KEYMAP_TAG, keyJsonObject);
            jsonObject.put(URL_SSAI_TAG, isSSAI);
            jsonObject.put(URL_IFACE_TAG, interfaceJsonObject);
        } catch (JSONException e) {
            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (206): ", e.getMessage()));
            }
        }
        return jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString();
    }

    /**
     * Ends the session like pause() and also unsubscribes, so this handler gets no more events;
     * only the constructor subscribes.
     */
    public void stop() {
        pause();
        UVPAPI.getInstance().unSubscribeFromEvents(playerId, this);
    }

    @Override
    public void onEvent(UVPEvent uvpEvent) {
        if(!enableFlag) {
            return;
        }

        switch(uvpEvent.getType()){
            // Type 1 subtypes 1 and 2 are the same ad start and stop pair that EventRedistributor
            // handles.
            case 1:
                switch (uvpEvent.getSubType()){
                    case 2:
                        // Subtype 2 ends any running ad session.
                        pause();
                        break;
                    case 1:
                        // Subtype 1 looks for a companion whose type is innovid in any letter case
                        // and whose source URL contains a token. The break only leaves the token
                        // loop; later matching companions call start() again, which returns early
                        // while the first one runs.
                        VideoAd videoAd = UVPAPI.getInstance().getCurrentAd(playerId);
                        if (videoAd != null && videoAd.getCompanionAds() != null) {
                            for(VideoAd.CompanionAd ca : videoAd.getCompanionAds()) {
                                if (ca.getType().toLowerCase().equals(InnovidAdHandler.INNOVID_COMPANION_TYPE)) {
                                    for(String token : this.adTagTokens) {
                                        if (ca.getSrcUrl().contains(token)) {
                                            start(ca.getSrcUrl());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
            case 4:
                // Progress is forwarded only while an ad session is running.
                if (startedFlag) {
                    switch (uvpEvent.getSubType()) {
                        case 30:
                            VideoAd currentAd = UVPAPI.getInstance().getCurrentAd(uvpEvent.getPlayerId());
                            if (currentAd != null) {
                                // Position is duration minus timer plus 1: with duration 30000 and
                                // timer 12000 it is 18001. An update posts only when this differs
                                // from the last sent value, so repeated events with the same timer
                                // post once.
                                long position = currentAd.getDuration() - UVPAPI.getInstance().getTimer(uvpEvent.getPlayerId()) + 1;
                                if (position != previousAdProgress) {
                                    setAdProgress(position, currentAd.getDuration());
                                    previousAdProgress = position;
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Names keys in the startup parameters; each alias, equal to the constant's name, becomes the
     * JSON key.
     */
    public enum KeyMap {
        UP("UP"),
        DOWN("DOWN"),
        LEFT("LEFT"),
        RIGHT("RIGHT"),
        ENTER("ENTER"),
        BACK("BACK"),
        PLAY_PAUSE("PLAY_PAUSE");

        final String alias;

        KeyMap(String alias) {
            this.alias = alias;
        }
    }

    /**
     * The ad page's script calls these methods through the __iface bridge; pause() also calls
     * processAdPlaybackRequest directly.
     */
    private class InnovidAdWrapperJSInterface {

        private final String TAG = InnovidAdHandler.class.getName();

        @JavascriptInterface
        public void processAdPlaybackRequest(String message) {
            /**********************************************************************
             Playback Control
             **********************************************************************/
            Log.d(TAG, Util.concatenate("processPlaybackRequest: ", message));
            // Resume plays and pause pauses the main video, but both are skipped for a live stream
            // or when no video data exists. Failures are logged only in debug mode.
            if (MSG_REQUEST_RESUME.equals(message)) {
                try {
                    VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(playerId);
                    if (videoData != null && !videoData.getLiveFlag()) {
                        UVPAPI.getInstance().play(playerId, false);
                    }
                } catch (UVPAPIException e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (202): ", e.getMessage()));
                    }
                }
            } else if (MSG_REQUEST_PAUSE.equals(message)) {
                try {
                    VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(playerId);
                    if (videoData != null && !videoData.getLiveFlag()) {
                        UVPAPI.getInstance().pause(playerId, false);
                    }
                } catch (UVPAPIException e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(InnovidAdHandler.TAG, Util.concatenate("Exception (203): ", e.getMessage()));
                    }
                }
            } else if (MSG_REQUEST_STOP_AND_RESTART_ON_NEXT_RESUME.equals(message)) {
                // no action is taken for this request
            }
        }

        /**
         * Progress and event reports from the page are accepted but ignored.
         */
        @JavascriptInterface
        public void processAdPlaybackProgress(double position, double duration) {
            // EMPTY
        }

        @JavascriptInterface
        public void processAdEvent(String message) {
            // EMPTY
        }
    }
}
