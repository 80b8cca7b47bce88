/*
 * An immutable width and height record. The constructor takes the renderer's argument order and
 * discards the rotation and pixel ratio.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;

/**
 * The size of the video being rendered, as the renderer reported it (height first). The rotation
 * and pixel aspect ratio the renderer also reports are not kept.
 */
public final class VideoDimension implements Serializable {

    private final int height;
    private final int width;

    /**
     * Height comes before width here. Swapping the first two arguments transposes the dimensions
     * without any error.
     */
    public VideoDimension(int height, int width, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
