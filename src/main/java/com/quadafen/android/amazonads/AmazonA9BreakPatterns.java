/*
 * Supplies five break pattern id strings, one accessor for each kind of content.
 */
package com.quadafen.android.amazonads;

/**
 * The Amazon A9 ad break pattern ids the app has set up, one per kind of content; the session
 * picks one of them for each bid request.
 */
public interface AmazonA9BreakPatterns {
    String longEpisode();

    String movie();

    String shortForm();

    String shortEpisode();

    String live();
}
