/*
 * Lets code holding only a loaded item's data reach that playback's open session, or learn that
 * none is open.
 */
package com.quadafen.android.player.instrumentation;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Optional;

/**
 * Finds the open instrumentation record of a loaded item's playback.
 */
public interface InstrumentationSessionFinder {

    Optional<InstrumentationSession> sessionFor(PreparedContentItem.Data data);
}
