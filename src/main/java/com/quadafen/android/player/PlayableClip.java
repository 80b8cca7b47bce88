/*
 * PlayableClip.at builds a clip from a loaded item and a position. The clip pairs the item's data
 * with the stream to play. It keeps a Properties set seeded from the prepared item and extended
 * with the stream id, which exceptionWithContext attaches to errors. When no stream of the item
 * contains the position, the private WholeItemStream stands in. It passes every call to the item
 * and derives cue points from the segment map's keys.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.android.player.model.Stream;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Optional;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.time.TimePosition;

import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * One stream of a loaded content item as the player plays it, with the properties that describe it
 * (the session's and the item's) for errors and ad requests.
 */
public class PlayableClip {

    /**
     * Holds Stream.getId(). For the item-wide stream, that is the item's own id.
     */
    public static final PropertyProvider.Key<String> StreamIdKey = new PropertyProvider.Key<>(PlayableClip.class, "StreamIdKey");

    private final PreparedContentItem.Data data;
    private final Stream stream;
    private final Properties properties;

    public PlayableClip(PreparedContentItem.Data data, Stream stream) {
        this.data = data;
        this.stream = stream;
        // Seeded from the prepared item's properties, then given StreamIdKey, so every property
        // set this clip hands out names its stream.
        this.properties = new Properties(data.getPreparedContentItem().getProperties());
        properties.put(StreamIdKey, stream.getId());
    }

    /**
     * The clip that plays from the position: the item's stream holding it; an item that lists no
     * streams (a stitched stream) plays as one stream whose ad breaks are its segment starts.
     */
    public static PlayableClip at(PreparedContentItem.Data data, TimePosition position) {
        final VMNContentItem item = data.getContentItem();
        // streamContaining answers an Optional. The item-wide stream is made only when it is
        // empty.
        return new PlayableClip(data, item.streamContaining(position).orElseGet(() -> new WholeItemStream(item)));
    }

    public PreparedContentItem.Data getData() {
        return data;
    }

    public Stream getStream() {
        return stream;
    }

    public PropertyProvider getProperties() {
        return properties;
    }

    public PlayerException exceptionWithContext(ErrorCode errorCode, Throwable cause) {
        return PlayerException.make(errorCode, cause, properties);
    }

    @Override
    public String toString() {
        return "PlayableClip{" + stream.getId() + " of " + data.getContentItem().getMgid() + "}";
    }

    private static final class WholeItemStream implements Stream {
        private final VMNContentItem item;

        WholeItemStream(VMNContentItem item) {
            this.item = item;
        }

        @Override
        public NavigableSet<TimePosition> getCuePoints() {
            // A new TreeSet on every call, ordered by TimePosition's natural order.
            return new TreeSet<>(item.getSegments().keySet());
        }

        @Override
        public String toVerboseString() {
            return item.toVerboseString();
        }

        @Override
        public Optional<Float> getExpectedDurationInSeconds() {
            return item.getExpectedDurationInSeconds();
        }

        @Override
        public PropertyProvider getExtensionData() {
            return item.getExtensionData();
        }

        @Override
        public String getId() {
            return item.getId();
        }
    }
}
