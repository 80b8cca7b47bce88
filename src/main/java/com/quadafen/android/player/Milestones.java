/*
 * Only static constants: one milestone type and typed property keys, each key built from
 * Milestones.class and its own name. ContentLoader reports ErrorOccurred with the failure under
 * ErrorKey.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import java.net.URI;

/**
 * Milestones and property keys that the player's parts report to an instrumentation session.
 */
public final class Milestones {

    /**
     * Private and empty, so no instance is ever made.
     */
    private Milestones() {
    }

    /** Something failed; the failure is under {@link #ErrorKey}. */
    public static final InstrumentationSession.MilestoneType ErrorOccurred = new InstrumentationSession.MilestoneType("ErrorOccurred");

    /**
     * Typed PlayerException, so other throwables must be wrapped first, as ContentLoader does with
     * MICA_FETCH_ERROR.
     */
    public static final PropertyProvider.Key<PlayerException> ErrorKey = new PropertyProvider.Key<>(Milestones.class, "ErrorKey");
    /** The stitched stream that was playing when the error came. */
    public static final PropertyProvider.Key<URI> ErrorStitchedStreamSourceUrlKey = new PropertyProvider.Key<>(Milestones.class, "ErrorStitchedStreamSourceUrlKey");
    public static final PropertyProvider.Key<String> ErrorStitchedStreamCdnKey = new PropertyProvider.Key<>(Milestones.class, "ErrorStitchedStreamCdnKey");
    /** The id of the Mica document the session plays. */
    public static final PropertyProvider.Key<String> MicaDocumentKey = new PropertyProvider.Key<>(Milestones.class, "MicaDocumentKey");
    /** How far the playhead moved since the last report. */
    public static final PropertyProvider.Key<Long> PlayheadDeltaKey = new PropertyProvider.Key<>(Milestones.class, "PlayheadDeltaKey");
}
