// Stands for ExoPlayer 2.10's ui.spherical.SphericalSurfaceView (gone in 2.14.2): a view for 360°
// video. It holds 2.14.2's SphericalGLSurfaceView (a final class) and hands the calls on to it;
// setVideoComponent connects its video surface, frame metadata and camera motion to the player.
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

/**
 * Unlike ExoPlayer 2.10's SphericalSurfaceView, which is itself a GLSurfaceView, this is a
 * FrameLayout around SphericalGLSurfaceView, so casts to GLSurfaceView fail and only the methods
 * passed on here reach the GL view.
 */
public final class SphericalSurfaceView extends FrameLayout {

    private final SphericalGLSurfaceView glView;
    @Nullable private ExoPlayer.VideoComponent videoComponent;
    @Nullable private Surface surface;

    public SphericalSurfaceView(Context context) {
        this(context, null);
    }

    public SphericalSurfaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        glView = new SphericalGLSurfaceView(context, attrs);
        addView(glView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        glView.addVideoSurfaceListener(new SphericalGLSurfaceView.VideoSurfaceListener() {
            @Override
            public void onVideoSurfaceCreated(Surface created) {
                surface = created;
                if (videoComponent != null) videoComponent.setVideoSurface(created);
            }

            @Override
            public void onVideoSurfaceDestroyed(Surface destroyed) {
                if (videoComponent != null) videoComponent.clearVideoSurface(destroyed);
                surface = null;
            }
        });
    }

    /**
     * Connects the player (null disconnects the current one).
     */
    public void setVideoComponent(@Nullable ExoPlayer.VideoComponent newVideoComponent) {
        if (newVideoComponent == videoComponent) return;
        if (videoComponent != null) {
            if (surface != null) videoComponent.clearVideoSurface(surface);
            videoComponent.clearVideoFrameMetadataListener(glView.getVideoFrameMetadataListener());
            videoComponent.clearCameraMotionListener(glView.getCameraMotionListener());
        }
        videoComponent = newVideoComponent;
        if (videoComponent != null) {
            videoComponent.setVideoFrameMetadataListener(glView.getVideoFrameMetadataListener());
            videoComponent.setCameraMotionListener(glView.getCameraMotionListener());
            if (surface != null) videoComponent.setVideoSurface(surface);
        }
    }

    public void setDefaultStereoMode(int stereoMode) {
        glView.setDefaultStereoMode(stereoMode);
    }

    public void onResume() {
        glView.onResume();
    }

    public void onPause() {
        glView.onPause();
    }
}
