/*
 * Collects optional settings for the next player and leaves building to the subclass's build().
 * Setters return this for chaining. Each option stays null until set, which is how build() tells
 * an explicit choice from the context's default.
 */
package com.quadafen.android.player.context;

import android.os.Looper;

import com.quadafen.android.player.api.VMNVideoPlayer;

/**
 * Options of the next player a context builds: whether it starts playing once ready, whether it
 * renders off screen, and on which looper its delegates hear from it. Unset options take the
 * context's defaults.
 */
public abstract class PlayerBuilder {

    /**
     * Boxed Boolean rather than boolean so that null can mean "not set"; setting false is then
     * different from leaving it unset.
     */
    protected Boolean autoPlay;
    protected Boolean offScreenRender;
    protected Looper responseLooper;

    public PlayerBuilder autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public PlayerBuilder offScreenRender(boolean offScreenRender) {
        this.offScreenRender = offScreenRender;
        return this;
    }

    public PlayerBuilder responseLooper(Looper responseLooper) {
        this.responseLooper = responseLooper;
        return this;
    }

    public abstract VMNVideoPlayer build();
}
