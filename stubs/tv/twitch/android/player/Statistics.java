// Plain stand-in for the Twitch low-latency player SDK (tv.twitch.android.player, not served),
// with only the members LowLatencyLiveVideoPlayer calls. It decodes nothing.
package tv.twitch.android.player;

/** Rendering figures of the player. */
public class Statistics {
    private final int renderedFrames;
    private final int droppedFrames;
    private final float frameRate;

    public Statistics(int renderedFrames, int droppedFrames, float frameRate) {
        this.renderedFrames = renderedFrames;
        this.droppedFrames = droppedFrames;
        this.frameRate = frameRate;
    }

    public int getRenderedFrames() {
        return renderedFrames;
    }

    public int getDroppedFrames() {
        return droppedFrames;
    }

    public float getFrameRate() {
        return frameRate;
    }
}
