/*
 * Groups the data of one library: a checksum string, the frame rate, movies and textures keyed by
 * name, and the list of atlases, all kept as read-only views.
 */
package com.obvitro.olmec.media.flump.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlumpLibrary implements Serializable {
    private final String md5;
    private final int frameRate;
    private final Map<String, FlumpMovie> movies;
    private final Map<String, FlumpTexture> textures;
    private final List<String> atlases;

    public FlumpLibrary(String md5, int frameRate, Map<String, FlumpMovie> movies,
                        Map<String, FlumpTexture> textures, List<String> atlases) {
        this.md5 = md5;
        this.frameRate = frameRate;
        // Collections.unmodifiableMap and unmodifiableList throw NullPointerException on null, so
        // all three collections must be non-null, and later changes to the passed-in collections
        // still show through these views.
        this.movies = Collections.unmodifiableMap(movies);
        this.textures = Collections.unmodifiableMap(textures);
        this.atlases = Collections.unmodifiableList(atlases);
    }

    public String getMd5() {
        return md5;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public Map<String, FlumpMovie> getMovies() {
        return movies;
    }

    public Map<String, FlumpTexture> getTextures() {
        return textures;
    }

    public List<String> getAtlases() {
        return atlases;
    }
}
