/*
 * Base for the drawing strategies a FlumpAnimationView delegates to: a subclass gets the view and
 * the view's own GL renderer at construction, does its one-time setup in prepare, then answers
 * surfaceResized and onDrawFrame for each GL callback the view forwards. When texture data turns
 * out to be undrawable, a subclass calls notifyInvalidTexture, which passes the maps and ids to
 * the listener set through setOnDataErrorListener and reports whether anyone received them.
 */
package com.obvitro.olmec.media.flump.ui;

import android.opengl.GLSurfaceView;

import com.obvitro.olmec.media.flump.models.FlumpTexture;

import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one animation into a FlumpAnimationView. The view forwards its GL callbacks here while the
 * renderer is current: surfaceResized and onDrawFrame run on the GL thread, prepare on the thread
 * that hands the animation to the view.
 */
abstract class DntRenderer {

    /**
     * Told when the animation's texture data cannot be drawn.
     */
    interface OnDataErrorListener {
        /**
         * @param textureByResolution every texture of the library, by symbol
         * @param uploadedTextures    the atlas textures that reached GL, by atlas file
         * @param failedTextures      the textures that could not be drawn, by symbol
         * @param libraryId           the animation id
         * @param movieName           the movie being played
         * @param availableSymbolIds  the symbols the library offers
         */
        void onInvalidTexture(Map<String, FlumpTexture> textureByResolution, Map<String, Texture> uploadedTextures,
                              Map<String, FlumpTexture> failedTextures, String libraryId, String movieName,
                              List<String> availableSymbolIds);
    }

    /**
     * The view this renderer draws for; fixed at construction and open to subclasses.
     */
    protected final FlumpAnimationView animationView;
    /**
     * The view's own GL renderer, which sets up the projection and forwards frames here.
     */
    protected final GLSurfaceView.Renderer viewRenderer;
    /**
     * May be replaced or cleared at any time through setOnDataErrorListener; null means nobody
     * listens.
     */
    private OnDataErrorListener onDataErrorListener;

    DntRenderer(FlumpAnimationView animationView, GLSurfaceView.Renderer viewRenderer) {
        this.animationView = animationView;
        this.viewRenderer = viewRenderer;
    }

    void setOnDataErrorListener(OnDataErrorListener listener) {
        onDataErrorListener = listener;
    }

    /**
     * Returns false when nobody listens, so the caller ends the animation itself.
     */
    protected boolean notifyInvalidTexture(Map<String, FlumpTexture> textureByResolution,
                                           Map<String, Texture> uploadedTextures,
                                           Map<String, FlumpTexture> failedTextures, String libraryId,
                                           String movieName, List<String> availableSymbolIds) {
        // Read once into a local so that clearing the listener between the null check and the call
        // cannot make the call land on null.
        OnDataErrorListener listener = onDataErrorListener;
        if (listener == null) {
            return false;
        }
        listener.onInvalidTexture(textureByResolution, uploadedTextures, failedTextures, libraryId,
                movieName, availableSymbolIds);
        return true;
    }

    /**
     * Called once, before the view is shown.
     */
    abstract void prepare();

    abstract void surfaceResized(GL10 gl, int width, int height);

    abstract void onDrawFrame(GL10 gl);
}
