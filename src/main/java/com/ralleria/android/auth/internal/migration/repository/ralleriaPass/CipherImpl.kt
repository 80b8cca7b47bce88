/*
 * Decrypts a byte array with AES in CBC mode and PKCS5 padding under the supplied key and a fixed
 * IV, and returns the plaintext decoded as UTF-8. Any GeneralSecurityException while setting up or
 * running the cipher is turned into an IllegalStateException, so callers face a single unchecked
 * failure type.
 */
package com.ralleria.android.auth.internal.migration.repository.ralleriaPass

import java.nio.charset.Charset
import java.security.GeneralSecurityException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class CipherImpl : Cipher {

    override fun process(byteArray: ByteArray, secretKeySpec: SecretKeySpec): String {
        // The stored tokens were encrypted with an all-zero IV
        val zerosIvParameterSpecConstant = ByteArray(IV_PARAMETER_SPEC_LENGTH)

        try {
            val ivParameterSpec = createIvParameterSpec(zerosIvParameterSpecConstant)
            // The platform class is written out in full because the implemented interface is also
            // named Cipher; a new instance is fetched per call, so no cipher state carries between
            // tokens.
            val cipher = javax.crypto.Cipher.getInstance(CIPHER_INSTANCE)
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            // Input whose length is not a multiple of 16 bytes, or whose padding does not check
            // out under this key, makes doFinal throw, and the catch below converts that.
            val bytes = cipher.doFinal(byteArray)
            val charset = Charset.forName("UTF-8")
            return String(bytes, charset)
        } catch (e: GeneralSecurityException) {
            throw IllegalStateException("Couldn't decrypt token.")
        }
    }

    private fun createIvParameterSpec(zerosIvParameterSpecConstant: ByteArray) =
        IvParameterSpec(zerosIvParameterSpecConstant)

    companion object {
        private const val CIPHER_INSTANCE = "AES/CBC/PKCS5Padding"

        // Matches the 16-byte AES block size, which CBC requires of its IV.
        private const val IV_PARAMETER_SPEC_LENGTH = 16
    }
}
