/*
 * Defines work that a player runs in place of its content through Host.execute: the host either
 * runs it on the caller's thread and returns when it is done, or returns false without calling
 * run().
 */
package com.quadafen.android.player.api;

import com.quadafen.android.player.PlayableContentController;

/**
 * Work that takes the player over for a while (an ad break): while it runs, the player's content
 * holds and the player's controls go to the operation's controller.
 */
public interface PlayerOperation extends Runnable {

    /** The player could not run the operation; run() is not called. */
    void failed();

    PlayableContentController getController();

    /** A player that can run operations. */
    interface Host {
        /**
         * Runs the operation on the calling thread with the player handed to it, and returns when it
         * is done; false, without running it, when the player can't (closed, or another operation
         * runs).
         */
        boolean execute(PlayerOperation operation);
    }
}
