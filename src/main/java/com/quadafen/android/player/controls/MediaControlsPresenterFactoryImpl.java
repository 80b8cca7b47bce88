/*
 * Hands out MediaControlsPresenter objects through one shared factory object, so code that depends
 * only on the MediaControlsPresenterFactory interface can build presenters from the given views,
 * player, binding, scheduler and flags.
 */
package com.quadafen.android.player.controls;

import android.content.res.Resources;
import android.view.View;

import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.concurrent.Scheduler;

public final class MediaControlsPresenterFactoryImpl implements MediaControlsPlayerBinding.MediaControlsPresenterFactory {

    public static final MediaControlsPresenterFactoryImpl INSTANCE = new MediaControlsPresenterFactoryImpl();

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private MediaControlsPresenterFactoryImpl() {
    }

    @Override
    public final MediaControlsPresenter newPresenter(View rootView, Resources resources, MediaControlsPlayerBinding.Delegate binding, VMNVideoPlayer player, MediaControlsPlayerBinding mediaControlsPlayerBinding, Scheduler scheduler, float maxResumeTime, boolean trackProgressEnabled, boolean specificSDKEnabled, boolean thumbnailsEnabled) {
        // Every argument is passed through unchanged and in the same order.
        return new MediaControlsPresenter(rootView, resources, binding, player, mediaControlsPlayerBinding, scheduler, maxResumeTime, trackProgressEnabled, specificSDKEnabled, thumbnailsEnabled);
    }
}
