/*
 * A mutable holder whose three values start null and are replaced together by setPlayer, so each
 * getter returns null until the first call. Nothing here starts, stops or releases the player.
 */
package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.dao.PreviewInterface;
import com.google.android.exoplayer2.SimpleExoPlayer;

/*
    Holds a preview player together with its runnable and callback
*/
public class PreviewPlayer {
    private SimpleExoPlayer player = null;
    private Runnable runnable = null;
    private PreviewInterface callback = null;

    public PreviewPlayer(){}

    public void setPlayer(SimpleExoPlayer player, Runnable runnable, PreviewInterface callback) {
        this.player = player;
        this.runnable = runnable;
        this.callback = callback;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public PreviewInterface getCallback() {
        return callback;
    }
}
