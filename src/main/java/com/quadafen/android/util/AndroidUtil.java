/*
 * Two static helpers: one turns a request's response body into a bitmap, the other tells Fire TV
 * devices apart by their model string.
 */
package com.quadafen.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.quadafen.net.HttpService;

/**
 * Android helpers of the player.
 */
public final class AndroidUtil {

    private AndroidUtil() {
    }

    /** Runs the request and decodes its body as an image; null when the body is not one. */
    public static Bitmap getBitmap(HttpService.Request request) {
        final byte[] bytes = request.asBytes();
        // BitmapFactory returns null for bytes it cannot decode; it does not throw.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** True on Amazon Fire TV devices, whose model names all begin with "AFT". */
    public static boolean isFireTV() {
        // The null check keeps startsWith from failing where the build reports no model.
        return Build.MODEL != null && Build.MODEL.startsWith("AFT");
    }
}
