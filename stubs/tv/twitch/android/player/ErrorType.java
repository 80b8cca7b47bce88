// Plain stand-in for the Twitch low-latency player SDK (tv.twitch.android.player, not served),
// with only the members LowLatencyLiveVideoPlayer calls. It decodes nothing.
package tv.twitch.android.player;

/** Kinds of player error; OK marks a recoverable one. */
public enum ErrorType {
    OK,
    ERROR
}
