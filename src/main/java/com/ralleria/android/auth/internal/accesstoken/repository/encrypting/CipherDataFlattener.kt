/*
 * Turns a CipherData into one string and back. Each array is Base64-encoded without wrapping or
 * padding, and the parts are joined by a bracket in the order salt, IV, ciphertext, for example
 * "c2FsdA]aXY]dGV4dA".
 */
package com.ralleria.android.auth.internal.accesstoken.repository.encrypting

import android.util.Base64

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener

internal class CipherDataFlattener : EntityFlattener<CipherData> {
    override fun toString(value: CipherData): String {
        return sequenceOf(value.salt, value.iv, value.encodedText)
            .map { it.encodeBase64() }
            .joinToString(SEPARATOR)
    }

    override fun fromString(value: String): CipherData {
        val data = value.split(SEPARATOR)
            .also {
                // Base64 output never contains the bracket, so a well-formed string splits into
                // exactly three parts. Empty arrays still give three empty parts, and any other
                // count throws IllegalArgumentException.
                require(it.size == 3) { "Invalid encrypted text format. There should be 3 fields but was: $it" }
            }
            .map { it.decodeFromBase64() }

        return CipherData(
            salt = data[0],
            iv = data[1],
            encodedText = data[2]

        )
    }

    companion object {
        private const val SEPARATOR = "]"
        private val BASE64_FLAGS = Base64.NO_WRAP or Base64.NO_PADDING

        private fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, BASE64_FLAGS)

        /**
         * Decoding must use the same flags as encoding; Base64.decode throws
         * IllegalArgumentException on malformed input.
         */
        private fun String.decodeFromBase64(): ByteArray = Base64.decode(this, BASE64_FLAGS)
    }
}
