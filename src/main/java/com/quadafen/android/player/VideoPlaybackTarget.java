/*
 * Hosts a single SurfaceView that fills this layout, and publishes it through a signalling
 * reference that follows its surface's lifetime. The SurfaceHolder callback sets the reference to
 * the view when the surface is created or changed, and back to null when the surface is destroyed.
 * A listener on getViewAvailableSignal() therefore learns when rendering can begin and when it
 * must stop.
 */
package com.quadafen.android.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.quadafen.concurrent.SignallingReference;
import com.quadafen.concurrent.StickySignal;

/**
 * The view a player renders into. It holds a surface view and signals it once its surface exists
 * (and null again when the surface is destroyed), so the player attaches to a usable surface.
 */
public class VideoPlaybackTarget extends FrameLayout {

    /**
     * Starts as null, so no view is offered until the first surface is created.
     */
    private final SignallingReference<View> viewAvailable = new SignallingReference<>(null);

    public VideoPlaybackTarget(Context context) {
        this(context, null);
    }

    public VideoPlaybackTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                viewAvailable.set(surfaceView);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // A size or format change keeps the same surface view in use.
                if (viewAvailable.get() != surfaceView) {
                    viewAvailable.set(surfaceView);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The view object outlives its surface, so null is published to stop rendering
                // into it.
                viewAvailable.set(null);
            }
        });
        // The callback is registered before the view is added, so it is in place before the
        // surface can be created.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public StickySignal<View> getViewAvailableSignal() {
        return viewAvailable;
    }
}
