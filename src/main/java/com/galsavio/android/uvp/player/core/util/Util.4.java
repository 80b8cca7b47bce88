package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Util {
    public static final String TAG = Util.class.getName();
    private static long sequenceId = 0;

    /**
     * An unset flag reads as false. For playerId "p1" and threadId "t" the key is
     * "UVP.videoPlayer.thread_t_p1". setThreadActive must build the identical key.
     */
    public static boolean isThreadActive(String playerId, String threadId) {
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.thread_", threadId, "_", playerId));
        return (obj == null) ? false : (boolean)obj;
    }
    public static void setThreadActive(String playerId, String threadId, boolean value) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.thread_", threadId, "_", playerId), value);
    }
    public static void setPlayerThreadFlag(String playerId, boolean value) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.playerDone_", playerId), value);
    }
    public static void setPlayerPosition(String playerId, long position) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.uvpApi.PlayerPosition_", playerId), position);
    }
    /**
     * -1 means no position has been stored for this player.
     */
    public static long getPlayerPosition(String playerId) {
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.uvpApi.PlayerPosition_", playerId));
        return (obj != null) ? (long)obj : -1;
    }
    private static boolean canDeriveContentType(String url) {
        boolean ret = false;

        url = url.toLowerCase();

        for (String ext : Constants.SUPPORTED_FILE_EXTENSIONS) {
            if (url.contains(ext)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * A URL that already shows a known extension is returned as is, with no request. When no
     * redirect limit is stored for the player, one extra hop is allowed. A null url comes back as
     * null.
     */
    public static String followRedirects(String playerId, Context context, String url) {
        String ret = url;

        if (ret != null) {
            if(!canDeriveContentType(url)) {
                Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.maxRedirects_", playerId));
                // The stored value must be an Integer, or the cast fails.
                int maxRedirects = (obj != null) ? (int) obj : 1;
                // Passing null as the context lets getUserAgent choose the agent. Here the context
                // is forwarded, so the agent may differ from the one in the HEAD calls.
                ret = followRedirectsInternal(playerId, Util.getUserAgent(context), url, maxRedirects, 30000);
            }
        }
        return ret;
    }

    public static String addProtocol(String playerId, String url) {
        if(url.startsWith("file://")) {
            return url;
        }
        for(String p : Constants.URL_PREFIX) {
            if(url.startsWith(p)) {
                return url;
            }
        }
        if(url.startsWith("//")) {
            url = url.substring(2);
        }
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.protocolReltaive_", playerId));
        boolean relativeProtocol = (obj != null)? (boolean) obj : false;
        String protocol = (relativeProtocol==true)? "https://" : "http://";

        return Util.concatenate(protocol, url);
    }

    private static String followRedirectsInternal(String playerId, String agent, String url, int maxRedirects, int timeout) {
        HttpURLConnection con = null;
        String ret = url;

        if(ret != null) {
            ret = addProtocol(playerId, url);
            // The hop count runs out below zero. With the default of 1, A is requested, its
            // redirect B is requested with 0 left, and B's Location C is returned with -1 left,
            // without a request. That makes two requests at most.
            if(maxRedirects<0) {
                return ret;
            }
            try {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Following Redirect: ", ret));
                con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(ret).openConnection());
                con.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
                con.addRequestProperty("Connection", "Close");

                if (agent != null) {
                    con.addRequestProperty("User-Agent", agent);
                }

                // HttpURLConnection follows same-protocol redirects on its own by default, so on
                // HTTP_OK getURL() already holds the final address. The 3xx cases below are
                // reached only when it stops, for example on a switch between http and https.
                int stat = con.getResponseCode();

                switch (stat) {
                    case HttpURLConnection.HTTP_OK:
                        ret = addProtocol(playerId, con.getURL().toString());
                        break;
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                        // Location may be relative to the scheme, so it goes through addProtocol
                        // before the next hop. A missing Location makes addProtocol throw; the
                        // catch below then leaves ret as the current hop's URL.
                        ret = followRedirectsInternal(playerId, agent, addProtocol(playerId, con.getHeaderField("Location")), maxRedirects- 1, timeout);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            } finally {
                // The recursive hop runs inside this try, so this connection stays open until
                // every deeper hop has returned.
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        return ret;
    }

    /**
     * The first call returns 0, then 1, and so on. The value is read before the increment.
     */
    public static long getSequenceId() {
        return sequenceId++;
    }

    public static void setVideoData(String playerId, VideoPlayer.VideoData videoData) {
        ObjectStore.getInstance().put(getObjectStoreVideoDataId(playerId), videoData);
    }

    public static VideoPlayer.VideoData getVideoData(String playerId) {
        return (VideoPlayer.VideoData) ObjectStore.getInstance().get(getObjectStoreVideoDataId(playerId));
    }

    /**
     * Sends a HEAD request and blocks the calling thread until a response arrives or 30 seconds
     * pass. The header name is matched ignoring case, and the value is stored under "HEADER." plus
     * the key exactly as passed. Returns null when the header is absent or the wait times out.
     * Throws the IOException recorded by the callback.
     */
    public static String httpHeader(String playerId, String url, final String key) throws IOException {
        OkHttpClient client = getHttpClient(playerId, false);
        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder builder = new Request.Builder();
        String v = Util.getUserAgent(null);
        if (v != null) {
            builder.addHeader("User-Agent", v);
        }
        addSystemCookies(builder, url);

        Request.Builder requestBuilder = builder.url(url).head();
        Request request;
        // The instrumented build is taken for any non-null builder, which is what
        // builder.url(...).head() returns.
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = (Request.Builder) requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }

        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall((OkHttpClient)client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The POST and GET variants do not record the exception here, so a transport
                // failure in them shows only as a null result.
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
                respMap.put("EXCEPTION", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.headers() != null) {
                        for (String name : response.headers().names()) {
                            if (name.toUpperCase().equals(key.toUpperCase())) {
                                respMap.put(Util.concatenate("HEADER.", key), response.header(name));
                                break;
                            }
                        }
                    }

                    // CODE must be written last. The polling loop in the caller stops as soon as
                    // CODE is non-null, so the header has to be stored before it.
                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            // The limit is checked before each 10 ms pause, so the wait can run a little past
            // 30000 ms.
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpHeader");
            }
        }

        // A timed-out call leaves both CODE and EXCEPTION unset. It therefore returns null rather
        // than throwing.
        if(respMap.get("EXCEPTION") != null) {
            throw ((IOException)respMap.get("EXCEPTION"));
        }

        return (String)respMap.get(concatenate("HEADER.", key));
    }

    /**
     * The headers map is only checked for a User-Agent entry, which decides whether the default
     * one is added. Its entries are not copied onto the HEAD request.
     */
    public static String httpHeader(String playerId, String url, final String key, final Map<String, String> headers) throws IOException {
        OkHttpClient client = getHttpClient(playerId, false);
        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(null);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        addSystemCookies(builder, url);

        Request.Builder requestBuilder = builder.url(url).head();
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = (Request.Builder) requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }

        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall((OkHttpClient)client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
                respMap.put("EXCEPTION", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.headers() != null) {
                        for (String name : response.headers().names()) {
                            if (name.toUpperCase().equals(key.toUpperCase())) {
                                respMap.put(Util.concatenate("HEADER.", key), response.header(name));
                                break;
                            }
                        }
                    }

                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpHeader");
            }
        }

        if(respMap.get("EXCEPTION") != null) {
            throw ((IOException)respMap.get("EXCEPTION"));
        }

        return (String)respMap.get(concatenate("HEADER.", key));
    }

    /**
     * A null data becomes an empty body. Caller headers are added after the default User-Agent,
     * which is left out when the caller supplies one. The body is returned only for a successful
     * status.
     */
    public static byte[] httpPost(String playerId, Context context, String url, byte[] data, Map<String, String> headers) {
        url = addProtocol(playerId, url);
        OkHttpClient client = getHttpClient(playerId, false);
        byte[] requestData = data != null ? data : new byte[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), requestData);

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(context);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        if(headers != null) {
            for(String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        addSystemCookies(builder, url);

        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder requestBuilder = builder.url(url).post(requestBody);
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = (Request.Builder) requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }


        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall((OkHttpClient)client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Passing -1 means no cap on the decompressed length.
                        byte[] resp = unzipResponse(response, -1);
                        if(resp == null) {
                            IOException e = new IOException();
                            respMap.put("EXCEPTION", e);
                            respMap.put("CODE", -1);
                            throw e;
                        }
                        respMap.put("CONTENT", resp);
                        extractCookies(response, respMap);
                    }
                    // CODE is stored after CONTENT and COOKIE so that the waiting thread never
                    // sees a finished call with its content still missing.
                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }

        // Null covers a transport failure, a non-2xx status, a body that could not be read and the
        // 30 second timeout. This method never throws for any of them.
        if(respMap.get("CONTENT") == null) {
            return null;
        } else {
            return (byte[])respMap.get("CONTENT");
        }
    }

    /**
     * Returns the whole response map: CONTENT holds the bytes, CODE the status, and COOKIE is
     * present only when a Set-Cookie header came back. Returns null whenever CONTENT is null, for
     * the same reasons as httpPost.
     */
    public static Map<String,Object> httpPostWithCookies(String playerId, Context context, String url, byte[] data, Map<String, String> headers) {
        url = addProtocol(playerId, url);
        OkHttpClient client = getHttpClient(playerId, false);
        byte[] requestData = data != null ? data : new byte[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), requestData);

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(context);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        if(headers != null) {
            for(String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        addSystemCookies(builder, url);

        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder requestBuilder = builder.url(url).post(requestBody);
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = (Request.Builder) requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }


        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall((OkHttpClient)client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] resp = unzipResponse(response, -1);
                        if(resp == null) {
                            IOException e = new IOException();
                            respMap.put("EXCEPTION", e);
                            respMap.put("CODE", -1);
                            throw e;
                        }
                        respMap.put("CONTENT", resp);
                        extractCookies(response, respMap);
                    }
                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }

        if(respMap.get("CONTENT") == null) {
            return null;
        } else {
            return respMap;
        }
    }


    /**
     * This is the GET counterpart of httpPostWithCookies, with the same map keys and the same null
     * cases.
     */
    public static Map<String, Object> httpGetWithCookies(String playerId, Context context, String url, Map<String, String> headers) {
        url = addProtocol(playerId, url);
        OkHttpClient client = getHttpClient(playerId, false);

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(context);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        if(headers != null) {
            for(String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        addSystemCookies(builder, url);

        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder requestBuilder = builder.url(url).get();
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = (Request.Builder) requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }


        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall((OkHttpClient)client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] resp = unzipResponse(response, -1);
                        if(resp == null) {
                            IOException e = new IOException();
                            respMap.put("EXCEPTION", e);
                            respMap.put("CODE", -1);
                            throw e;
                        }
                        respMap.put("CONTENT", resp);
                        extractCookies(response, respMap);
                    }
                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }

        if(respMap.get("CONTENT") == null) {
            return null;
        } else {
            return respMap;
        }
    }

    /**
     * Decompresses only when the first Content-Encoding header found has a value containing
     * "gzip". Otherwise the raw body is read whole. Returns null on an IOException or a missing
     * body. An empty body gives an empty array.
     */
    private static byte[] unzipResponse(Response response, long contentSaved) {
        boolean compressed = false;

        // Only the first Content-Encoding header is inspected
        for (String name : response.headers().names()) {
            if (name.toLowerCase().equals("content-encoding")) {
                compressed = false;
                for(String v : response.headers().values(name)) {
                    if (v.toLowerCase().contains("gzip")) {
                        compressed = true;
                        break;
                    }
                }
                break;
            }
        }

        if (compressed) {
            try {
                List<Byte> bytes = new ArrayList<Byte>();
                InputStream is;
                GZIPInputStream gin;
                int val;
                ResponseBody respData = response.body();

                if (respData != null) {
                    is = respData.byteStream();
                    if (is != null) {
                        gin = new GZIPInputStream(is);
                        val = gin.read();
                        while (val != -1) {
                            bytes.add((byte)val);
                            // The check runs after each add, so a contentSaved of 1024 stops after
                            // exactly 1024 decompressed bytes. Zero never matches, because the
                            // size is at least 1 once the first byte is added, so 0 acts like -1
                            // and reads all of it.
                            if(contentSaved > -1 && bytes.size() == contentSaved)
                                break;
                            val = gin.read();
                        }
                        // Closing the body releases the connection. It happens only after the
                        // stream has been drained or cut off at contentSaved.
                        respData.close();

                        // The bytes are collected boxed, one per read, and unboxed here into the
                        // primitive array that callers expect.
                        Byte objBytes[] = (Byte[])bytes.toArray(new Byte[0]);
                        byte ret[] = new byte[objBytes.length];
                        int i = 0;
                        for(byte b: objBytes) {
                            ret[i++] = b;
                        }
                        return ret;
                    }
                }
            } catch (IOException e) {}
        } else {
            try {
                ResponseBody respData = response.body();
                if (respData != null) {
                    byte ret[] =respData.bytes();
                    respData.close();

                    return ret;
                }
            } catch (IOException e) {}
        }
        return null;
    }

    /**
     * Adds a COOKIE map to respMap as soon as any Set-Cookie header exists, even if no entry
     * parses. A later cookie with the same name overwrites an earlier one.
     */
    private static void extractCookies(Response response, Map<String, Object> respMap) {
        for (String name : response.headers().names()) {
            if (name.toLowerCase().equals("set-cookie")) {
                String prop;
                String key;
                String v;
                int ndx=0;
                Map<String, String> cookies = new HashMap<String, String>();
                respMap.put("COOKIE", cookies);

                // Keep only the leading name=value pair of each cookie
                for(String line : response.headers().values(name)) {
                    // A value with no ';' is skipped entirely: "a=1" is dropped, while "a=1;
                    // Path=/" yields a -> "1". The split is at the first '=', so "t=x=y; Path=/"
                    // yields t -> "x=y".
                    ndx = line.indexOf(";");
                    if(ndx>-1) {
                        prop = line.substring(0, ndx);
                        ndx=prop.indexOf("=");
                        if(ndx>-1) {
                            key = prop.substring(0, ndx);
                            v = prop.substring(ndx+1);
                            cookies.put(key, v);
                        }
                    }
                }
            }
        }
    }
}
