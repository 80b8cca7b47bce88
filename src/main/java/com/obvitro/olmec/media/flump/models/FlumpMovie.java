/*
 * Keeps a movie's id and a read-only view of its layers, and measures the movie's length by
 * scanning every keyframe of every layer.
 */
package com.obvitro.olmec.media.flump.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * One movie of a Flump library: its id and its layers, drawn bottom (first) to top (last).
 */
public class FlumpMovie implements Serializable {
    private final String id;
    private final List<FlumpLayer> layers;

    public FlumpMovie(String id, List<FlumpLayer> layers) {
        this.id = id;
        this.layers = Collections.unmodifiableList(layers);
    }

    public String getId() {
        return id;
    }

    public List<FlumpLayer> getLayers() {
        return layers;
    }

    /**
     * The movie lasts until the last keyframe of its longest layer ends.
     */
    public int getFrameCount() {
        // Starting at 0 makes a movie with no keyframes 0 frames long; e.g. keyframes at 0 for 10
        // and at 8 for 4 give max(10, 12) = 12.
        int frames = 0;
        for (FlumpLayer layer : layers) {
            for (FlumpKeyframe keyframe : layer.getKeyframes()) {
                frames = Math.max(frames, keyframe.getIndex() + keyframe.getDuration());
            }
        }
        return frames;
    }
}
