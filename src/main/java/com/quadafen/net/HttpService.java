/*
 * Wraps one OkHttpClient in a fluent builder: get or post creates an inner Request tied to this
 * client, header and body fill it, and asString, asBytes or asResponse run it synchronously
 * through execute, which turns a non-2xx answer into HttpStatusException.
 */
package com.quadafen.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * The player's HTTP client: a request is started with {@link #get} or {@link #post}, given headers
 * and a body, and run by {@link Request#asString()} or {@link Request#asResponse()}. A transport
 * failure or a non-2xx status throws an unchecked exception.
 */
public class HttpService {

    private final OkHttpClient client;

    public HttpService() {
        this(new OkHttpClient());
    }

    public HttpService(OkHttpClient client) {
        this.client = client;
    }

    public Request get(URI uri) {
        return new Request("GET", uri);
    }

    public Request post(URI uri) {
        return new Request("POST", uri);
    }

    /** Thrown for an answer outside 2xx. */
    public static class HttpStatusException extends RuntimeException {
        public final int statusCode;

        HttpStatusException(URI uri, int statusCode) {
            super("HTTP " + statusCode + " from " + uri);
            this.statusCode = statusCode;
        }
    }

    /** A finished exchange: the status and the whole body. */
    public static class Response {
        public final int statusCode;
        public final String body;

        Response(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    public class Request {
        private final String method;
        private final URI uri;
        private final okhttp3.Request.Builder builder;
        /**
         * Starts empty, so a POST without a body still sends a zero-length body.
         */
        private byte[] body = new byte[0];
        /**
         * Taken from the Content-Type header so the request body can carry the same media type; it
         * stays null when that header was never set.
         */
        private String contentType;

        Request(String method, URI uri) {
            this.method = method;
            this.uri = uri;
            this.builder = new okhttp3.Request.Builder().url(uri.toString());
        }

        public Request header(String name, String value) {
            // Header names compare case-insensitively here, so content-type in any casing is
            // picked up, while the header itself is still set as given.
            if ("Content-Type".equalsIgnoreCase(name)) {
                contentType = value;
            }
            // builder.header replaces an earlier value of the same name, so the last call wins.
            builder.header(name, value);
            return this;
        }

        public Request body(InputStream stream) {
            try {
                // Reads the whole stream into memory now, before any request is sent.
                body = Okio.buffer(Okio.source(stream)).readByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        public String asString() {
            return asResponse().body;
        }

        public byte[] asBytes() {
            try (okhttp3.Response response = execute()) {
                final ResponseBody responseBody = response.body();
                return responseBody == null ? new byte[0] : responseBody.bytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private okhttp3.Response execute() throws IOException {
            // GET gets no body because OkHttp rejects one for GET; every other method sends the
            // buffered bytes, with no media type when none was set.
            final RequestBody requestBody = "GET".equals(method)
                    ? null
                    : RequestBody.create(contentType == null ? null : MediaType.parse(contentType), body);
            final okhttp3.Response response = client.newCall(builder.method(method, requestBody).build()).execute();
            if (!response.isSuccessful()) {
                // The failed response is closed here because the caller's try-with-resources never
                // receives it.
                response.close();
                throw new HttpStatusException(uri, response.code());
            }
            return response;
        }

        public Response asResponse() {
            try (okhttp3.Response response = execute()) {
                final ResponseBody responseBody = response.body();
                // The status is always 2xx here, since execute throws otherwise; the body is read
                // whole as a string before the response closes.
                return new Response(response.code(), responseBody == null ? "" : responseBody.string());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
