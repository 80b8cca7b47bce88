// Replacement for the Novoda download-manager library (not served by any registry here): one request
// the manager hands to its HttpClient.
package com.novoda.downloadmanager;

import java.util.Collections;
import java.util.Map;

public final class NetworkRequest {

    public enum Method {
        GET, HEAD
    }

    private final String url;
    private final Method method;
    private final Map<String, String> headers;

    public NetworkRequest(String url, Method method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.headers = Collections.unmodifiableMap(headers);
    }

    public String url() {
        return url;
    }

    public Method method() {
        return method;
    }

    public Map<String, String> headers() {
        return headers;
    }
}
