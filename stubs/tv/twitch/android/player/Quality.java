// Plain stand-in for the Twitch low-latency player SDK (tv.twitch.android.player, not served),
// with only the members LowLatencyLiveVideoPlayer calls. It decodes nothing.
package tv.twitch.android.player;

/** A rendition of the stream. */
public class Quality {
    private final int bitrate;
    private final String codecs;
    private final int width;
    private final int height;

    public Quality(int bitrate, String codecs, int width, int height) {
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getCodecs() {
        return codecs;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
