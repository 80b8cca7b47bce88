/*
 * fromString never throws and never returns null, so reading code can chain optX lookups without
 * checks. Writing goes through a builder that wraps one JSONObject, puts keys in call order and
 * returns that same object from build.
 */
package com.quadafen.android.util;

import com.quadafen.functional.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers for reading and building org.json objects.
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    /**
     * Parses a JSON object. Null or unreadable text gives an empty object, so every optX lookup on
     * it falls back to its default.
     */
    public static JSONObject fromString(final String json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            // JSONException covers malformed text and also valid JSON that is not an object, such
            // as an array.
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObjectBuilder newObject() {
        return new JSONObjectBuilder();
    }

    /**
     * Builds a JSONObject key by key; a builder given as a value becomes the nested object it
     * builds.
     */
    public static final class JSONObjectBuilder {
        private final JSONObject object = new JSONObject();

        private JSONObjectBuilder() {
        }

        public JSONObjectBuilder set(final String key, final Object value) {
            try {
                // put's checked JSONException is rethrown as IllegalArgumentException with the
                // cause kept, so set calls chain without try blocks.
                object.put(key, value instanceof JSONObjectBuilder ? ((JSONObjectBuilder) value).build() : value);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Cannot put " + key + " into JSON object", e);
            }
            return this;
        }

        /**
         * The key is always written: the value when present, else an empty string.
         */
        public JSONObjectBuilder setRequiredString(final String key, final Optional<String> value) {
            return set(key, value.orElse(""));
        }

        public JSONObject build() {
            // Returns the builder's own object rather than a new one, so keys set after build
            // still change the returned object.
            return object;
        }
    }
}
