/*
 * Immutable float pair; toPointF builds a new PointF on each call, so callers may change the
 * result freely.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * An x/y pair read from a Flump "[x, y]" array. Kept apart from PointF so the library stays
 * serializable.
 */
public class FlumpPoint implements Serializable {
    private final float x;
    private final float y;

    public FlumpPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public PointF toPointF() {
        return new PointF(x, y);
    }
}
