// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): an ad break. It
// renders nothing: playing it walks through its ads at once, sending the start and end events of each,
// and ends the break.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ISlot;

public class Slot implements ISlot {

    private final AdContextScoped.AdContext context;
    private final String customId;
    private final double timePosition;
    private final List<IAdInstance> adInstances = new ArrayList<>();
    private volatile boolean stopped;
    private volatile boolean skipCurrent;
    private volatile boolean paused;
    private volatile double playheadTime;

    public Slot(AdContextScoped.AdContext context, String customId, double timePosition) {
        this.context = context;
        this.customId = customId;
        this.timePosition = timePosition;
    }

    /** Places an ad in the break (what the ad server's answer would do). */
    public void addAdInstance(IAdInstance instance) {
        adInstances.add(instance);
    }

    @Override
    public String getCustomId() {
        return customId;
    }

    @Override
    public double getTimePosition() {
        return timePosition;
    }

    @Override
    public List<IAdInstance> getAdInstances() {
        return Collections.unmodifiableList(new ArrayList<>(adInstances));
    }

    @Override
    public void play() {
        // The SDK plays a break's ads over time after play returns. Here every start and end event
        // is sent on the calling thread before play returns. So stop and skipCurrentAd only take
        // effect when a listener calls them during this call.
        stopped = false;
        context.dispatch(Constants.EVENT_SLOT_STARTED, data());
        for (IAdInstance instance : getAdInstances()) {
            if (stopped) {
                break;
            }
            skipCurrent = false;
            final Map<String, Object> data = data();
            data.put(Constants.INFO_KEY_AD_INSTANCE, instance);
            context.dispatch(Constants.EVENT_AD_IMPRESSION, data);
            if (!skipCurrent && !stopped) {
                playheadTime += instance.getDuration();
            }
            final Map<String, Object> end = data();
            end.put(Constants.INFO_KEY_AD_INSTANCE, instance);
            end.put(Constants.INFO_KEY_FINISHED, !skipCurrent && !stopped);
            context.dispatch(Constants.EVENT_AD_IMPRESSION_END, end);
        }
        if (!stopped) {
            end(true);
        }
    }

    @Override
    public void stop() {
        if (!stopped) {
            end(false);
        }
    }

    private void end(boolean finished) {
        stopped = true;
        final Map<String, Object> data = data();
        data.put(Constants.INFO_KEY_FINISHED, finished);
        context.dispatch(Constants.EVENT_SLOT_ENDED, data);
    }

    @Override
    public void pause() {
        // Unlike the SDK, pausing halts nothing. It only sets the flag that isPaused reports,
        // because play has already run to its end.
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void skipCurrentAd() {
        skipCurrent = true;
    }

    @Override
    public double getPlayheadTime() {
        return playheadTime;
    }

    private Map<String, Object> data() {
        final Map<String, Object> data = new HashMap<>();
        data.put(Constants.INFO_KEY_CUSTOM_ID, customId);
        return data;
    }
}
