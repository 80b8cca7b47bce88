/*
 * Encrypts and decrypts strings with AES in CBC mode under a key derived from a password. Each
 * encrypt call draws a fresh random salt and IV, derives a 128-bit key with PBKDF2, and packs
 * salt, IV and ciphertext into one string through the flattener. Decrypt reverses this: it unpacks
 * the string, derives the key again from the stored salt and the same password, and decrypts with
 * the stored IV. The password is therefore the only other input decrypt needs.
 */
package com.ralleria.android.auth.internal.accesstoken.repository.encrypting

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener

import java.nio.charset.Charset
import java.security.Key
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

internal class EncrypterImpl(
    private val cipherDataFlattener: EntityFlattener<CipherData>,
) : Encrypter {

    private val random = SecureRandom()

    @Suppress("SpellCheckingInspection")
    override fun encrypt(
        plaintext: String,
        password: String
    ): String {
        val salt = generateSalt()
        return encrypt(plaintext, getKey(salt, password), salt)
    }

    private fun encrypt(
        plaintext: String,
        key: Key,
        salt: ByteArray
    ): String {
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        // The IV length follows the cipher's block size, which is 16 bytes for AES.
        val iv = generateRandomBytes(cipher.blockSize)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        // The plaintext is UTF-8 encoded, and PKCS5 padding rounds the ciphertext up to whole
        // blocks, so 20 bytes become 32.
        val encodedText = cipher.doFinal(plaintext.toByteArray(CHARSET))
        return cipherDataFlattener.toString(CipherData(salt = salt, iv = iv, encodedText = encodedText))
    }

    @Suppress("SpellCheckingInspection")
    override fun decrypt(
        cipherDataString: String,
        password: String
    ): String {
        val cipherData = cipherDataFlattener.fromString(cipherDataString)
        val key = getKey(cipherData.salt, password)

        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        val ivSpec = IvParameterSpec(cipherData.iv)
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        // With a wrong password or altered data, doFinal most often throws BadPaddingException.
        val decodedBytes = cipher.doFinal(cipherData.encodedText)
        return String(decodedBytes, CHARSET)
    }

    private fun getKey(
        salt: ByteArray,
        password: String
    ): SecretKey {
        val passwordChars = password.toCharArray()
        val pbEKeySpec = PBEKeySpec(passwordChars, salt, ITERATION_COUNT, KEY_LENGTH)
        val secretKey = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM).generateSecret(pbEKeySpec)
        val keyBytes = secretKey.encoded
        // The derived bytes are wrapped again as an AES key, because the factory's key carries the
        // PBKDF2 algorithm name.
        return SecretKeySpec(keyBytes, KEY_ALGORITHM)
    }

    private fun generateRandomBytes(length: Int): ByteArray {
        val result = ByteArray(length)
        random.nextBytes(result)
        return result
    }

    private fun generateSalt(): ByteArray = generateRandomBytes(SALT_LENGTH)

    companion object {
        private val CHARSET = Charset.forName("UTF-8")
        private const val CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding"
        private const val KEY_ALGORITHM = "AES"
        private const val KEY_LENGTH = 128
        private const val SALT_LENGTH = 16
        private const val ITERATION_COUNT = 100
        private const val KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA1"
    }
}
