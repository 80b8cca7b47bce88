/*
 * Parses a Gson JsonObject into a FlumpLibrary, reading the optional md5 and frame rate, then
 * walking movies down through layers to keyframes, and walking the texture groups down through
 * atlases to textures. Optional keys fall back to fixed defaults through the small getXOrDefault
 * helpers, while required keys are read directly, so a missing or wrongly typed required value
 * throws at the point it is read. loadLibrary is the only entry point, and it turns every such
 * failure into a FlumpLoadException. The class keeps no state between calls.
 */
package com.obvitro.olmec.media.flump.managing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvitro.olmec.media.flump.models.FlumpKeyframe;
import com.obvitro.olmec.media.flump.models.FlumpLayer;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpMovie;
import com.obvitro.olmec.media.flump.models.FlumpPoint;
import com.obvitro.olmec.media.flump.models.FlumpRect;
import com.obvitro.olmec.media.flump.models.FlumpTexture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The FlumpJsonLoader handles the loading of the json for the Flump animation.
 */
public class FlumpJsonLoader implements FlumpLoader {

    /**
     * Used when the top-level JSON has no "frameRate" key.
     */
    private static final int DEFAULT_FRAME_RATE = 24;

    // The rect for an atlas is defined as an array left,top,width,height
    private static final int LEFT_INDEX = 0;
    private static final int TOP_INDEX = 1;
    private static final int WIDTH_INDEX = 2;
    private static final int HEIGHT_INDEX = 3;

    /**
     * A missing required key makes Gson's get return null and the following getAs call throw, and
     * a wrongly typed value throws from the getAs call itself; the catch-all below turns both into
     * FlumpLoadException, so callers only ever see that checked exception. The md5 is null when
     * absent.
     */
    @Override
    public FlumpLibrary loadLibrary(JsonObject json) throws FlumpLoadException {
        try {
            String md5 = getStringOrDefault(json, "md5", null);
            int frameRate = getIntOrDefault(json, "frameRate", DEFAULT_FRAME_RATE);
            Map<String, FlumpMovie> movies = getMovies(json.get("movies").getAsJsonArray());
            Map<String, FlumpTexture> textures = getTextures(json.get("textureGroups").getAsJsonArray());
            // The "textureGroups" array is walked twice: once to build textures keyed by symbol,
            // once to collect the distinct atlas file names that FlumpAnimationSource later loads
            // as bitmaps.
            List<String> atlases = getAtlases(json.get("textureGroups").getAsJsonArray());
            return new FlumpLibrary(md5, frameRate, movies, textures, atlases);
        } catch (Exception e) {
            throw new FlumpLoadException(e);
        }
    }

    /**
     * Movies are keyed by their "id"; if two movies share an id, the one later in the array
     * replaces the earlier one.
     */
    private Map<String, FlumpMovie> getMovies(JsonArray movies) {
        Map<String, FlumpMovie> results = new HashMap<String, FlumpMovie>();
        for (int i = 0; i < movies.size(); i++) {
            JsonObject movie = movies.get(i).getAsJsonObject();
            String id = movie.get("id").getAsString();
            List<FlumpLayer> layers = getLayers(movie.get("layers").getAsJsonArray());
            FlumpMovie result = new FlumpMovie(id, layers);
            results.put(result.getId(), result);
        }
        return results;
    }

    /**
     * Layers keep their JSON order, since they go into a list rather than a map.
     */
    private List<FlumpLayer> getLayers(JsonArray layers) {
        List<FlumpLayer> results = new ArrayList<FlumpLayer>();
        for (int i = 0; i < layers.size(); i++) {
            JsonObject layer = layers.get(i).getAsJsonObject();
            String name = layer.get("name").getAsString();
            List<FlumpKeyframe> keyframes = getKeyframes(layer.get("keyframes").getAsJsonArray());
            results.add(new FlumpLayer(name, keyframes));
        }
        return results;
    }

    private List<FlumpKeyframe> getKeyframes(JsonArray keyframes) {
        List<FlumpKeyframe> results = new ArrayList<FlumpKeyframe>();
        for (int i = 0; i < keyframes.size(); i++) {
            JsonObject keyframe = keyframes.get(i).getAsJsonObject();
            int index = keyframe.get("index").getAsInt();
            int duration = keyframe.get("duration").getAsInt();
            String ref = getStringOrDefault(keyframe, "ref", null);
            // Presence of "loc" is recorded separately because a missing loc defaults to (0, 0),
            // which could not otherwise be told apart from an explicit [0, 0].
            boolean hasLoc = keyframe.has("loc");
            FlumpPoint loc = getPointOrDefault(keyframe, "loc", 0.0f, 0.0f);
            // Scale defaults to (1, 1), the identity, while loc, skew and pivot default to (0, 0).
            FlumpPoint scale = getPointOrDefault(keyframe, "scale", 1.0f, 1.0f);
            FlumpPoint skew = getPointOrDefault(keyframe, "skew", 0.0f, 0.0f);
            FlumpPoint pivot = getPointOrDefault(keyframe, "pivot", 0.0f, 0.0f);
            boolean visible = getBooleanOrDefault(keyframe, "visible", true);
            float alpha = getFloatOrDefault(keyframe, "alpha", 1.0f);
            // Keyframes are tweened unless the JSON says otherwise, and ease defaults to 0.
            boolean tweened = getBooleanOrDefault(keyframe, "tweened", true);
            int ease = getIntOrDefault(keyframe, "ease", 0);
            results.add(new FlumpKeyframe(index, duration, ref, hasLoc, loc, scale, skew, pivot,
                    visible, alpha, tweened, ease));
        }
        return results;
    }

