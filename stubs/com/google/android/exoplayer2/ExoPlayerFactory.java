// Stands for ExoPlayer 2.10's ExoPlayerFactory (gone in 2.14.2): builds the SimpleExoPlayer with
// 2.14.2's SimpleExoPlayer.Builder. 2.14.2 takes a DRM session manager per media source, not per
// player, so VideoPlayer hands it to its media source factories.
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
        return new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build();
    }
}
