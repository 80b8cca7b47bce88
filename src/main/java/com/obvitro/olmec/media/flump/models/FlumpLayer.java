/*
 * Holds a named layer with its keyframes in a read-only view and looks up a keyframe by index.
 */
package com.obvitro.olmec.media.flump.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FlumpLayer implements Serializable {
    private final String name;
    private final List<FlumpKeyframe> keyframes;

    public FlumpLayer(String name, List<FlumpKeyframe> keyframes) {
        this.name = name;
        this.keyframes = Collections.unmodifiableList(keyframes);
    }

    public FlumpKeyframe getKeyframe (int frame) {
        // An index at or past the end gives null instead of throwing: with 3 keyframes, frame 3
        // returns null.
        if (frame >= keyframes.size()) {
            return null;
        }
        return keyframes.get(frame);
    }

    public String getName() {
        return name;
    }

    public List<FlumpKeyframe> getKeyframes() {
        return keyframes;
    }
}
