// Stand-in for NPAW's Youbora playback analytics SDK (com.npaw.youbora, not served by any
// registry): it keeps the account and the last playback state the plugin reports, and sends nothing.
package com.npaw.youbora;

import android.app.Activity;

public class YouboraAnalytics {

    public enum State { IDLE, STARTED, PLAYING, PAUSED, BUFFERING, STOPPED, ERROR }

    private final String accountCode;
    private State state = State.IDLE;
    private String title;
    private String lastError;

    public YouboraAnalytics(Activity activity, String accountCode) {
        this.accountCode = accountCode;
    }

    public void start(String title) {
        this.title = title;
        state = State.STARTED;
    }

    public void play() {
        state = State.PLAYING;
    }

    public void pause() {
        state = State.PAUSED;
    }

    public void buffer() {
        state = State.BUFFERING;
    }

    public void stop() {
        state = State.STOPPED;
    }

    public void error(String code, String message) {
        lastError = code + ": " + message;
        state = State.ERROR;
    }

    public State getState() {
        return state;
    }

    public String getAccountCode() {
        return accountCode;
    }
}
