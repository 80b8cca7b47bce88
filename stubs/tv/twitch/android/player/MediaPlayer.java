// Plain stand-in for the Twitch low-latency player SDK (tv.twitch.android.player, not served),
// with only the members LowLatencyLiveVideoPlayer calls. It decodes nothing.
// It keeps the settings it is given and walks through the player states (IDLE, READY, PLAYING)
// as it is loaded, played, paused and sought, telling its listeners; having no stream, it
// reports no qualities, no duration and no frames.
package tv.twitch.android.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Context is ignored and nothing is fetched: load goes straight from any state to READY with
 * position 0, play needs only a loaded URI, seekTo reports completion at once, getStatistics gives
 * null and getVersion a fixed word, where the real player streams the URI and reports its own
 * figures and version.
 */
public class MediaPlayer implements Player {

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private State state = State.IDLE;
    private Uri uri;
    private Surface surface;
    private float volume = 1f;
    private boolean muted;
    private boolean looping;
    private int minBuffer;
    private int maxBuffer;
    private boolean autoQualityMode;
    private int autoInitialBitrate;
    private int autoMaxBitrate;
    private boolean liveLowLatency;
    private long position;
    private Quality quality;

    public MediaPlayer(Context context) {
    }

    private void changeState(State newState) {
        if (state == newState) return;
        state = newState;
        for (Listener listener : listeners) listener.onStateChanged(newState);
    }

    @Override public void addListener(Listener listener) { listeners.add(listener); }

    @Override public void removeListener(Listener listener) { listeners.remove(listener); }

    @Override public void load(Uri uri) {
        this.uri = uri;
        position = 0;
        changeState(State.READY);
    }

    @Override public void play() {
        if (uri != null) changeState(State.PLAYING);
    }

    @Override public void pause() {
        if (state == State.PLAYING) changeState(State.READY);
    }

    @Override public void seekTo(long position) {
        this.position = Math.max(0, position);
        for (Listener listener : listeners) listener.onSeekCompleted(this.position);
    }

    @Override public void setSurface(Surface surface) { this.surface = surface; }

    @Override public void setVolume(float volume) { this.volume = volume; }

    @Override public void setMuted(boolean muted) { this.muted = muted; }

    @Override public void release() { listeners.clear(); surface = null; }

    @Override public boolean isMuted() { return muted; }

    @Override public void setLooping(boolean looping) { this.looping = looping; }

    @Override public void setMinBuffer(int ms) { this.minBuffer = ms; }

    @Override public void setMaxBuffer(int ms) { this.maxBuffer = ms; }

    @Override public void setAutoQualityMode(boolean enabled) { this.autoQualityMode = enabled; }

    @Override public void setAutoInitialBitrate(int bitrate) { this.autoInitialBitrate = bitrate; }

    @Override public void setAutoMaxBitrate(int bitrate) { this.autoMaxBitrate = bitrate; }

    @Override public void setLiveLowLatencyEnabled(boolean enabled) { this.liveLowLatency = enabled; }

    @Override public long getPosition() { return position; }

    @Override public long getBufferedPosition() { return position; }

    @Override public long getDuration() { return -1; }

    @Override public Quality getQuality() { return quality; }

    @Override public Set<Quality> getQualities() { return Collections.emptySet(); }

    @Override public void setQuality(Quality quality, boolean adaptive) {
        this.quality = quality;
        for (Listener listener : listeners) listener.onQualityChanged(quality);
    }

    @Override public Statistics getStatistics() { return null; }

    @Override public String getVersion() { return "stand-in"; }
}
