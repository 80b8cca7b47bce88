// Plain stand-in for the Twitch low-latency player SDK (tv.twitch.android.player, not served),
// with only the members LowLatencyLiveVideoPlayer calls. It decodes nothing.
package tv.twitch.android.player;

import android.net.Uri;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Set;

/** The player's calls, states and listener. */
public interface Player {

    enum State {
        IDLE,
        READY,
        BUFFERING,
        PLAYING,
        ENDED
    }

    /** Callbacks of the player; each does nothing unless overridden. */
    abstract class Listener {
        public void onSeekCompleted(long position) { }

        public void onAnalyticsEvent(String name, String message) { }

        public void onStateChanged(State state) { }

        public void onDurationChanged(long duration) { }

        public void onCue(Cue cue) { }

        public void onError(PlayerException error) { }

        public void onRebuffering() { }

        public void onVideoSizeChanged(int width, int height) { }

        public void onMetadata(String type, ByteBuffer data) { }

        public void onQualityChanged(Quality quality) { }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void load(Uri uri);

    void play();

    void pause();

    void seekTo(long position);

    void setSurface(Surface surface);

    void setVolume(float volume);

    void release();

    void setMuted(boolean muted);

    boolean isMuted();

    void setLooping(boolean looping);

    void setMinBuffer(int ms);

    void setMaxBuffer(int ms);

    void setAutoQualityMode(boolean enabled);

    void setAutoInitialBitrate(int bitrate);

    void setAutoMaxBitrate(int bitrate);

    void setLiveLowLatencyEnabled(boolean enabled);

    long getPosition();

    long getBufferedPosition();

    long getDuration();

    Quality getQuality();

    Set<Quality> getQualities();

    void setQuality(Quality quality, boolean adaptive);

    Statistics getStatistics();

    String getVersion();
}
