/*
 * Intercepts each OkHttp request made for one player and keeps per-player state in the shared
 * ObjectStore, with every key suffixed by the player id. It records the URL last requested and
 * later appends its outcome. It raises an event for each non-manifest URL. For URLs that
 * Util.isCacheableRequest accepts, it keeps responses in a map keyed by URL and serves the stored
 * response when a later request for the same URL fails. After each response it updates timing and
 * cache-hit statistics. At most about once every 10 seconds it reads an X-CDN header and raises an
 * event when that value changes.
 */
package com.galsavio.android.uvp.player.extensions;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.extensions.dao.ResponseCacheElement;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One instance serves one player, so several players can share the ObjectStore without mixing
 * their cache, CDN or last-segment entries.
 */
public class NetworkInterceptor implements Interceptor {

    //---- members ---------------------------------------------------------------------------

    private static final String TAG = NetworkInterceptor.class.getName();

    /**
     * Appended to every ObjectStore key and passed with every event and Util lookup; it is fixed
     * for the life of the interceptor.
     */
    private final String playerId;


    //---- methods ---------------------------------------------------------------------------

    public NetworkInterceptor(String playerId) {

        this.playerId = playerId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = null;

        // These locals sit outside the try, but only the try body reads them; the catch uses the
        // exception and the ObjectStore entries instead.
        long startTime = 0;
        long endTime = 0;
        long duration = 0;
        String url = null;
        String cdnHeader = null;
        boolean cache = false;
        // Becomes true only when a stored response replaces a failed one; it drives the cache-hit
        // counter, the cached-segment event and the "-Cached" log suffix.
        boolean cached = false;
        long requestCacheSize = 0;
        VideoPlayer.VideoData vd = null;
        StatisticData sd = null;

        try {

            // Get the request object
            startTime = System.currentTimeMillis();
            // The start time is taken before this call, so the measured duration covers proceed
            // plus all caching work.
            request = chain.request();

            // Check for null
            if (request == null) {
                // Keep track of last segment download
                Object o1 = ObjectStore.getInstance().get(Util.concatenate("UVP.lastSegmentDownloaded_", playerId));
                // The last-segment entry gets "->NULL" appended only if one already exists; for
                // example "a.ts" becomes "a.ts->NULL", and the chain is never called.
                if (o1 != null) {
                    ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), Util.concatenate(o1, "->NULL"));
                }
                return null;
            }

            // Get other request info
            url = request.url().toString();

