/*
 * Converts a VMNContentSession to a Base64 string and back using Java object serialization.
 * fromString reverses toString. Both return null when the object read or write throws.
 */
package com.ralleria.android.neutron.player.playhead.session

import android.util.Base64

import com.quadafen.android.player.model.VMNContentSession

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import javax.inject.Inject

class VMNContentSessionDecoder @Inject constructor() {
    /**
     * Only a failure in readObject or in the cast is caught and gives null. A malformed Base64
     * string or a bad stream header throws outside the try and reaches the caller.
     */
    fun fromString(sessionString: String): VMNContentSession? {
        val data = Base64.decode(sessionString, Base64.DEFAULT)
        val ois = ObjectInputStream(ByteArrayInputStream(data))
        ois.use {
            try {
                return ois.readObject() as (VMNContentSession)
            } catch (e: Exception) {
                return null
            }
        }
    }

    fun toString(session: VMNContentSession): String? {
        val baos = ByteArrayOutputStream()
        // The object stream wraps the byte stream, so it is closed first. The bytes are read
        // before either stream is closed.
        baos.use {
            val oos = ObjectOutputStream(baos)
            oos.use {
                try {
                    oos.writeObject(session)
                    // The string is encoded before the nested use blocks close their streams.
                    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                } catch (e: Exception) {
                    return null
                }
            }
        }

    }
}
