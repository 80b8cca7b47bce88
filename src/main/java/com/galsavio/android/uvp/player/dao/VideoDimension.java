package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;

/**
 * The size of the video being rendered, as the renderer reported it (height first).
 */
public final class VideoDimension implements Serializable {

    private final int height;
    private final int width;
    private final int unappliedRotationDegrees;
    private final float pixelWidthHeightRatio;

    public VideoDimension(int height, int width, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.height = height;
        this.width = width;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getUnappliedRotationDegrees() {
        return unappliedRotationDegrees;
    }

    public float getPixelWidthHeightRatio() {
        return pixelWidthHeightRatio;
    }
}
