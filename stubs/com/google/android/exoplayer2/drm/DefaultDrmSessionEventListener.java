// Stands for ExoPlayer 2.10's drm.DefaultDrmSessionEventListener (gone in 2.14.2): the old
// argument-less DRM callbacks, fed from 2.14.2's DrmSessionEventListener, which a media source
// calls once the listener is added with addDrmEventListener.
package com.google.android.exoplayer2.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

public interface DefaultDrmSessionEventListener extends DrmSessionEventListener {

    void onDrmKeysLoaded();

    void onDrmSessionManagerError(Exception error);

    void onDrmKeysRestored();

    void onDrmKeysRemoved();

    @Override
    default void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        onDrmKeysLoaded();
    }

    @Override
    default void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
        onDrmSessionManagerError(error);
    }

    @Override
    default void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        onDrmKeysRestored();
    }

    @Override
    default void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        onDrmKeysRemoved();
    }
}
