/*
 * Ties a content session to the content item that is still loading for it. The constructor hooks
 * the incoming item's future, so the data future completes with an ItemData wrapping the item or
 * fails with the loading error; consumers wait on getData(). Once an item is in hand,
 * prepareStream turns it and a start position into a UVP ResourceConfiguration, always passing the
 * session's selected video item. close() marks the item closed and cancels the data future, and
 * closing an ItemData closes the whole item.
 */
package com.quadafen.android.player;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.model.VMNVideoItem;
import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.util.UUID;

/**
 * A session whose content is loading: its data is ready when the content item arrives (or fails
 * with it), and its stream is prepared on demand for a start position.
 */
public class VMNPreparedContentItem implements PreparedContentItem {

    /** Makes what the UVP library plays for a loaded item, from a start position. */
    public interface StreamPreparer {
        ResourceConfiguration prepare(VMNContentItem contentItem, PlayheadPosition position, VMNVideoItem selectedVideoItem);
    }

    /**
     * Random for each instance, so two prepared items made from the same session are told apart,
     * for example in toString.
     */
    private final UUID instanceId = UUID.randomUUID();
    private final VMNContentSession session;
    private final Properties properties;
    private final StreamPreparer streamPreparer;
    private final SettableSignallingFuture<Data> data = new SettableSignallingFuture<>();
    /**
     * Volatile, so isClosed() on any thread sees a close() done on another.
     */
    private volatile boolean closed;

    public VMNPreparedContentItem(VMNContentSession session,
                                  SignallingFuture<VMNContentItem> futureContentItem,
                                  Properties properties,
                                  StreamPreparer streamPreparer) {
        this.session = session;
        this.properties = properties;
        this.streamPreparer = streamPreparer;
        // The callback is registered while the object is still being constructed. Only a
        // RuntimeException from get() fails the data future; anything else returned is wrapped as
        // it is.
        futureContentItem.notify(future -> {
            try {
                final VMNContentItem contentItem = future.get();
                data.set(new ItemData(contentItem));
            } catch (RuntimeException e) {
                data.fail(e);
            }
        });
    }

    /** The stream of the loaded item, to start at the position. */
    public ResourceConfiguration prepareStream(VMNContentItem contentItem, PlayheadPosition position) {
        // The session's videoItem is read at each call, not captured when the object is
        // constructed.
        return streamPreparer.prepare(contentItem, position, session.videoItem);
    }

    @Override
    public SignallingFuture<Data> getData() {
        return data;
    }

    @Override
    public PropertyProvider getProperties() {
        return properties;
    }

    @Override
    public UUID getInstanceId() {
        return instanceId;
    }

    @Override
    public VMNContentSession getSession() {
        return session;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // The flag is set before the data future is cancelled, so code that checks isClosed()
        // after seeing the cancellation finds it true.
        closed = true;
        data.cancel(false);
    }

    @Override
    public String toString() {
        // Shows only the instance id and the session's mgid.
        return "VMNPreparedContentItem{" + instanceId + ", " + session.contentMgid + "}";
    }

    /**
     * An inner class, so each Data keeps its owning prepared item; its close() closes that owner,
     * so closing either one ends both.
     */
    private final class ItemData implements Data {
        private final VMNContentItem contentItem;

        ItemData(VMNContentItem contentItem) {
            this.contentItem = contentItem;
        }

        @Override
        public VMNPreparedContentItem getPreparedContentItem() {
            return VMNPreparedContentItem.this;
        }

        @Override
        public VMNContentItem getContentItem() {
            return contentItem;
        }

        @Override
        public void close() {
            VMNPreparedContentItem.this.close();
        }
    }
}
