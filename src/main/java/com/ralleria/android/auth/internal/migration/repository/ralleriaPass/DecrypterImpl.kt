/*
 * decrypt rejects an empty array and otherwise passes the bytes and a cached key to the Cipher.
 * The key is built once: the device id is hashed with MD5, the 16 digest bytes are written as 32
 * lowercase hex characters, and the UTF-8 bytes of those characters form a 32-byte AES key.
 */
package com.ralleria.android.auth.internal.migration.repository.ralleriaPass

import com.ralleria.android.auth.internal.freepreview.repository.DeviceIdRepository

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.spec.SecretKeySpec

/**
 *  Decrypts TVE tokens with an AES key derived from the MD5 hex of the device id.
 */
internal class DecrypterImpl constructor(
    deviceIdRepository: DeviceIdRepository,
    private val cipher: Cipher
) : Decrypter {

    /**
     * lazy defers reading the device id until the first non-empty token and then reuses the same
     * key for the life of this instance.
     */
    private val secretKeySpec: SecretKeySpec by lazy {
        createSecretKeySpec(deviceIdRepository)
    }

    override fun decrypt(byteToken: ByteArray): String =
        if (byteToken.isNotEmpty()) {
            cipher.process(byteToken, secretKeySpec)
        } else {
            throw IllegalArgumentException("Token cannot be empty")
        }

    private fun createSecretKeySpec(deviceIdRepository: DeviceIdRepository): SecretKeySpec {
        val md5edId = md5(deviceIdRepository.deviceId)
        val charset = Charset.forName("UTF-8")
        val md5IdBytes = md5edId.toByteArray(charset)
        return SecretKeySpec(md5IdBytes, "AES")
    }

    private fun md5(target: String): String {
        val mdEnc = createMd5Digest()
        mdEnc.reset()
        // Kotlin's toByteArray with no charset encodes as UTF-8.
        mdEnc.update(target.toByteArray())
        val byteArray = mdEnc.digest()
        // Two hex characters per byte, so a 16-byte digest needs 32, which is size shl 1.
        val hexString = StringBuilder(byteArray.size shl 1)

        for (b in byteArray) {
            // High nibble first: for byte 0xAB, toInt gives -85, and 240 keeps 0xA0, shr 4 gives
            // 10, written as a; the next line's and 15 gives 11, written as b.
            hexString.append(Character.forDigit(b.toInt() and 240 shr 4, 16))
            hexString.append(Character.forDigit(b.toInt() and 15, 16))
        }

        return hexString.toString()
    }

    private fun createMd5Digest(): MessageDigest {
        try {
            return MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException(
                "Failed to create MD5 digest for decrypting TVE tokens"
            )
        }
    }
}
