/*
 * Plays one ad break and reports it. The constructor shows the spinner, arms the start timeout on
 * the weak handler, registers a playhead callback with the updater, binds a Tracker to the slot's
 * events and then starts the native slot. The Tracker marks the break started on its first start
 * event and ended on slotEnded, and forwards each event to the binding's delegates. The started
 * and ended flags, read by the timeout, the updater callback and the tracker, decide whether a
 * timeout, a playhead report, a pause or a stop still applies.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.concurrent.WeakHandler;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.SpinnerController;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.Updater;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;
import com.quadafen.util.Properties;
import com.quadafen.util.time.TimePosition;

import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdInstance;

/**
 * An ad break while it plays. Made, it starts the break (paused if the binding is not set to play)
 * and passes the break's events on to the binding's delegates, with the ad playhead once a second.
 * The spinner shows until the break starts; a break that has not started within the timeout is
 * reported and stopped. When the break ends, everything it holds is released.
 */
class FWActiveSlot implements SafeCloseable {

    private final String TAG = Utils.generateTagFor(this);
    private final FWAdSlot slot;
    private final FreewheelPlayerBinding binding;
    private final Properties properties;
    private final SignallingExecutor executor;
    private final ErrorHandler errorHandler;
    private final WeakHandler handler;
    private final SpinnerController spinnerController;
    private final SafeCloseable eventBinding;
    private final SafeCloseable playheadUpdates;
    /**
     * Set once, by the first slotStarted or instanceStarted; until then the timeout may fire and
     * no playhead changes are reported.
     */
    private volatile boolean started;
    /**
     * Set only by slotEnded; once true, the timeout does nothing, playhead reports stop, interrupt
     * skips stop() and the constructor skips its pause.
     */
    private volatile boolean ended;
    /**
     * The instance between instanceStarted and instanceEnded, null otherwise; sendAdUrlClick reads
     * it.
     */
    private volatile IAdInstance currentInstance;
    /**
     * Baseline for the next Advanced report, seeded at construction so that only real movement is
     * reported.
     */
    private long lastPlayheadMillis;

    FWActiveSlot(Updater updater,
                 FWAdSlot slot,
                 FreewheelPlayerBinding binding,
                 Properties properties,
                 SignallingExecutor executor,
                 ErrorHandler errorHandler,
                 AdContextEventBinder eventBinder,
                 WeakHandler handler,
                 int requestTimeoutSecs,
                 SpinnerController spinnerController) {
        this.slot = slot;
        this.binding = binding;
        this.properties = properties;
        this.executor = executor;
        this.errorHandler = errorHandler;
        this.handler = handler;
        this.spinnerController = spinnerController;
        lastPlayheadMillis = adPlayheadPositionInMilliseconds();
        // The spinner is shown with this object as its owner; started() or release() hides it.
        spinnerController.show(this);
        // For example, a timeout of 10 s posts timedOut 10000 ms from now; it only acts if the
        // break has neither started nor ended by then.
        handler.postDelayed(this::timedOut, TimeUnit.SECONDS.toMillis(requestTimeoutSecs));
        playheadUpdates = updater.register(this::updatePlayhead);
        eventBinding = eventBinder.bind(slot, new Tracker());
        slot.nativeSlot().play();
        // The break is started and, if the binding will not play when ready, paused at once; the
        // ended check skips the pause when the break already ended during play().
        if (!ended && !binding.willPlayWhenReady()) {
            slot.nativeSlot().pause();
        }
    }

    /** Follows the break's state, then tells the binding's delegates. */
    private final class Tracker implements FreewheelPluginController.Delegate {
        @Override
        public void slotStarted(FWAdSlot slot) {
            // Marking the start before forwarding hides the spinner before the delegates hear of
            // the break.
            started();
            binding.delegates().slotStarted(slot);
        }

        @Override
        public void instanceStarted(FWAdSlot slot, IAdInstance instance) {
            // An instance start also counts as the break's start; started() ignores repeats.
            started();
            currentInstance = instance;
            binding.delegates().instanceStarted(slot, instance);
        }

        @Override
        public void playheadChanged(FWAdSlot slot, PlayheadChangeType type, long previousAbsolutePosition, long timePos) {
            binding.delegates().playheadChanged(slot, type, previousAbsolutePosition, timePos);
        }

