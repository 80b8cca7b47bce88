/*
 * Holds a caption file's URI and format name as final fields, exactly as passed and without
 * validation; both are serialized along with it.
 */
package com.quadafen.android.player.model;

import java.io.Serializable;
import java.net.URI;

/**
 * A caption file delivered next to the stream rather than inside it.
 */
public final class SideLoadedCaption implements Serializable {

    public final URI uri;
    public final String format;

    public SideLoadedCaption(URI uri, String format) {
        this.uri = uri;
        this.format = format;
    }
}
