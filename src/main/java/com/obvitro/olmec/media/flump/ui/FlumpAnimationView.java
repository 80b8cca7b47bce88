/*
 * Plays a Flump animation on an OpenGL surface and manages its lifecycle and its optional sound.
 * prepareAnimation builds a DntRenderer through createDntFlumpRenderer. The inner delegator,
 * installed once as the GLSurfaceView renderer, forwards surface resizes and frame draws to
 * whichever DntRenderer is current. The view starts invisible and startAnimation only reveals it,
 * while animationComplete and stopAnimation drop the renderer and stop the sound through cleanup.
 * Completion and invalid-texture errors reach the caller through OnAnimationRenderingListener.
 */
package com.obvitro.olmec.media.flump.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpTexture;
import com.ralleria.android.neutron.flump.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FlumpAnimationView extends GLSurfaceView {
    /**
     * EGL sizes: BYTE gives 8 bits per colour channel and WORD gives a 16-bit depth buffer.
     */
    private static final int WORD = 16, BYTE = 8;
    private final GLSurfaceView.Renderer glRenderer;
    private MediaPlayer soundMediaPlayer;
    private OnAnimationRenderingListener onAnimationRenderingListener;
    private DntRenderer dntRenderer;
    /**
     * Starts true and is cleared by the first prepareAnimation call that finds a renderer, and
     * nothing sets it true again, so that call's stopSound runs at most once per view.
     */
    private boolean destroyLastAnimation;
    private File tempSoundFile;

    private int fakeBackgroundOverlayColor;
    private boolean debugAnimationClipBounds, useFakeTransparentBackground = true;
    private boolean anchorAnimationToBottom, clipAnimationToAspectRatio;
    private float animationClipBoundsAspectRatio = 1f;

    /**
     * Reports the error to the listener and then ends the animation, so a data error is followed
     * by onAnimationComplete as well.
     */
    private DntRenderer.OnDataErrorListener onDataErrorListener = new DntRenderer.OnDataErrorListener() {
        @Override
        public void onInvalidTexture(Map<String, FlumpTexture> textureByResolution, Map<String, Texture> uploadedTextures,
                                     Map<String, FlumpTexture> failedTextures, String libraryId, String movieName,
                                     List<String> availableSymbolIds) {
            if (onAnimationRenderingListener != null) {
                onAnimationRenderingListener.onInvalidTextureDataError(textureByResolution, uploadedTextures, failedTextures, libraryId, movieName, availableSymbolIds);
            }
            animationComplete();
        }
    };

    private class AnimationRendererDelegator implements Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {}

        @Override
        public void onSurfaceChanged(GL10 gl, int w, int h) {
            gl.glViewport(0, 0, w, h);
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // Maps GL units to pixels with the origin at the top-left and y growing downward,
            // because bottom is h and top is 0; for example, y 0 is the top edge and y h is the
            // bottom edge.
            GLU.gluOrtho2D(gl, 0, w, h, 0);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();

            // Clears to transparent black, and texturing and blending are switched on here once
            // per surface change rather than on every frame.
            gl.glClearColor(0f, 0f, 0f, 0f);

            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glEnable(GL10.GL_BLEND);

            // Reads the field once so the null check and the call use the same renderer, even if
            // cleanup clears the field on another thread in between; onDrawFrame does the same.
            DntRenderer renderer = dntRenderer;
            if (renderer != null) {
                renderer.surfaceResized(gl, w, h);
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            DntRenderer renderer = dntRenderer;
            if (renderer != null) {
                renderer.onDrawFrame(gl);
            }
        }
    }

    public interface OnAnimationRenderingListener {

        void onAnimationComplete();

        void onInvalidTextureDataError(Map<String, FlumpTexture> textureByResolution, Map<String, Texture> uploadedTextures,
                                       Map<String, FlumpTexture> failedTextures, String libraryId, String movieName,
                                       List<String> availableSymbolIds);
    }

    public FlumpAnimationView(Context context) {
        this(context, null);
    }

    public FlumpAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // readAttrs must run before setEGLConfigChooser, because useFakeTransparentBackground
        // decides the alpha size: when it is true, which is also the default without attributes,
        // the surface gets 0 alpha bits, otherwise it gets 8.
        readAttrs(attrs);

        glRenderer = new AnimationRendererDelegator();
        destroyLastAnimation = true;

        // Requests 8-bit red, green and blue, 0 or 8 alpha bits, a 16-bit depth buffer and no
        // stencil.
        setEGLConfigChooser(BYTE, BYTE, BYTE, useFakeTransparentBackground ? 0 : BYTE, WORD, 0);
        setRenderer(glRenderer);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        // The surface is placed above the window and stays hidden until startAnimation.
        setZOrderOnTop(true);
        setVisibility(View.INVISIBLE);
    }

    public boolean isUsingFakeTransparentBackground() {
        return useFakeTransparentBackground;
    }

    public int getFakeBackgroundOverlayColor() {
        return fakeBackgroundOverlayColor;
    }

    public void setFakeBackgroundOverlayColor(int color) {
        fakeBackgroundOverlayColor = color;
    }

    public void setAnimationClipBoundsAspectRatio(float aspectRatio) {
        animationClipBoundsAspectRatio = aspectRatio;
    }

    public float getAnimationClipBoundsAspectRatio() {
        return animationClipBoundsAspectRatio;
    }

    public void setDebugAnimationClipBounds(boolean debugAnimationClipBounds) {
        this.debugAnimationClipBounds = debugAnimationClipBounds;
    }

    public boolean debugAnimationClipBounds() {
        return debugAnimationClipBounds;
    }

    public boolean anchorAnimationToBottom() {
        return anchorAnimationToBottom;
    }

    public boolean clipAnimationToAspectRatio() {
        return clipAnimationToAspectRatio;
    }

    public void setClipAnimationToAspectRatio(boolean clipAnimationToAspectRatio) {
        this.clipAnimationToAspectRatio = clipAnimationToAspectRatio;
    }

    public void setAnchorAnimationToBottom(boolean anchorAnimationToBottom) {
        this.anchorAnimationToBottom = anchorAnimationToBottom;
    }

    public void setOnAnimationRenderingListener(OnAnimationRenderingListener listener) {
        onAnimationRenderingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch while an animation is prepared, and lets touches fall through once
        // cleanup has cleared the renderer.
        return dntRenderer != null;
    }

    public void prepareAnimation(FlumpAnimation flumpAnimation) {
        // Stops sound left from an earlier animation, but only on the first call that finds a
        // renderer, as described for destroyLastAnimation.
        if (destroyLastAnimation && dntRenderer != null) {
            stopSound();
            destroyLastAnimation = false;
        }

        // Null input ends at once through animationComplete, which still notifies the listener;
        // otherwise the new renderer replaces the old one, is prepared, and then receives the
        // error listener.
        if (flumpAnimation == null) {
            animationComplete();
        } else {
            setAnimation(flumpAnimation);
            if (dntRenderer != null) {
                dntRenderer.prepare();
                dntRenderer.setOnDataErrorListener(onDataErrorListener);
            }
        }
    }

    public boolean hasAnimation() {
        return dntRenderer != null;
    }

    public void startAnimation() {
        // Only reveals the view; the delegator draws nothing unless prepareAnimation has set a
        // renderer.
        setVisibility(View.VISIBLE);
    }

    public void stopAnimation() {
        // Hides the view and clears state without calling the listener, unlike animationComplete.
        setVisibility(View.INVISIBLE);
        cleanup();
    }

    /**
     * IOException is only logged, and the new player is released since it was not prepared.
     */
    void loadSound(File tempSoundFile) {
        // Both fields are set before the try, so the temp file is still recorded, and later
        // deleted by stopSound, even when loading fails.
        soundMediaPlayer = new MediaPlayer();
        this.tempSoundFile = tempSoundFile;

        try {
            FileInputStream is = new FileInputStream(tempSoundFile);
            soundMediaPlayer.setDataSource(is.getFD());
            soundMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            soundMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            soundMediaPlayer.release();
            soundMediaPlayer = null;
        }
    }

    void playSound() {
        // Does nothing when no sound was loaded or when loading failed.
        if (soundMediaPlayer != null) {
            soundMediaPlayer.start();
        }
    }

    private void stopSound() {
        // Stops and releases the player, then deletes the temp sound file.
        if (soundMediaPlayer != null) {
            soundMediaPlayer.stop();
            soundMediaPlayer.release();
            soundMediaPlayer = null;
        }

        if (tempSoundFile != null) {
            tempSoundFile.delete();
        }
    }

    void animationComplete() {
        // cleanup runs at once on the caller's thread, while hiding the view and notifying the
        // listener are posted to the UI thread, where view changes must happen, so this can be
        // called off the UI thread.
        cleanup();
        post(() -> {
            setVisibility(View.INVISIBLE);

            if (onAnimationRenderingListener != null) {
                onAnimationRenderingListener.onAnimationComplete();
            }
        });
    }

    DntRenderer createDntFlumpRenderer(FlumpAnimation flumpAnimation) {
        // Package-visible factory used by setAnimation; the renderer receives this view and the
        // shared delegator.
        return new DntFlumpRenderer(this, glRenderer, flumpAnimation);
    }

    private void cleanup() {
        stopSound();
        dntRenderer = null;
    }

    private void setAnimation(FlumpAnimation flumpAnimation) {
        dntRenderer = createDntFlumpRenderer(flumpAnimation);
    }

    private void readAttrs(AttributeSet attrs) {
        // Without attributes every field keeps its declared default, so clipAnimationToAspectRatio
        // stays false, while an attribute set lacking that entry yields true.
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.FlumpAnimationView, 0, 0);
        try {
            fakeBackgroundOverlayColor = a.getColor(R.styleable.FlumpAnimationView_fakeBackgroundOverlayColor, 0);
            debugAnimationClipBounds = a.getBoolean(R.styleable.FlumpAnimationView_debugAnimationClipBounds, false);
            useFakeTransparentBackground = a.getBoolean(R.styleable.FlumpAnimationView_useFakeTransparentBackground, true);
            anchorAnimationToBottom = a.getBoolean(R.styleable.FlumpAnimationView_anchorAnimationToBottom, false);
            clipAnimationToAspectRatio = a.getBoolean(R.styleable.FlumpAnimationView_clipAnimationToAspectRatio, true);

            final TypedValue rh = new TypedValue();
            // The aspect ratio is overwritten only when the attribute is present, and the
            // TypedArray is recycled even if a read throws.
            if (a.getValue(R.styleable.FlumpAnimationView_animationClipBoundsAspectRatio, rh)) {
                animationClipBoundsAspectRatio = rh.getFloat();
            }
        } finally {
            a.recycle();
        }
    }
}
