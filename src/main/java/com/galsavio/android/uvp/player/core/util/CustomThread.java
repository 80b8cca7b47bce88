/*
 * Thread subclass that runs its Runnable as an ordinary Thread target and keeps it, with the
 * player id, for lookups.
 */
package com.galsavio.android.uvp.player.core.util;

/**
 * A worker thread the library starts for one player (see PlayListManager.newCustomThread). It
 * keeps the player id and the Runnable it runs, so PlayListManager can count a player's threads,
 * find a thread by its Runnable and interrupt the ones still running when the player goes away.
 */
public final class CustomThread extends Thread {

    private final String playerId;
    private final Runnable task;

    public CustomThread(String playerId, Runnable task, String name) {
        // Giving task to super makes Thread.run call it; the same object is kept so getTask
        // returns the exact instance removeCustomThread compares by identity.
        super(task, name);
        this.playerId = playerId;
        this.task = task;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Runnable getTask() {
        return task;
    }
}
