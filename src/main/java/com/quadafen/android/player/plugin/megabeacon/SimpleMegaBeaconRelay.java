/*
 * Posts JSON beacon messages to a fixed collection endpoint over HTTP. The constructor checks its
 * arguments, picks the URI scheme from the topic and expands the endpoint pattern once into
 * endpointURI. After that, each deliverBeacon call turns the object into text, logs it, and sends
 * it as a UTF-8 body with a JSON content type.
 */
package com.quadafen.android.player.plugin.megabeacon;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.quadafen.net.HttpService;
import com.quadafen.util.URIPattern;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONObject;

import static com.quadafen.log.PLog.i;
import static com.quadafen.util.URIPattern.forString;
import static com.quadafen.util.Utils.buildMap;
import static com.quadafen.util.Utils.generateTagFor;
import static com.quadafen.util.Utils.requireArgument;
import static java.lang.String.format;

public class SimpleMegaBeaconRelay implements MegaBeaconMessenger {

    final static String DEBUG_SCHEME = "http";
    final static String DEFAULT_SCHEME = "https";

    private static final String MEGABEACON_ENDPOINT_URI_WITHOUT_SCHEME = "://mb.mtvnservices.com/data/collect/v1/?__t={topic}&__mb_addHeader=true";

    /**
     * The body bytes are encoded with this charset; the Content-Type header names no charset of
     * its own.
     */
    private static final Charset JSON_CHARSET = Charset.forName("UTF-8");

    private final String TAG = generateTagFor(this);
    private final HttpService httpService;
    private final URI endpointURI;

    SimpleMegaBeaconRelay(HttpService httpService, String topic) {
        this.httpService = requireArgument("httpService", httpService);

        requireArgument("topic", topic);

        // The scheme depends only on the topic suffix: a topic such as "player-dev" gets
        // DEBUG_SCHEME (http), while "player" or "dev-player" gets DEFAULT_SCHEME (https).
        URIPattern megaBeaconEndpointPattern = forString(
                (topic.endsWith("-dev") ? DEBUG_SCHEME : DEFAULT_SCHEME) + MEGABEACON_ENDPOINT_URI_WITHOUT_SCHEME);

        // The {topic} placeholder in the pattern is filled with the raw topic, so every beacon
        // from this instance goes to the same URI.
        URI tokenizedEndpointURI = megaBeaconEndpointPattern.toURI(buildMap(new HashMap())
                .put("topic", topic)
                .build());

        this.endpointURI = tokenizedEndpointURI;
    }

    @Override
    public void deliverBeacon(JSONObject jsonObject) {
        // For a non-null argument the instanceof test is true, so the instrumentation helper does
        // the conversion.
        String jsonObjectAsString = !(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject);

        i(TAG, format("MegaBeacon dispatching:\n%s\n", jsonObjectAsString));

        // The request is built and run synchronously on the caller's thread; the returned response
        // is not inspected.
        httpService.post(endpointURI)
                .header("Content-Type", "application/json")
                .body(new ByteArrayInputStream(jsonObjectAsString.getBytes(JSON_CHARSET)))
                .asResponse();
    }
}
