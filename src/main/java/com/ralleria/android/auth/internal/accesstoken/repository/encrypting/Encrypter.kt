/*
 * Password-keyed string encryption contract. Factory.create returns an EncrypterImpl wired with a
 * CipherDataFlattener, so callers need not assemble it.
 */
package com.ralleria.android.auth.internal.accesstoken.repository.encrypting

/**
 * Password-based encryption of stored strings.
 */
interface Encrypter {

    fun encrypt(plaintext: String, password: String): String

    fun decrypt(cipherDataString: String, password: String): String

    object Factory {
        fun create(): Encrypter = EncrypterImpl(CipherDataFlattener())
    }
}
