/*
 * Passes every constructor argument unchanged to MediaControlsPresenter and adds no state or
 * behaviour of its own, so all the work of the stock controls happens in the superclass.
 */
package com.quadafen.android.player.controls;

import android.content.res.Resources;
import android.view.View;

import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.concurrent.Scheduler;

/**
 * The presenter the controls plugin builds when its configuration names no presenter factory:
 * the stock media controls with the track selection popup.
 */
public class DefaultMediaControlsPresenter extends MediaControlsPresenter {

    public DefaultMediaControlsPresenter(final View container,
                                         final Resources resources,
                                         final MediaControlsPlayerBinding.Delegate delegate,
                                         final VMNVideoPlayer videoPlayer,
                                         final MediaControlsPlayerBinding binding,
                                         final Scheduler scheduler,
                                         final float hideTimeoutInSeconds,
                                         final boolean showTracks,
                                         final boolean showThumbnails,
                                         final boolean enableTalkback) {
        // The argument order must match the superclass constructor exactly: showTracks,
        // showThumbnails and enableTalkback are three positional booleans, so swapping two of them
        // still compiles but changes which feature each flag turns on.
        super(container, resources, delegate, videoPlayer, binding, scheduler, hideTimeoutInSeconds,
                showTracks, showThumbnails, enableTalkback);
    }
}
