/*
 * Keeps the fetched configuration text as given, while both service locations are read through
 * suppliers on every call, so whichever supplier is set when a getter runs decides its answer.
 */
package com.quadafen.player.content;

import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;

/**
 * A player configuration whose service locations come from replaceable suppliers, so a plugin
 * (such as Amazon A9 bidding) can rewrite the mica and mediagen URLs before they are fetched.
 */
public class CustomizablePlayerConfiguration {
    private final String playerConfigDocument;
    /** Gives the mica location, or empty when the configuration has none. */
    public Supplier<Optional<String>> micaLocationSupplier;
    /** Gives the mediagen location. */
    public Supplier<String> mediagenLocationSupplier;

    public CustomizablePlayerConfiguration(final String playerConfigDocument,
                                           final Supplier<Optional<String>> micaLocationSupplier,
                                           final Supplier<String> mediagenLocationSupplier) {
        this.playerConfigDocument = playerConfigDocument;
        // The suppliers are stored, not called, so no location is worked out until a getter asks.
        this.micaLocationSupplier = micaLocationSupplier;
        this.mediagenLocationSupplier = mediagenLocationSupplier;
    }

    /** The player configuration as served (JSON text). */
    public String getPlayerConfigDocument() {
        return playerConfigDocument;
    }

    public Optional<String> getMicaLocation() {
        // Calls the supplier anew each time with no caching, so a replaced supplier takes effect
        // on the next call.
        return micaLocationSupplier.get();
    }

    public String getMediagenLocation() {
        return mediagenLocationSupplier.get();
    }
}
