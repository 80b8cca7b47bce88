/*
 * Ties ad playback to one player's content. The constructor registers a player delegate. Its load
 * callback builds a PlayerClipBinding on the module's background executor and stores it in
 * clipBindings under the item's data. The play, stop, end and unload callbacks then drive or close
 * that binding. cuepointReached checks adPolicy against watchedAds before starting a break off the
 * calling thread. currentData names the item that the controller methods act on. The object's lock
 * keeps currentData, pendingCuepoint and the map in step, so a break reached while a binding is
 * being made is not lost.
 */
package com.quadafen.android.freewheel.impl;

import android.view.View;

import com.quadafen.android.R;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.JavaPlayerContext;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.time.TimePosition;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The FreeWheel plugin on one player. Each content item the player loads gets a clip binding that
 * asks for the item's ad breaks; when the playhead reaches a break the policy lets play, the break
 * plays on the player in place of the content. The binding's delegates hear the breaks as they play.
 */
public class FreewheelPlayerBinding extends VMNPlayerPluginBase.PlayerPluginBindingBase<FreewheelPluginController>
        implements FreewheelPluginController {

    private final String TAG = Utils.generateTagFor(this);
    private final FreewheelModule module;
    private final FreewheelPlugin plugin;
    private final VMNVideoPlayer player;
    private final VMNPlayerDelegate playerDelegate;
    private final PlayerPluginManager pluginManager;
    private final AdPolicy adPolicy;
    private final InstrumentationSessionFinder instrumentationSessionFinder;
    private final RegisteringRepeater<Delegate> delegates;
    @Owned private final DelegateManager delegateManager = new DelegateManager();
    /**
     * One binding per loaded item. Entries leave only through unbindClip, called from unload, from
     * a bindClip whose item went stale, or from close.
     */
    private final Map<PreparedContentItem.Data, PlayerClipBinding> clipBindings = new ConcurrentHashMap<>();
    /**
     * Shared with adPolicy.allowsAdAt. didLoadContentItem empties it, so positions never carry
     * over from one item to the next.
     */
    private final Set<TimePosition> watchedAds = ConcurrentHashMap.newKeySet();
    /**
     * Read without the lock in several places, hence volatile. It is null when no item is loaded,
     * which makes clipFor return empty.
     */
    private volatile PreparedContentItem.Data currentData;
    private volatile boolean playWhenReady = true;
    private volatile Optional<View> adBar = Optional.empty();
    /** A break reached while the current item's clip binding was still being made. */
    private TimePosition pendingCuepoint;

    FreewheelPlayerBinding(FreewheelModule module,
                           FreewheelPlugin plugin,
                           VMNVideoPlayer player,
                           VMNPlayerDelegate playerDelegate,
                           PlayerPluginManager pluginManager) {
        this.module = module;
        this.plugin = plugin;
        this.player = player;
        this.playerDelegate = playerDelegate;
        this.pluginManager = pluginManager;
        this.adPolicy = new AdPolicy(module, plugin);
        // Without a JavaPlayerContext parent there is no instrumentation service, so the finder
        // answers empty for every item.
        this.instrumentationSessionFinder = module.getParent() instanceof JavaPlayerContext
                ? ((JavaPlayerContext) module.getParent()).getInstrumentationService()
                : data -> Optional.empty();
        // Any exception handed to this handler reaches the module's error handler as a nonfatal ad
        // PlayerException with an empty property set.
        this.delegates = new RegisteringRepeater<>(Delegate.class, e -> module.getErrorHandler().fail(
                PlayerException.make(ErrorCode.GENERAL_ERROR, e, PropertyProvider.EMPTY)
                               .setLevel(PlayerException.Level.NONFATAL_AD)
                               .addMessage("Failure in FreeWheel delegate")));
        // delegateManager holds this registration, and close() closes the manager before unbinding
        // the clips.
        delegateManager.register(player, new VMNPlayerDelegateBase() {
            @Override
            public void didLoadContentItem(PreparedContentItem.Data data, PlayheadPosition startPosition) {
                // Done under the lock that cuepointReached uses, so a break pending from the
                // previous item's binding can never be played in this one.
                synchronized (FreewheelPlayerBinding.this) {
                    currentData = data;
                    pendingCuepoint = null;
                }
                // Otherwise adPolicy would see the previous item's watched positions while
                // deciding breaks of the new item.
                watchedAds.clear();
                // The clip binding may wait for its ad context, so it is made off the delegate thread.
                module.getBackgroundExecutor().execute(() -> bindClip(data, startPosition));
            }

            @Override
            public void didPlay(PreparedContentItem.Data data, PlayheadPosition position) {
                // If the binding is still being made or failed to build, clipFor is empty and the
                // state change is dropped.
                clipFor(data).with(clip -> clip.setVideoPlaybackState(FWAdContext.VideoPlaybackState.PLAYING));
            }

            @Override
            public void didStop(PreparedContentItem.Data data, PlayheadPosition position) {
                clipFor(data).with(clip -> clip.setVideoPlaybackState(FWAdContext.VideoPlaybackState.PAUSED));
            }

            @Override
            public void didEndContentItem(PreparedContentItem.Data data, boolean complete) {
                clipFor(data).with(clip -> {
                    // complete true reports COMPLETED and false reports STOPPED. Either way, any
                    // break still running is then interrupted.
                    clip.setVideoPlaybackState(complete ? FWAdContext.VideoPlaybackState.COMPLETED
                                                        : FWAdContext.VideoPlaybackState.STOPPED);
                    clip.interruptAd(true);
                });
            }

            @Override
            public void didUnloadContentItem(PreparedContentItem.Data data) {
                // Reference comparison, so a late unload of an older item leaves a newer
                // currentData in place.
                if (currentData == data) {
                    currentData = null;
                }
                // Runs even when data is no longer current, so each item's binding is closed on
                // its own unload.
                unbindClip(data);
            }
        });
    }

    private void bindClip(PreparedContentItem.Data data, PlayheadPosition startPosition) {
        // If another item loaded, or this one unloaded, before the task ran, nothing is built.
        if (currentData != data) {
            return;
        }
        try {
            // The start becomes a TimePosition in the item, so PlayableClip.at picks the stream
            // that holds it.
            final PlayableClip clip = PlayableClip.at(data, PlayheadPosition.toTimePosition(startPosition, data.getContentItem()));
            final PlayerClipBinding binding = new PlayerClipBinding(module,
                                                                    instrumentationSessionFinder,
                                                                    module.getBackgroundExecutor(),
                                                                    data,
                                                                    clip,
                                                                    AdConfig.from(data.getContentItem()),
                                                                    adPolicy,
                                                                    player,
                                                                    plugin,
                                                                    pluginManager,
                                                                    this,
                                                                    playerDelegate,
                                                                    module.getErrorHandler());
            final TimePosition pending;
            // Shares the lock with cuepointReached. A break reached before the put waits in
            // pendingCuepoint and is taken here. A break reached after the put finds the binding
            // itself.
            synchronized (this) {
                clipBindings.put(data, binding);
                pending = pendingCuepoint;
                pendingCuepoint = null;
            }
            // Checked again after the put. If the item was unloaded while building, its unload
            // found no entry, so this code removes and closes the binding itself. An unload after
            // the put removes the binding on its own.
            if (currentData != data) {
                unbindClip(data);
            } else if (pending != null) {
                // The parked break goes through the same policy check as a live cuepoint.
                playIfAllowed(binding, pending);
            }
        } catch (RuntimeException e) {
            // A failure here leaves no entry in clipBindings, so later callbacks and controller
            // calls for this item do nothing. The error carries the item's properties.
            module.getErrorHandler().fail(PlayerException.make(ErrorCode.GENERAL_ERROR, e, data.getPreparedContentItem().getProperties())
                                                         .setLevel(PlayerException.Level.NONFATAL_AD)
                                                         .addMessage("Ads could not be prepared"));
        }
    }

    private void unbindClip(PreparedContentItem.Data data) {
        // Removed first, so when both unload and close reach the same item, only one gets the
        // binding and it is closed once.
        final PlayerClipBinding binding = clipBindings.remove(data);
        if (binding != null) {
            binding.interruptAd(false);
            binding.close();
        }
    }

    private Optional<PlayerClipBinding> clipFor(PreparedContentItem.Data data) {
        // ConcurrentHashMap.get throws on a null key, and currentData is null between items, so
        // null data maps to empty here.
        return Optional.ofNullable(data == null ? null : clipBindings.get(data));
    }

    /** The playhead reached an ad break of the current clip; it plays if the policy lets it. */
    void cuepointReached(TimePosition position) {
        final PlayerClipBinding clip;
        synchronized (this) {
            clip = clipFor(currentData).orElse(null);
            if (clip == null) {
                // A second break before the binding exists replaces the first, so only the latest
                // is kept.
                pendingCuepoint = position;
                return;
            }
        }
        // Called outside the lock, so the policy check and scheduling do not hold up bindClip or
        // other cuepoints.
        playIfAllowed(clip, position);
    }

    private void playIfAllowed(PlayerClipBinding clip, TimePosition position) {
        if (adPolicy.allowsAdAt(position, clip, watchedAds)) {
            // playAdFor runs on the background executor, so the thread reporting the cuepoint
            // returns at once.
            module.getBackgroundExecutor().execute(() -> clip.playAdFor(position));
        } else {
            PLog.i(TAG, "Ad break at " + position + " is not played");
        }
    }

    /** The binding's delegates, as one. */
    Delegate delegates() {
        return delegates.get();
    }

    /** Whether a break plays or holds; a break playing now follows at once. */
    void setPlayWhenReady(boolean playWhenReady) {
        // Stored first, so willPlayWhenReady answers the new value even when no slot is active.
        this.playWhenReady = playWhenReady;
        clipFor(currentData).follow(PlayerClipBinding::getActiveSlot)
                            .with(slot -> {
                                if (playWhenReady) {
                                    slot.resume();
                                } else {
                                    slot.pause();
                                }
                            });
    }

    boolean willPlayWhenReady() {
        return playWhenReady;
    }

    /** Skips the playing ad, or with currentAdOnly false, the rest of the break. */
    void skipAd(boolean currentAdOnly) {
        clipFor(currentData).with(clip -> {
            // true skips only the active slot's current ad and does nothing without an active
            // slot. false interrupts the whole break of the current clip.
            if (currentAdOnly) {
                clip.getActiveSlot().with(FWActiveSlot::skipCurrentAd);
            } else {
                clip.interruptAd(false);
            }
        });
    }

    void learnMoreClicked() {
        clipFor(currentData).with(PlayerClipBinding::processLearnMoreClick);
    }

    /** A break at the position was watched to its end; it does not play again in this item. */
    void addWatchedAd(TimePosition position) {
        // Adding the same position twice has no further effect. The entry lasts until the next
        // item loads.
        watchedAds.add(position);
    }

    void setAdBarVisibility(int visibility) {
        // View.post runs the change on the bar's UI thread, so callers may be on any thread. With
        // no bar found, nothing happens.
        adBar.with(bar -> bar.post(() -> bar.setVisibility(visibility)));
    }

    @Override
    public void registerDelegate(Delegate delegate) {
        delegates.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(Delegate delegate) {
        delegates.unregisterDelegate(delegate);
    }

    @Override
    public FreewheelPluginController getInterface() {
        // The binding itself is the controller, so controller calls and registered delegates share
        // this object's state.
        return this;
    }

    @Override
    public void setView(Optional<? extends View> view) {
        // setAdBarVisibility acts on whatever bar this lookup finds inside the given view.
        adBar = view.transform(v -> v.<View>findViewById(R.id.freewheel_ad_bar)).follow(Optional::ofNullable);
    }

    @Override
    public void close() {
        delegateManager.close();
        // The key view of a ConcurrentHashMap tolerates unbindClip removing entries while this
        // loop runs.
        for (PreparedContentItem.Data data : clipBindings.keySet()) {
            unbindClip(data);
        }
    }
}