        @Override
        public void instanceEnded(FWAdSlot slot, IAdInstance instance, boolean finished) {
            // Cleared before forwarding, so a click sent after this point no longer finds the
            // ended ad.
            currentInstance = null;
            binding.delegates().instanceEnded(slot, instance, finished);
        }

        @Override
        public void slotEnded(FWAdSlot slot, boolean playedFully) {
            // Set before release and forwarding, so the timeout, playhead updates and interrupt
            // already see the break as over.
            ended = true;
            release();
            binding.delegates().slotEnded(slot, playedFully);
        }

        @Override
        public void instanceClickthroughTriggered(FWAdSlot slot, IAdInstance instance, URI uri) {
            binding.delegates().instanceClickthroughTriggered(slot, instance, uri);
        }
    }

    private void started() {
        if (!started) {
            started = true;
            spinnerController.hide(this);
        }
    }

    /**
     * Reports a non-fatal ad error naming the slot's custom id, then stops the break through
     * interrupt(false), which leaves the content state alone.
     */
    private void timedOut() {
        if (!started && !ended) {
            errorHandler.fail(PlayerException.make(VMNVideoPlayer.AD_REQUEST_TIMEOUT, null, properties)
                                      .setLevel(PlayerException.Level.NONFATAL_AD)
                                      .addMessage("Ad break " + slot.getCustomId() + " did not start"));
            interrupt(false);
        }
    }

    /**
     * Runs on each updater tick. For example, with a previous value of 60000 and a current one of
     * 61000 it reports 60000 to 61000 and makes 61000 the new baseline; an unchanged position
     * reports nothing.
     */
    private void updatePlayhead() {
        final long now = adPlayheadPositionInMilliseconds();
        final long previous = lastPlayheadMillis;
        if (started && !ended && now != previous) {
            lastPlayheadMillis = now;
            binding.delegates().playheadChanged(slot, PlayheadChangeType.Advanced, previous, now);
        }
    }

    FWAdSlot getSlot() {
        return slot;
    }

    /** The break's start in the content plus what of the break has played. */
    long adPlayheadPositionInMilliseconds() {
        // The native playhead is in seconds. For example, a break at 60 s into the content with
        // 2.5 s played gives 60000 + 2500 = 62500; the cast drops fractions of a millisecond.
        return TimePosition.timeBetween(TimePosition.ZERO, slot.getStartPosition(), TimeUnit.MILLISECONDS) + (long) (slot.nativeSlot().getPlayheadTime() * 1000);
    }

    boolean hasEnded() {
        return ended;
    }

    void pause() {
        slot.nativeSlot().pause();
    }

    void resume() {
        slot.nativeSlot().resume();
    }

    void skipCurrentAd() {
        slot.nativeSlot().skipCurrentAd();
    }

    /** Stops the break before its end; when the content has ended, the ad server is told so. */
    void interrupt(boolean contentEnded) {
        // The content's completed state is set even when the break has already ended.
        if (contentEnded) {
            slot.getContext().setVideoPlaybackState(FWAdContext.VideoPlaybackState.COMPLETED);
        }
        if (!ended) {
            slot.nativeSlot().stop();
        }
    }

    /** The playing ad's click-through page goes to the delegates (the app opens it). */
    void sendAdUrlClick() {
        // A local copy, because instanceEnded may clear the field while this runs.
        final IAdInstance instance = currentInstance;
        if (instance instanceof AdInstance) {
            // Only AdInstance exposes callback URLs; the first default click URL is taken as the
            // click-through page.
            final List<String> urls = ((AdInstance) instance).getEventCallbackURLs("defaultClick", "CLICK");
            if (!urls.isEmpty()) {
                try {
                    final URI uri = URI.create(urls.get(0));
                    // Delegates hear the click through the executor, not on the calling thread.
                    executor.execute(() -> binding.delegates().instanceClickthroughTriggered(slot, instance, uri));
                } catch (IllegalArgumentException e) {
                    PLog.w(TAG, "The playing ad's click-through page is not parsable");
                }
            } else {
                PLog.w(TAG, "The playing ad has no click-through page");
            }
        }
    }

    /**
     * Called both by slotEnded and by close(); it hides the spinner, releases the handler that
     * carries the timeout, and stops playhead updates and event delivery.
     */
    private void release() {
        spinnerController.hide(this);
        handler.release();
        playheadUpdates.close();
        eventBinding.close();
    }

    @Override
    public void close() {
        release();
    }
}
