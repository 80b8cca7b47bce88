/*
 * Stores OkHttp cookies in memory for one player; getInstance keeps one jar per player id in
 * ObjectStore under COOKIE_JAR_TAG plus that id. saveFromResponse files each cookie by domain and
 * then by name, so a later cookie with the same domain and name replaces the earlier one.
 * loadForRequest picks the domains that equal the request host or are a dot-suffix of it. It drops
 * expired cookies as it meets them and returns the ones that OkHttp's Cookie.matches accepts for
 * the URL.
 */
package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

@SuppressWarnings("WeakerAccess")
public final class OkHttpCookieJar implements CookieJar {

    private final static String TAG = OkHttpCookieJar.class.getName();
    private final String playerId;
    private final Map<String, Map<String, Cookie>> cookieMap;
    private final List<Cookie> emptyList;
    private final List<Cookie> list;

    private OkHttpCookieJar(String playerId) {
        super();
        this.playerId = playerId;
        this.cookieMap = new HashMap<>();
        this.emptyList = new ArrayList<>();
        this.list = new ArrayList<>();
    }

    /**
     * The class lock makes the lookup and the creation one step, so two callers asking for the
     * same id receive the same jar.
     */
    public static OkHttpCookieJar getInstance(String playerId) {
        OkHttpCookieJar cookieJar = null;
        synchronized (OkHttpCookieJar.class) {
            Object obj = ObjectStore.getInstance().get(InternalIDs.COOKIE_JAR_TAG + playerId);
            if (obj == null) {
                cookieJar = new OkHttpCookieJar(playerId);
                ObjectStore.getInstance().put(InternalIDs.COOKIE_JAR_TAG + playerId, cookieJar);
            } else {
                cookieJar = (OkHttpCookieJar) obj;
            }
        }
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, Util.concatenate("CookieJar for '", playerId, "'"));
        return cookieJar;
    }

    @SuppressWarnings("unused")
    public void cleanup() {
        cookieMap.remove(playerId);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = cookies;
        for (Cookie cookie : list) {
            String key = cookie.domain();
            Map<String, Cookie> map = cookieMap.get(key);
            if (map == null) {
                map = new HashMap<>();
                cookieMap.put(key, map);
            }
            map.put(cookie.name(), cookie);
        }
    }


    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        if (cookieMap.size() > 0) {
            // The same list object is cleared and refilled on every call, so a list returned
            // earlier changes when the next request loads cookies.
            list.clear();
            String host = url.host();
            long now = System.currentTimeMillis();
            for (String setHost : cookieMap.keySet()) {
                // Host "cdn.example.com" matches domain "example.com" through the dot-suffix test,
                // while "otherexample.com" does not, because it neither equals the domain nor ends
                // with ".example.com".
                if (host.equals(setHost) || host.endsWith("." + setHost)) {
                    if (cookieMap.get(setHost) != null) {
                        Map<String, Cookie> map = cookieMap.get(setHost);
                        Iterator iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            Cookie cookie = map.get(name);
                            long expires = cookie.expiresAt();
                            // Negative expiry values and expiry times not yet passed are kept.
                            // With now at 1000, a cookie expiring at 999 is removed, and one
                            // expiring at 1000 is kept.
                            if (expires < 0 || expires >= now) {
                                if (cookie.matches(url)) {
                                    list.add(cookie);
                                }
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        } else {
            return emptyList;
        }
        return list;
    }
}
