/*
 * Copies a stream's media URI, MIME type and duration into a chapter builder. This lets a stream
 * that has no chapter list of its own be described as one chapter covering all of it.
 */
package com.quadafen.android.player.content;

import com.quadafen.android.player.content.model.VMNChapter;
import com.quadafen.android.player.content.model.VMNStream;

/**
 * Shared steps of the content services.
 */
final class ServiceUtil {

    private ServiceUtil() {
    }

    /** Gives a chapter that spans a whole stream the stream's media, type and length. */
    static void updateBuilderInformation(VMNStream.Builder streamBuilder, VMNChapter.Builder chapterBuilder) {
        // Read from the stream builder rather than a built stream, so this must run after the
        // parser has set those values on it. Called earlier, the chapter gets null URI and type
        // and a duration of 0.
        chapterBuilder.uri(streamBuilder.uri())
                      .mimeType(streamBuilder.mimeType())
                      .durationInSeconds(streamBuilder.durationInSeconds());
    }
}
