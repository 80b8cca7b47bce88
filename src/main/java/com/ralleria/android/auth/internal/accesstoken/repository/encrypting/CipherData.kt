/*
 * Holds the three byte arrays of one encrypted value: the key-derivation salt, the cipher IV and
 * the ciphertext.
 */
package com.ralleria.android.auth.internal.accesstoken.repository.encrypting

internal data class CipherData(
    val salt: ByteArray,
    val iv: ByteArray,
    val encodedText: ByteArray
) {
    /**
     * Compares the arrays by content, since a data class's generated equals would compare array
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CipherData

        if (!salt.contentEquals(other.salt)) return false
        if (!iv.contentEquals(other.iv)) return false
        if (!encodedText.contentEquals(other.encodedText)) return false

        return true
    }
}
