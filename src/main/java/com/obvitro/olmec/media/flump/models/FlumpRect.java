/*
 * Stores four edge coordinates exactly as given, with no check on their order. toRect builds a new
 * Rect on each call, so changes to the result never reach this object.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * A texture's place in its atlas, given by its four edges. Kept apart from Rect so the library
 * stays serializable.
 */
public class FlumpRect implements Serializable {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public FlumpRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }
}
