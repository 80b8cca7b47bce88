package com.quadafen.android.player.instrumentation;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Optional;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the instrumentation record of every open playback session, found by the id it was opened
 * under, and tells its listeners of each milestone reached in any of them.
 */
public class InstrumentationService implements InstrumentationSessionFinder {

    /** Hears every milestone of every session, with the session's and the milestone's properties. */
    public interface MilestoneListener {
        void milestoneReached(UUID sessionId, InstrumentationSession.MilestoneType milestone, PropertyProvider properties);
    }

    private final Map<UUID, Session> sessions = new ConcurrentHashMap<>();
    private final List<MilestoneListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(MilestoneListener listener) {
        listeners.add(listener);
    }

    /**
     * Opens the record of the item's playback under the id; its properties start from the given
     * ones.
     */
    public InstrumentationSession newSession(UUID id, PreparedContentItem item, PropertyProvider properties) {
        final Session session = new Session(id, item, properties);
        sessions.put(id, session);
        return session;
    }

    /** The open session with that id. */
    public Optional<InstrumentationSession> findSession(UUID id) {
        return Optional.ofNullable(sessions.get(id));
    }

    /** The session opened under the prepared item's instance id. */
    @Override
    public Optional<InstrumentationSession> sessionFor(PreparedContentItem.Data data) {
        return findSession(data.getPreparedContentItem().getInstanceId());
    }

    private final class Session implements InstrumentationSession {
        private final UUID id;
        private final PreparedContentItem item;
        private final Properties properties;
        private final List<MilestoneType> reached = Collections.synchronizedList(new ArrayList<>());

        Session(UUID id, PreparedContentItem item, PropertyProvider parent) {
            this.id = id;
            this.item = item;
            this.properties = new Properties(parent);
        }

        @Override
        public void milestoneReached(MilestoneType milestone) {
            milestoneReached(milestone, PropertyProvider.EMPTY);
        }

        @Override
        public void milestoneReached(MilestoneType milestone, PropertyProvider milestoneProperties) {
            reached.add(milestone);
            final PropertyProvider both = new PropertyProvider() {
                @Override
                public <T> Optional<T> get(Key<T> key) {
                    final Optional<T> value = milestoneProperties.get(key);
                    return value.isPresent() ? value : properties.get(key);
                }
            };
            for (MilestoneListener listener : listeners) {
                listener.milestoneReached(id, milestone, both);
            }
        }

        @Override
        public <T> void setProperty(PropertyProvider.Key<T> key, T value) {
            properties.put(key, value);
        }

        @Override
        public void close() {
            sessions.remove(id, this);
        }

        @Override
        public String toString() {
            return "InstrumentationSession{" + id + ", " + item + ", reached=" + reached + "}";
        }
    }
}
