// Stands for ExoPlayer 2.10's ExoPlayerFactory (gone in 2.14.2): builds the SimpleExoPlayer with
// 2.14.2's SimpleExoPlayer.Builder. 2.14.2 takes a DRM session manager per media source, not per
// player, so VideoPlayer hands it to its media source factories. 2.10 let a player be called from
// any thread (with a logged warning), which VideoPlayer's worker threads rely on; 2.14.2 throws
// instead unless told not to.
package com.google.android.exoplayer2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                                                    LoadControl loadControl, @Nullable DrmSessionManager drmSessionManager,
                                                    BandwidthMeter bandwidthMeter) {
        // The drmSessionManager argument is ignored here, unlike ExoPlayer 2.10's factory, which
        // handed it to the renderers the player created.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build();
        player.setThrowsWhenUsingWrongThread(false);
        return player;
    }
}