    /**
     * Flattens every group's atlases into one map keyed by texture symbol, giving each texture its
     * atlas file name and its group's scaleFactor (1.0 when absent); a symbol that appears in
     * several groups keeps the last one read.
     */
    private Map<String, FlumpTexture> getTextures(JsonArray textureGroups) {
        Map<String, FlumpTexture> results = new HashMap<String, FlumpTexture>();
        for (int i = 0; i < textureGroups.size(); i++) {
            JsonObject textureGroup = textureGroups.get(i).getAsJsonObject();
            float scaleFactor = getFloatOrDefault(textureGroup, "scaleFactor", 1.0f);
            JsonArray atlases = textureGroup.get("atlases").getAsJsonArray();
            for (int j = 0; j < atlases.size(); j++) {
                JsonObject atlas = atlases.get(j).getAsJsonObject();
                String file = atlas.get("file").getAsString();
                JsonArray textures = atlas.get("textures").getAsJsonArray();
                for (int k = 0; k < textures.size(); k++) {
                    JsonObject texture = textures.get(k).getAsJsonObject();
                    String symbol = texture.get("symbol").getAsString();
                    FlumpRect rect = getRect(texture, "rect");
                    FlumpPoint origin = getPointOrDefault(texture, "origin", 0.0f, 0.0f);
                    FlumpTexture ret = new FlumpTexture(symbol, file, rect, origin, scaleFactor);
                    results.put(ret.getSymbol(), ret);
                }
            }
        }
        return results;
    }

    /**
     * Collects atlas file names in first-seen order; the contains check drops a file listed by
     * more than one group, so each file is loaded only once.
     */
    private List<String> getAtlases(JsonArray textureGroups) {
        List<String> results = new ArrayList<String>();
        for (int i = 0; i < textureGroups.size(); i++) {
            JsonObject textureGroup = textureGroups.get(i).getAsJsonObject();
            JsonArray atlases = textureGroup.get("atlases").getAsJsonArray();
            for (int j = 0; j < atlases.size(); j++) {
                JsonObject atlas = atlases.get(j).getAsJsonObject();
                String file = atlas.get("file").getAsString();
                if (!results.contains(file)) {
                    results.add(file);
                }
            }
        }
        return results;
    }

    /**
     * A key that is present but has a value of the wrong type throws rather than falling back to
     * the default.
     */
    private String getStringOrDefault(JsonObject parent, String key, String defaultValue) {
        return parent.has(key) ? parent.get(key).getAsString() : defaultValue;
    }

    private int getIntOrDefault(JsonObject parent, String key, int defaultValue) {
        return parent.has(key) ? parent.get(key).getAsInt() : defaultValue;
    }

    private float getFloatOrDefault(JsonObject parent, String key, float defaultValue) {
        return parent.has(key) ? parent.get(key).getAsFloat() : defaultValue;
    }

    private boolean getBooleanOrDefault(JsonObject parent, String key, boolean defaultValue) {
        return parent.has(key) ? parent.get(key).getAsBoolean() : defaultValue;
    }

    /**
     * Reads the first two array elements as the x and y values; any extra elements are ignored,
     * and an array with fewer than two throws.
     */
    private FlumpPoint getPointOrDefault(JsonObject parent, String key,
                                         float defaultLeft, float defaultTop) {
        float left = defaultLeft;
        float top = defaultTop;
        if (parent.has(key)) {
            JsonArray point = parent.get(key).getAsJsonArray();
            left = point.get(0).getAsFloat();
            top = point.get(1).getAsFloat();
        }
        return new FlumpPoint(left, top);
    }

    /**
     * The rect is required and comes as [left, top, width, height]; it is turned into corner form,
     * so [10, 20, 30, 40] becomes FlumpRect(10, 20, 40, 60).
     */
    private FlumpRect getRect(JsonObject parent, String key) {
        JsonArray rect = parent.get(key).getAsJsonArray();
        int left = rect.get(LEFT_INDEX).getAsInt();
        int top = rect.get(TOP_INDEX).getAsInt();
        int width = rect.get(WIDTH_INDEX).getAsInt();
        int height = rect.get(HEIGHT_INDEX).getAsInt();
        return new FlumpRect(left, top, width + left, height + top);
    }
}
