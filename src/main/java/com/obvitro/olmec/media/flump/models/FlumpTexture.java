/*
 * Describes one texture: its symbol, the file it comes from, its rectangle and origin, and a scale
 * factor, handing out the rectangle and origin as Android Rect and PointF.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.PointF;
import android.graphics.Rect;

import java.io.Serializable;

public class FlumpTexture implements Serializable {
    private final String symbol;
    private final String file;
    private final FlumpRect rect;
    private final FlumpPoint origin;
    private final float scaleFactor;

    public FlumpTexture(String symbol, String file, FlumpRect rect, FlumpPoint origin, float scaleFactor) {
        this.symbol = symbol;
        this.file = file;
        this.rect = rect;
        this.origin = origin;
        this.scaleFactor = scaleFactor;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getFile() {
        return file;
    }

    /**
     * Converts the stored FlumpRect on each call, as getOrigin does with FlumpPoint.
     */
    public Rect getRect() {
        return rect.toRect();
    }

    public PointF getOrigin() {
        return origin.toPointF();
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public String toString() {
        // Only the file is printed; the other fields are left out.
        return String.format("FlumpTexture{\n %s = %s\n}",
                "file", file);
    }
}
