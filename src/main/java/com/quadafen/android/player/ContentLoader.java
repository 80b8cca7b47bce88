/*
 * A caller creates the loader, may take getFutureContentItem, then runs load once. load records
 * the plugin names on the instrumentation session, fetches the item and settles the future with
 * the item or the failure. report sends a failure both to the instrumentation session, as an
 * ErrorOccurred milestone, and to the context's error handler.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.context.JavaPlayerContext;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingFuture;

/**
 * Loads one session's content item from the context's Mica service. The item (or the failure)
 * arrives through {@link #getFutureContentItem()}; a failure is also reported to the session's
 * instrumentation and to the context's error handler.
 */
public class ContentLoader {

    /** The names of the plugins the session was loaded with, in binding order. */
    public static final PropertyProvider.Key<List<String>> PluginsKey = new PropertyProvider.Key<>(ContentLoader.class, "PluginsKey");

    private final JavaPlayerContext context;
    private final Properties sessionProperties;
    private final SettableSignallingFuture<VMNContentItem> futureContentItem = new SettableSignallingFuture<>();

    public ContentLoader(JavaPlayerContext context, Properties sessionProperties) {
        this.context = context;
        this.sessionProperties = sessionProperties;
    }

    public SignallingFuture<VMNContentItem> getFutureContentItem() {
        return futureContentItem;
    }

    /** Blocks until the content is in or has failed; run it as background work. */
    public void load(VMNContentSession session, InstrumentationSession instrumentationSession, UUID instanceId, Iterable<?> plugins) {
        final List<String> pluginNames = new ArrayList<>();
        // String.valueOf gives each plugin's toString, and "null" for a null entry.
        for (Object plugin : plugins) {
            pluginNames.add(String.valueOf(plugin));
        }
        instrumentationSession.setProperty(PluginsKey, pluginNames);
        try {
            // Errors the fetch passes to this callback are reported but do not fail the future.
            // Only a thrown RuntimeException does.
            futureContentItem.set(context.getMicaService().fetchContentItem(session, e -> report(instrumentationSession, e)));
        } catch (RuntimeException e) {
            // A PlayerException keeps its own code. Anything else is wrapped as MICA_FETCH_ERROR
            // with the session properties.
            final PlayerException failure = e instanceof PlayerException
                    ? (PlayerException) e
                    : PlayerException.make(ErrorCode.MICA_FETCH_ERROR, e, sessionProperties);
            // The future fails before reporting, so waiters get the failure even if a report
            // throws.
            futureContentItem.fail(failure);
            report(instrumentationSession, failure);
        }
    }

    private void report(InstrumentationSession instrumentationSession, PlayerException failure) {
        // The milestone carries the session properties plus the failure under ErrorKey.
        instrumentationSession.milestoneReached(Milestones.ErrorOccurred, new Properties(sessionProperties).put(Milestones.ErrorKey, failure));
        context.getErrorHandler().fail(failure);
    }
}
