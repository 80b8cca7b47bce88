/*
 * Declares a playable item in two stages. The item exists as soon as a session is prepared, and
 * its Data, which pairs it with the loaded content item, arrives later through a future. Both the
 * item and its Data redeclare close() without a checked exception.
 */
package com.quadafen.android.player.api;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.util.PropertyProvider;

import java.util.UUID;

/**
 * A session made ready to play: its loaded content arrives later through {@link #getData()}.
 */
public interface PreparedContentItem extends AutoCloseable {

    SignallingFuture<Data> getData();

    PropertyProvider getProperties();

    UUID getInstanceId();

    VMNContentSession getSession();

    boolean isClosed();

    @Override
    void close();

    /** A prepared item together with the content item loaded for it. */
    interface Data extends AutoCloseable {

        PreparedContentItem getPreparedContentItem();

        VMNContentItem getContentItem();

        @Override
        void close();
    }
}
