/*
 * Holds one keyframe's values, fixed in the constructor and read through getters.
 * DntFlumpRenderer's Pose reads them to place a symbol and tween it toward the next keyframe, and
 * FlumpMovie.getFrameCount takes index plus duration as the keyframe's end. E.g. index 10 with
 * duration 5 covers frame values from 10 up to but not including 15.
 */
package com.obvitro.olmec.media.flump.models;

import java.io.Serializable;

/**
 * One keyframe of a layer: from frame index, for duration frames, the symbol ref is drawn at loc
 * with scale, skew, pivot and alpha; when tweened, these move toward the next keyframe's values.
 */
public class FlumpKeyframe implements Serializable {
    private final int index;
    private final int duration;
    private final String ref;
    /**
     * False when the keyframe gives no loc. A tween toward such a keyframe leaves the position
     * where it is, while loc is still read as this keyframe's own position.
     */
    private final boolean hasLoc;
    private final FlumpPoint loc;
    private final FlumpPoint scale;
    private final FlumpPoint skew;
    private final FlumpPoint pivot;
    private final boolean visible;
    private final float alpha;
    private final boolean tweened;
    /**
     * Read by the renderer's easing: 0 is linear, the sign picks which end is slow, and sizes
     * beyond 100 act as 100.
     */
    private final int ease;

    public FlumpKeyframe(int index, int duration, String ref, boolean hasLoc, FlumpPoint loc,
                         FlumpPoint scale, FlumpPoint skew, FlumpPoint pivot, boolean visible,
                         float alpha, boolean tweened, int ease) {
        this.index = index;
        this.duration = duration;
        this.ref = ref;
        this.hasLoc = hasLoc;
        this.loc = loc;
        this.scale = scale;
        this.skew = skew;
        this.pivot = pivot;
        this.visible = visible;
        this.alpha = alpha;
        this.tweened = tweened;
        this.ease = ease;
    }

    public int getIndex() {
        return index;
    }

    public int getDuration() {
        return duration;
    }

    public String getRef() {
        return ref;
    }

    public boolean hasLoc() {
        return hasLoc;
    }

    public FlumpPoint getLoc() {
        return loc;
    }

    public FlumpPoint getScale() {
        return scale;
    }

    public FlumpPoint getSkew() {
        return skew;
    }

    public FlumpPoint getPivot() {
        return pivot;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isTweened() {
        return tweened;
    }

    public int getEase() {
        return ease;
    }
}
