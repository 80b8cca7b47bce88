// Plain stand-in for the Twitch low-latency player SDK (tv.twitch.android.player, not served),
// with only the members LowLatencyLiveVideoPlayer calls. It decodes nothing.
package tv.twitch.android.player;

/** An error the player reports to its listeners. */
public class PlayerException extends Exception {
    private final ErrorType errorType;

    public PlayerException(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
