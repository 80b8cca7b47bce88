/*
 * Watches every touch and key event that passes through the layout and calls the listener before
 * the normal dispatch to children. Because of this, a tap that a child button consumes still
 * counts as an interaction.
 */
package com.quadafen.android.player.controls.interaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.quadafen.android.player.MediaControlsTriggerLayout;

/**
 * RelativeLayout that tells its listener about every touch and key event passing through it,
 * before handing the event on to its children as usual.
 */
public class MediaControlsTriggerRelativeLayout extends RelativeLayout implements MediaControlsTriggerLayout {
    private OnInteractionListener listener;

    public MediaControlsTriggerRelativeLayout(final Context context) {
        super(context);
    }

    public MediaControlsTriggerRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaControlsTriggerRelativeLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnInteractionListener(final OnInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // The listener is told before super runs, so it hears every event, even ones a child
        // consumes. The dispatch result is returned unchanged, so the layout doesn't alter touch
        // handling.
        notifyInteraction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        notifyInteraction();
        return super.dispatchKeyEvent(event);
    }

    private void notifyInteraction() {
        // The field is read once into a local, so clearing the listener between the null check and
        // the call can't cause a NullPointerException.
        final OnInteractionListener current = listener;
        if (current != null) {
            current.onInteraction();
        }
    }
}