            // Keep track of last segment downloaded in case of exception
            ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), url);

            // debug
            if (UVPAPI.getInstance().isDebugMode()) {
                // The URL is written to the last-segment key before proceed, so the catch block
                // can append the exception to the right URL.
                LogManager.getInstance().debug(TAG, Util.concatenate("Network Request Start:", url));
            }

            // Determine if segment download
            if (!Util.isManifest(url)) {
                // Send segment download notification
                UVPEvent event = new UVPEvent(playerId, 44);
                // Every URL that Util.isManifest rejects raises event 44 with the URL as its
                // value; manifest URLs are only logged.
                event.setValue(Util.getInternalMethodKeyTag(), url);
                Util.sendEventNotification(event);
            } else {
                // debug
                LogManager.getInstance().debug(TAG, Util.concatenate("Manifest Request: ", url));
            }

            // Check if url can be cached
            cache = Util.isCacheableRequest(playerId, url);

            // Perform the request
            Response response_ = chain.proceed(request);
            // With a null response, caching, statistics, events and the CDN check are all skipped.
            if (response_ != null) {

                // Check for errors
                if (UVPUtil.doAnalyticsLogging() && !response_.isSuccessful() && !response_.isRedirect()) {
                    // Any status that is neither a success nor a redirect is logged to analytics;
                    // for example a 404 logs "Response Code: 404->" followed by the URL.
                    UVPUtil.analyticsLogging("error", Util.concatenate("Response Code: ", response_.code(), "->", url));
                }

                // Perform caching and replacement
                if (!response_.isSuccessful() && !response_.isRedirect() && cache) {

                    // Get requestCache
                    Map m = null;
                    // The per-player cache map is created on first use and stored in the
                    // ObjectStore, so later requests and Util.getRequestCacheSize work on the same
                    // map.
                    Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.requestCache_", playerId));
                    if (o == null) {
                        m = new HashMap();
                        ObjectStore.getInstance().put(Util.concatenate("UVP.requestCache_", playerId), m);
                    } else {
                        m = (Map) o;
                    }

                    // Lookup uses the exact URL string, so URLs that differ only in their query
                    // string are separate entries.
                    if (m.get(url) != null) {
                        ResponseCacheElement element = (ResponseCacheElement) m.get(url);

                        // New responseBody
                        if (element.getResponseBody() != null) {
                            // Assemble the new cached response object
                            response_ = element.getResponse();
                            try {
                                ResponseBody responseBody2 = ResponseBody.create(response_.body().contentType(), element.getResponseBody());
                                Response.Builder response2 = null;
                                if (!((Object) response_ instanceof Response.Builder)) {
                                    response2 = response_.newBuilder();
                                } else {
                                    response2 = OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response_);
                                }
                                if (!(response2 instanceof Response.Builder)) {
                                    response2 = response2.body(responseBody2);
                                } else {
                                    response2 = OkHttp3Instrumentation.body(response2, responseBody2);
                                }
                                response_ = response2.build();
                                // Set only after build succeeds; on any exception the failed live
                                // response is returned unchanged and no cache hit is counted.
                                cached = true;
                            } catch (Exception e) {
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (156): ", e.getMessage()));
                                }
                                cached = false;
                            }
                        }
                    } else if (response_.isSuccessful()) {

                        ResponseCacheElement element = new ResponseCacheElement(response_);
                        m.put(url, element);

                        // Assemble the new cached response object
                        try {
                            ResponseBody responseBody2 = ResponseBody.create(response_.body().contentType(), element.getResponseBody());
                            Response.Builder response2 = null;
                            if (!((Object) response_ instanceof Response.Builder)) {
                                response2 = response_.newBuilder();
                            } else {
                                response2 = OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response_);
                            }
                            if (!(response2 instanceof Response.Builder)) {
                                response2 = response2.body(responseBody2);
                            } else {
                                response2 = OkHttp3Instrumentation.body(response2, responseBody2);
                            }
                            response_ = response2.build();
                        } catch (Exception e) {
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (157): ", e.getMessage()));
                            }
                            // If this fails, then just continue through using the response_ as is since it has not been consumed yet.
                        }
                    }
                } else if (cache) {

                    // Get requestCache
                    Map m = null;
                    // This path runs for a successful or redirect response on a cacheable URL;
                    // each such response overwrites any earlier entry for the same URL.
                    Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.requestCache_", playerId));
                    if (o == null) {
                        m = new HashMap();
                        ObjectStore.getInstance().put(Util.concatenate("UVP.requestCache_", playerId), m);
                    } else {
                        m = (Map) o;
                    }

                    // New responseCacheElement
                    ResponseCacheElement element = new ResponseCacheElement(response_);
                    m.put(url, element);
                    requestCacheSize = Util.getRequestCacheSize(playerId);
                    // When the cache total exceeds 1048576 (1024 × 1024), the entry just added is
                    // removed again, so entries stored earlier stay and only the newest is
                    // dropped.
                    if (requestCacheSize > 1048576L) {
                        m.remove(url);
                    }

                    // Assemble the new cached response object
                    try {
                        // The returned response gets a body built from the element's data, so the
                        // caller still receives content; a null result removes the entry. On an
                        // exception the original response passes through and the entry stays.
                        ResponseBody responseBody2 = ResponseBody.create(response_.body().contentType(), element.getResponseBody());
                        if (responseBody2 != null) {
                            Response.Builder response2 = null;
                            if (!((Object) response_ instanceof Response.Builder)) {
                                response2 = response_.newBuilder();
                            } else {
                                response2 = OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response_);
                            }
                            if (!(response2 instanceof Response.Builder)) {
                                response2 = response2.body(responseBody2);
                            } else {
                                response2 = OkHttp3Instrumentation.body(response2, responseBody2);
                            }
                            response_ = response2.build();
                        } else {
                            // if there was an error, remove from the cache since the newly loaded cache item might be bad
                            m.remove(url);
                        }
                    } catch (Exception e) {
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(TAG, Util.concatenate("Interceptor Exception: ", e.getMessage()));
                        }
                        // If this fails, then just continue through using the response_ as is since it has not been consumed yet.
                    }
                }

                // End
                endTime = System.currentTimeMillis();
                // For example, a start of 1000 and an end of 1250 give 250 ms; this end time is
                // also reused as the CDN check timestamp.
                duration = endTime - startTime;
                sd = Util.getStatisticData();
                {
                    // Metadata slot 8 is seeded with 0 before its first use, so the cast to long
                    // below never sees null; it then counts one for each cached replacement.
                    if (sd.getMetadata(8) == null) {
                        sd.setMetadata(8, (long) 0);
                    }
                    if (cached) {
                        long l = (long) sd.getMetadata(8);
                        sd.setMetadata(8, l+1);
                    }
                    // Check if running a VideoData object
                    vd = Util.getVideoData(playerId);
                    // Only a player with an active VideoData gets the timing, and each request
                    // overwrites the previous value.
                    if (vd != null) {
                        // Save Network Response Time
                        vd.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_NETWORK_REQUEST_TIME, duration);
                    }
                }

                if (cached) {
                    // Send cached segment notification
                    UVPEvent event = new UVPEvent(playerId, 31, 36);
                    event.setValue(Util.getInternalMethodKeyTag(), url);
                    Util.sendEventNotification(event);
                }

                // debug logging
                if (UVPAPI.getInstance().isDebugMode()) {
                    // For example "Network Request-Cached Complete [250 mSecs]:" followed by the
                    // URL.
                    String time = Util.concatenate(duration, " mSecs");
                    LogManager.getInstance().debug(TAG,  Util.concatenate("Network Request", (cached?"-Cached":""), " Complete [", time, "]:", url));
                }

                // Analyse CDN header
                Object u = ObjectStore.getInstance().get(Util.concatenate("UVP.enableCdnHeaderCheck_", playerId));
                // The check runs only when a Boolean is stored under the enable key, that Boolean
                // is true, and the response succeeded.
                if (u != null) {
                    boolean enableCdnHeaderCheck = ((Boolean) u).booleanValue();
                    if (enableCdnHeaderCheck && response_.isSuccessful()) {
                        // reduce processing cost to once per any 10 seconds
                        boolean bCdnCheck = false;
                        Object t = ObjectStore.getInstance().get(Util.concatenate("UVP.cdnCheckTime_", playerId));
                        if (t == null) {
                            bCdnCheck = true;
                        } else {
                            long cdnCheckTime = (long) t;
                            // The first check always runs; after that it needs a gap of more than
                            // 10000 ms from the stored time. For example, with a last check at
                            // 5000, an end time of 15001 checks and 15000 does not.
                            if (endTime - cdnCheckTime > 10000) {
                                bCdnCheck = true;
                            }
                        }
                        if (bCdnCheck) {
                            if (response_.header("X-CDN") != null) {
                                cdnHeader = response_.header("X-CDN");
                            } else {
                                // If the direct lookup returns null, the loop compares each header
                                // name in upper case, so for example "x-cdn" matches; the first
                                // match wins.
                                for (String headerName : response_.headers().names()) {
                                    if (headerName.toUpperCase().equals("X-CDN")) {
                                        cdnHeader = response_.header(headerName);
                                        break;
                                    }
                                }
                            }
                            // The check time is stored only when a header is found, so responses
                            // without X-CDN keep triggering the scan on every successful request.
                            if (cdnHeader != null) {
                                // Save to sd with CDN name
                                sd.setMetadata(3, cdnHeader);
                                // Mark when the last CDN check occurred
                                ObjectStore.getInstance().put(Util.concatenate("UVP.cdnCheckTime_", playerId), endTime);
                                // Compare new value with old
                                Object o3 = ObjectStore.getInstance().get(Util.concatenate("UVP.cdn_", playerId));
                                // Event 33/7 is raised when the value is first seen or differs
                                // from the stored one; an unchanged value only refreshes the
                                // statistic and the check time.
                                if (o3 == null) {
                                    // Send change notification
                                    UVPEvent event = new UVPEvent(playerId, 33, 7);
                                    event.setValue(Util.getInternalMethodKeyTag(), cdnHeader);
                                    Util.sendEventNotification(event);
                                    // Store new value
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.cdn_", playerId), cdnHeader);
                                } else {
                                    if (!((String) o3).equals(cdnHeader)) {
                                        // Send change notification
                                        UVPEvent event = new UVPEvent(playerId, 33, 7);
                                        event.setValue(Util.getInternalMethodKeyTag(), cdnHeader);
                                        Util.sendEventNotification(event);
                                        // Replace the value
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.cdn_", playerId), cdnHeader);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Keep track of last segment download
            Object o4 = ObjectStore.getInstance().get(Util.concatenate("UVP.lastSegmentDownloaded_", playerId));
            if (o4 != null) {
                // Appends the status code to the URL written before proceed; for example "a.ts"
                // becomes "a.ts->200".
                ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), Util.concatenate(o4, "->", response_.code()));
            }

            // Analytics logging
            if (UVPUtil.doAnalyticsLogging()) {
                // Runs for every request that reaches this point, whether it succeeded or not.
                UVPUtil.analyticsLogging("request", Util.concatenate("Request:", url, ", Response Code:", response_.code()));
            }

            // The result is either the live response, one with a rebuilt body, or a stored
            // response that replaces a failure.
            return response_;

        } catch (Exception e) {

            // On failure the URL entry gets the message and call stack appended, then the
            // exception is rethrown unchanged, so the OkHttp caller still sees it.
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Interceptor Exception: ", e.getMessage()));
            }

            // Keep track of last segment download
            Object o5 = ObjectStore.getInstance().get(Util.concatenate("UVP.lastSegmentDownloaded_", playerId));
            if (o5 != null) {
                ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), Util.concatenate(o5, "->Exception:", e.getMessage(), "->Trace:", Util.getCallStack(e)));
            }

            throw e;

        }

    }

}
