// Plain stand-in for the Twitch low-latency player SDK (tv.twitch.android.player, not served),
// with only the members LowLatencyLiveVideoPlayer calls. It decodes nothing.
package tv.twitch.android.player;

/** A caption cue: its text, and its line, size and position as fractions of the view. */
public class TextCue extends Cue {

    /** Horizontal alignment of the text. */
    public enum TextAlignment {
        START,
        MIDDLE,
        END
    }

    public final String text;
    public final float line;
    public final float size;
    public final float position;
    public final TextAlignment textAlign;

    public TextCue(String text, float line, float size, float position, TextAlignment textAlign) {
        this.text = text;
        this.line = line;
        this.size = size;
        this.position = position;
        this.textAlign = textAlign;
    }
}
