/*
 * Represents content prepared for playback whose data arrives asynchronously. Creating it opens an
 * instrumentation session keyed by a random instance id. load asks the content loader to fetch
 * content, then records the Mica document id, completes the data future and passes the same
 * UvpData to the callback.
 */
package com.melvezo.android.player.content

import com.melvezo.android.player.api.SessionServiceProvider
import com.quadafen.android.player.Milestones
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.concurrent.SettableSignallingFuture
import com.quadafen.concurrent.SignallingFuture
import com.quadafen.util.Properties
import com.quadafen.util.PropertyProvider
import java.util.UUID

class UvpPreparedContentItem constructor(
        private val contentSession: VMNContentSession,
        sessionProvider: SessionServiceProvider,
        private val contentLoader: UVPContentLoader) : PreparedContentItem {

    private val instanceId: UUID = UUID.randomUUID()
    private val futureDataSignal = SettableSignallingFuture<PreparedContentItem.Data>()
    internal val instrumentationSession = sessionProvider.newSession(this, instanceId)

    override fun getData(): SignallingFuture<PreparedContentItem.Data> {
        return futureDataSignal
    }

    override fun getProperties(): PropertyProvider {
        // Returns a new empty Properties on each call, so values set on one result are not seen by
        // the next.
        return Properties()
    }

    override fun getInstanceId(): UUID {
        return instanceId
    }

    override fun getSession(): VMNContentSession {
        return contentSession
    }

    override fun isClosed(): Boolean = false

    fun load(callback: (UvpData) -> Unit) {
        contentLoader.fetchContent(this) {
            // A null result neither completes the future nor calls the callback, so anything
            // waiting on getData stays pending.
            if (it != null) {
                instrumentationSession.setProperty(Milestones.MicaDocumentKey, it.documentId())
                val data = UvpData(this@UvpPreparedContentItem, it)
                // The future is set before the callback runs, so code in the callback already sees
                // completed data.
                futureDataSignal.set(data)
                callback(data)
            }
        }
    }

    override fun close() {
        // no op
    }
}
