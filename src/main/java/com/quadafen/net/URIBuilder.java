/*
 * Rebuilds a URI's query: source parameters that were not overridden keep their order and repeated
 * values, then each param() value is appended once, in first-set order.
 */
package com.quadafen.net;

import android.net.Uri;

import java.net.URI;

/**
 * Adds query parameters to a URI; a parameter set twice keeps its last value.
 */
public class URIBuilder {

    private final Uri source;
    private final java.util.Map<String, String> params = new java.util.LinkedHashMap<>();

    public URIBuilder(String uri) {
        this.source = Uri.parse(uri);
    }

    public URIBuilder param(String name, String value) {
        params.put(name, value);
        return this;
    }

    public URI build() {
        final Uri.Builder builder = source.buildUpon().clearQuery();
        for (String name : source.getQueryParameterNames()) {
            // Example: source ?a=1&a=2&b=3 with param(a, 9) builds ?b=3&a=9, because every a from
            // the source is dropped.
            if (!params.containsKey(name)) {
                for (String value : source.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        for (java.util.Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return URI.create(builder.build().toString());
    }
}
